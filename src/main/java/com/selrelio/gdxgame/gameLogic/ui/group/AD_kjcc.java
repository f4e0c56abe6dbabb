/*
 * Builds a full-screen offer that gives a rush boost in return for watching a video ad. Watching
 * the ad to the end applies the boost and closes the offer, while closing it dismisses the offer
 * with no reward. Both paths call MyUItools.setALLRun() before play continues.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class AD_kjcc extends GGroupEx {
	
	public AD_kjcc(){
		// The constructor builds all children right away, so a new instance is ready to add to a
		// layer.
		init();
	}
	
	public void init() {
		GShapeSprite bgShapeSprite = new GShapeSprite();
		bgShapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		bgShapeSprite.setColor(MyGamePlayData.mengBanColor);
		MyImage message = new MyImage(PAK_ASSETS.IMG_GUANGGAO24, 424,200, 4);
		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 650,43, "close", 4);
		MyImgButton yes = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO3, 555,410, "", 4);
		// 观看广告
		yes.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The click sound plays on touchDown, which returns true so that touchUp is
				// delivered.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only success has an effect. On fail or cancel the offer stays on screen, so the
				// player can try again or close it.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						// The offer removes itself before the game resumes and then sets the open
						// fly length to 200, applies eatItem_rush(3) and shows item title 9.
						AD_kjcc.this.clear();
						AD_kjcc.this.remove();
						
						MyUItools.setALLRun();
						MyData.playerAbility.setOpenFlyLength(200);
						MyRank.gameItem.eatItem_rush(3);
						MyRank.rankUI.addItemTitle(9);
					}
					
					@Override
					public void fail() {}
					
					@Override
					public void cancel() {}
				}, 3);
			}
		});
		close.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Closing resumes the game and removes the offer without giving any reward.
				MyUItools.setALLRun();
				AD_kjcc.this.clear();
				AD_kjcc.this.remove();
			}
		});
		addActor(bgShapeSprite);
		addActor(message);
		addActor(close);
		addActor(yes);
	}
}
