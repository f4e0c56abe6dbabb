/*
 * Shows a modal prize wheel over a dimmed screen and runs one draw at a time. The constructor
 * reads the ball count and builds the overlay, whose panel scales in from zero. Tapping the draw
 * area uses the free draw or, once that is spent, a paid one, and `start` picks the target slot.
 * Each frame `act` drives `runCicle`, which speeds the pointer up until a threshold and then hands
 * over to `showResult` or `showResultOfF`. Those eases onto the slot and apply counters and
 * prizes. `canRestart` is false from `start` until the result callback runs, which blocks both new
 * draws and closing.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

public class Turntable extends Group{

	/**
	 * Needle actor that spins; its rotation in degrees is what `degree` targets.
	 */
	private MyImage image_pointer;
	MyImgButton button_gold;
	MyImgButton button_gold_free;
	private MyImage image_pointer_black;
	GShapeSprite mengban;
	GNumSprite lotteryTime;
	private Group LotteryGroup;
	int getAwardID;
	private Label infoLabel;

	/**
	 * Ball count taken from endless mode and adjusted by `ballNums` for the slot landed on, never
	 * below zero.
	 */
	private int ball_nums = 0;
	private float degree;
	String showInfo;
	private float speed = 40;
	private boolean isStart;
	private boolean canRestart = true;
	/**
	 * Ball delta per 45-degree slot, indexed by `degree / 45`.
	 */
	private byte[] ballNums = { 0, 1, -3, 2, 0, 3, -1, -2 };
	/**
	 * Maps a `getRandom` result to a wheel slot: 0→2, 1→3, 2→4, 3→6, and the special mode's 7→7.
	 */
	private int[] index = { 2, 3, 4, 6, 5, 1, 0, 7 };
	/** 加速度 */
	private float acc = 300;
	/**
	 * Starts at 9 rather than 0, so the first winner notice appears after just over one second
	 * instead of ten.
	 */
	private float time = 9; // 每10秒显示一个中奖传闻
	Array<MyImage> ball_arr = new Array<MyImage>();
	
	public Turntable() {
		init();
	}

	public void init() { // 初始化
		
		ball_nums = MyData.gameData.getBossEndLessBallNum(); // 球数目从极限模式获取
		
		// 创建转动抽奖
		initLottery();
	}
	
	/**
	 * Does nothing while a spin is in progress. Otherwise it fades the panel toward alpha 0.1 over
	 * 0.3 s, then removes the overlay and this group after the same 0.3 s delay.
	 */
	private void exitGroup() {
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action A = GSimpleAction.simpleAction(new GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					Turntable.this.remove();
					Turntable.this.clear();

					return true;
				}
			});
			addAction(Actions.sequence(Actions.delay(.3f), A));
		}
	}

	/**
	 * In normal mode returns 0–3 with equal chance, which `index` turns into award ids 2, 3, 4 or
	 * 6, each handled by `showResult`'s switch. In special mode it always returns 7.
	 */
	private int getRandom() { // 获得随机奖品
		int getRandom = 0;
		if (!GameSpecial.isFShowTurntable) {
			switch (MathUtils.random(1, 4)) {
			case 1:
				getRandom = 0;
				break;
			case 2:
				getRandom = 1;
				break;
			case 3:
				getRandom = 2;
				break;
			case 4:
				getRandom = 3;
				break;
			}
		}else {
			getRandom = 7;
		}
		
		
		return getRandom;
	}

	private void initLottery() { // 转盘初始化

		// Opening the wheel marks it as shown today. Special mode resets the free-draw counter to
		// 0, so its free button stays visible.
		MyData.gameData.setDailyShowTurntable(1);
		if (GameSpecial.isFShowTurntable) {
			MyData.gameData.setMoonFreeTurntable(0);
		}
		LotteryGroup = new Group();

		mengban = new GShapeSprite(); // 初始化 半透明地图背景类
		// 给定 位置 宽和高创建矩形
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		// 设置颜色
		mengban.setColor(MyGamePlayData.mengBanColor); // 初始化半透明背景色
		addActor(mengban);

		// 转盘




		MyImgButton button = new MyImgButton(PAK_ASSETS.IMG_CJ7, 140, 90, "", 4);
		button.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {

				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!MyData.gameData.isUpdataJCHD()) {
					if (MyData.gameData.getSpendRMB() <= 0) {
						MyHit.hint("消费一次即可获得填写机会！", new Color(1, 1, 1, 1), 25);
					} else {

						GMain.payInter.updataPlayer();
					}
				} else {
					MyHit.hint("已上传", new Color(1, 1, 1, 1), 25);
				}
			}
		});

		LotteryGroup.addActor(button);
		
		
		MyImage buttonShadow = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);
		LotteryGroup.addActor(buttonShadow);

		MyImage pointerBase = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);
		LotteryGroup.addActor(pointerBase);
		
		if (!GameSpecial.isFShowTurntable) {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ1, 265, 117, 0);
		}else {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ10, 265, 117, 0);
		}
		
		LotteryGroup.addActor(image_pointer_black);

		image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5, 424, 262, 4);
		// Pivot for rotation is centred horizontally and 105 px up, so the needle turns about the
		// wheel hub rather than its own centre.
		image_pointer.setOrigin(image_pointer.getWidth() / 2, 105);
		LotteryGroup.addActor(image_pointer);



		// ---------------------

		button_gold = new MyImgButton(PAK_ASSETS.IMG_CJ4, 336, 182, "redPacket", 0);
		button_gold_free = new MyImgButton(PAK_ASSETS.IMG_CJ3, 336, 182, "redPacket", 0);
		// redPacket
		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);
		// A nonzero counter means the free draw is already used, so only the paid button is left
		// showing.
		if (MyData.gameData.getMoonFreeTurntable() != 0) {
			button_gold_free.setVisible(false);
		}

		// Invisible actor added after both buttons, so it sits on top and receives touches for
		// whichever button is visible.
		Actor a = new Actor(); // 覆盖抽奖按钮的触屏区域
		a.setBounds(button_gold.getX(), button_gold.getY(),
				button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(a);
		// 抽奖按钮 触屏事件 处理
		a.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// ************ 添加按键音效 ****************
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				if (canRestart) {
					// With the free draw used, a paid draw needs at least one stored chance.
					// Otherwise it only shows a hint.
					if (MyData.gameData.getMoonFreeTurntable() != 0) {
						if (MyData.gameData.getMoonTurntable() < 1) {
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
							MyHit.hint("消费任意一次即可获得一次抽奖机会！",
									new Color(1, 1, 1, 1), 25);
						} else {
							start(); // 执行付费抽奖
							// Saves game data right after starting, before the result callback
							// changes counters.
							GRecord.writeRecord(0, MyData.gameData);
						}
					} else {
						start(); // 执行免费抽奖
						GRecord.writeRecord(0, MyData.gameData);
					}
				}

			}
		});
		// 显示剩余抽奖次数
		lotteryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ6),
				MyData.gameData.getMoonTurntable(), "", 0, 4);
		lotteryTime.setPosition(410, 293);
		// The remaining-draws number appears only after the free draw has been used.
		if (MyData.gameData.getMoonFreeTurntable() == 0) {
			lotteryTime.setVisible(false);
		}
		LotteryGroup.addActor(lotteryTime);
		MyImgButton button_cancel = new MyImgButton(PAK_ASSETS.IMG_JCHD3, 779, 29, "cancel", 0);
		button_cancel.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// ************ 添加按键音效 ****************
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exitGroup();
			}
		});
		if (!GameSpecial.isFShowTurntable) {
			LotteryGroup.addActor(button_cancel);
		}

		addActor(LotteryGroup);
		// Panel pops in from scale 0 to 1 around the screen centre (424, 240) over 0.3 s.
		LotteryGroup.setScale(0);
		LotteryGroup.setOrigin(424, 240);
		LotteryGroup.addAction(Actions.scaleTo(1, 1, .3f,
				Interpolation.pow3Out));

	}




	/**
	 * Adds `acc * dt` to speed each frame and rotates by `speed * dt`. From 30 at 300/s², speed
	 * passes 1200 after about (1200 − 30) / 300 ≈ 3.9 s, and the result phase then takes over.
	 */
	private void runCicle(float dt) {
		if (isStart) { // 如果开始旋转
			if (speed > 1200) {
				if (!GameSpecial.isFShowTurntable) {
					showResult(dt);
				}else {
					showResultOfF(dt);
				}
				// Returns without rotating. `showResult` clears `isStart`, so this branch runs
				// only once per spin.
				return;
			}
			speed += acc * dt;

			image_pointer.rotateBy(speed * dt);
		}

	}

	private void showResult(float dt) {
		// Wraps rotation into one turn so `rotateTo` covers a predictable distance instead of
		// unwinding all the turns already spun.
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction A = Actions.sequence();

		/**
		 * 最终转动角度 = degree + 圈数*360 + 23
		 * **/
		A.addAction(Actions.rotateTo(degree + 720 + 23, 3, Interpolation.exp5Out));
		isStart = false;
		A.addAction(GSimpleAction.simpleAction(new GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {

				canRestart = true;
				// Example: slot 3 gives `ballNums[3]` = 2, so ball count rises by 2. A negative
				// delta is clamped so the count never goes below 0.
				ball_nums = Math.max(0, ball_nums + ballNums[(int)(degree/45)]);

				// A paid chance is spent only when the free draw was already used. The free
				// counter is then always incremented, so every later draw is paid.
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData
							.getMoonTurntable() - 1);
				}

				MyData.gameData.setMoonFreeTurntable(MyData.gameData
						.getMoonFreeTurntable() + 1);
				
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				// `getAwardID` holds the slot from `start`. Slots 2 and 6 both give 1000 gold, 3
				// gives 20 diamonds, and 4 gives 10 relays.
				switch (getAwardID) {
				case 2:// 金币
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;

				case 3:// 钻石
					showInfo = "恭喜获得20钻石~";
					MyData.gameData.addDiamonds(20);

					break;

				case 4:// 生命接力
					showInfo = "恭喜获得10生命接力~";
					MyData.gameData.addItemRelays(10);
					break;

				case 6:// 金币
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;
				}
				MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);
				if (ballNums[(int)(degree/45)] < 0) {
					for (int j = 0; j < ball_nums; j++) {
					}
				}
				return true;
			}
		}));

		image_pointer.addAction(A);
	}

	
	/**
	 * Special-mode result. It eases onto slot 7 (315 + 1080 + 23 = 1418 degrees) over 15 s, then
	 * updates counters like `showResult`. Because `canRestart` is already true, `exitGroup` closes
	 * the wheel, and a gift panel is added to the sprite layer.
	 */
	private void showResultOfF(float dt) {
		
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction A = Actions.sequence();
		A.addAction(Actions.rotateTo(degree + 1080 + 23, 15,
				Interpolation.exp5Out));
		isStart = false;
		A.addAction(GSimpleAction.simpleAction(new GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData
							.getMoonTurntable() - 1);
				}
				
				MyData.gameData.setMoonFreeTurntable(MyData.gameData
						.getMoonFreeTurntable() + 1);
				
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				exitGroup();
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true;
				Group giftGroup = MyGift.getInstance().getGift(
						MyGift.gift.jsdlb);
				GStage.addToLayer(GLayer.sprite, giftGroup);
				return true;
			}
		}));
		image_pointer.addAction(A);
	
	}

	/**
	 * Blocks new draws and closing, resets speed to 30, and fixes the target before spinning, so
	 * the result is decided before the pointer moves.
	 */
	private void start() { // 根据中奖概率 选择中奖
		canRestart = false;

		isStart = true;
		speed = 30;
		int random = getRandom();
		int slot = index[random];
		this.degree = slot * 45;
		getAwardID = slot;// 获得随机中奖id
	}
	

	
		
		// 传闻
		@Override
		public void act(float delta) {
			super.act(delta);
			runCicle(delta);
			// Accumulates frame time. Once it passes 10 s a new winner notice appears and the
			// timer restarts from 0.
			if (time > 10) { // 时间判断
				showUserLuck();
				time = 0;
			} else {
				time += delta;
			}
		}
		
		/**
		 * Removes any previous notice and builds one with a random four-digit number. It grows the
		 * font's vertical scale from 0.1 by `delta` per second until it reaches 1 (about 0.9 s),
		 * holds for 1 s, then fades out over 1 s.
		 */
		private void showUserLuck() { // 中奖玩家传闻
			if (infoLabel != null) {
				infoLabel.remove();
			}
			infoLabel = new Label("恭喜玩家：*********" + MathUtils.random(1000, 9999) + "中奖!",
					new Label.LabelStyle(MyAssets.font, Color.YELLOW));
			infoLabel.setPosition(424 - infoLabel.getWidth() / 2 + 15, 80);
			infoLabel.setOrigin(infoLabel.getWidth() / 2,
					infoLabel.getHeight() / 2);
			infoLabel.setFontScaleY(0.1f);
			infoLabel.addAction(Actions.sequence(GSimpleAction
					.simpleAction(new GActInterface() {
						float scaleY = 0.1f;

						@Override
						public boolean run(float delta, Actor actor) {
							scaleY += delta;
							infoLabel.setFontScaleY(scaleY);
							return scaleY >= 1f;
						}
					}), Actions.delay(1), Actions.alpha(0f, 1f)));

			LotteryGroup.addActor(infoLabel);

		}
	
}
