/*
 * Runs a one-time, five-stage tutorial. Progress is driven by how far the run has gone, read from
 * MyRank.playMap each frame through act. Each stage fires once, guarded by its own flag. Stages
 * two to five pause play and stack a dim overlay, a hint image, a map object, a bobbing hand and a
 * small tap area onto MyRank.rankUI. Tapping that area removes the pieces, resumes all actors and
 * performs the taught move. The last stage also removes the full-screen blocker added in stage one
 * and marks the tutorial finished in MyUITools.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTeach extends GGroupEx {

	/**
	 * Per-instance one-shot guards, one per stage; they are never reset, so each stage can fire
	 * only once for the life of this group.
	 */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	
	/**
	 * Shared with other screens: both are cleared when the tutorial starts, then set once the
	 * squat stage and the first jump stage have been shown.
	 */
	public static boolean isShowSquat,isShowJump;
	
	/**
	 * Empty full-screen actor placed in rankUI for the whole tutorial; only the final stage's
	 * touchUp removes it.
	 */
	private Actor actorBg;

	/**
	 * Each check is independent, so if the run distance passes more than one threshold between two
	 * frames, several stages are built in the same call, in threshold order.
	 */
	private void teach() {
		// Uses exact equality, so this setup runs only if a frame sees the distance at exactly 0
		// before any later stage fires.
		if (MyRank.playMap.getRunOverX() == 0 && !isAddTeach1) {
			MyUITools.isTeachFinished = false;
			isShowJump = false;
			isShowSquat = false;
			isAddTeach1 = true;
			
			actorBg = new Actor();
			actorBg.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			MyRank.rankUI.addActor(actorBg);
		}
		
		// Squat stage: the tap area at x 30 to 140, y 370 to 480 sits over the map object drawn at
		// (0, 340).
		if (MyRank.playMap.getRunOverX() >= 1110 && !isAddTeach2) {
			isAddTeach2 = true;
			GSound.playSound(PAK_ASSETS.SOUND_BAI_TEACH_3);
			// Pauses play before the overlay goes up; setALLRun in touchDown is the matching call
			// that lets the run continue.
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0,0,GMain.GAME_WIDTH,GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage teachImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE004), 424, 240, 4);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340, 0);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 70, 278, 4);
			final Actor actor = new Actor();
			actor.setBounds(30, 370, 110, 110);
			
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(teachImage);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			// The hand goes into this group rather than rankUI, so it is removed with removeActor
			// on this group.
			addActor(hand);
			
			// Each cycle moves up 10 then down 10 over 0.3 s each, so the hand returns to y 278
			// every 0.6 s; a count of -1 repeats it forever.
			hand.addAction(Actions.sequence(Actions.repeat(-1, 
					Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine)))));
			
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(teachImage);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					// Held at 1 while the finger is down, so the squat is kept for as long as the
					// press lasts; touchUp sets it back to 0.
					MyRankUI.squatPressedIndex = 1;
					// Returning true makes scene2d send the matching touchUp to this listener.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRankUI.squatPressedIndex = 0;
					// clear drops the listener and any actions, so the tap area cannot react
					// again.
					actor.remove();
					actor.clear();
				}
			});
			
			isShowSquat = true;
		}
		
		// First jump stage: the tap area at x 705 to 815 covers the object drawn at (708, 340),
		// and the hand bobs just above it at x 781.
		if (MyRank.playMap.getRunOverX() >= 1808 && !isAddTeach3) {
			isAddTeach3 = true;
			GSound.playSound(PAK_ASSETS.SOUND_BAI_TEACH_2);
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0,0,GMain.GAME_WIDTH,GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage teachImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003), 424, 240, 4);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
			
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 781, 278, 4);
			hand.addAction(Actions.sequence(Actions.repeat(-1, 
					Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine)))));
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(teachImage);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(teachImage);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					// Unlike the squat stage, the move is a single call made on press, and touchUp
					// only tears down the tap area.
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
			
			isShowJump = true;
		}
		
		// Repeats the jump stage with the same images and positions, but plays no sound and leaves
		// isShowJump untouched.
		if (MyRank.playMap.getRunOverX() >= 2692 && !isAddTeach4) {
			isAddTeach4 = true;
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0,0,GMain.GAME_WIDTH,GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage teachImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003), 424, 240, 4);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
			
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 781, 278, 4);
			hand.addAction(Actions.sequence(Actions.repeat(-1, 
					Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine)))));
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(teachImage);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(teachImage);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
		}
		
		// Final stage: same jump prompt with its own image and sound, plus the teardown of the
		// whole tutorial on release.
		if (MyRank.playMap.getRunOverX() >= 2850 && !isAddTeach5) {
			isAddTeach5 = true;
			GSound.playSound(PAK_ASSETS.SOUND_BAI_TEACH_1);
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0,0,GMain.GAME_WIDTH,GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage teachImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE002), 424, 240, 4);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 781, 278, 4);
			hand.addAction(Actions.sequence(Actions.repeat(-1, 
					Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine)))));
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(teachImage);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(teachImage);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.clear();
					// Only this release removes actorBg and sets isTeachFinished back to true,
					// ending the tutorial started by the first stage.
					actorBg.remove();
					actor.remove();
					actorBg.clear();
					MyUITools.isTeachFinished = true;
				}
			});
		}
	}
	
	@Override
	public void act(float delta) {
		// Actions run first, then the distance checks, so a stage built this frame starts its hand
		// animation on the next act.
		super.act(delta);
		teach();
	}
}
