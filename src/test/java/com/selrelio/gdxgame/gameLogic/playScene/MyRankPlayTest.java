package com.selrelio.gdxgame.gameLogic.playScene;

import static com.selrelio.gdxgame.GdxTestSupport.current;
import static com.selrelio.gdxgame.GdxTestSupport.find;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.touch;
import static com.selrelio.gdxgame.GdxTestSupport.onGdx;
import static com.selrelio.gdxgame.GdxTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.gameLogic.MyBossSprite;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.ModeType;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.MyInterface;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The play jobs on a fresh save, each on a new run of the real play screen, started as the loading screen starts it. */
public class MyRankPlayTest {

	/** The HUD's squat (bottom left) and jump (bottom right) buttons. */
	private static final int[] SQUAT = {85, 425}, JUMP = {760, 425};

	@BeforeClass
	public static void boot() throws Exception {
		GdxTestSupport.bootMenus();
		onGdx(() -> {
			GAnimationManager.load("mapObjects");
			MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
			MyParticleTools.initGAMEparticle();
		});
	}

	@Before
	public void freshSave() {
		GdxTestSupport.freshSave();
	}

	static void start(ModeType mode, int level) {
		MyGamePlayData.modeType = mode;
		MyGamePlayData.generalModeRankID = level;
		MyGamePlayData.infernoRankID = level;
		GdxTestSupport.show(new MyRank());
	}

	/** A map object dx px ahead of the role, at height y (its feet height when y is 0). */
	static MyPoolSprite put(String name, int flag, float dx, float y) {
		MyPoolSprite[] spr = new MyPoolSprite[1];
		onGdx(() -> {
			MyRoleSprite3 role = MyGamePlayData.role;
			spr[0] = MyPoolSprite.getInstance("mapObjects", name, (int) (role.getX() + dx + MyRank.playMap.getRunOverX()),
					(int) (y == 0 ? role.getY() - 32 : y), new float[] {-26, -32, 52, 64}, flag);
			spr[0].setScore(3);
			MyRank.playMap.getMap().getGroup(1).addActor(spr[0]);
		});
		return spr[0];
	}

	/** The running role meets the item. */
	private static void eat(String item) {
		put(item, 9, 0, 0);
		frames(2);
	}

	/** Whether spr still stands in the map as name (a freed sprite leaves it, and the pool may reuse it). */
	private static boolean stands(MyPoolSprite spr, String name) {
		return spr.getParent() != null && name.equals(spr.getName());
	}

	@Test
	public void jumpDoubleJumpAndHeldSquat() {
		start(ModeType.GourdLegend, 2);
		MyRoleSprite3 role = MyGamePlayData.role;
		float standing = role.getH();
		touch(SQUAT[0], SQUAT[1], true, true);
		frames(2);
		assertEquals(standing, role.getH(), 0);
		touch(SQUAT[0], SQUAT[1], true, false);
		frames(2);
		assertTrue(role.getH() < standing);
		touch(SQUAT[0], SQUAT[1], false, true);
		touch(JUMP[0], JUMP[1], true, true);
		frames(25);
		float y = role.getY();
		assertTrue(role.isFalling() && y < MyRoleSprite3.FLOOR_Y);
		touch(JUMP[0], JUMP[1], true, true);
		frames(5);
		assertTrue(!role.isFalling() && role.getY() < y);
	}

	@Test
	public void rushFliesFastBreakingWhatIsAheadThenLands() {
		start(ModeType.GourdLegend, 2);
		float speed = MyRank.playMap.getCurScorllSpeed();
		eat("rush");
		assertTrue(MyGamePlayData.itemTime_rush > 0 && MyGamePlayData.role.isFly);
		assertTrue(MyRank.playMap.getCurScorllSpeed() > speed);
		MyPoolSprite stone = put("obstacle1", 4, 200, MyRoleSprite3.FLOOR_Y - 32);
		frames(2);
		assertFalse(stands(stone, "obstacle1"));
		onGdx(() -> MyGamePlayData.itemTime_rush = 0.05f);
		frames(6);
		assertFalse(MyGamePlayData.role.isFly);
		assertEquals(speed, MyRank.playMap.getCurScorllSpeed(), 0);
	}

	/** The magnet pulls in a coin out of the role's reach; once it ends such a coin stays where it is. */
	@Test
	public void magnetPullsCoinsInThenStops() {
		start(ModeType.GourdLegend, 2);
		eat("magnet");
		assertTrue(MyGamePlayData.itemTime_magnet > 0);
		int gold = MyRank.gold;
		put("gold1", 2, 250, 150);
		frames(40);
		assertEquals(gold + 3, MyRank.gold);
		onGdx(() -> MyGamePlayData.itemTime_magnet = 0.05f);
		frames(6);
		assertEquals(0, MyGamePlayData.itemTime_magnet, 0);
		assertNull(MyRank.gameItem.getMagnet());
		put("gold1", 2, 250, 150);
		frames(40);
		assertEquals(gold + 3, MyRank.gold);
	}

