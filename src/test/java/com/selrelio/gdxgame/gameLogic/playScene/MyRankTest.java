/*
 * Drives the real play screen on the libGDX thread to check run rules: coin, hazard, shield and
 * flyer collisions, magnet and rush timing, the treasure grab's save and a turn-limited pull. The
 * class setup loads data, atlases and particles once and shows a GourdLegend run at rank 2. Before
 * each test the role is revived if dead, the world is paused and map group 1 is emptied, so every
 * test starts with nothing near the role. Tests place pool sprites on the role with putOnRole,
 * then call the collision step or item update directly, or let frames run when the result depends
 * on the render loop.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.action.exAction.MyTrackAction;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A run's rules through the real play screen: the world is held still and objects are put on the role. */
public class MyRankTest {

	@BeforeClass
	public static void startRun() {
		GdxTestSupport.onGdx(() -> {
			MyData.loadGameData();
			MyAssets.loadGameData();
			MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
			GAnimationManager.load("mapObjects");
			MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
			MyParticleTools.initUIparticle();
			MyParticleTools.initGAMEparticle();
			// Mode and rank go into the shared play data before the MyRank is created, so the run
			// is built for them.
			MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
			MyGamePlayData.generalModeRankID = 2;
			((Game) Gdx.app.getApplicationListener()).setScreen(new MyRank());
		});
		// Three frames let the screen's show and first renders run before any test touches the
		// role or the map.
		GdxTestSupport.frames(3);
	}

	@Before
	public void holdStill() {
		GdxTestSupport.onGdx(() -> {
			// A test that killed the role would leave the next one starting dead, so reBirth with
			// the current play id revives it first.
			if (MyGamePlayData.role.getDead()) {
				MyRank.reBirth(MyGamePlayData.role_playId);
			}
			// With the world paused a placed sprite stays on the role until collide is called,
			// rather than scrolling away between steps.
			MyFail.setPause();
			// Group 1 holds the objects collide checks; emptying it drops whatever earlier tests
			// placed.
			MyRank.playMap.getMap().getGroup(1).clearChildren();
			// Shield and invincibility are reset, since either one would stop a hazard from
			// killing the role.
			MyGamePlayData.item_isShield = false;
			MyGamePlayData.invincibleTime = 0;
		});
	}

	private static MyPoolSprite putOnRole(String name, int flag, int score) {
		MyRoleSprite3 role = MyGamePlayData.role;
		// The map x adds getRunOverX to the role's screen x so the sprite overlaps the role, and y
		// sits 32 below it. The flag values used below are 2 for a coin, 4 for a hazard, 9 for an
		// item and 11 for the flyer.
		MyPoolSprite spr = MyPoolSprite.getInstance("mapObjects", name, (int) (role.getX() + MyRank.playMap.getRunOverX()),
				(int) (role.getY() - 32), new float[] {-26, -32, 52, 64}, flag);
		spr.setScore(score);
		// The sprite joins group 1, the group holdStill empties, so nothing placed here outlives
		// the test.
		MyRank.playMap.getMap().getGroup(1).addActor(spr);
		return spr;
	}

	@Test
	public void coinAddsScoreAndGold() {
		GdxTestSupport.onGdx(() -> {
			int score = MyGamePlayData.score;
			int gold = MyRank.gold;
			MyPoolSprite coin = putOnRole("gold1", 2, 3);
			// A coin worth 3 adds 3 to both the run score and gold, and it leaves its group once
			// eaten.
			MyRank.collide();
			assertEquals(score + 3, MyGamePlayData.score);
			assertEquals(gold + 3, MyRank.gold);
			assertNull(coin.getParent());
		});
	}

	/** A coin eaten in the frame the role dies is in the score shown. */
	@Test
	public void scoreShownCountsTheFrameOfDeath() {
		GdxTestSupport.onGdx(() -> {
			// setALLRun lets the world run again, so the two frames below go through the real loop
			// with the coin and the hazard on the role together.
			MyUItools.setALLRun();
			putOnRole("gold1", 2, 3);
			putOnRole("obstacle1", 4, 0);
		});
		GdxTestSupport.frames(2);
		// The label is matched by its prefix because the number after it changes; the check needs
		// it to include the coin's 3 points.
		Actor shown = GdxTestSupport.find(a -> a instanceof Label && ((Label) a).getText().toString().startsWith("得分"));
		GdxTestSupport.onGdx(() -> {
			assertTrue(MyGamePlayData.role.getDead());
			assertEquals("得分 " + MyGamePlayData.score, ((Label) shown).getText().toString());
		});
	}

