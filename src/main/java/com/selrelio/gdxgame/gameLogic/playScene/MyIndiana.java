/*
 * Runs a timed box-grabbing minigame on the UI layer. A hand actor loops along a fixed waypoint
 * path, and a tap plays its catch animation; when that animation ends, the hand's position is
 * graded against three nested rectangles to lower the box's health. Health, the 20 second
 * countdown and the five remaining grabs are shared fields that act reads each frame, and act also
 * shows a hint when the hand crosses the best zone. Once health reaches zero a drag plays the
 * finish animation, and its end grants a random reward; running out of time or grabs ends the
 * round without one. When GameSpecial.autoPop is set and MyZhongGaoScreen.jifeiSuccess is not,
 * each ending first opens a gift dialog and finishes through sendGiftOver, while a first-time
 * tutorial stops the hand in the great and perfect zones with its own touch layers.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import java.text.DecimalFormat;

public class MyIndiana extends GGroupEx{
	//X Y WIDTH HEIGHT
	private int [] peffcetXY = {345,155,80,70};
	//X Y WIDTH HEIGHT
	private int [] greatXY = {292,130,193,113};
	//X Y WIDTH HEIGHT
	private int [] goodXY = {200,110,397,250};
	//0.特效
	private final int ST_PEFFECET = 0;
	//1.完美
	private final int ST_GREAT = 1;
	//2.良好
	private final int ST_GOOD = 2;
	//3.一般
	private final int ST_FAIL = 3;
	//时间倒数
	private float time = 20;
	private GNumSprite timeGNumSprite;
	//抓箱子的次数
	private int catchTimes = 5;

	/**
	 * Health bar image; act clips its width to the share of health left.
	 */
	private MyImage par;

	/**
	 * catchFinish lowers parHp, and checkTYPE and act compare it to parHpMAX.
	 */
	private float parHpMAX;
	private float parHp;

	/**
	 * Box animation: track 0 loops its idle move, track 1 plays a miss, and track 2 holds the
	 * damage stage.
	 */
	private SpineActor zhuabx;

	/**
	 * Grabber animation: track 0 is idle, track 1 is the catch whose end grades the grab, track 2
	 * loops catch once the box breaks, and track 3 is the finish whose end pays out.
	 */
	private SpineActor hand;

	private SpineActor light;

	/**
	 * Created only after the box breaks, to prompt the drag; addgetBXAction frees it and sets it
	 * to null.
	 */
	private SpineActor finger;

	private Action handMoveAction;

	private GGroupEx shouGroup;



	//抓包箱子动画
	AnimationState.AnimationStateAdapter zhuabxelAdapter = new AnimationState.AnimationStateAdapter(){
		@Override
        public void end (int trackIndex) {
			// Once the miss on track 1 ends, track 0 is set back to the looping move animation.
			if(trackIndex == 1) {
				zhuabx.setAnimation(0, "move", true);
			}
		}
	};

	//手的动画
	AnimationState.AnimationStateAdapter handAdapter = new AnimationState.AnimationStateAdapter(){
		@Override
        public void end (int trackIndex) {
			//动画完成抓到箱子
			if(trackIndex == 1) {
				// Track 1 is the catch started by addRightImg. Its end is where every grab is
				// graded, using wherever the hand stands at that moment.
				hand.setAnimation(0, "normal", true);

				catchFinish(check());

				// In the tutorial, the dimmed step overlay and the glow stay up until the guided
				// grab lands; removing them and clearing isPause restarts the countdown.
				if(isMoveToGreatPlace  || isMoveToPerfectPlace) {
					groupTouch.removeActor(groupExStepUI);

					light.setVisible(false);
					isPause = false;
				}
			}
			//中奖了
			if(trackIndex == 3) {
				// Track 3 is the finish after the drag, so reaching it means the box was won.
				// Without the gift path the reward is paid at once; otherwise giftID 0 makes
				// sendGiftOver pay it after the dialog, and the plundered-box achievement counts
				// in both cases.
				if(!GameSpecial.autoPop || MyZhongGaoScreen.jifeiSuccess) {
					duobaojieshu();

					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);

					addRewardUI(getReward());
				}else {
					isPause = true;
					popGift();

					giftID = 0;
				}

				//成就
				MyData.achieventData.addTreasurePlunderedNum(1);
			}
		}

		@Override
		public void event(int trackIndex, Event event){
			// The hand's animation fires a catch event mid-swing, and the box queues its part5
			// reaction on track 2 then, ahead of the stage that checkTYPE queues when the catch
			// ends.
			if(event.getData().getName().equals("catch")){
				zhuabx.addAnimation(2, "part5", true, 0);
			}
		}
	};

	/**
	 * Top layer holding the hand, the glow and the full-screen touch actors, so everything in it
	 * draws over the bars and the box.
	 */
	private GGroupEx groupTouch;
	//引导动画的时候
	private GGroupEx groupExStepUI;

	//是否已提示过
	private boolean isfinishTs;
	//是否正在抓取
	private boolean isCatch;

	/**
	 * Set once the tutorial has stopped the hand in the great zone, so that step runs a single
	 * time; isMoveToPerfectPlace does the same for the perfect zone.
	 */
	private boolean isMoveToGreatPlace;

	private boolean isMoveToPerfectPlace;

	/**
	 * Static and reset by the constructor; it stops a second drag from replaying the finish
	 * animation.
	 */
	public static boolean isGetIndianaBX;

	/**
	 * True once health reaches zero: the countdown stops, taps no longer grab, and drags claim the
	 * box.
	 */
	private boolean canGetBX;

	/**
	 * Records which ending waits on the gift dialog (0 won, 1 time ran out, 2 grabs ran out);
	 * sendGiftOver and the cancel handler read it.
	 */
	private int giftID;

	/**
	 * Halts the countdown during tutorial steps and while a gift dialog is open.
	 */
	private boolean isPause;

	/**
	 * Static flag, true from construction until an ending runs.
	 */
	public static boolean isIndiana;
	//是否在引导状态
	private boolean isTeach;
	//是否可以点击
	private boolean isCanTouch;

	private MyImage wait;

	private void initTeach() {
		// The tutorial runs until an ending has stored the teach flag. During it the player cannot
		// tap freely and gets a wait image instead of the normal touch actor.
		isTeach = !MyData.gameData.isIndianaTeach();

		if(!isTeach)
			isCanTouch = true;
		else
			isCanTouch = false;
	}

	private void initTS() {
		light = new SpineActor("XHTips");
		light.addStateListener(XHTipsAdapter);
		light.setDefaultMix(0);
		light.setAnimation(0, "animation", false);
		// Centres the glow on the best zone: 345 + 80/2 = 385 and 155 + 70/2 = 190.
		light.setPosition(peffcetXY[0] + peffcetXY[2] / 2, peffcetXY[1] + peffcetXY[3] /2);
		light.setVisible(false);


		// Added after the hand, so it draws above it; initTS therefore needs groupTouch and the
		// hand to exist first.
		groupTouch.addActor(light);
	}

	public MyIndiana () {
		isIndiana = true;

		initTeach();

		// Starting health is at least 100: rank 3 gives max(100, 3*15+30 = 75) = 100, while rank
		// 10 gives 180.
		parHpMAX = Math.max(100, MyGamePlayData.generalModeRankID * 15 + 30);
		parHp =parHpMAX;

		// This flag is static, so it must be cleared here or a finished earlier round would block
		// this round's drag.
		isGetIndianaBX = false;

		init();

		// Receives touches from children such as gift dialog buttons; touchDown returns true so
		// that touchUp arrives.
		addListener(new MyInputListener());
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor actor = event.getTarget();
			// Only named actors from pointers 0 and 1 are handled. Buttons named giftCancel or
			// giftX close the dialog and end the round according to giftID.
			if(actor.getName() == null)
				return;

			if(pointer > 1)
				return;

			// giftID 0 still pays the reward because the box was already won; 1 and 2 only play
			// the fail sound.
			if(actor.getName().equals("giftCancel") || actor.getName().equals("giftX")) {
				switch (giftID) {
				case 0:
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);

					duobaojieshu();


					addRewardUI(getReward());
					break;
				case 1:
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);

					duobaojieshu();

					break;
				case 2:
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);

					duobaojieshu();
					break;
				}
			}

		}
	}

	private void addRewardUI(MyLuck reward) {
		MyImage img = null;

		// Handles the three ids getReward offers: 3 gives 1000 gold, 88 gives two upgrade chips,
		// and 9 gives 38 diamonds, each with a sound and a hint.
		switch (reward.getId()) {
		case 3:
			img = new MyImage(PAK_ASSETS.IMG_SHOP14, 424, 150, 4);

			MyData.gameData.addGold(1000);

			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);

			MyHit.hint("获得金币X1000", Color.WHITE, 75);
			break;
		case 88:
			img = new MyImage(PAK_ASSETS.IMG_SHOP23, 424, 150, 4);

			MyData.gameData.addRoleFrag(2);

			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);

			MyHit.hint("获得进阶芯片X2", Color.WHITE, 75);
			break;
		case 9:
			img = new MyImage(PAK_ASSETS.IMG_SHOP17, 424, 150, 4);

			MyData.gameData.addDiamond(38);


			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);

			MyHit.hint("获得钻石X38", Color.WHITE, 75);
			break;
		}

		//居中缩放
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);

		// The icon shrinks so that its larger side becomes 55: a 110 by 80 image gives min(0.5,
		// 0.6875) = 0.5.
		float endSize = 55;
		float hScale = endSize / img.getWidth();
		float vScale = endSize / img.getHeight();
		float scale = Math.min(hScale, vScale);

		float dT = 0.7f;
		float dTScale = 0.3f;

		// After a 0.7 second pause the icon flies to (730, 30) over 0.3 seconds while scaling, and
		// the particle burst fires only after the move ends.
		MoveToAction moveToAction = Actions.moveTo(730, 30, dTScale, Interpolation.pow3Out);

		Action particleAct = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor self) {
				// 添加粒子效果
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG).create(730, 28, MyRankMap.group_particle1_stop);

				
				return true;
			}
		});
		
		ScaleToAction toScaleAction = Actions.scaleTo(scale, scale, dTScale, Interpolation.sine);
		Action act = Actions.sequence(
				Actions.delay(dT),
				Actions.parallel(
						Actions.sequence(moveToAction,particleAct),
						toScaleAction));

		img.addAction(act);

		MyRank.rankUI.addActor(img);
	}

	private void duobaoAction() {
		// Loops the path forever; resetAction rebuilds it after each grab.
		handMoveAction = Actions.repeat(RepeatAction.FOREVER, getMoveAction());
		hand.addAction(handMoveAction);
	}

	/**
	 * Tests the nested zones from smallest to largest so the best zone containing the hand wins;
	 * anywhere outside goodXY is a fail.
	 */
	private int check() {
		//特效
		if(isHit(peffcetXY[0], peffcetXY[1], peffcetXY[2], peffcetXY[3]))
			return ST_PEFFECET;

		//完美
		if(isHit(greatXY[0], greatXY[1], greatXY[2], greatXY[3]))
			return ST_GREAT;

		//良好
		if(isHit(goodXY[0], goodXY[1], goodXY[2], goodXY[3]))
			return ST_GOOD;

		//一般
		return ST_FAIL;
	}

	private boolean isHit(float x,float y ,float w,float h) {
		// Treats the hand as a 1 by 1 box at its X and Y, passed to GTools.hit with the zone.
		if(GTools.hit(hand.getX(), hand.getY(),  1, 1,  x , y, w, h))
			return true;
		return false;
	}

	private void catchFinish(int st) {
		MyImage img = null;

		// Damage per grade with a snatch value of 30: perfect takes 30, great takes 30*2/3 = 20,
		// good takes 30/2 = 15, and fail takes 0.
		switch (st) {
		case ST_PEFFECET:
			img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG008,hand.getX() + 150, hand.getY(),4);

			parHp -= MyData.playerAbility.getSnatchPercent();

			GSound.playSound(PAK_ASSETS.SOUND_CHAOZAN);
			break;
		case ST_GREAT:
			parHp -= (MyData.playerAbility.getSnatchPercent() * 2/3);
			img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG007,hand.getX() + 150, hand.getY(),4);

			GSound.playSound(PAK_ASSETS.SOUND_HAOBANG);
			break;
		case ST_GOOD:
			img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG009,hand.getX() + 150, hand.getY(),4);
			parHp -= (MyData.playerAbility.getSnatchPercent()/2);

			GSound.playSound(PAK_ASSETS.SOUND_NICE);
			break;
		case ST_FAIL:
			zhuabx.addAnimation(1, "miss", false, 0);
			break;
		}

		// Grade banners appear 150 to the right of the hand, wait one second, then swing toward
		// (1148, -200) while fading.
		DelayAction delay = Actions.delay(1);

		if(img != null) {
			img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.addAction(Actions.sequence(
					delay,
					Actions.parallel(

						Actions.moveTo(1148, -200, .5f,  Interpolation.swingIn),
						Actions.alpha(0, 0.6f))
					));

			addActor(img);
		}

		// Grading comes first, then checkTYPE may set canGetBX. The grab only costs a try and
		// restarts the path if the box is still standing.
		checkTYPE();

		if(!canGetBX) {
			catchTimes--;

			// When the last grab is used the round ends as a loss; with autoPop, the gift dialog
			// opens instead and giftID 2 marks the loss.
			if(catchTimes <= 0 && !canGetBX) {
				if(!GameSpecial.autoPop || MyZhongGaoScreen.jifeiSuccess) {
					duobaojieshu();

					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
				}else {
					isPause = true;

					popGift();

					giftID = 2;
				}
			}

			// Redraws the icons for the lowered count, then restarts the hand after a short delay.
			refershShouGroup();

			resetAction();
		}

	}

	/**
	 * Ends the round: clears the running flags, calls MyUItools.setALLRun, frees this group and
	 * records the tutorial as done, so initTeach skips it next time.
	 */
	private void duobaojieshu() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;

		MyUItools.setALLRun();

		free();

		MyData.gameData.setIndianaTeach(true);
	}

	private void duobaojieshuBuyLibaoSuccess() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;

		MyUItools.setALLRun();

		free();

		MyData.gameData.setIndianaTeach(true);
	}

	/**
	 * Same steps as duobaojieshu; sendGiftOver ends every gift outcome through it.
	 */
	private void duobaojieshuBuyLibaoFail() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;

		MyUItools.setALLRun();

		free();

		MyData.gameData.setIndianaTeach(true);
	}

	private void checkTYPE() {
		// Picks the box's damage stage from the share of health left: above 0.6 gives part1, above
		// 0.3 gives part2, and above 0 gives part3. With a maximum of 100 and 55 left, 0.55 gives
		// part2.
		if(parHp /parHpMAX >0.6f) {
			zhuabx.addAnimation(2, "part1", true, 0);
		}else if(parHp /parHpMAX > 0.3f && parHp /parHpMAX <= 0.6f) {
			zhuabx.addAnimation(2, "part2", true, 0);
		}
		else if(parHp /parHpMAX > 0f && parHp /parHpMAX <= 0.3f) {
			zhuabx.addAnimation(2, "part3", true, 0);
		}else {
			// At zero health or below, the hand stops and hides, and a looping finger appears at
			// the same spot to ask for a drag. canGetBX then switches input from grabbing to
			// claiming.
			zhuabx.addAnimation(2, "part4", true, 0);

			hand.clearActions();
			hand.setPosition(422, 222);

			hand.setAnimation(2, "catch", true);

			hand.setVisible(false);

			finger = new SpineActor("finger");
			finger.setAnimation(0, State.animation.name(), true);
			finger.setPosition(422, 222);

			addActor(finger);

			canGetBX = true;
		}
	}

	/**
	 * When the glow's animation completes, another hint may be shown; outside the tutorial the
	 * glow also hides, while in the tutorial it loops and stays visible.
	 */
	AnimationState.AnimationStateAdapter XHTipsAdapter = new AnimationState.AnimationStateAdapter(){
		@Override
	    public void complete (int trackIndex, int loopCount) {
			isfinishTs = false;

			if(!isTeach)
				light.setVisible(false);
		}
	};

	//--------------------------------------------------
	private void addTS() {

		// Only one hint shows at a time, because isfinishTs stays set until the glow's animation
		// completes.
		if(isfinishTs) return;

		// In the tutorial the step checks run each frame; otherwise the glow plays once whenever
		// the hand is over the best zone.
		if(isTeach) {
			addStep2();

			addStep3();
		}else {
			if(check() == ST_PEFFECET  && !canGetBX) {
				isfinishTs = true;

				light.setVisible(true);
				light.setAnimation(0, "animation", false);
			}
		}

	}


	//--------------------------------------------------
	//手的移动动画
	//--------------------------------------------------
	private final int [][] move = {{533,230},{653,360},{433,63},{243,359},{569,365},{286,237},{598,241},{283,360},{325,77},{428,381},
			{554,176},{225,330},{309,98},{390,381},{517,180},{166,393},{664,294},{355,398},{337,104},{391,106},
			{260,405},{164,129},{647,237},{317,389},{557,112},{253,237},{291,320},{363,156},{323,416},{281,161}
			,{232,389},{361,328},{232,389},{449,115}};

	/**
	 * Off-path point where each lap starts and ends.
	 */
	private final int [] fristXY = {803 ,239};



	/**
	 * Rotates the path to start at a random waypoint: with index 2 of 34 the order is 2 to 33,
	 * then 0 and 1. Without free touch, as in the tutorial, the path always starts at waypoint 0.
	 */
	private int[][] changeMoveArray() {
		int ind = GTools.getRandom(0, move.length - 1);

		if(!isCanTouch) {
			ind = 0;
		}

		Array<int[]> arr = new Array<int[]>();

		for (int i = ind; i < move.length; i++) {
			arr.add(move[i]);
		}

		for (int i = 0; i < ind; i++) {
			arr.add(move[i]);
		}

		int[][] array = new int[arr.size][2];

		for (int i = 0; i < array.length; i++) {
			array[i] = arr.get(i);
		}

		return array;
	}

	/**
	 * Each lap jumps to fristXY, visits every waypoint at 0.5 seconds each and glides back in 1
	 * second, so 34 * 0.5 + 1 = 18 seconds. The start is picked once per call, so a lap repeated
	 * forever keeps the same order.
	 */
	private Action getMoveAction() {
		int[][] move = changeMoveArray();

		Array<Action> arr = new Array<Action>();

		arr.add(Actions.moveTo(fristXY[0], fristXY[1]));

		for (int i = 0; i < move.length; i++) {
			arr.add(getMoveStep(move[i]));
		}

		arr.add(Actions.moveTo(fristXY[0], fristXY[1],1));

		return Actions.sequence(arr.toArray(Action.class));
	}

	private Action getMoveStep(int [] xy) {
		return Actions.moveTo(xy[0], xy[1], .5f);
	}

	/**
	 * Normal input after the tutorial: a full-screen actor added last to groupTouch, so it sits
	 * over the hand and takes every touch.
	 */
	private void addTouch() {
		MyImage img1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage img2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);


		Actor act = new Actor();

		act.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);

		act.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A tap stops the hand where it is only if no grab is running, then asks for a
				// catch; addRightImg ignores taps made during a grab.
				if(!canGetBX) {
					if(!isCatch)
						hand.clearActions();

					addRightImg();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// After the box breaks, dragging claims it.
				if(canGetBX)
					addgetBXAction();
			}
		});

		groupTouch.addActor(img1);
		groupTouch.addActor(img2);

		groupTouch.addActor(act);
	}

	/**
	 * Tutorial input for the great zone. The two arrow images pop in and pulse, and the actor
	 * removes itself after one tap, which brings the wait image back.
	 */
	private void addTouchStep2() {
		MyImage img1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage img2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);


		Actor act = new Actor();

		act.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);

		act.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if(!canGetBX) {
					addRightImg();
				}

				wait.setVisible(true);

				act.remove();
			}
		});

		img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2);
		img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);

		img1.setScale(.1f);
		img2.setScale(.1f);

		RepeatAction repeatAction = Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, .4f, Interpolation.sineOut),
				Actions.scaleTo(1f, 1f, .4f, Interpolation.sineIn)
				));

		RepeatAction repeatAction1 = Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, .4f, Interpolation.sineOut),
				Actions.scaleTo(1f, 1f, .4f, Interpolation.sineIn)
				));

		img1.addAction(Actions.sequence( Actions.scaleTo(1, 1, .2f, Interpolation.swingOut),repeatAction));
		img2.addAction(Actions.sequence( Actions.scaleTo(1, 1, .2f, Interpolation.swingOut),repeatAction1));

		groupTouch.addActor(img1);
		groupTouch.addActor(img2);

		groupTouch.addActor(act);
	}

	/**
	 * Tutorial input for the perfect zone, where each tap grabs and adds a pulsing image. This
	 * actor is not removed, so it keeps handling taps and the later drag.
	 */
	private void addTouchStep3() {
		Actor act = new Actor();
		act.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		act.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!canGetBX) {
					addRightImg();
				}

				MyImage img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG019, 424, 100, 4);

				img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
				img.addAction(getAction());

				addActor(img);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if(canGetBX)
					addgetBXAction();
			}
		});

		groupTouch.addActor(act);
	}

	/**
	 * Pulses between scale 1.2 at full alpha and scale 1 at 0.8 alpha, half a second each way,
	 * forever.
	 */
	private Action getAction() {
		return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.parallel(Actions.scaleTo(1.2f,1.2f,.5f),Actions.alpha(1f,.5f)),
				Actions.parallel(Actions.scaleTo(1,1,.5f),Actions.alpha(.8f,.5f))
				));
	}

	private void addRightImg() {
		// isCatch blocks new grabs until resetAction clears it 0.4 seconds after the previous grab
		// was graded.
		if(isCatch) return;
		isCatch = true;

		hand.setAnimation(1, "catch", false);
	}

	private void addStep2() {
		// Runs once, on the first frame the hand is in the great zone but outside the perfect one.
		// It stops the hand and timer, parks the glow on the hand and shows the step overlay.
		if(check() == ST_GREAT  && !isMoveToGreatPlace) {
			isMoveToGreatPlace = true;
			isPause = true;

			hand.clearActions();
			isfinishTs = true;
			light.setVisible(true);
			light.setAnimation(0, "animation", true);
			light.setPosition(hand.getX(), hand.getY());

			wait.setVisible(false);


			addStepUI(PAK_ASSETS.IMG_ZHUABAOXIANG017);

			addTouchStep2();
		}
	}

	private void addStep3() {
		// Same as addStep2 for the perfect zone, guarded by isMoveToPerfectPlace.
		if(check() == ST_PEFFECET  && !isMoveToPerfectPlace) {
			isMoveToPerfectPlace = true;
			isPause = true;

			hand.clearActions();
			isfinishTs = true;

			light.setVisible(true);
			light.setAnimation(0, "animation", true);
			light.setPosition(hand.getX(), hand.getY());

			wait.setVisible(false);

			addStepUI(PAK_ASSETS.IMG_ZHUABAOXIANG015);

			addTouchStep3();
		}
	}

	/**
	 * Builds the dimmed full-screen overlay with the tip image and two bobbing pointers. Index 0
	 * puts it under the hand, the glow and the touch actors.
	 */
	private void addStepUI(int tipImg) {
		groupExStepUI = new GGroupEx();

		GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0,0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gShapeSprite.setColor(0,0,0,0.5f);

		MyImage img = new MyImage(tipImg, 330, 90,4);

		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);

		img.addAction(getAction());


		MyImage img1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 125, 280,4);

		img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2);
		img1.setRotation(30);

		img1.addAction(gethand1Actio());

		MyImage img2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 695, 280,4);

		img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);
		img2.setRotation(-30);

		img2.addAction(gethand2Actio());



		groupExStepUI.addActor(gShapeSprite);
		groupExStepUI.addActor(img);
		groupExStepUI.addActor(img1);
		groupExStepUI.addActor(img2);

		groupTouch.addActorAt(0, groupExStepUI);
	}

	/**
	 * Bobs the left pointer 15 left and 20 up and back every 0.8 seconds; gethand2Actio mirrors
	 * this for the right pointer.
	 */
	private Action gethand1Actio() {
		return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.moveBy(-15,20,.4f,Interpolation.sineOut),
				Actions.moveBy(15, -20,.4f,Interpolation.sineIn)
				));
	}

	private Action gethand2Actio() {
		return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.moveBy(15,20,.4f,Interpolation.sineOut),
				Actions.moveBy(-15, -20,.4f,Interpolation.sineIn)
				));
	}

	/**
	 * Restarts the hand after a grab: it stays still for 0.4 seconds, then isCatch is cleared and
	 * a freshly rotated path loops.
	 */
	private void resetAction() {
		hand.clearActions();

		handMoveAction = Actions.sequence(
				Actions.delay(0.4f),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor self) {

						isCatch = false;

						return true;
					}
				}),Actions.repeat(RepeatAction.FOREVER, getMoveAction()));
		hand.addAction(handMoveAction);
	}

	/**
	 * Draws one of the three ids that addRewardUI knows, through MyLuck.getLuck.
	 */
	private MyLuck getReward() {
		return MyLuck.getLuck(new int[]{3, 9, 88});
	}

	//--------------------------------------------------
	//获得宝箱
	//--------------------------------------------------
	private void addgetBXAction() {
		// touchDragged fires many times per drag, so this static guard lets only the first one
		// claim the box.
		if(isGetIndianaBX) return;
		finger.free();
		finger = null;
		hand.setVisible(true);
		isGetIndianaBX = true;

		hand.setPosition(420, 200);
		// The end of track 3, handled in handAdapter, pays out; a time scale of 0.5 plays the
		// animation at half speed.
		hand.setAnimation(3, "finish", false);

		hand.setTimeScale(0.5f);
	}
	//--------------------------------------------------
	private void popGift() {

		// Every dialog button and the no-dialog branch lead to sendGiftOver, so the dialog's
		// outcome never changes the round's result.
		if(MyUITools.isNoAandBestirAd()) {
			addActor(new FreeGift(FreeGift.gt.xylb) {

				@Override
				public void libaoX() {


					sendGiftOver();
				}

				@Override
				public void getLibao() {


					sendGiftOver();
				}
			});

			return;
		}

		//NoAd 情况下
		if (MyUITools.isNoAandAD()) {


			sendGiftOver();

			return;
		}else {
						GameSpecial.isCZorHH = 1;
						
						GameSpecial.isShowNewLB = true;

						addActor(new MyGift() {

							@Override
							public void sendSuccess() {

								sendGiftOver();
							}

							@Override
							public void sendFail() {
								sendGiftOver();
							}

						}.getGift(MyGift.gift.jsdlb));

		}
	}

	//----------------------------------------------
	//推荐礼包
	//----------------------------------------------
	private void sendGiftOver() {
		// Ends the round held by giftID; only 0, the won box, also pays a reward.
		switch (giftID) {
		case 0:
			duobaojieshuBuyLibaoFail();

			addRewardUI(getReward());
			break;
		case 1:
			duobaojieshuBuyLibaoFail();
			break;
		case 2:
			duobaojieshuBuyLibaoFail();
			break;
		}
	}

	/**
	 * Rebuilds the icons from catchTimes: 5 grabs put them at x 317, 369, 421, 473 and 525.
	 */
	private void refershShouGroup() {
		if(shouGroup.getChildren() != null) {
			shouGroup.clearChildren();
		}

		for (int i = 0; i < catchTimes; i++) {
			MyImage img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG006, 317 + 52 * i, 425, 4);
			shouGroup.addActor(img);
		}
	}


	@Override
	public void act(float delta) {
		super.act(delta);

		// Clips the bar to the share of health left, never below zero: 40 of 100 on a 300 wide bar
		// shows 120.
		if(par != null) {
			par.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionY() - par.getHeight(),
					Math.max(0, parHp) / parHpMAX * par.getWidth(), par.getHeight());
		}

		// The countdown stops once the box breaks or the round is paused.
		if(timeGNumSprite != null && !canGetBX && !isPause) {
			time -= delta;

			// Shown with two decimals, so 19.987 becomes 19.99.
			DecimalFormat df  = new DecimalFormat("0.00");
			String timeStr = df.format(time);

			timeGNumSprite.setNum(timeStr + "");

			// Running out of time is a loss; with autoPop, the gift dialog opens instead and
			// giftID 1 marks it.
			if(time <=0) {
				if(!GameSpecial.autoPop || MyZhongGaoScreen.jifeiSuccess) {

					duobaojieshu();

					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
				}else {
					isPause = true;

					popGift();

					giftID = 1;
				}
			}
		}

		if(hand != null)
			addTS();
	}

	/**
	 * Counts a start achievement, then builds the scene in draw order: box, bars, timer and grab
	 * counter, then groupTouch on top holding the hand, the glow, and either the wait image or the
	 * touch actor.
	 */
	public void init() {
		MyData.achieventData.addTreasureStartTimes(1);

		//血的背景
		MyImage bgBlood = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG011, 220, 2, 0);

		MyImage sliderImg = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG013, 250, 20,0);

		par = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG014, 250, 12, 0);

		MyImage img2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG012, 573, 2, 0);

		timeGNumSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG002), "" + time, ".", 0, 4);

		MyImage timeImg = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG001, 30, 85, 0);

		timeGNumSprite.setPosition(timeImg.getX() + 50, timeImg.getY() + timeImg.getHeight() / 2);

		MyImage shouImg = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG005, 424, 425, 4);

		zhuabx = new SpineActor("baoxiang");
		zhuabx.setPosition(424, 240);
		zhuabx.setAnimation(0, "move", true);
		zhuabx.addStateListener(zhuabxelAdapter);

		hand = new SpineActor("hand"){
			@Override
			public void act(float delta) {
				super.act(delta);
			}
		};

		// The path is built here and reads isCanTouch, so the constructor must run initTeach
		// before init.
		duobaoAction();

		hand.setAnimation(0, "normal", true);
		hand.addStateListener(handAdapter);



		GStage.addToLayer(GLayer.ui ,this);

		addActor(zhuabx);
		addActor(sliderImg);
		addActor(par);
		addActor(img2);
		addActor(bgBlood);
		addActor(timeImg);
		addActor(timeGNumSprite);
		addActor(shouImg);

		//刷新剩余抓取次数
		shouGroup = new GGroupEx();
		addActor(shouGroup);

		groupTouch = new GGroupEx();


		addActor(groupTouch);

		groupTouch.addActor(hand);

		refershShouGroup();


		initTS();

		// Tutorial rounds get the pulsing wait image and no touch actor until the hand reaches the
		// great zone.
		if(!isCanTouch) {
			wait = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG018, 424, 85, 4);

			wait.setOrigin(wait.getWidth() / 2, wait.getHeight() / 2);

			wait.setColor(1,1,1,.8f);

			wait.addAction(getAction());

			groupTouch.addActor(wait);
		}else {
			addTouch();
		}
	}
}
