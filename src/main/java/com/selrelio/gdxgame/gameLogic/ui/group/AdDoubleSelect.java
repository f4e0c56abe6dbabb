/*
 * A tap button with a check image 57 px to its left. Each tap flips the check's visibility and
 * copies the new visibility into isADdouble, so the flag follows what the player sees.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;

public class AdDoubleSelect extends GGroupEx{
	
	/**
	 * Starts true. Each tap sets it to the check image's visibility.
	 */
	public boolean isADdouble = true;//是否广告双倍
	
	public AdDoubleSelect(float x,float y){
		
		final MyImgButton adBtn = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO23, x, y, "getReward", 4);
		final MyImage gouImg = new MyImage(PAK_ASSETS.IMG_GUANGGAO22, x-57, y, 4);
		
		adBtn.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				gouImg.setVisible(!gouImg.isVisible());
				isADdouble = gouImg.isVisible();
			}
		});
		
		addActor(adBtn);
		addActor(gouImg);
	}
	
	public boolean isADdouble() {
		return isADdouble;
	}
	
	/**
	 * This sets only the flag; the check image keeps whatever visibility it had.
	 */
	public void setADdouble(boolean isADdouble) {
		this.isADdouble = isADdouble;
	}
}
