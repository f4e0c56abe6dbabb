/*
 * Builds and runs the shop panel: a row of seven gift cards in a clipped, draggable strip,
 * left/right page buttons and, when MyUITools.isNoAandBestirAd() is true, a rewarded-video panel
 * with a cooldown countdown and an optional first-time guide overlay. init() creates the groups,
 * then getGroup() lays everything out and the panel slides in. Every buy and page button is
 * identified only by its actor name. One MyInputListener on the dialog gets their touch-up events
 * and, by that name, runs a diamond purchase, sends a payment message or opens a MySureDialog.
 * Images, prices and quantities sit in static arrays indexed by gift number, and initGift may
 * overwrite some entries when GameSpecial.isNoSdk is set.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 商店
 * 
 */
public class MyShopDialog extends MyGroup implements MyDialog {

	/**
	 * Indexed by initGift's backgroundIndex, which is 2 for every gift from index 2 up, so cards
	 * built by getGroup all use the last entry.
	 */
	private static int[] gift_backgroud_image = { PAK_ASSETS.IMG_SHOP21, PAK_ASSETS.IMG_SHOP22, PAK_ASSETS.IMG_SHOP20 };

	/**
	 * Indexed by titleIndex: entry 0 for gifts 2 to 6 and entry 2 for gifts 7 and 8.
	 */
	private static int[] gift_title_image = { PAK_ASSETS.IMG_SHOP7, PAK_ASSETS.IMG_SHOP8, PAK_ASSETS.IMG_SHOP9 };

	/**
	 * Picture per gift number 0 to 8; entries 4 to 6 are replaced when isNoSdk is set.
	 */
	private static int[] gift_image = { 0, 0, PAK_ASSETS.IMG_SHOP14, PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP17, PAK_ASSETS.IMG_SHOP18, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP16, PAK_ASSETS.IMG_SHOP15 };

	/**
	 * Shown only for gift 1, as the number next to the large badge.
	 */
	private static int[] diamondsNum = { 0, 40, 40, 0, 0, 0, 0, 0, 0 };

	/**
	 * Displayed price per gift; for gifts 2, 3, 7 and 8 it matches the diamond cost checked in
	 * touchUp, and isNoSdk turns entries 4 to 6 into 25, 45 and 65.
	 */
	private static int[] price = { 25, 30, 15, 130, 2, 6, 15, 20, 180 };

	/**
	 * Quantity drawn under the gift picture as "X" followed by the value.
	 */
	private static int[] propNum = { 80, 80, 5000, 50000, 20, 65, 180, 10, 100 };

	/**
	 * Clipping window through which the card strip group_shop is seen and scrolled.
	 */
	private GClipGroup clip_shop;

	private Group group_shop;

	/**
	 * Root of the panel; the video panel, guide overlay and MySureDialog are all added here.
	 * Inside initGift the parameter of the same name hides this field.
	 */
	private Group group;

	private GParticleSprite hand;

	/**
	 * Guide overlay, set only by addADTeach; the video button's touchUp removes it and records
	 * that the guide has been done.
	 */
	private GGroupEx gGroupEx;

	/**
	 * Current page; the arrow buttons keep it within 0 to 3, while getPosition can set it to 4 or
	 * 5.
	 */
	private int gift_index;
	
	/**
	 * Start page read by the no-argument constructor.
	 */
	public static int positionID;
	
	/**
	 * Set in getGroup; when true the strip is narrowed and shifted right to make room for the
	 * video panel.
	 */
	private boolean isAD;

	float draggedX;
	float moveX;
	float touchDownX;

	/**
	 * The start page is applied at construction, and getPosition moves group_shop, so that group
	 * must already exist by then.
	 */
	public MyShopDialog() {
		getPosition(positionID);
	}

	public MyShopDialog(int position) {
		getPosition(position);
	}

	/**
	 * Current video panel; each rebuild removes and clears the old one before creating a new one.
	 */
	private GGroupEx videoEx;
	private boolean videoOrInters = false;

