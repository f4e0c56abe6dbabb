/*
 * Abstract revive screen shown when a run fails; subclasses decide what happens afterwards through
 * toSettlement. init pauses the bottom, map and sprite layers and plays a sound. It then builds a
 * full-screen mask, a revive button, a hidden close button, a title, an optional number and,
 * unless isFreeBirth is set, a draining countdown bar, and finally adds itself to the ui layer.
 * When the bar empties, addReviveGift2 calls changeFail. changeFail shrinks and fades the group,
 * resumes play, calls toSettlement and removes the group. The free revive path instead restores
 * the role and returns straight to the running game.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public abstract class MyFail extends MyGroup {

	private MyImage failpar;
	/**
	 * Visible width of the countdown bar in pixels. It starts at the bar image's width and drops
	 * by 0.4 on each run of the action.
	 */
	private float failparLength;
	private boolean isFreeBirth;
	private String diamond;
	private int buttonName;
	private int titileName;
	private int titleNum;
	/**
	 * Set by setPause and shared by all instances.
	 */
	public static boolean isPause;
	boolean dutiaojieshu;
	
	
	public static int deathTime;
	
	
	// Shrinks the countdown bar every frame; when it runs out the revive offer ends
	private Action failparAction() {
		// repeat(-1) runs on every act call, so the bar drains 0.4 px per frame. A bar 200 px wide
		// empties after 500 frames.
		return Actions.repeat(-1, Actions.run(new Runnable() {

			@Override
			public void run() {
				failparLength -= 0.4f;
				if (failparLength <= 0f) {
					// clear drops this repeating action, so addReviveGift2 fires only once. The
					// clip update below still runs on that last pass, with a width of zero or
					// less.
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();
					addReviveGift2();
				}
				// The clip's x and y come from the atlas region of the bar image, and only its
				// width follows failparLength.
				failpar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION2).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION2).getRegionY() - failpar.getHeight(), failparLength, failpar.getHeight());

			}
		}));
	}

	private void addJifei2() {
	}
	
	public static void setPause(){
		// The ui layer is not paused, so this group's actions and buttons keep running while play
		// is frozen.
		GStage.getLayer(GLayer.bottom).setPause(true);
		GStage.getLayer(GLayer.map).setPause(true);
		GStage.getLayer(GLayer.sprite).setPause(true);
		isPause=true;
	}
	

	public abstract void toSettlement();

	public void changeFail() {
		// Runs after the shrink and fade finish: it resumes everything through setALLRun, passes
		// control to the subclass's toSettlement, then detaches and clears this group.
		Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor o) {
				MyUItools.setALLRun();
				toSettlement();
				MyFail.this.remove();
				MyFail.this.clear();
				return true;
			}
		});
		// Scale and alpha both go to zero over 0.3 s, in parallel with rotation returning to zero.
		// Only after that does a2 run.
		addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0, 0, 0.3f), Actions.alpha(0, 0.3f), Actions.rotateTo(0, 0.3f)), a2));
	}
	@Override
	public void init() {
		MyGamePlayData.face = MyConstant.MyInterface.GameRelive;
		setPause();
		GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);
 
		
		
				GShapeSprite mengban = new GShapeSprite();
				// The mask covers the whole game area and is added first, so it draws under every
				// other child.
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);;
				mengban.setColor(MyGamePlayData.mengBanColor);

				MyImage headKuang = new MyImage(PAK_ASSETS.IMG_RESURRECTION3, 326, 350, 0);
				
				Label viplvl = new Label("仅需2.00元",new Label.LabelStyle(MyAssets.font, new Color(new Color(Color.WHITE))));
				viplvl.setFontScale(1.9f);
				viplvl.setPosition(312, 393);
				
				failpar = new MyImage(PAK_ASSETS.IMG_RESURRECTION2, 330, 354, 0);
				// The countdown exists only for a paid revive. Setting failparLength after
				// attaching the action is fine, because the action first runs on the next act.
				if (!isFreeBirth) {
					failpar.addAction(failparAction());
					failparLength = failpar.getWidth();
				}

				GNumSprite nums = new GNumSprite(PAK_ASSETS.IMG_NUMBER0,titleNum, 0, (byte) 0);
				nums.setPosition(576, 73);

				MyAssets.font.setUseIntegerPositions(true);
				
				MyImage failTitle = new MyImage(titileName, 500, 35, 0);
				MyImgButton reBirth = new MyImgButton(buttonName, 409, 340, "reBirth", 4);
				// The close button is hidden, but it still carries the listener that would call
				// changeFail.
				final MyImgButton shutDown = new MyImgButton(PAK_ASSETS.IMG_BUTTON0, 748, 55, "X", 0);
				shutDown.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
							changeFail();
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
					}
				});
				shutDown.setVisible(false);
			
				reBirth.addListener(new MyInputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						// When isFreeBirth is false the touch is used up and nothing else happens.
						// On a free revive the group is only removed, not cleared, and
						// toSettlement is never called.
						if (isFreeBirth) {
							MyUItools.setALLRun();
							MyRank.reBirth(MyGamePlayData.role_playId);
							MyRank.gameItem.eatItem_rush(4);
							MyGamePlayData.indexRankRun=0;

							MyFail.this.remove();
							MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
						}
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					}
				});
				addActor(mengban);
			
				addActor(reBirth);
				addActor(shutDown);
				if (!isFreeBirth) {
					addActor(headKuang);
					addActor(failpar);
				}
				
				addActor(failTitle);
				// The number sprite is added only when titleNum is not zero.
				if (titleNum != 0) {
					addActor(nums);
				}
			
				// The group goes onto the ui layer only after all its children are in place.
				GStage.addToLayer(GLayer.ui, this);
	}
	private void addReviveGift2() {
		dutiaojieshu = true;
		// Cases 0 to 5 all end in changeFail. Any other isCaseA value leaves the screen up with
		// dutiaojieshu set to true.
		switch (MyGamePlayData.isCaseA) {
		case 0:
			changeFail();
			break;
		case 1:
		case 2:
		case 3:
			changeFail();
			break;
		case 4:
			changeFail();
			break;
		case 5:
			changeFail();
			break;
		default:
			break;
		}
	}
	boolean touchBuy;
	@Override
	public void exit() {
	}

}
