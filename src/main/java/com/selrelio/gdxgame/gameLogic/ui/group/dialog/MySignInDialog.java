/*
 * Builds the daily sign-in reward dialog and grants the reward for the static day index as soon as
 * init runs, before any button is pressed. init assembles the visuals through getGroup, which adds
 * the background, title, claim buttons and a highlight frame placed by day, then calls addGift to
 * add the reward to MyData.gameData and set text. isSignin stays true from init until either claim
 * button is released. The ad button grants the same base reward a second time when the video ad
 * succeeds, and shows the combined amount from setGiftADTxt.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySignInDialog extends MyGroup implements MyDialog {
	private Group group;
	/**
	 * Reward index from 0 to 8, read by addGift, setGiftADTxt and initFrame, so it must be set
	 * before init. Any other value grants nothing and puts the frame at 0,0.
	 */
	public static int day;
	/**
	 * Reward description for the hint after claiming. addGift sets it, and the ad path overwrites
	 * it through setGiftADTxt.
	 */
	private String text;
	private GEffectGroup effect;
	public static boolean isSignin;

	@Override
	public void init() {
		group = new Group();
		group.addListener(new MyInputListener());
		this.addActor(getGroup());
		// The reward is granted here on opening, so pressing the claim button only closes the
		// dialog and shows the hint.
		addGift();
		// The daily-shown flag is written to record slot 3 only the first time, so later openings
		// skip the save.
		if (!MyData.teach.isShowDaliy()) {
			MyData.teach.setShowDaliy(true);
			GRecord.writeRecord(3, MyData.teach);
		}
		isSignin = true;
	}

	@Override
	public Group getGroup() {
		// Created before initFrame because that method spawns its particle into it. It is added to
		// the group last so it draws above the frame.
		effect = new GEffectGroup();
		// 背景
		MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		// Making the full background touchable lets taps outside the buttons hit the dialog
		// instead of actors behind it.
		bg.setTouchable(Touchable.enabled);
		// 标题
		MyImage title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN1), 424, 230, 4);
		MyImgButton close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645,
				110, "cancel", 4);
		close.setPosition(750, 70);

		group.addActor(bg);
		group.addActor(title);
		initButton();
		initFrame();
		group.addActor(effect);
		return group;
	}

	private void initButton() {
		Group down = new Group();
		// 领取按钮
		MyImgButton getBtn = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 295,
				408, "signGet", 4);
		down.addActor(getBtn);
		group.addActor(down);
		// With one claim button it is centred at x 420. With the ad option, the claim button stays
		// at 295 and the ad button sits at 545.
		if (!MyUITools.isNoAandAD()) {
			getBtn.setPosition(420, 405);
		} else {
			MyImgButton getByAD = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO17),
					545, 405, "signGetAD", 4);
			down.addActor(getByAD);
		}
	}

	private void initFrame() {
		Group baoDi = new Group();
		float x;
		float y = 0;
		// The frame sits in two rows spaced 121 px apart: days 0–4 start at x 183, y 216, and days
		// 5–8 start at x 239, y 328. For example, day 6 gives x = 239 + 1 * 121 = 360 and y = 328.
		switch (day) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			x = 183 + day * 121;
			y = 216;
			break;
		case 5:
		case 6:
		case 7:
		case 8:
			x = 239 + (day - 5) * 121;
			y = 328;
			break;
		default:
			x = 0;
			break;
		}
		// 品字衬底
		MyImage pz = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN2), x, y, 4);
		baoDi.addActor(pz);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_QIANDAO_DUIHUAKUANG).create(pz.getX(), pz.getY(), effect);
		group.addActor(baoDi);
	}

	private void addGift() {
		switch (day) {
		case 0:
			MyData.gameData.addGolds(1000);
			text = "金币X1000";
			break;
		case 1:
			// The pet with id 18 is added only if it is not already owned. Otherwise only the text
			// changes and nothing is granted.
			if (!MyData.gameData.getPetHave().contains(18)) {
				text = "新宠物大白";
				MyData.gameData.addPets(18);
			} else
				text = "您已拥有该宠物";
			break;
		case 2:
			MyData.gameData.addDiamonds(20);
			text = "钻石X20";
			break;
		case 3:
			MyData.gameData.addItemShields(3);
			text = "护盾X3";
			break;
		case 4:
			MyData.gameData.addGolds(2000);
			text = "金币X2000";
			break;
		case 5:
			MyData.gameData.addDiamonds(30);
			text = "钻石X30";
			break;
		case 6:
			MyData.gameData.addGolds(3000);
			text = "金币X3000";
			break;
		case 7:
			MyData.gameData.addItemRelays(3);
			text = "生命接力X3";
			break;
		case 8:
			MyData.gameData.addDiamonds(40);
			text = "钻石X40";
			break;
		}
	}

	/**
	 * Sets text only and grants nothing. It runs after a second addGift, so the text shows the sum
	 * of both grants. For example, day 0 gives 1000 gold on opening plus 1000 after the ad, which
	 * matches 2000.
	 */
	private void setGiftADTxt() {
		switch (day) {
		case 0:
			text = "金币X2000";
			break;
		case 1:
			text = "新宠物大白";
			break;
		case 2:
			text = "钻石X40";
			break;
		case 3:
			text = "护盾X6";
			break;
		case 4:
			text = "金币X4000";
			break;
		case 5:
			text = "钻石X60";
			break;
		case 6:
			text = "金币X6000";
			break;
		case 7:
			text = "生命接力X6";
			break;
		case 8:
			text = "钻石X80";
			break;
		}
	}

	@Override
	public void exit() {

	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer starts a touch, so touchUp is delivered for pointer 0 alone.
			if (pointer == 0) {
				return true;
			} else
				return false;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target's name is matched against the names given to the buttons in initButton.
			// Unnamed actors such as the background are ignored.
			String currentName = event.getTarget().getName();
			if (currentName == null)
				return;
			if (pointer > 1)
				return;
			System.out.println(currentName);
			if (currentName.equals("signGet")) {
				// The dialog is removed and cleared at once, with no closing animation, before the
				// sound and hint play.
				remove();
				clear();
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜您获得" + text, Color.WHITE, 25f);
				isSignin = false;
			} else if (currentName.equals("signGetAD")) {
				remove();
				clear();
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				isSignin = false;
				// isSignin is already false before the ad plays. On fail or cancel no extra reward
				// is given and no hint is shown.
				MyUITools.showViodelAd(new ShowAdCallBack() {

					@Override
					public void success() {
						addGift();
						setGiftADTxt();
						MyHit.hint("恭喜您获得" + text, Color.WHITE, 25f);
					}

					@Override
					public void fail() {
					}

					@Override
					public void cancel() {
					}

				}, 0);
			}
		}
	}
}