	/**
	 * Builds the video panel. If MyData.shopADtime is above zero the button is greyed and
	 * untouchable and a countdown is shown; otherwise the button is live and a watched ad grants
	 * the reward and restarts the cooldown.
	 */
	private void addLookVideo() {
		if (videoEx != null) {
			videoEx.remove();
			videoEx.clear();
		}
		videoEx = new GGroupEx();
		group.addActor(videoEx);

		MyImage titleImage = new MyImage(PAK_ASSETS.IMG_GUANGGAO8, 148, 286, 4);
		videoEx.addActor(titleImage);

		MyImgButton videoButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO3),
				152, 410, "", 4);
		videoEx.addActor(videoButton);

		MyImage titleImg = new MyImage(PAK_ASSETS.IMG_GUANGGAO15, 128, 345, 4);
		
		// Only added to the stage while a cooldown is running, so its countdown action only runs
		// in that case.
		final GNumSprite time = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20),
				"0", ":", 0, 4);

		time.setPosition(153, 368);
		// 倒计时结束后重建视频按钮
		time.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			
			// Counts down a local copy of MyData.shopADtime; the field itself is not changed here,
			// and the rebuild reads the field again to decide whether the button stays disabled.
			double remaining = MyData.shopADtime;
			
			@Override
			public void run() {
				// Runs once per frame, since each act completes the run action and the repeat with
				// count -1 restarts it with no end.
				remaining -= GStage.getDelta();
				time.setNum(secondToTime((long) remaining));
				// Below zero rather than at zero, so the display shows 00:00:00 for a moment
				// before the panel is rebuilt.
				if (remaining < 0) {
					addLookVideo();
				}
			}
		})));

		// 按钮
		videoButton.addListener(new MyInputListener() {
			// Unlike the dialog's own listener, this accepts any pointer.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// The first tap also dismisses the guide overlay and saves the teach record, so
				// getGroup will not add the guide again.
				if (gGroupEx != null) {
					gGroupEx.remove();
					gGroupEx.clear();
					MyData.teach.setIsgoshop(true);
					GRecord.writeRecord(3, MyData.teach);
				}
				// The ad reward adds 10 diamonds, 10 power and 888 gold, then sets a 3600-second
				// cooldown and rebuilds, which shows a disabled button reading 01:00:00.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					@Override
					public void success() {
						FreeGift.freeAdCancel();
						MyData.gameData.addDiamond(10);
						MyData.gameData.addPower(10);
						MyData.gameData.addGold(888);

						MyHit.hint("获得金币X888,钻石X10,体力X10",
								Color.WHITE, 25);
						MyData.shopADtime = 60 * 60;
						addLookVideo();
					}

					@Override
					public void fail() {
					}

					@Override
					public void cancel() {
						FreeGift.hintADCancel();
					}
				}, 1);
			}
		});

		// Cooldown still running: show the timer and label, grey the button to 80% and block
		// touches on it.
		if (MyData.shopADtime > 0) {
			videoEx.addActor(time);
			videoEx.addActor(titleImg);
			videoButton.setColor(0.8f, 0.8f, 0.8f, 1);
			videoButton.setTouchable(Touchable.disabled);
		}
		// Rotated 180 degrees and placed at the button's own 152,410 position.
		GParticleSprite gParticleSprite = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(
				152, 410, videoEx);
		gParticleSprite.setRotation(180);
	}

	/**
	 * Must run before getGroup and getPosition, which both use these groups.
	 */
	private void initGroup() {
		group = new Group();
		group_shop = new Group();
		clip_shop = new GClipGroup();
	}

	/**
	 * 时间转换
	 * @param time 秒数
	 * @return 时:分:秒
	 */
	private String secondToTime(long time) {
		// Example: 3725 seconds gives hour 1, minute 2, second 5, formatted as "01:02:05"; hours
		// of 100 or more print in full.
		long hour = time / 3600;
		long minute = (time % 3600) / 60;
		long second = time % 60;
		return (hour >= 10 ? "" : "0") + hour + ":"
				+ (minute >= 10 ? "" : "0") + minute + ":"
				+ (second >= 10 ? "" : "0") + second;
	}

	/**
	 * 广告指引
	 */
	public void addADTeach() {
		// Covers the screen with four touchable blank actors that leave only a 60 by 60 gap, from
		// 122,380 to 182,440, around the video button at 152,410. Touches on the blockers reach
		// the dialog listener with a null target name and are ignored.
		gGroupEx = new GGroupEx();
		MyImage image = new MyImage("black.png", 152, 410, 4);
		image.setTouchable(Touchable.disabled);
		final Actor blockerTop = new Actor();
		final Actor blockerLeft = new Actor();
		final Actor blockerRight = new Actor();
		final Actor blockerBottom = new Actor();

		// 遮挡视频按钮以外的区域
		blockerTop.setBounds(0, 0, GMain.GAME_WIDTH, 380);
		blockerLeft.setBounds(0, 380, 122, 440 - 380);
		blockerRight.setBounds(182, 380, GMain.GAME_WIDTH - 182, 440 - 380);
		blockerBottom.setBounds(0, 440, GMain.GAME_WIDTH, GMain.GAME_HEIGHT - 440);
		gGroupEx.addActor(image);
		gGroupEx.addActor(blockerTop);
		gGroupEx.addActor(blockerLeft);
		gGroupEx.addActor(blockerRight);
		gGroupEx.addActor(blockerBottom);

		SpineActor actor = new SpineActor(MyUITools.roleInset[2]);
		actor.setPosition(630, 150);
		gGroupEx.addActor(actor);

		MyImage hintBack = new MyImage(PAK_ASSETS.IMG_JIAOXUE006, 754, 280, 4);
		gGroupEx.addActor(hintBack);
		hintBack.setScaleX(0.5f);

		Label hintLabel = new Label("点击广告得好礼，每天可领取3次",
				new Label.LabelStyle(MyAssets.font, new Color(0xff6600ff)));
		hintLabel.setPosition(400, 260);
		gGroupEx.addActor(hintLabel);
		// Added after everything else in group, so it draws on top and scene2d hit-tests it first.
		group.addActor(gGroupEx);
	}

	@Override
	public void exit() {
	}

	public void getButton() {

		// The names "left" and "right" are what MyInputListener matches; the buttons have no
		// listener of their own, and their events bubble up to the dialog.
		MyImgButton left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0), 35,
				280, "left", 4);
		MyImgButton right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1), 810,
				280, "right", 4);

		group.addActor(left);
		group.addActor(right);
	}

	@Override
	public Group getGroup() {
		isAD = MyUITools.isNoAandBestirAd();

		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424,
				260, 4);
		
		MyImage title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP2), 424, 75,
				4);

		// With the video panel the window is x 238, width 557; without it, x 50, width 740.
		clip_shop.setClip(isAD ? 238 : 50, 110, isAD ? 557: 740,
				340);
		// Gifts 2 to 8, spaced 183 apart; without ads the first card is at x 150 and the last at
		// 150 + 6 × 183 = 1248.
		for (int i = 2; i < 9; i++) {
			initGift((isAD ? 333 : 150) + (i - 2) * 183, 286, i, group_shop);
		}
		clip_shop.addActor(group_shop);
		group.addActor(image_frame);
		group.addActor(title);
		// The video panel goes in before clip_shop, and the arrow buttons after it, so the arrows
		// draw above the strip.
		if (isAD) {
			addLookVideo();
		}
		group.addActor(clip_shop);

		getButton();

		// The guide appears only with ads on, once the teach flag isXslb is set and before the
		// shop has been visited.
		if (isAD && MyData.teach.isXslb() && !MyData.teach.isIsgoshop()) {
			addADTeach();
		}
		return this.group;
	}

	/**
	 * Maps a start position to a page index and strip offset: 0 gives index 0 at 0, 1 gives 2 at
	 * 0, 2 gives 4 at -184 and 3 gives 5 at -552. Any other value changes nothing.
	 */
	public void getPosition(int position) {
		switch (position) {
		case 0:
			gift_index = 0;
			group_shop.setPosition(0, 0);
			break;
		case 1:
			gift_index = 2;
			group_shop.setPosition(0, 0);
			break;
		case 2:
			gift_index = 4;
			group_shop.setPosition(-184, 0);
			break;
		case 3:
			gift_index = 5;
			group_shop.setPosition(-552, 0);
			break;
		}
	}

	@Override
	public void init() {
		initGroup();
		this.addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog sits one screen height off while group moves back by the same amount over 0.3
		// s, so the net offset returns to zero as a slide-in.
		setY(GMain.GAME_HEIGHT);
		group.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f, Interpolation.pow5Out));
	}

	/**
	 * Handles every named button in the panel by bubbling, matching on the name of the actor that
	 * was hit.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first finger is accepted, and only accepted touches get a touchUp.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			// Unnamed actors such as images, card backgrounds and guide blockers give null here
			// and are ignored.
			String target = (event.getTarget()).getName();

			if (target == null || pointer > 1) {
				return;
			}

			// Arrows step the page by one, clamped to 0 to 3, and move the strip to -page × 186.
			if (target.equals("left")) {// 左移
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				gift_index--;
				gift_index = Math.max(gift_index, 0);
				leftAndRightPosition(gift_index);
			} else if (target.equals("right")) {// 右移
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				gift_index++;
				gift_index = Math.min(3, gift_index);
				leftAndRightPosition(gift_index);
			} else if (target.equals("0")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// When getAB() is not zero, a message is sent (3 for gift 0, 4 for gift 1);
				// otherwise MySureDialog opens with lbid set to the gift number.
				if (GMain.payInter.getAB() != 0) {
					GMessage.send(3);
				} else {
					MySureDialog.lbid = 0;
					group.addActor(new MySureDialog());
				}
			} else if (target.equals("1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (GMain.payInter.getAB() != 0) {
					GMessage.send(4);
				} else {
					MySureDialog.lbid = 1;
					group.addActor(new MySureDialog());
				}
			} else if (target.equals("2")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Diamond purchase: the cost is checked before it is taken, and a failed check
				// only shows a hint.
				if (MyData.gameData.getDiamond() >= 15) {
					MyData.gameData.addDiamonds(-15);
					MyData.gameData.addGolds(5000);
					GRecord.writeRecord(0, MyData.gameData);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得金币X5000", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				}
			} else if (target.equals("3")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (MyData.gameData.getDiamond() >= 130) {
					MyData.gameData.addDiamonds(-130);
					MyData.gameData.addGolds(50000);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得金币X50000", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				}
			} else if (target.equals("4")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Without an SDK, gifts 4 to 6 are bought with 25, 45 or 65 diamonds for 10000,
				// 20000 or 30000 gold, matching what initGift displays, and the payment path is
				// skipped.
				if (GameSpecial.isNoSdk) {
					if (MyData.gameData.getDiamond() >= 25) {
						MyData.gameData.addDiamonds(-25);
						MyData.gameData.addGolds(10000);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X10000", Color.WHITE, 75);
					} else {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					}
					return;
				}
				// Payment path for gifts 4 to 6: message ids 0 to 2 or MySureDialog lbid 2 to 4,
				// that is, the gift number minus 4 or minus 2.
				if (GMain.payInter.getAB() != 0) {
					GMessage.send(0);
				} else {
					MySureDialog.lbid = 2;
					group.addActor(new MySureDialog());
				}
			} else if (target.equals("5")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (GameSpecial.isNoSdk) {
					if (MyData.gameData.getDiamond() >= 45) {
						MyData.gameData.addDiamonds(-45);
						MyData.gameData.addGolds(20000);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X20000", Color.WHITE, 75);
					} else {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					}
					return;
				}
				if (GMain.payInter.getAB() != 0) {
					GMessage.send(1);
				} else {
					MySureDialog.lbid = 3;
					group.addActor(new MySureDialog());
				}
			} else if (target.equals("6")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (GameSpecial.isNoSdk) {

					if (MyData.gameData.getDiamond() >= 65) {
						MyData.gameData.addDiamonds(-65);
						MyData.gameData.addGolds(30000);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X30000", Color.WHITE, 75);
					} else {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					}
					return;
				}
				if (GMain.payInter.getAB() != 0) {
					GMessage.send(2);
				} else {
					MySureDialog.lbid = 4;
					group.addActor(new MySureDialog());
				}
			} else if (target.equals("7")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (MyData.gameData.getDiamond() >= 20) {
					MyData.gameData.addDiamonds(-20);
					MyData.gameData.addPowers(10);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得体力X10", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				}
			} else if (target.equals("8")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (MyData.gameData.getDiamond() >= 180) {
					MyData.gameData.addDiamonds(-180);
					MyData.gameData.addPowers(100);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得体力X100", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", Color.WHITE, 75);
				}
			}
		}
	}

	/**
	 * Adds one gift card to the given group at x,y, with the buy button named after the index, and
	 * returns that group. With isNoSdk set it first overwrites entries 4 to 6 of the static
	 * arrays, which then hold for every later card and instance.
	 */
	public Group initGift(int x, int y, int index, Group group) {
		// Gives the index itself for 0 and 1 and 2 for everything above.
		int backgroundIndex = (index <= 1) ? index : (index <= 2) ? 2 : 2;
		int titleIndex = 0;
		if (index > 1 && index < 4) {
			titleIndex = 0;
		} else if (index > 3 && index < 7) {
			titleIndex = (GameSpecial.isNoSdk) ? 0 : 0;
		} else if (index > 6) {
			titleIndex = 2;
		}

		if (GameSpecial.isNoSdk) {
			gift_image[4] = PAK_ASSETS.IMG_SHOP14;
			gift_image[5] = PAK_ASSETS.IMG_SHOP13;
			gift_image[6] = PAK_ASSETS.IMG_SHOP13;
			price[4] = 25;
			price[5] = 45;
			price[6] = 65;
			propNum[4] = 10000;
			propNum[5] = 20000;
			propNum[6] = 30000;
		}

		MyImage gift_background = new MyImage(
				MyAssetsTools.getRegion(gift_backgroud_image[backgroundIndex]), x, y,
				4);
		gift_background.setTouchable(Touchable.enabled);
		MyImage gift_title = new MyImage(
				MyAssetsTools.getRegion(gift_title_image[titleIndex]), x, (y - 135)
						- 11, 4);

		MyImage large = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP11), x, y - 110,
				4);// 大

		GNumSprite diamondNum = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), diamondsNum[index], "", 0,
				4);
		diamondNum.setPosition(x + 30, y - 110);

		MyImage gift = new MyImage((MyAssetsTools.getRegion(gift_image[index])),
				x, y - 20, 4);

		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15),
				("X" + propNum[index]), "X", -2, 4);// 数量
		num.setPosition(x + 4, y + 78);

		// The name index + "" is the string that MyInputListener dispatches on.
		MyImgButton buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP4), x, y
				+ 121, index + "", 4);// 按钮

		GNumSprite priceNum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11),
				price[index], "", -4, 4);// 价格
		priceNum.setPosition(x - 12, (y + 119) + 6);

		// Diamond-priced gifts (2, 3, 7, 8, or all gifts without an SDK) show IMG_CHARACTER139 as the
		// price sign; the rest show IMG_SHOP5.
		MyImage jinbi = index == 2 || index == 3 || index == 7 || index == 8
				|| GameSpecial.isNoSdk ? new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), x + 30, (y + 119) + 6,
				4) : (new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP5),
				x + 18, (y + 119) + 6, 4));// 价格标志

		group.addActor(gift_background);// 礼包框背景
		// The title, picture and quantity appear only for indexes above 1; the large badge with
		// its diamond count appears only for index 1.
		if (index > 1) {
			group.addActor(gift_title);// 礼包标题
		}
		if (index == 1) {
			group.addActor(large);// 大
			group.addActor(diamondNum);// 钻石数量
		}
		if (index > 1) {
			group.addActor(gift);// 礼包
			group.addActor(num);// 数量
		}
		group.addActor(buy);// 购买按钮
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(buy.getX(), buy.getY(), group);
		group.addActor(priceNum);// 价格
		group.addActor(jinbi);// 价格标志
		// Makes the strip draggable, with a content width of 184 per card for 8 cards when ads are
		// on and 7 otherwise, and a visible width of 740.
		group.addListener(MyUItools.getMoveListener(group,
				184 * (isAD ? 8 : 7), 740, 5, true));
		return group;
	}

	/**
	 * Moves the strip by 186 per page; for example, page 3 moves it to -558.
	 */
	public void leftAndRightPosition(int i) {
		group_shop.setPosition(0 - i * (183 + 3), 0);
	}

	/**
	 * Overloads Actor's two-argument setPosition; this one-int form picks a start page instead of
	 * moving the dialog.
	 */
	public void setPosition(int position) {
		getPosition(position);
	}

}
