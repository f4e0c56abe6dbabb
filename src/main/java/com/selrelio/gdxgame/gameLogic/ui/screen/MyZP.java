/*
 * Shows a full-screen spin-wheel overlay that leads to a gift offer. init() builds it only when
 * ishaveZP is set, GMain.payInter.getAB() is non-zero and MyZhongGaoScreen.jifeiSuccess is false.
 * The first tap on the turn button rotates the pointer; after the spin the overlay is emptied and
 * shows either an interstitial ad or a gift. Closing that gift adds a confirm dialog only while
 * the saved CRJJ flag is unset. The static loadTime and loadMinTime are read and written by
 * MyZhongGaoScreen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZP extends MyGroup {

	/**
	 * MyZhongGaoScreen adds loadMinTime to loadTime in its init() and then lowers loadTime by the
	 * frame delta each frame.
	 */
	public static float loadMinTime = 10f;
	public static float loadTime = 0;

	private Group LotteryGroup;

	public static boolean startgame = false;
	/**
	 * This extends the spin: the target angle is 7177.5 + dialTime/1000*2520 degrees over 3 +
	 * dialTime/1000 seconds, so 0 gives 7177.5° in 3s and 1000 gives 9697.5° in 4s.
	 */
	public static int dialTime =0;
	public static boolean ishaveZP = false;
	/**
	 * Set on the first tap and never cleared in this class, so the pointer spins at most once per
	 * instance.
	 */
	private boolean isTurn;

	@Override
	public void init() {
		if (!ishaveZP || GMain.payInter.getAB()==0 || MyZhongGaoScreen.jifeiSuccess) {
			return;
		}

		MyZP.this.LotteryGroup = new Group();// 刻度盘
		
		GShapeSprite shapeSprite = new GShapeSprite();
		
		// The rectangle covers the whole game area and is added first, so it dims everything
		// beneath the other wheel parts.
		shapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		shapeSprite.setColor(MyGamePlayData.mengBanColor);

		MyImage image_shangJianTou = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);// 上箭头
		MyImage image_xiaJianTou = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);// 下箭头
		MyImage image_qiuShen = new MyImage(PAK_ASSETS.IMG_CJ10, 265, 117, 0);// 球 神

		// 刻度盘指针
		final MyImage image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5, 424,
				262, 4);
		// Moving the origin to mid-width and 105px up makes the pointer spin about that point
		// rather than its bottom-left corner.
		image_pointer.setOrigin(image_pointer.getWidth()/2, 105);

		MyImgButton button_toTurn = new MyImgButton(
				PAK_ASSETS.IMG_CJ3, 336, 182, "", 0);
		button_toTurn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Returning true is what makes scene2d deliver the matching touchUp below.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isTurn) {
					isTurn = true;
					image_pointer.addAction(showR());
				}
			}
		});

		LotteryGroup.addActor(shapeSprite);
		LotteryGroup.addActor(image_shangJianTou);
		LotteryGroup.addActor(image_xiaJianTou);
		LotteryGroup.addActor(image_qiuShen);
		LotteryGroup.addActor(image_pointer);
		LotteryGroup.addActor(button_toTurn);

		GStage.addToLayer(GLayer.most, LotteryGroup);
	}

	private Action showR() {
		// 2520 is seven full turns, so whole thousands of dialTime add turns but keep the rest
		// angle at 337.5° (7177.5 = 19×360 + 337.5).
		RotateToAction rotateTo = Actions.rotateTo(7177.5f +dialTime/1000f*2520, 3+dialTime/1000f,Interpolation.pow3Out);
		GSimpleAction afterSpin = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				// The mask, arrows, pointer and button are all removed before the gift or ad step.
				LotteryGroup.clearChildren();
				// When this check passes, only the interstitial is shown and the overlay is left
				// empty, with no gift or listener.
				if(MyUITools.isNoAandAD()){
					MyUITools.showInterstitialAd(null);
					return true;
				}
				// These GameSpecial statics are set before the gift group is requested.
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true;
				LotteryGroup.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
				LotteryGroup.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						if (pointer == 0) {
							return true;
						}
						return false;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if (!(pointer > 1)) {
							Actor actor = event.getTarget();
							String id = actor.getName();
							if(id == null){
								return ;
							}
							System.out.println(id);
							switch (id) {
							case "giftCancel":
							case "giftX":
								// addCRJJ sets and saves CRJJ as soon as it is called, so only the
								// first close of the gift adds the dialog.
								if (!MyData.gameData.isCRJJ()) {
									LotteryGroup.addActor(addCRJJ());
								}
								break;
							}
						}
					}
				});
				return true;
			}
		};
		return Actions.sequence(rotateTo, afterSpin);
	}

	/**
	 * toPay() sends message 13, 14 or 15 for giftType 0, 1 or 2 when isAddLB is set and getAB() is
	 * non-zero, sends nothing for other gift types, and otherwise sends 3. The CRJJ flag is saved
	 * when the dialog is built, before the player acts on it.
	 */
	private MyGroup addCRJJ() {
		MyGroup myGroup = new MySureDialog1() {
			@Override
			public void toRank() {
			}
			@Override
			public void toPay() {
				GameSpecial.isCRJJ =true;
				if(GameSpecial.isAddLB&&GMain.payInter.getAB()!=0){
						switch (GameSpecial.giftType) {
							case 0:
							GMessage.send(13);
							break;
							case 1:
							GMessage.send(14);
							break;
							case 2:
							GMessage.send(15);
							break;
					}
				}else{
					GMessage.send(3);
				}
			}
		};
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return myGroup;
	}

	@Override
	public void exit() {

	}

}