	/** A rush does not restart the magnet's pull on an item, and at its end the coins on screen fly to the role. */
	@Test
	public void rushKeepsPullsAndFliesCoinsInAtItsEnd() {
		GdxTestSupport.onGdx(() -> {
			MyPoolSprite item = putOnRole("big", 9, 0);
			item.moveBy(300, 0);
			MyPoolSprite coin = putOnRole("gold1", 2, 3);
			coin.moveBy(600, 0);
			// The magnet time is just above zero, so the magnet is still on for the zero-length
			// updates below.
			MyGamePlayData.itemTime_magnet = 0.01f;
			// This update starts the magnet's pull on the item 300 px ahead; the coin 600 px ahead
			// gets no pull.
			MyRank.gameItem.runItem(0);
			MyRank.gameItem.eatItem_rush(0);
			// This update runs with the rush on; the item must keep the pull it already has.
			MyRank.gameItem.runItem(0);
			float x = item.getX(), y = item.getY();
			// One 0.1 s step: at 900 px/s the item moves 90 px, where a new 2000 px/s pull would
			// move it 200.
			item.act(0.1f);
			int coinPulls = coin.getActions().size;
			// A rush time below the next step's 0.02 s ends the rush inside that update, and that
			// end gives the coin one action.
			MyGamePlayData.itemTime_rush = 0.01f;
			MyRank.gameItem.runItem(0.02f);
			// The item went on at the magnet's 900 px/s, not the rush's 2000; the coin is pulled in at the rush's end.
			assertEquals(90, Math.hypot(item.getX() - x, item.getY() - y), 1);
			assertEquals(0, coinPulls);
			assertEquals(1, coin.getActions().size);
		});
	}

	@Test
	public void hazardKillsAndStopsTheWorld() {
		GdxTestSupport.onGdx(() -> {
			MyUItools.setALLRun();
			// With the world running, a hazard on the role kills it, and the collision pauses the
			// world.
			putOnRole("obstacle1", 4, 0);
			MyRank.collide();
			assertTrue(MyGamePlayData.role.getDead());
			assertTrue(MyFail.isPause);
		});
	}

	@Test
	public void shieldTakesTheHit() {
		GdxTestSupport.onGdx(() -> {
			MyGamePlayData.item_isShield = true;
			MyPoolSprite stone = putOnRole("obstacle1", 4, 0);
			// The shield absorbs the hit: it is spent, more than 2 s of invincibility is given,
			// and the stone stays in group 1.
			MyRank.collide();
			assertFalse(MyGamePlayData.role.getDead());
			assertFalse(MyGamePlayData.item_isShield);
			assertTrue(MyGamePlayData.invincibleTime > 2);
			assertSame(MyRank.playMap.getMap().getGroup(1), stone.getParent());
		});
	}

	/** Catching the flyer opens the grab over a stopped world; when its time runs out the run goes on and the grab's record is saved. */
	@Test
	public void treasureGrabEndsAndIsSaved() throws Exception {
		// The record is written under a temporary folder, so the save read at the end is this
		// test's own.
		File dir = Files.createTempDirectory("grab").toFile();
		GdxTestSupport.onGdx(() -> {
			GdxTestSupport.localFilesIn(dir);
			// The grab's tutorial flag starts false, so a saved true shows that this grab wrote
			// it.
			MyData.gameData.setIndianaTeach(false);
			MyUItools.setALLRun();
			putOnRole("diamond", 11, 0);
			MyRank.collide();
			assertTrue(MyIndiana.isIndiana && MyFail.isPause);
		});
		// Two frames let the grab's panel join the ui layer before it is looked up.
		GdxTestSupport.frames(2);
		GdxTestSupport.onGdx(() -> {
			for (Actor a : GStage.getLayer(GLayer.ui).getChildren()) {
				if (a instanceof MyIndiana) {
					// A single 21 s step runs the grab's time out at once.
					a.act(21);
				}
			}
			assertFalse(MyIndiana.isIndiana || MyFail.isPause);
		});
		// More frames let the record be written after the grab ends, before record 0 is read back.
		GdxTestSupport.frames(2);
		GdxTestSupport.onGdx(() -> {
			MyGameData saved = new MyGameData();
			// readRecord fills the new MyGameData from record 0 and returns whether a record was
			// read.
			assertTrue(GRecord.readRecord(0, saved) && saved.isIndianaTeach());
		});
	}

	/** A pull limited to 5 degrees a frame, heading at 350 towards a target at 10, turns the short way and arrives. */
	@Test
	public void limitedTurnPullTurnsTheShortWayRound() {
		GdxTestSupport.onGdx(() -> {
			Actor target = new Actor(), pulled = new Actor();
			// The map's scroll speed is taken off the target's x; the pull starts heading at 350
			// degrees, turns at most 5 degrees a step and moves at 100.
			target.setPosition(197 - MyRank.playMap.getCurScorllSpeed(), -35);
			pulled.addAction(MyTrackAction.absorb(target, 100, 350, 5, false));
			for (int i = 0; i < 25; i++) {
				pulled.act(0.1f);
			}
			// 25 steps of 0.1 s give 2.5 s; the action has removed itself once the actor arrived,
			// leaving none.
			assertEquals(0, pulled.getActions().size);
		});
	}
}
