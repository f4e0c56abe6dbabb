/*
 * Checks that saved records survive a write and reload, that a garbled record falls back to a new
 * player, that daily counts clear, that ability follows role level and that an activation code is
 * refused.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.code.GSecretUtil;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Saves and tables through the real classes; local storage goes to a temporary folder. */
public class MyDataTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Before
	public void setUp() {
		// TemporaryFolder gives each test a new folder, so every load starts with no saved files.
		GdxTestSupport.localFilesIn(dir.getRoot());
		MyData.loadGameData();
	}

	@Test
	public void recordsRoundTrip() {
		MyData.gameData.setPlayerName("abc");
		MyData.gameData.addGolds(-300);
		MyData.gameData.addRoleLevs(2, 4);
		MyData.dailyData.addLandingNum(1);
		MyData.achieventData.saveAchievementData(TargetType.Jump, 7);
		MyData.teach.setPlayGame(true);
		// Slots 0, 1 and 3 take the game, achievement and teach records. Daily data is not written
		// here, yet its counts survive the reload.
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.achieventData);
		GRecord.writeRecord(3, MyData.teach);

		MyData.loadGameData();
		assertEquals("abc", MyData.gameData.getPlayerName());
		// New-save gold minus the 300 spent gives 700, and the spend also counts as daily gold
		// use. Role 2's level goes from 1 plus 4 to 5.
		assertEquals(700, MyData.gameData.getGold());
		assertEquals(300, MyData.dailyData.getGoldUseNum());
		assertEquals(5, MyData.gameData.getRoleLev()[2]);
		assertEquals(1, MyData.dailyData.getLandingNum());
		assertEquals(7, MyData.achieventData.getJumpTimes());
		assertTrue(MyData.teach.isPlayGame());
	}

	@Test
	public void unreadableRecordStartsNewPlayer() {
		MyData.gameData.setPlayerName("abc");
		GRecord.writeRecord(0, MyData.gameData);
		// record0.dat is slot 0's file; overwriting it with one character makes the next load
		// start a new player rather than fail.
		Gdx.files.local("record0.dat").writeString("x", false);
		MyData.loadGameData();
		assertEquals("", MyData.gameData.getPlayerName());
	}

	@Test
	public void newDayClearsDailyCounts() {
		MyData.dailyData.addLandingNum(2);
		MyData.dailyData.addRoleUpgradeNum(1);
		MyData.dailyData.setDailyGet(3, 2);
		MyData.dailyData.clearData();
		assertEquals(0, MyData.dailyData.getLandingNum());
		assertEquals(0, MyData.dailyData.getRoleUpgradeNum());
		assertEquals(0, MyData.dailyData.getDailyGet()[3]);
	}

	@Test
	public void abilityFollowsRoleLevel() {
		MyData.loadTables();
		float rush = MyData.playerAbility.getRushTime();
		MyData.gameData.addRoleLevs(0, 50);
		assertTrue(MyData.playerAbility.getRushTime() > rush);
	}

	@Test
	public void activationCodesAreRefused() {
		assertEquals(-1, GSecretUtil.checkNum("8888-0000"));
	}
}