	@Test
	public void bigGrowsAndBreaksHazardsThenShrinks() {
		start(ModeType.GourdLegend, 2);
		eat("big");
		assertTrue(MyGamePlayData.itemTime_big > 0);
		frames(20);
		assertEquals(1.5f, MyGamePlayData.role.getScaleX(), 0.01f);
		MyPoolSprite stone = put("obstacle1", 4, 0, 0);
		frames(2);
		assertFalse(MyGamePlayData.role.getDead() || stands(stone, "obstacle1"));
		onGdx(() -> MyGamePlayData.itemTime_big = 0.05f);
		frames(6);
		assertEquals(1, MyGamePlayData.role.getScaleX(), 0);
	}

	/** Pause stops the world; "menu" then "no" is back on the panel; "go" resumes only after the countdown; "menu", "yes" leaves. */
	@Test
	public void pauseResumeAfterTheCountdownAndQuit() {
		start(ModeType.GourdLegend, 2);
		tap("pause");
		float x = MyRank.playMap.getRunOverX();
		tap("menu");
		tap("no");
		assertNull(find("no"));
		assertEquals(MyInterface.GameRunning, MyGamePlayData.face);
		tap("go");
		assertEquals(x, MyRank.playMap.getRunOverX(), 0);
		frames(170);
		assertNull(find("gamePause"));
		assertTrue(MyRank.playMap.getRunOverX() > x);
		tap("pause");
		tap("menu");
		tap("yes");
		assertTrue(current() instanceof MyDisplayScreen);
	}

	/**
	 * A first run on level 1, the tutorial: each prompt stops the world with its hazard (one to squat under, then
	 * three to jump) just ahead of the role, and following the prompts the role passes them all.
	 */
	@Test
	public void firstRunFollowsTheTutorialPastItsHazards() {
		start(ModeType.GourdLegend, 1);
		for (int flag : new int[] {23, 4, 4, 5}) {
			for (int i = 0; i < 600 && !MyFail.isPause; i++) {
				frames(1);
			}
			float ox = MyRank.playMap.getRunOverX();
			assertNotNull("hazard " + flag, find(a -> a instanceof MyPoolSprite && ((MyPoolSprite) a).getFlag() == flag
					&& a.getX() - ox - MyRoleSprite3.ROLE_X > 40 && a.getX() - ox - MyRoleSprite3.ROLE_X < 160));
			int[] at = flag == 23 ? SQUAT : JUMP;
			touch(at[0], at[1], true, false);
			frames(flag == 23 ? 45 : 1);
			touch(at[0], at[1], false, true);
		}
		frames(60);
		assertFalse(MyGamePlayData.role.getDead());
		assertTrue(MyUITools.isTeachFinished);
	}

	/** An inferno boss level has its boss; boss-kill pickups take its blood, and at 0 the level is won and saved. */
	@Test
	public void bossKilledByPickupsWinsTheLevel() {
		start(ModeType.inferno, 5);
		MyBossSprite boss = MyGamePlayData.boss;
		assertTrue(boss != null && boss.getStage() != null);
		int blood = boss.getBossBlood();
		onGdx(() -> {
			MyFail.setPause();
			MyRank.playMap.getMap().getGroup(1).clearChildren();
		});
		for (int i = 0; i < 3; i++) {
			put("bosskill2", 16, 0, 0);
		}
		onGdx(MyRank::collide);
		frames(120);
		assertEquals(blood - 18, boss.getBossBlood());
		onGdx(MyUItools::setALLRun);
		frames(2);
		assertTrue(MyGamePlayData.isRankOver);
		// The ending's 5.2 s at once.
		onGdx(() -> {
			for (int i = 0; i < 5; i++) {
				MyRank.rankUI.act(2);
			}
		});
		frames(2);
		assertTrue(current() instanceof MySettlementScreen);
		MyGameData saved = new MyGameData();
		assertTrue(GRecord.readRecord(0, saved));
		assertEquals(1, saved.getInfernoOpen()[5]);
		assertTrue(saved.getInfernoStar()[4] > 0);
	}

	/** Endless play lays chunk after chunk: past two chunks there are still objects coming (in the open flight a held item starts). */
	@Test
	public void endlessChainsChunks() {
		MyData.gameData.addItemOpenFlys(1);
		start(ModeType.endLess, 0);
		touch(424, 240, true, true);
		float end = MyRank.generalModeTask.getLength() * 50f * 2.5f;
		for (int i = 0; i < 600 && MyRank.playMap.getRunOverX() < end; i++) {
			frames(1);
		}
		float ox = MyRank.playMap.getRunOverX();
		assertTrue(ox >= end);
		Actor ahead = find(a -> a instanceof MyPoolSprite && a.getX() - ox > 848);
		assertNotNull(ahead);
	}
}
