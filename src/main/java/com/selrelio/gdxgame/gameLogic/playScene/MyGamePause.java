/*
 * Shows the in-game pause panel and drives its three ways out: resume after a countdown, go back
 * to the main menu after a yes/no prompt, or open a gift offer. init() builds the panel, applies
 * the ad and gift rules and adds this group to the ui layer under the name "gamePause". daojishi()
 * later looks up that name to remove the group. The confirm prompt saves MyGamePlayData.face on
 * entry and puts it back on cancel, while toMean() leaves the choice of where "yes" goes to the
 * subclass.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Subclasses supply toMean(), which runs after the menu confirmation has recorded the game-over
 * data and cleared the banner.
 */
public abstract class MyGamePause extends MyGroup{
	public abstract void toMean();

	/**
	 * Holds the face value from before the confirm prompt so that "no" can restore it.
	 */
	private MyConstant.MyInterface savedFace;//记录进入前的界面

	@Override
	public void init() {
		// This name must match the findActor("gamePause") lookup in daojishi(), or the pause group
		// stays on the ui layer after the countdown.
		setName("gamePause");
		// If MyFail.isPause is already set, init returns before any UI is built, any ad is shown
		// or anything is added to the stage.
		if (MyFail.isPause) {
			return;
		}

		// The rewarded video's callbacks are all empty, so the pause panel opens the same way
		// whether the ad succeeds, fails or is cancelled.
		if (MyZP.ishaveZP) {
			MyUITools.showViodelAd(new ShowAdCallBack() {

				@Override
				public void success() {

				}

				@Override
				public void fail() {

				}

				@Override
				public void cancel() {

				}
			}, 3);
		}
		MyFail.setPause();//点击暂停时是暂停界面，不是失败界面
		initUI();

		// Two routes: when getAB() is non-zero or kbz1 is set, the isNoAandAD() check picks
		// between the jsdlb gift and an interstitial, and the banner is shown only when isAD() is
		// true and kbz1 is off. Otherwise an interstitial and the banner are both shown with no
		// further checks.
		if (GMain.payInter.getAB() != 0 || GameSpecial.kbz1) {
			if (!MyUITools.isNoAandAD()) {
				// The gift is added only when getAB() is non-zero and jifeiSuccess is false;
				// isCZorHH and isShowNewLB are set before the gift is built.
				if (GMain.payInter.getAB() != 0
						&& !MyZhongGaoScreen.jifeiSuccess) {
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
				}
			} else {
				MyUITools.showInterstitialAd(null);
			}
			if (GMain.payInter.isAD() && !GameSpecial.kbz1) {
				// banner广告
				GMain.payInter.showBanner(0);// 显示广告条
			}
		} else {
			MyUITools.showInterstitialAd(null);
			// banner广告
			GMain.payInter.showBanner(0);// 显示广告条
		}

		// The group goes onto the ui layer only after initUI() and any gift have been added, so it
		// appears fully built.
		GStage.addToLayer(GLayer.ui, this);
		GMain.payInter.pause();
	}

	@Override
	public void exit() {

	}

	/** 倒计时动画组，带蒙版 */
	private static GGroupEx daojishiEx;
	/**
	 * Static, so it needs no pause instance. It dims the screen, plays the countdown particle, and
	 * after 3 seconds puts play back into ST_RUN and removes both the countdown group and the
	 * "gamePause" group.
	 */
	public static void daojishi(){

		daojishiEx = new GGroupEx();
		GShapeSprite mask = new GShapeSprite();
		// The mask covers the whole game area at half-transparent black, which also stops taps
		// from reaching the play field behind it.
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(new Color(0,0,0,0.5f));
		daojishiEx.addActor(mask);

		// The particle is centred at (424, 240), the same x-centre used by the panels below.
		final GParticleSprite ap = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COUNTDOWN).create(424, 240,daojishiEx);
		GStage.addToLayer(GLayer.top, daojishiEx);

