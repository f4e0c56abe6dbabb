/*
 * Builds and runs the game's cover screen. init() sets up music and adds, in draw order, a
 * background, a group of animated Spine characters, the mode buttons and a drop-down menu to one
 * root Group on the map layer. On the first visit of a new day it also charges the week and month
 * card counters, resets daily values and saves the record. A single MyInputListener on that group
 * handles every tap by the tapped actor's name, either opening a dialog or starting a mode.
 * Leaving goes through exitAction(GScreen), which plays the entrance tweens in reverse and
 * switches screens only when the title finishes sliding out; static flags keep state across
 * visits.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.code.GSecretUtil;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.ChongZhi;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.group.XiaoMiDuJia;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHeadChoiceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog1;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.FileClient;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

// 封面页面
public class MyCoverScreen extends GScreen implements MyScreen {
	/**
	 * Whether the drop-down menu is expanded; init starts it as true and each "menu" tap flips it.
	 */
	private boolean isShowMenu;
	/**
	 * Menu toggle arrow; initDialog starts it at -90 degrees and each toggle turns it by 180
	 * degrees either way.
	 */
	private MyImgButton button_menu;
	/**
	 * Holds the menu backing image plus the help, key and setting buttons; collapsing scales the
	 * whole group to 0 toward its origin.
	 */
	private Group group_menu;
	/**
	 * Root of every cover actor. MyInputListener is attached here, so taps on any child reach the
	 * one switch in touchUp; dispose() removes it.
	 */
	private Group group;
	/**
	 * The four mode buttons in the fixed order normal, inferno, endless, pk; the list index j sets
	 * the staggered tween durations both on entry and on exit.
	 */
	ArrayList<MyImgButton> list_button;
	/**
	 * Character group; exitAction(GScreen) animates it, so initSpine must run before any exit can
	 * start.
	 */
	private Group group_spine;
	public static boolean isShowCZLB = false;
	/**
	 * Set to false when the head-choice dialog is shown, so init skips the gift pop-ups on that
	 * visit.
	 */
	private boolean isShowDialog;// 是否显示对话框
	/**
	 * When true, init keeps whatever music is already playing instead of loading and starting the
	 * background track again.
	 */
	public static boolean isShowMusic = false;
	/**
	 * Only assigned in init's new-day branch, so it stays null on other visits.
	 */
	private MySignInDialog signInDialog;

	/**
	 * Set when init adds a gift pop-up; while it is true, exitAction(boolean) ignores back
	 * requests.
	 */
	public static boolean isCanback = false;

	/**
	 * init must build group before initBackGround, initSpine and initDialog, because each of them
	 * adds to it; the order of those calls is the draw order (background, characters, buttons).
	 */
	@Override
	public void init() {
		if(MyUITools.isCoolpaid){
			// fileClient is only created when this MyUITools flag is set; otherwise it stays null.
			fileClient = new FileClient("http://files.example/game00.jpg", "test.jpg");
		}
		// Per-visit defaults: gift pop-ups are allowed and the menu starts expanded.
		isShowDialog = true;
		backNum = 0;
		isShowMenu = true;
		group = new Group();

		// 背景音乐初始化
		if (isShowMusic) {

		} else {
			// The track is loaded and started looping even when music is turned off; the check
			// below then pauses it, so it stays loaded and can resume later.
			GSound.initMusic("gamebg.ogg");

			GSound.playMusic(true);
		}

		if (!MyData.gameData.isMusic()) {

			GSound.pauseMusic();
		}

		initBackGround();

		initSpine();
		initDialog();

		// Runs once per new day, and only after the player has started playing
		// (teach.isPlayGame()); everything in this branch resets or charges day-based state.
		if (!MyUITools.judgeWhatDay() && MyData.teach.isPlayGame()) {// 判断是否开始游戏
			// flag is subtracted from the card counters below, so it serves as the number of days
			// to charge. It must be read before the stored first-landing date is overwritten on
			// the next three lines.
			int flag = MyUITools.checkDay(Calendar.getInstance(), MyData.gameData.getFirstlandingYear(), MyData.gameData.getFirstlandingMounth(), MyData.gameData.getFirstlandingDay());

			MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
			// Calendar.MONTH is zero-based, so 1 is added to store months as 1 to 12.
			MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH) + 1);
			MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));

			// The sign-in dialog reads the static day field when the factory builds it (id 10), so
			// day must be set first.
			MySignInDialog.day = MyData.gameData.getLandingDays();
			signInDialog = (MySignInDialog) MyDialogFactory.getInstance().getDialog(10);
			group.addActor(signInDialog);
			// 如果今天是新的一天
			MyData.dailyData.clearData();
			// Month card: only a positive counter is charged. Example: monthTime 5 and flag 2
			// leave 3 with the card still active; monthTime 2 and flag 3 give -1, which turns the
			// card off and clamps the counter to 0. monthGet is reset so that today's claim is
			// open again.
			if (MyData.gameData.getMonthTime() > 0) {
				int surplus = MyData.gameData.getMonthTime() - flag;
				if (surplus <= 0) {
					MyData.gameData.setBuyMonth(false);
					surplus = 0;
				}
				MyData.gameData.setMonthTime(surplus);
				MyData.gameData.setMonthGet(false);
			}
			// Week card follows the same rule as the month card: a counter at or below zero after
			// charging turns the card off and is stored as 0.
			if (MyData.gameData.getWeekTime() > 0) {
				int surplus = MyData.gameData.getWeekTime() - flag;
				if (surplus <= 0) {
					MyData.gameData.setBuyWeek(false);
					surplus = 0;
				}
				MyData.gameData.setWeekTime(surplus);
				MyData.gameData.setWeekGet(false);
			}
			// Daily limits are reset: free turntable spins, lucky draws, watched-video count and
			// the free gift flag.
			if (MyData.gameData.getMoonFreeTurntable() != 0)
				MyData.gameData.setMoonFreeTurntable(0);
			MyData.gameData.setLuckDrawTimes(0);
			MyData.gameData.setLookVideoStall(0);
			 MyData.gameData.setGetFreeLB(false);
			// The record is saved after all resets, so reopening the screen on the same day does
			// not repeat them.
			GRecord.writeRecord(0, MyData.gameData);
		}
		// A player with no name gets the head-choice dialog first, and isShowDialog = false keeps
		// the gift pop-ups below from stacking on top of it.
		if (MyData.gameData.getPlayerName().equals("")) {
			isShowDialog = false;
			group.addActor(new MyHeadChoiceDialog());
		}
		// One listener serves every child of group; touchUp dispatches on the target actor's name.
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		// The screen history is reset so that the cover is the only entry, at index 0.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCover;
		MyUITools.screenIndex = 0;
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.screenCurrentID);

		// Counted on every init, so returning to the cover from another screen also adds a
		// landing.
		MyData.dailyData.addLandingNum(1);

		// showNum is static and counts visits that reach this block. On the first visit (showNum
		// 0) nothing is shown. On the second (1) the gift tied to the GameSpecial flag appears if
		// it has not been claimed yet. On the third and later visits, unless getAB() is 4, either
		// the jsdlb gift or an interstitial ad appears.
		if (GMain.payInter.getAB() != 0 && isShowDialog) {
			if (showNum == 1) {
				if(!MyData.gameData.isGetHDLB() && GameSpecial.isXiaoMiDuJia){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.xmdjlb));
					isCanback = true;
				}
				
			}
			if (showNum > 1 && GMain.payInter.getAB() != 4) {
				// When isNoAandAD() holds, an interstitial ad replaces the gift, and isCanback
				// stays as it was.
				if (!MyUITools.isNoAandAD()) {
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
					isCanback = true;
				}else {
					MyUITools.showInterstitialAd(null);
				}
			}
			showNum++;
		}
		if (!isTan) {
			isTan = true;
		}
		
		// Stored payment results are replayed when this GameSpecial flag is on: each value is
		// parsed into GMessage.payIndex and reported with sendSuccess(). The key is deleted even
		// if parsing fails, so a bad entry is dropped and never retried.
		if(GameSpecial.isHuaWei){
			// 补发已记录的支付结果
			Map<String, String> map = GMain.payInter.getSharedPreferences();
			for(String string : map.keySet()){
				System.out.println("key====="+string);
				try{
					GMessage.payIndex = Integer.valueOf(map.get(string));
					GMessage.sendSuccess();
				}catch(Exception e){
				}
				GMain.payInter.delete(string);
			}
		}
		// The trial gift button is a looping Spine animation plus a separate empty Actor covering
		// x 33 to 113 and y 110 to 206 that serves as its hit area. Both go straight onto the map
		// layer, not into group, so MyInputListener never sees them.
		if (GameSpecial.tylb&& !MyData.gameData.isGetTYLB()) {
			MyFunctionBar.button_xiangyaolb = new SpineActor("TYLB");
			MyFunctionBar.button_xiangyaolb.setPosition(70f, 180f);
			MyFunctionBar.button_xiangyaolb.setAnimation(0, "animation", true);

			MyFunctionBar.actor_xiangyaolb = new Actor();
			MyFunctionBar.actor_xiangyaolb.setBounds(33, 110, 80, 96);
			MyFunctionBar.actor_xiangyaolb.setName("tiyanlb");
			MyFunctionBar.actor_xiangyaolb.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("actor_xiangyaolb");
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Releasing on the trial gift area sends message 5 to GMessage.
					GMessage.send(5);
				}
				
			});
			GStage.addToLayer(GLayer.map, MyFunctionBar.button_xiangyaolb);
			GStage.addToLayer(GLayer.map, MyFunctionBar.actor_xiangyaolb);
		}
		// isStartGameAd is static, so this interstitial is shown at most once per process, and
		// only when MyZP.startgame is set.
		if(MyZP.startgame){

			if(!isStartGameAd&&MyUITools.isNoAandAD()){
				isStartGameAd = true;
				MyUITools.showInterstitialAd(null);
			}
		
		}
	}
	/**
	 * Plain holder pairing a reward type with an amount.
	 */
	class Gift {
		MyReward.reward rewardType;
		int rewardNum;
		public Gift() {}

		public Gift(MyReward.reward rewardType, int rewardNum) {
			this.rewardType = rewardType;
			this.rewardNum = rewardNum;

		}

		public int getRewardNum() {
			return rewardNum;
		}

		public MyReward.reward getRewardType() {
			return rewardType;
		}

		public void setRewardNum(int rewardNum) {
			this.rewardNum = rewardNum;
		}

		public void setRewardType(MyReward.reward rewardType) {
			this.rewardType = rewardType;
		}
	}

	/**
	 * Opens the quit confirmation unless GameSpecial.isExit is set, in which case it calls
	 * payInter.exit() directly. The dialog is named "promptDialog" so that exitAction(boolean) can
	 * find it and ignore repeated back presses while it is open.
	 */
	public void exitAction(GScreen nextGScreen, GSimpleAction simpleAction) {
		if (!com.selrelio.gdxgame.gameLogic.message.GameSpecial.isExit) {
			// The dialog's text is static and is read when the factory builds dialog 2, so it must
			// be set before getDialog.
			MyPromptDialog.text = "是否退出游戏?";
			MyPromptDialog md = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(2);
			md.setName("promptDialog");
			group.addActor(md);
		} else {
			GMain.payInter.exit();
		}
	}

	/**
	 * Removes and empties the root group, then clears every layer; that also removes actors added
	 * directly to the map layer, such as the trial gift button and the key-input mask.
	 */
	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initBackGround() {

		// Background is the first child of group, so everything added later draws on top of it.
		MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG2), 0, 0, 0);
		group.addActor(bg);
	}

	@Override
	public void initMenuBar() {
	}

	/**
	 * Builds every button of the cover. All of them start off screen and are tweened into place;
	 * exitAction(GScreen) later reverses these tweens.
	 */
	@Override
	public void initDialog() {
		group_menu = new Group();
		list_button = new ArrayList<MyImgButton>();
		GEffectGroup effectGroup = new GEffectGroup();
		MyImgButton btn_normal = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER08), 945, 70, "normal", 4);
		// The particle is created at the button's starting position inside effectGroup; run()
		// keeps it following the button after that.
		particle_normal = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_JUQING).create(btn_normal.getX(), btn_normal.getY(), effectGroup);
		// Inferno gets its unlocked art and particle only when more than 3 levels are open;
		// otherwise particle_inferno stays null and run() skips it.
		MyImgButton btn_inferno = new MyImgButton(MyAssetsTools.getRegion(isGeneralMapOpen(3) ? PAK_ASSETS.IMG_COVER09 : PAK_ASSETS.IMG_COVER14), 925, 160, "inferno", 4);
		if (isGeneralMapOpen(3))
			particle_inferno = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_TIAOZHAN).create(btn_inferno.getX(), btn_inferno.getY(), effectGroup);
		// Endless uses the same rule with a threshold of 5 open levels.
		MyImgButton btn_endless = new MyImgButton(MyAssetsTools.getRegion(isGeneralMapOpen(5) ? PAK_ASSETS.IMG_COVER10 : PAK_ASSETS.IMG_COVER15), 905, 250, "endless", 4);
		if (isGeneralMapOpen(5))
			particle_endless = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_WUXIAN).create(btn_endless.getX(), btn_endless.getY(), effectGroup);
		MyImgButton btn_pk = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER11), 879, 340, "pk", 4);
		list_button.add(btn_normal);
		list_button.add(btn_inferno);
		list_button.add(btn_endless);
		list_button.add(btn_pk);
		// Staggered entrance: with the origin at the centre, button j scales from 0 to 1 while
		// moving left by 250 over 0.3 + 0.1j seconds, which gives 0.3, 0.4, 0.5 and 0.6 s for the
		// four buttons.
		for (int j = 0; j < list_button.size(); j++) {
			MyImgButton img = list_button.get(j);
			img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.setScale(0);
			img.addAction(Actions.parallel(Actions.moveBy(-250, 0, 0.3f + j * 0.1f, Interpolation.swingOut), Actions.scaleTo(1f, 1f, 0.3f + j * 0.1f, Interpolation.swingOut)));
		}
		// The back and menu buttons start below the screen (negative y) and rise by 480 with the
		// bounce tweens further down.
		MyImgButton btn_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER00), 50, -35, "back", 4);
		button_menu = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER02), 779, -76, "menu", 0);
		button_menu.setOrigin(button_menu.getWidth() / 2, button_menu.getHeight() / 2);
		button_menu.setRotation(-90.0f);
		final MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER122), 81.0f + 99.0f, -130f, 4);
		image_title.setName("title");
		image_title.setRotation(25f);
		image_title.setOrigin(image_title.getWidth() / 2, image_title.getHeight() / 2);
		// The title drops to (185, 65) in 0.3 s, and the GSimpleAction then queues a damped wobble
		// of -45, +35, -25, +15 and -5 degrees. Those steps add up to -25, which cancels the
		// starting tilt of 25 degrees, so the title ends upright.
		image_title.addAction(Actions.sequence(Actions.moveTo(185f, 65f, 0.3f, Interpolation.circleIn), new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				image_title.addAction(Actions.sequence(Actions.rotateBy(-45f, 0.1f), Actions.rotateBy(35f, 0.1f), Actions.rotateBy(-25f, 0.1f), Actions.rotateBy(15f, 0.1f), Actions.rotateBy(-5f, 0.1f)));
				return true;
			}
		}));
		// Placed relative to button_menu's starting coordinates; group_menu rises by the same 480
		// as the button, so they stay lined up.
		final MyImage image_menu = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER01), button_menu.getX() - 200, button_menu.getY() + 25, 4);
		MyImgButton button_help = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER03), 435, -50, "help", 4);
		MyImgButton button_key = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER04), 505, -50, "key", 4);
		new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER05), 575, -50, "customer", 4).standOut(1.15f);
		new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER06), 645, -50, "announcement", 4);
		MyImgButton button_setting = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER07), 575, -50, "set", 4);
		group_menu.addActor(image_menu);
		group_menu.addActor(button_help);
		group_menu.addActor(button_key);
		group_menu.addActor(button_setting);
		// With the origin at the menu button, scaling group_menu to 0 collapses the menu toward
		// the button.
		group_menu.setOrigin(button_menu.getX(), button_menu.getY());

		button_menu.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		btn_back.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		group_menu.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));

		group.addActor(btn_normal);
		group.addActor(btn_inferno);
		group.addActor(btn_endless);
		// effectGroup is added after the endless button and before pk, so its particles draw over
		// the first three buttons but under pk.
		group.addActor(effectGroup);
		group.addActor(btn_pk);

		group.addActor(btn_back);
		// The moreGame button exists only under this flag; exitAction(GScreen) checks the same
		// flag before looking it up by name.
		if (GameSpecial.isMoreGame) {
			MyImgButton more = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON60), 47, -105, "moreGame",4);
			more.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			group.addActor(more);
		}
		group.addActor(button_menu);
		group.addActor(image_title);
		group.addActor(group_menu);
		// These extra buttons appear only when getAB() is not 0. With isNoSdk the reward button is
		// hidden but still added.
		if (GMain.payInter.getAB() != 0) {
			MyImgButton btn_shujiaFont = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD7), 220, -40, "collectFont", 4);
			btn_shujiaFont.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));

			MyImgButton btn_chongZhi = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD8), 310, -50, "reward", 4);
			btn_chongZhi.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			MyImgButton btn_Turntable = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ0), 140, -45, "turntable", 4);
			btn_Turntable.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			if(GameSpecial.isNoSdk)btn_chongZhi.setVisible(false);
			group.addActor(btn_shujiaFont);
			group.addActor(btn_chongZhi);
			group.addActor(btn_Turntable);
			if (GameSpecial.isXiaoMiDuJia) {
				MyImgButton btn_xiaomidj = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_XIAOMI5), 44, -314,
						"xiaomidj", 4);
				btn_xiaomidj.addAction(Actions.moveBy(0, 480, 0.6f,
						Interpolation.bounceOut));
				group.addActor(btn_xiaomidj);
			}
		}
		// This condition must match the one in exitAction(GScreen); otherwise
		// findActor("openHongbao") there returns null.
		if(GMain.payInter.getAB()!=0&&MyData.gameData.isShow2Vma()&&MyUITools.isCoolpaid){
			MyImgButton img_hongbao = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE9), 47, -160, "openHongbao",4);
			img_hongbao.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			group.addActor(img_hongbao);
		}

	}

	/**
	 * Copies each mode button's position and scale onto its particle, so the particles follow both
	 * the entrance and exit tweens. Particles that were never created stay null and are skipped.
	 */
	@Override
	public void run() {
		if (particle_endless != null) {
			particle_endless.setPosition(group.findActor("endless").getX(), group.findActor("endless").getY());
			particle_endless.setScale(group.findActor("endless").getScaleX());
		}
		if (particle_normal != null) {
			particle_normal.setPosition(group.findActor("normal").getX(), group.findActor("normal").getY());
			particle_normal.setScale(group.findActor("normal").getScaleX());
		}
		if (particle_inferno != null) {
			particle_inferno.setPosition(group.findActor("inferno").getX(), group.findActor("inferno").getY());
			particle_inferno.setScale(group.findActor("inferno").getScaleX());
		}
	}

	/**
	 * Particles of the normal, inferno and endless buttons; the last two are null when their mode
	 * is locked.
	 */
	private GParticleSprite particle_normal;
	private GParticleSprite particle_inferno;
	private GParticleSprite particle_endless;

	/**
	 * 判断已开放的关卡数量是否大于 count
	 * 
	 * @param count
	 *            需要超过的开放关卡数
	 * @return
	 */
	private boolean isGeneralMapOpen(int count) {
		// Counts the entries of getRankOpen() equal to 1 and requires strictly more than count.
		// Example: with exactly 3 levels open, isGeneralMapOpen(3) is false, and a fourth open
		// level is needed.
		boolean isOpen = false;
		int[] arr = MyData.gameData.getRankOpen();
		int openCount = 0;
		for (int j = 0; j < arr.length; j++) {
			if (arr[j] == 1) openCount++;
		}
		if (openCount > count) isOpen = true;
		return isOpen;
	}
	
	/**
	 * Full-screen touchable mask that blocks taps on the cover while code entry is open; every
	 * outcome of the input, including cancel, removes it.
	 */
	private GShapeSprite mengban;

	/**
	 * 激活码兑换
	 */
	private void initKey() {
		// The mask covers GAME_WIDTH by GAME_HEIGHT and goes onto the map layer above the cover
		// group.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		// getTextInput returns at once; the listener is called later with the entered text or a
		// cancel.
		Gdx.input.getTextInput(new Input.TextInputListener(){
			@Override
			public void input(String text) {
				// checkNum yields a code index of 0 or more, or a negative value for an unknown
				// code; isGiftGet reports whether that index was already redeemed.
				int i =GSecretUtil.checkNum(text);
				System.out.println(i+"====grooup");
				if(i>=0){
					if(!GSecretUtil.isGiftGet(i)){
						// Each index grants a fixed bundle and shows a matching hint; an index
						// with no case grants nothing but is still marked redeemed below.
						switch (i) {
						case 0:
							MyData.gameData.addGold(5888);
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemDeathFly(1);
							MyData.gameData.addRoleFrag(50);
							hint("恭喜获得5888金币、护盾X1、终极冲刺X1、芯片X50",Color.WHITE,25);
							break;
						case 1:
							MyGift.addDiamond20();
							hint("恭喜获得钻石X20",Color.WHITE,25);
							break;
						case 2:
							MyData.gameData.addDiamond(65);
							hint("恭喜获得钻石X65",Color.WHITE,25);
							break;
						case 3:
							MyData.gameData.addDiamond(180);
							hint("恭喜获得钻石X180",Color.WHITE,25);
							break;
						case 4:
							MyGift.addCZLB();
							hint("恭喜获得钻石X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5,并获得新角色",Color.WHITE,25);
							break;
						case 5:
							MyGift.addHHLB();
							hint("恭喜获得钻石X400,芯片X100 并获得新坐骑",Color.WHITE,25);
							break;
						case 6:
							MyGift.addTYLB();
							hint("恭喜获得护盾X1,钻石X15,金币X1500",Color.WHITE,25);
							break;
						case 7:
							MyGift.addXYLB();
							hint("恭喜获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2,并获得新秘宝", Color.WHITE, 25);
							break;
						case 8:
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemDeathFly(1);
							MyData.gameData.addDiamond(20);
							hint("恭喜获得护盾X1,终极冲刺X1,钻石20",Color.WHITE,25);
							break;
						case 9:
							MyData.gameData.addItemDeathFly(1);
							MyData.gameData.addItemRelay(1);
							MyData.gameData.addDiamond(30);
							hint("恭喜获得终极冲刺X1,生命接力X1,钻石X30",Color.WHITE,25);
							break;
						case 10:
							MyGift.addJGLB();
							hint("恭喜获得护盾X2,生命接力X1,终极冲刺X1,钻石X50",Color.WHITE,25);
							break;
						case 11:
							MyGift.addGGLB();
							hint("恭喜获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10",Color.WHITE,25);
						    break;
						case 12:
							MyData.gameData.setBuyWeek(true);
							MyData.gameData.setWeekTime(15);
							hint("恭喜获得超值银卡",Color.WHITE,25);
							break;
						case 13:
							MyData.gameData.setBuyMonth(true);
							MyData.gameData.setMonthTime(30);
							hint("恭喜获得超值金卡",Color.WHITE,25);
							break;
						case 14:
							MyData.gameData.addRoleFrag(10);
							hint("恭喜获得芯片X10",Color.WHITE,25);
							break;
						case 15:
							MyData.gameData.addRoleFrag(999);
							hint("恭喜获得芯片X999",Color.WHITE,25);
							break;
						case 16:
							MyData.gameData.addDiamond(10000);
							hint("恭喜获得钻石X10000",Color.WHITE,25);
							break;
						case 17:
							// Adds 20 to each of the first 30 fragment counters, so
							// getFragmentHave() must hold at least 30 entries.
							for(int j=0;j<30;j++){
								MyData.gameData.getFragmentHave()[j] +=20;
							}
							hint("恭喜获得所有法宝碎片各20个",Color.WHITE,25);
							break;
						case 18:
							MyData.gameData.addGold(9999);
							hint("恭喜获得金币X9999",Color.WHITE,25);
							break;
						case 19:
							MyData.gameData.addGold(1888);
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemDeathFly(1);
							hint("恭喜获得金币X1888,护盾X1,终极冲刺X1",Color.WHITE,25);
							break;
						case 20:
							MyData.gameData.addGold(2888);
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemRelay(1);
							hint("恭喜获得金币X2888,护盾X1,生命接力X1",Color.WHITE,25);
							break;
						case 21:
							MyData.gameData.addGold(3888);
							MyData.gameData.addItemShield(2);
							MyData.gameData.addItemDeathFly(1);
							hint("恭喜获得金币X3888,护盾X2,终极冲刺X1",Color.WHITE,25);
							break;
						case 22:
							MyData.gameData.addItemShield(20);
							MyData.gameData.addItemRelay(20);
							MyData.gameData.addItemDeathFly(20);
							MyData.gameData.addItemOpenFly(20);
							hint("恭喜获得护盾X20,生命接力X20,终极冲刺X20,开局冲刺X20",Color.WHITE,25);
							break;
						case 23:
							MyData.gameData.addDiamond(300);
							MyData.gameData.addGold(5000);
							hint("恭喜获得钻石X300,金币X5000",Color.WHITE,25);
							break;
						case 24:
							MyData.gameData.addGold(999);
							MyData.gameData.addRoleFrag(100);
							hint("恭喜获得金币X999,芯片X100",Color.WHITE,25);
							break;
						case 25:
							MyData.gameData.addDiamond(50);
							MyData.gameData.addRoleFrag(100);
							hint("恭喜获得钻石X50,芯片X100",Color.WHITE,25);
							break;
						case 26:
							MyData.gameData.addGold(2000);
							// Grants the lowest magic index from 0 to 29 that is not yet owned and
							// bumps magicSize; if all 30 are owned, only the gold is given.
							for(int j=0;j<30;j++){
								if(!MyData.gameData.getMagicHave().contains(j)){
									MyData.gameData.getMagicHave().add(j);
									MyData.gameData.setMagicSize(MyData.gameData.getMagicSize()+1);
									break;
								}
							}
							hint("恭喜获得2000金币,秘宝X1",Color.WHITE,25);
							break;
						case 27:
							MyData.gameData.addDiamond(15);
							for(int j=0;j<30;j++){
								if(!MyData.gameData.getMagicHave().contains(j)){
									MyData.gameData.getMagicHave().add(j);
									MyData.gameData.setMagicSize(MyData.gameData.getMagicSize()+1);
									break;
								}
							}
							hint("恭喜获得5钻石,秘宝X1",Color.WHITE,25);
							break;
						case 28:
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemOpenFly(10);
							hint("恭喜获得芯片X50,开局冲刺X10",Color.WHITE,25);
							break;
						case 29:
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemRelay(5);
							hint("恭喜获得获得芯片X50,生命接力X5",Color.WHITE,25);
							break;
						case 30:
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemDeathFly(5);
							hint("恭喜获得芯片X50,终极冲刺X5",Color.WHITE,25);
							break;
						case 31:
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemShield(10);
							hint("恭喜获得芯片X50,开局护盾X10",Color.WHITE,25);
							break;
						case 32:
							MyData.gameData.addDiamond(150);
							MyData.gameData.addGold(2888);
							MyData.gameData.addItemRelay(2);
							MyData.gameData.addItemDeathFly(5);
							hint("恭喜获得钻石X150,开局金币X2888,生命接力x2,终极冲刺x5",Color.WHITE,25);
							break;
						case 33:
							MyData.gameData.addDiamond(250);
							MyData.gameData.addGold(5888);
							MyData.gameData.addItemOpenFly(10);
							MyData.gameData.addItemShield(5);
							MyData.gameData.addItemDeathFly(5);
							hint("恭喜获得钻石X250,开局金币X5888,开局冲刺x10,护盾X5,终极冲刺x5",Color.WHITE,25);
							break;
						case 34:
							MyData.gameData.addDiamond(400);
							MyData.gameData.addGold(8888);
							MyData.gameData.addPower(10);
							MyData.gameData.addItemDeathFly(10);
							MyData.gameData.addItemShield(10);
							MyData.gameData.addItemRelay(10);
							hint("恭喜获得钻石X400,开局金币X8888,体力x10,终极冲刺x10,护盾X10,生命接力x10",Color.WHITE,25);
							break;
						default:
							break;
						}
						// The mask is removed, then the index is marked redeemed and the record
						// saved, so a code cannot be redeemed twice even after a restart.
						mengban.remove();
						mengban.clear();
						GSecretUtil.setGiftGet(i);
						GRecord.writeRecord(0, MyData.gameData);
					}else{
						// Already-redeemed code: only a hint is shown and the mask removed;
						// nothing is granted.
						hint("激活码已兑换",new Color(1, 1, 1, 1),25);
						mengban.remove();
						mengban.clear();
					}
				}else{
					hint("激活码不正确",new Color(1, 1, 1, 1),25);
					mengban.remove();
					mengban.clear();
				}
			}

			@Override
			public void canceled() {
				// Cancelling only removes the mask.
				mengban.remove();
				mengban.clear();
			}
			
		},"激活码兑换", "", "请输入激活码");
	}
	/**
	 * Posts MyHit.hint through Gdx.app.postRunnable, so the hint is shown on the application's
	 * render thread even when called from the text input callback.
	 */
	public static void hint(final String hintStr, final Color color,final float y) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				MyHit.hint(hintStr, color, y);
			}
		});
		
	}

	/**
	 * Static flag that init sets to true on the first visit and never clears.
	 */
	public static boolean isTan = false;

	/**
	 * Static, so the start-game interstitial is shown at most once per process.
	 */
	public static boolean isStartGameAd = false;

	/**
	 * Static visit counter for the gift pop-ups in init; it only increments inside that block.
	 */
	public static int showNum = 0;

	FileClient fileClient;

	/**
	 * Single tap dispatcher for every named actor in group.
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer claims the touch, so touchUp fires only for pointer 0.
			if (pointer == 0) return true;
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			// The tapped actor's name selects the action; actors without a name, such as the
			// background or menu image, are ignored.
			String name = event.getTarget().getName();
			if(null == name){
				//名字为null 则退出
				return;
			}
			if(pointer>1){
				return;
			}
			switch (name) {
			case "normal":
				MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
				MyGamePlayData.mapType = MyConstant.MapType.ground;
				// MyDisplayScreen.screenID is 0, 1 or 2 for normal, inferno or endless and is set
				// before the screen is built, together with modeType and mapType.
				MyDisplayScreen.screenID = 0;
				exitAction(new MyDisplayScreen());
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "inferno":
				// A locked mode only shows the unlock hint; the screen stays put and the click
				// sound still plays.
				if (!isGeneralMapOpen(3)) {
					MyHit.hint("闯关模式解锁第3关后解锁", Color.WHITE, 25);
				} else {
					MyGamePlayData.modeType = MyConstant.ModeType.inferno;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyDisplayScreen.screenID = 1;
					exitAction(new MyDisplayScreen());
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "endless":
				if (!isGeneralMapOpen(5)) {
					MyHit.hint("闯关模式解锁第5关后解锁", Color.WHITE, 25);
				} else {
					MyGamePlayData.modeType = MyConstant.ModeType.endLess;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyDisplayScreen.screenID = 2;
					exitAction(new MyDisplayScreen());
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			 
			 case "pk":
			 GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			 break;
			case "menu":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Toggling scales group_menu to 0 or 1 and turns the arrow by 180 degrees in the
				// matching direction, which keeps the arrow in step with the menu state.
				isShowMenu = !isShowMenu;
				if (!isShowMenu) {
					group_menu.addAction(Actions.scaleTo(0, 0, 0.2f));
					button_menu.addAction(Actions.rotateBy(180f, 0.2f));
				} else {
					group_menu.addAction(Actions.scaleTo(1, 1, 0.2f));
					button_menu.addAction(Actions.rotateBy(-180f, 0.2f));
				}
				break;
			case "collectFont":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new ShuJiaFont());
				break;
			case "reward":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new ChongZhi());
				break;
			case "moreGame":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMain.payInter.moreGame();
				break;

			case "turntable":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new Turntable());
				break;
			case "openHongbao":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new MyNoticeDialog1());
				break;
			case "back":
				// The back button always asks for confirmation; it does not check the conditions
				// that exitAction(boolean) uses.
				exitAction(null, null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "help":
				group.addActor(MyDialogFactory.getInstance().getDialog(0));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "set":
				group.addActor(MyDialogFactory.getInstance().getDialog(6));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "customer":
				// The customer dialog reads these static origins when the factory builds dialog
				// 23, so they are set first.
				MyCustomerDialog.originX = 574;
				MyCustomerDialog.originY = 440 ;
				group.addActor(MyDialogFactory.getInstance().getDialog(23));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "key":
				// Opens the code redemption input with its blocking mask.
				initKey();
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "xiaomidj":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new XiaoMiDuJia());
				break;
			case "announcement":
				group.addActor(MyDialogFactory.getInstance().getDialog(5));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Handles back requests. They are ignored while the quit prompt is already open, before the
	 * tutorial is finished, during sign-in, or while isCanback is set by a gift pop-up.
	 */
	@Override
	public void exitAction(boolean isBack) {
		if (group.findActor("promptDialog") == null && MyUITools.isTeachFinished&&!MySignInDialog.isSignin&&!isCanback)
			exitAction(null, null);
	}

	/**
	 * Plays the exit animation and then switches to nextGScreen. The mode buttons move right by
	 * 250 and shrink with the same staggered durations as the entrance; the bars drop by 480 and
	 * the characters slide right by 600 while shrinking.
	 */
	private void exitAction(GScreen nextGScreen) {

		for (int j = 0; j < list_button.size(); j++) {

			MyImgButton img = list_button.get(j);

			img.addAction(Actions.moveBy(250, 0, 0.3f + j * 0.1f, Interpolation.swingIn));
			img.addAction(Actions.scaleTo(0f, 0f, 0.3f + j * 0.1f, Interpolation.swingIn));

		}
		group.findActor("back").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		// Conditional buttons are looked up only under the same conditions that created them in
		// initDialog, because findActor returns null for a missing name.
		if(GameSpecial.isMoreGame )group.findActor("moreGame").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		if(GMain.payInter.getAB()!=0&&MyData.gameData.isShow2Vma()&&MyUITools.isCoolpaid){
			group.findActor("openHongbao").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		}
		button_menu.addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		group_menu.addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		group_spine.addAction(Actions.moveBy(600, 0, 0.6f, Interpolation.swingIn));
		group_spine.addAction(Actions.scaleTo(0, 0, 0.6f, Interpolation.swingIn));
		// setScreen runs only after the title's 0.6 s drop finishes, because the call is chained
		// after it in one sequence; at that point the other 0.6 s tweens have also ended.
		MoveByAction a = Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In);
		GSimpleAction call = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyCoverScreen.this.setScreen(nextGScreen);
				return true;
			}
		};
		group.findActor("title").addAction(Actions.sequence(a, call));
	}

	/**
	 * Builds four looping characters from roleInset indices 0, 2, 4 and 1. They are added as sa2,
	 * sa1, sa3 and then sa, so the largest one (sa, scale 1.1) draws on top.
	 */
	private void initSpine() {
		group_spine = new Group();
		SpineActor sa = new SpineActor(MyUITools.roleInset[0]);
		sa.setOrigin(sa.getWidth() / 2, sa.getHeight() / 2);
		sa.setScale(1.1f);
		sa.setPosition(175 + 110, 275);
		sa.setAnimation(0, "animation", true);
		SpineActor sa1 = new SpineActor(MyUITools.roleInset[2]);
		sa1.setOrigin(sa1.getWidth() / 2, sa1.getHeight() / 2);
		sa1.setPosition(315 + 110, 125);
		sa1.setScale(0.8f);
		sa1.setAnimation(0, "animation", true);
		SpineActor sa2 = new SpineActor(MyUITools.roleInset[4]);
		sa2.setOrigin(sa2.getWidth() / 2, sa2.getHeight() / 2);
		sa2.setPosition(25 + 110, 315);
		sa2.setRotation(20);
		sa2.setScale(0.8f);
		sa2.setAnimation(0, "animation", true);
		SpineActor sa3 = new SpineActor(MyUITools.roleInset[1]);
		sa3.setOrigin(sa3.getWidth() / 2, sa3.getHeight() / 2);

		sa3.setScale(0.7f);
		sa3.setPosition(345 + 110, 300);
		sa3.setRotation(-20);
		sa3.setAnimation(0, "animation", true);
		group_spine.addActor(sa2);
		group_spine.addActor(sa1);
		group_spine.addActor(sa3);
		group_spine.addActor(sa);
		// The group starts at y 500 with scale 0. It moves by -520 and then by +20, which brings
		// it to y 0 in 0.3 s, while it scales up to 1 over 0.6 s around the origin (310, 240).
		group_spine.setOrigin(430 - 120, 240);
		group_spine.setScale(0f);
		group_spine.setPosition(0, 500);
		SequenceAction action_seq = Actions.sequence(Actions.moveBy(0, -520, 0.15f, Interpolation.sineOut), Actions.moveBy(0, 20, 0.15f, Interpolation.sineIn));
		group_spine.addAction(Actions.parallel(action_seq, Actions.scaleTo(1f, 1f, 0.6f, Interpolation.pow2Out)));
		group.addActor(group_spine);
	}
}
