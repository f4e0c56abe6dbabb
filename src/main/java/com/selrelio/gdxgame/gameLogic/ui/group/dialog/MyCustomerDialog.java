/*
 * Shows a modal support panel: a dimming mask, a background, a divider and three buttons, popping
 * in by scaling from the point held in the static originX and originY. A touch listener on the
 * dialog acts on the touched actor's name: "connect" passes a fixed number string to
 * GMain.payInter.call and leaves the panel open, while "sure" and "cancel" both shrink the panel
 * and then free the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyCustomerDialog extends MyGroup implements MyDialog{
	private Group group;
	/**
	 * Static and read by init as the scale origin, so the caller sets them before the dialog is
	 * initialised.
	 */
	public static float originX,originY;
	@Override
	public void init() {
		// group must exist first, because getGroup adds every part into it.
		group=new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		group.setScale(0);
		group.setOrigin(originX,originY);
		// Scales from zero to full size in 0.3 s with a swing-out ease, around the origin set
		// above.
		group.addAction(Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut));
	}

	@Override
	public Group getGroup() {
		// A new mask is made on each call and added to the dialog, outside the scaled group, so it
		// covers the screen right away.
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		//客服电话背景
		MyImage image_bg=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG01),424,235,4);
		//分割线
		MyImage image_line=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE4),424,56,4);
		//tips（创建但未添加）
		new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE3),424,235,4);
		//确定
		MyImgButton sure=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 324, 405, "sure",4);
		//联系我们
		MyImgButton connect=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON58), 524, 405, "connect",4);
		//关闭
		MyImgButton cancel=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 767, 56, "cancel",4);
		addActor(mengban);
		group.addActor(image_bg);
		group.addActor(cancel);
		group.addActor(image_line);
		group.addActor(sure);
		group.addActor(connect);
		
		return group;
	}

	@Override
	public void exit() {
		
	}

	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only pointer 0 is accepted, which is what makes touchUp arrive for that pointer
			// alone.
			if(pointer==0){
				return true;
			}else
				return false;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor actor =event.getTarget();
			String buttonName=actor.getName();
			// Touches on unnamed actors, such as the background and divider, do nothing.
			if(buttonName==null||pointer>1)return;
			System.out.println(actor.getName());
			if(buttonName.equals("connect")){
				// The number string is passed to the platform interface unchanged, and the dialog
				// stays open.
				GMain.payInter.call("4000000000");
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(buttonName.equals("sure")||buttonName.equals("cancel")){
				ScaleToAction scale= Actions.scaleTo(0, 0, 0.3f,Interpolation.swingIn);
				GSimpleAction a=new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						MyCustomerDialog.this.free();
						return true;
					}};
				// The dialog is freed only after the 0.3 s shrink has run to completion.
				group.addAction(Actions.sequence(scale,a));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}
}
