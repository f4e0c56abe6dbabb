/*
 * Shows the revive prompt when a run ends. init plays a sound, sets the static isStop flag and
 * builds a dimmed panel with a title and a revive button whose progress bar sits in a clip group;
 * outside endless mode it also adds a remaining-distance number. While isStop holds, act shrinks
 * the bar over 5 seconds. After that it either pops one gift offer through addRevive, or calls the
 * abstract toSettlement and frees itself. A touch on the revive button opens a gift, and the
 * cancel buttons go to settlement once the last offer has been shown.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyRevive extends MyGroup {

	/**
	 * Seconds counted by act, only while isStop is true.
	 */
	private float time = 0;

	private GClipGroup clip_progress;

	private Group group;
	/**
	 * Set once the final gift offer has been shown or skipped; after that, both the timeout and a
	 * gift cancel go to settlement.
	 */
	private boolean isLastRevive;
	/**
	 * Static, so it is shared across instances; init sets it, while addRevive and a giftBuy touch
	 * clear it.
	 */
	public static boolean isStop;
	/**
	 * Remaining visible width of the free-revive bar; it is static, so every bar using
	 * failparAction draws from this one value.
	 */
	public static float failparLength;

	boolean test;
	
	private void addFreeBirth() {
		Group group=new Group();
		GShapeSprite back = new GShapeSprite();
		back.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		back.setColor(MyGamePlayData.mengBanColor);
		MyImage img_back = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32),
				424, 210, 4);
		
		MyImage titleImg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21),545, 325, 4); 
		
		MyImgButton img_gift = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420,"giftBuy", 4);
		SpineActor actor=new SpineActor(MyUITools.roleInset[9]);
		actor.setPosition(630, 220);
		actor.setAnimation(0, "animation", true);
		MyImage failpar = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), img_gift.getX()+2, img_gift
						.getY() + 18, 4);
		failparLength=failpar.getWidth();
		failpar.addAction(failparAction(failpar));
		group.addActor(img_back);
		group.addActor(img_gift);
		group.addActor(actor);
		group.addActor(titleImg);
		group.addActor(failpar);
		 MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(img_gift.getX(),
	               img_gift.getY(),group).setRotation(-80);
		img_gift.addListener(new MyInputListener() {
 			@Override
 			public boolean touchDown(InputEvent event, float x, float y,
 					int pointer, int button) {
 				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
 				return true;
 			}

 			@Override
 			public void touchUp(InputEvent event, float x, float y,
 					int pointer, int button) {
 				// On release, the free revive is granted: a reward hint is shown, MyRank.revive is
 				// freed and the gift is added before revive() puts the player back into play.
 				MyHit.hint("获得终极冲刺X1,生命接力X1,钻石X10",new Color(1,1,1,1),25);
				MyRank.revive.free();
				MyGift.addYDFHLB();
				MyData.gameData.setGetFreebirth(true);
				revive();
 			}
 		});
		
		// The local group is wrapped into the field group, so the field must already exist, as
		// init makes it.
		this.group.addActor(group);
	}

	// 根据已复活次数选择弹出的礼包
	private void addRevive() {
		// Clearing isStop freezes act's countdown while a gift offer is open.
		isStop = false;
		// Gift choice: with no revives used, fhlb if getAB() is nonzero or isSougou is set, else
		// scfh. After one revive, fhlb if getAB() is nonzero, else ydfh. After more, always fhlb.
		if (MyData.gameData.getReviveNum() != 0) {
			if (MyData.gameData.getReviveNum() == 1) {
				if (GMain.payInter.getAB() != 0) {
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
				} else {
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.ydfh));
				}
			}else{
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));

			}
		} else { 	
				if (GMain.payInter.getAB() != 0
						|| GameSpecial.isSougou) {

					group.addActor(MyGift.getInstance()
							.getGift(MyGift.gift.fhlb));
				} else {

					group.addActor(MyGift.getInstance()
							.getGift(MyGift.gift.scfh));

				}
		}
	}

	public static Action failparAction(final MyImage img) {
		// Repeat with -1 never ends, so the run step fires once per act frame and the bar loses
		// 0.4 units each frame. A 100-unit bar is gone after about 250 frames, when it stops
		// taking touches and is cleared.
		return Actions.repeat(-1,
				Actions.run(new Runnable() {
					@Override
					public void run() {
						failparLength-=0.4f;
						if(failparLength<=0){
							img.setTouchable(Touchable.disabled);
							img.clear();
						}
						img.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1)
								.getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1)
								.getRegionY()-img.getHeight(), failparLength,img.getHeight());
					}
				}));
	}	
	
	private Group getGroup() {
		GEffectGroup gEffectGroup=new GEffectGroup();
		GShapeSprite back = new GShapeSprite();
		back.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		back.setColor(MyGamePlayData.mengBanColor);
		group.addActor(back);
		MyImage img_back = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION3),
				441, 242, 4);
		group.addActor(img_back);
		
		MyImage titleImg = new MyImage(MyAssetsTools
				.getRegion(MyGamePlayData.modeType!=MyConstant.ModeType.endLess?PAK_ASSETS.IMG_RESURRECTION2:PAK_ASSETS.IMG_RESURRECTION4),
				545, 112, 4); 
		
		group.addActor(titleImg);
		if(MyGamePlayData.modeType!=MyConstant.ModeType.endLess){
			// Shows getLength() minus 11 minus the distance covered; a length of 500 and a
			// distance of 200 show 289.
			GNumSprite scoreNum = new GNumSprite(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MyRank.generalModeTask.getLength()-11
							-MyGamePlayData.distance, "" , -3, 0); 
			scoreNum.setScale(0.9f);
			scoreNum.setPosition(522, 95);
			group.addActor(scoreNum);
		}
		MyImgButton img_gift = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 413, 345,"revive", 4);
		img_gift.setScale(0.99f);
		group.addActor(img_gift);

		// 加个长条
		MyImage failpar = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), img_gift.getX()+2, img_gift
						.getY() + 16, 4);

		clip_progress = new GClipGroup();
		// The clip rectangle starts 145 wide, matching the width that act scales down.
		clip_progress.setClip(342f, 354f, 145f, 15f);
		clip_progress.addActor(failpar);
		group.addActor(clip_progress);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_FUHUOANNIU).create(img_gift.getX(),
                img_gift.getY(),gEffectGroup);
		this.group.addActor(gEffectGroup);
		return group;
	}

	public static void revive() {
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);
		MyRank.gameItem.eatItem_rush(4);
		MyGamePlayData.indexRankRun = 0;
	}

	public abstract void toSettlement();

	@Override
	public void act(float delta) {
		super.act(delta);
		if(test){
			return;
		}
		if(!isStop){
			return;
		}
		time += delta;

		// Without an SDK, the countdown is skipped: a time of 6 with isLastRevive set sends this
		// same frame straight to settlement.
		if(GameSpecial.isNoSdk){
			time=6;
			isLastRevive=true;
		}
		if (time <= 5) {
			// The bar width is (5 - time) / 5 * 145 + 1: 146 at 0 seconds, 73.5 at 2.5 seconds and
			// 1 at 5 seconds.
			clip_progress.setClip(342f, 354f, ((5 - time) / 5) * 145 + 1, 15f);
		} else {
			// This branch can pop a gift only once, since it sets isLastRevive; addRevive also
			// clears isStop, so the countdown stops there.
			if (GameSpecial.autoPop&&!isLastRevive) {
				addRevive();
				isLastRevive = true;
			} else {
				toSettlement();
				free();
			}
		}
	}

	@Override
	public void exit() {
	}
	
	@Override
	public void init() {
		// 弹出时播放音效
		GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);
		isStop = true;
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// When getAB() is nonzero and an SDK is present, a gift opens straight away, which clears
		// isStop, so the countdown never runs.
		if (GMain.payInter.getAB() != 0&&!GameSpecial.isNoSdk) {

			addRevive();
		}
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String name = event.getTarget().getName();
			if (name == null)
				return;
			if (pointer > 1)
				return;
			// Any name containing giftBuy freezes the countdown before the exact-name checks
			// below.
			if (name.contains("giftBuy")) {
				isStop = false;
			}
			if (name.equals("revive")) {
				addRevive();

			} else if (name.equals("giftCancel") || name.equals("giftX")) {
				// Cancel only goes to settlement once the last offer has been shown; before that,
				// it does nothing here.
				if (isLastRevive) {
					toSettlement();
					free();
				}
			}
			
		}
	}

}
