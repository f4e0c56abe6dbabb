/*
 * Shows a fixed-text offer popup whose yes, no and cancel buttons close it at once and then call
 * the toPay or toRank hooks. The panel scales in when it opens, but the free override removes it
 * immediately with no closing animation. The hooks have empty bodies here, so closing has no
 * further effect in this class.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySureDialog1 extends MyGroup implements MyDialog {
	private Group group;

	public static int lbid = 0;
	public static String text;
	public static int starNum;

	public static int rankId;
	public static boolean isMapClock;

	private Label label_text;

	@Override
	public void init() {
		group = new Group();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public Group getGroup() {
		GShapeSprite rect = new GShapeSprite();
		rect.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		rect.setColor(MyGamePlayData.mengBanColor);
		MyImage bgTopic = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				410, 250, 4);
		MyImage bgTopic_Title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0),
				424, 92, 4);
		// The static text is overwritten with the same fixed message each time the dialog is
		// built.
		MySureDialog1.text = "该礼包超值优惠,只此一次.";
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text));
		label_text.setWrap(true);
		label_text.setPosition(424
				- label_text.getWidth() / 2, 225);
		label_text.setWidth(355);
		// Button positions are mirrored from MySureDialog: no sits at x 325 and yes at x 540.
		MyImgButton bn_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON62),
				325, 375, "sureno", 4);
		MyImgButton bn_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON61),
				540, 375, "sureyes", 4);
		MyImgButton tuBiao = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
				670, 92, "surecancel", 4);
		this.addActor(rect);
		group.addActor(bgTopic);
		group.addActor(bgTopic_Title);
		group.addActor(tuBiao);
		group.addActor(bn_no);
		group.addActor(bn_yes);
		group.addActor(label_text);
		return group;
	}

	@Override
	public void exit() {

	}

	public void toPay() {
	}

	public void toRank() {

	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Every pointer is accepted here, unlike the other dialogs. touchUp still drops
			// pointers above 1.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String currentName = event.getTarget().getName();
			if (currentName == null)
				return;
			if (pointer > 1)
				return;
			System.out.println(currentName);
			if (currentName.equals("sureyes")) {
				// free runs before the hook, so the dialog is already detached when toPay or
				// toRank is called.
				free();
				toPay();
			} else if (currentName.equals("sureno")
					|| currentName.equals("surecancel")) {
				free();
				toRank();
			}
		}
	}

	/**
	 * Removes the dialog from its parent. Group.clear then drops its children, actions and
	 * listeners, so any running scale-in animation stops.
	 */
	@Override
	public void free() {
		this.remove();
		this.clear();
	}

}
