/*
 * Builds the top menu bar: a back button, power, gold and diamond counters each with a plus
 * button, a task button and a power refill timer. init builds the actors and attaches the touch
 * listener, and the bar slides down into place from 50 units above. Every act frame, the counters
 * are reread from MyData.gameData, and runTimeCount swaps between the timer and a max image. Touch
 * releases are handled by the name of the actor hit, and exitAction slides the bar back up.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

public abstract class MyMenuBar extends MyGroup {

	private GNumSprite num_power;
	private GNumSprite num_diamond;
	private GNumSprite num_gold;
	private GNumSprite time;
	private MyImage max;
	/**
	 * The data_ fields are never assigned here, so the sprites start at 0 until act overwrites
	 * them.
	 */
	private int data_power;
	private int data_diamond;
	private int data_gold;

	private void initButtons() {
		MyImgButton back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC001), 64,
				20, "back", 4);
		// 体力图
		MyImage power = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC003), 213, 25, 4);
		max = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC011), power.getX()+25, power.getY()-2, 4);
		time = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC010), data_power, ":", 0,
				4);
		time.setPosition(211, 24);

		MyImgButton plusPower = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 295,
				25, "power", 4);
		num_power = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_power, "", 0, 1);
		num_power.setPosition(150, power.getY()-2);

		// 金币
		MyImage gold = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC004), 425, 25, 4);
		MyImgButton plusGold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 513,
				25, "gold", 4);
		num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_gold, "", 0, 1);
		num_gold.setPosition(375, gold.getY()-2);

		// 钻石
		MyImage diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC005), 645, 25, 4);
		MyImgButton plusDiamond = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 726,
				25, "diamond", 4);
		num_diamond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_diamond, "", 0, 1);
		num_diamond.setPosition(590, diamond.getY()-2);

		// 任务
		MyImgButton task = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC009), 800, 25, "mission", 4);

		 // The effect group is added after the icons and buttons so its particles draw on top of
		 // them; the plus-button sparks go straight into this bar instead.
		 GEffectGroup gEffectGroup = new GEffectGroup();
		 MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_RENWU).create(task.getX(), task.getY(), gEffectGroup);
		addActor(back);
		addActor(power);
		addActor(time);
		addActor(max);
		addActor(plusPower);
		addActor(num_power);
		addActor(gold);
		addActor(plusGold);
		addActor(num_gold);
		addActor(diamond);
		addActor(plusDiamond);
		addActor(num_diamond);
		addActor(task);
		// The badge over the task button is only added if a task reward is ready when the bar is
		// built; act never adds or removes it later.
		if(MyTaskDialog.isTaskRewardCanGet()){
			MyImage wendao = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC014), 830, 15, 4);
			wendao.setScale(0.8f);
			addActor(wendao);
		}
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TILI).create(power.getX(), power.getY(), gEffectGroup);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINBI).create(gold.getX(), gold.getY(), gEffectGroup);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_ZUANSHI).create(diamond.getX(), diamond.getY(), gEffectGroup);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(plusPower.getX(), plusPower.getY(),this);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(plusGold.getX(), plusGold.getY(),this);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(plusDiamond.getX(), plusDiamond.getY(),this);
	
		
		addActor(gEffectGroup);
		
		// The bar starts 50 units up and moves down 50 over 0.3 seconds with a pow5Out ease;
		// exitAction plays the same move in reverse.
		setPosition(0, -50);
		addAction(Actions.moveBy(0, 50, 0.3f, Interpolation.pow5Out));
	}

	// 时间计算
	private void runTimeCount(float delta) {
		// At 10 power or more, the max image replaces the timer.
		boolean powerNotFull = MyData.gameData.getPower() < 10;
		if (!powerNotFull) {
			time.setVisible(false);
			max.setVisible(true);
		} else {
			// MyData.runTime is split into whole minutes and seconds; for example, 125 gives 2 and
			// 5, printed as "02:05", while 75 gives "01:15".
			int min = (int) MyData.runTime / 60;
			int sec = (int) MyData.runTime % 60;
			String timeData;

			if (sec >= 10)
				timeData = "0" + min + ":" + sec;
			else {
				timeData = "0" + min + ":" + "0" + sec;
			}
			time.setVisible(true);
			time.setNum(timeData);
			max.setVisible(false);
		}	
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// The null checks cover frames that run before init has built the sprites.
		if (num_power != null){
			String powerNum = Long.toString(MyData.gameData.getPower());
			// Negative values are shown as 0.
			if(!(MyData.gameData.getPower() >= 0))
				powerNum ="0";
			num_power.setNum(powerNum);
		}
		if (num_gold != null){
			String goldNum = Long.toString(MyData.gameData.getGold());
			if(!(MyData.gameData.getGold() >= 0))
				goldNum ="0";
			num_gold.setNum(goldNum);
		}
		
		if (num_diamond != null){
			String diaNum = Long.toString(MyData.gameData.getDiamond());
			if(!(MyData.gameData.getDiamond() >= 0))
				diaNum ="0";
			num_diamond.setNum(diaNum);
		}
		
		runTimeCount(delta);
	}

	@Override
	public void exit() {
	}

	@Override
	public void init() {
		initButtons();
		addListener(new MyInputListener());
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only pointer 0 is claimed in touchDown, so touchUp reaches this listener only for
			// the first finger.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The name comes from the actor that was hit, which lets one listener on the bar serve
			// every button; actors with no name are ignored.
			String name = event.getTarget().getName();
			if (name == null)
				return;
			if (pointer > 1)
				return;

			System.out.println(name);
			// In this class, each branch only plays a sound: the cancel sound for back and the
			// button sound for the others.
			if (name.equals("back")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			} else if (name.equals("power")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("gold")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("diamond")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("mission")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			super.touchUp(event, x, y, pointer, button);
		}
	}

	/**
	 * Moves the bar up by the 50 units it slid down on entry, over the same 0.3 seconds.
	 */
	public void exitAction() {
		addAction(Actions.moveBy(0, -50, 0.3f, Interpolation.pow5Out));
	}
}