		// 设置定时器，时间到后执行
		SequenceAction tempAct = Actions.sequence(Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){

			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
				ap.free();
				// The group is removed from the top layer first and then cleared of its children
				// and actions.
				daojishiEx.remove();
				daojishiEx.clear();
				// The pause group is found by name on the ui layer instead of by reference,
				// because this method is static.
				GStage.getLayer(GLayer.ui).removeActor(GStage.getLayer(GLayer.ui).findActor("gamePause"));
				return true;
			}
			
		}));
		daojishiEx.addAction(tempAct);
	}
	
	// 是否返回主菜单界面的组件
	private GGroupEx ifGoMeanEx;
	/**
	 * Builds the "return to main menu?" prompt inside this group. The pause panel has already been
	 * removed by the menu button, so only one of the two panels is shown at a time.
	 */
	private void ifGoMean(){
		savedFace = MyGamePlayData.face;
		MyGamePlayData.face = MyConstant.MyInterface.RenturnMainmenu;
		
		ifGoMeanEx = new GGroupEx();
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(new Color(0,0,0,0.5f));

		MyImage segment_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410,250, 4);

		MyImage left_mark = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424,92, 4);

		Label title = new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		title.setFontScale(1.2f);
		title.setWrap(true);
		// Labels wider than 200 are set to width 335 before they are centred. For example, x = 424
		// − 335/2 = 256.5. The width is then set to 355 after positioning, so the stored x still
		// comes from the earlier width.
		if (title.getWidth() > 200) {
			title.setWidth(335);
		}
		title.setPosition(424 - title.getWidth() / 2, 205);
		title.setWidth(355);
		
		final MyImgButton cancel_Btn = new MyImgButton(PAK_ASSETS.IMG_BUTTON35, 325,340, "no", 4);
		MyImgButton ensure_Btn = new MyImgButton(PAK_ASSETS.IMG_BUTTON34, 540,340, "yes", 4);
		
		// 确定
		ensure_Btn.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// The whole game is set running before the game-over data is recorded and toMean()
				// is called.
				MyUItools.setALLRun();
				MyGameOver.gameOverRecord();// 更新游戏结束时的数据
				if (GMain.payInter.isAD()) {
					// banner广告
					GMain.payInter.clearBanner();// 清除广告条
				}
				toMean();
			}
		});
		
		// 取消
		cancel_Btn.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Cancel drops the dialog and restores the saved face. initUI() then builds a fresh
				// pause panel with new buttons and listeners.
				ifGoMeanEx.remove();
				MyGamePlayData.face = savedFace;
				initUI();// 返回暂停组件界面
			}
		});
		
		ifGoMeanEx.addActor(mask);
		ifGoMeanEx.addActor(segment_bg);
		ifGoMeanEx.addActor(left_mark);
		ifGoMeanEx.addActor(title);
		ifGoMeanEx.addActor(ensure_Btn);
		ifGoMeanEx.addActor(cancel_Btn);
		addActor(ifGoMeanEx);
	}

	// 游戏暂停界面的组件
	private GGroupEx pauseEx;

	/**
	 * Each call makes a new pauseEx with new buttons and listeners. Resume, menu and cancel from
	 * the prompt all depend on this rebuild.
	 */
	private void initUI() {
		pauseEx = new GGroupEx();
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(0, 0, 0, 0.5f);

		MyImage segment_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410,250, 4);
		MyImage pausePic = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG13), 420,264, 4);
		MyImage left_mark = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2), 424,92, 4);
		
		MyImgButton czlbBtn = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON63), 424,185, "czlb", 4);
		MyImgButton goOnBtn = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424,265, "go", 4);
		MyImgButton goMenuBtn = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424,335, "menu", 4);

		pauseEx.addActor(mask);
		pauseEx.addActor(segment_bg);
		pauseEx.addActor(pausePic);
		pauseEx.addActor(left_mark);
		// The gift button and its particle appear only when both isDXParent and isNoSdk are false.
		// Its listener is still attached in every case.
		if (!GameSpecial.isDXParent && !GameSpecial.isNoSdk) {
			pauseEx.addActor(czlbBtn);
			// The particle is created at the button's current x and y and added to pauseEx, so it
			// is removed along with the panel.
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_ZANTING_CHAOZHILIBAO).create(czlbBtn.getX(),czlbBtn.getY(),pauseEx);
		}
		
		pauseEx.addActor(goOnBtn);
		pauseEx.addActor(goMenuBtn);
		addActor(pauseEx);
		///////////////////////////////////////////////////////
		// 充值礼包按钮
		czlbBtn.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				// A new MyGift with empty send callbacks is made on each tap, and its jsdlb panel
				// is added to this pause group.
				MyGift myGift = new MyGift() {

					@Override
					public void sendSuccess() {

					}

					@Override
					public void sendFail() {

					}
				};

				addActor(myGift.getGift(MyGift.gift.jsdlb));
			}
		});

		// 继续按钮
		goOnBtn.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Only the panel is removed here. The pause group stays on the ui layer until the
				// countdown finishes and removes it by name.
				pauseEx.remove();
				daojishi();

				// The banner is cleared only when isAD() is true and kbz1 is off, which matches
				// the case where init() showed it in the first branch.
				if (GMain.payInter.isAD() && !GameSpecial.kbz1) {
					// banner广告
					GMain.payInter.clearBanner();// 清除广告条
				}
			}
		});
		
		// 返回主菜单按钮
		goMenuBtn.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// The panel is removed before the prompt is built, and cancelling the prompt makes
				// a fresh panel through initUI().
				pauseEx.remove();
				ifGoMean();// 调用是否返回主菜单界面功能
			}
		});
		///////////////////////////////////////////////////////
	}

}
