/*
 * Plays the shop, task, role, costume and level-preparation flows through the real screens, each
 * from the fresh save MenuTestBase gives. tap, touch and find from GdxTestSupport work the
 * screens. Results are read from MyData.gameData in memory, or from saved() where a flow must also
 * have been written to the record. Some tests first set static state the screens read when shown
 * (shop position, screen list, mode and rank, teach flags), and the list of screens decides where
 * back leads.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selrelio.gdxgame.GdxTestSupport.current;
import static com.selrelio.gdxgame.GdxTestSupport.find;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;
import static com.selrelio.gdxgame.GdxTestSupport.touch;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Test;

/** The shop, task, role and level-preparation jobs, played through the real screens on a fresh save. */
public class MenuScreensTest extends MenuTestBase {

	@Test
	public void shopBuysGoldWithDiamondsAndRefusesUnpaidPack() {
		// 100 diamonds cover pack "2", which trades 15 diamonds for 5000 gold.
		MyData.gameData.addDiamonds(100);
		int diamond = MyData.gameData.getDiamond(), gold = MyData.gameData.getGold();
		// The shop dialog's static position is set before the screen is shown so that it opens on
		// these packs.
		MyShopDialog.positionID = 1;
		show(new MyShopScreen());
		tap("2");
		MyGameData saved = saved();
		assertEquals(diamond - 15, saved.getDiamond());
		assertEquals(gold + 5000, saved.getGold());
		// Pack "4" costs money: the confirm is answered unpaid by the billing stand-in.
		tap("4");
		tap("promptyes");
		// The unpaid answer leaves diamonds where they were after the gold pack.
		assertEquals(diamond - 15, MyData.gameData.getDiamond());
		tap("back");
		assertTrue(current() instanceof MyDisplayScreen);
	}

	@Test
	public void taskClaimsFinishedDailyOnlyAndFirstVisitLeavesToMap() {
		// Three role upgrades count toward daily task 3; its reward may be gold or diamonds, so
		// the check reads whichever rewardType[3] names.
		MyData.dailyData.addRoleUpgradeNum(3);
		MyReward.reward type = MyDailyTask.rewardType[3];
		int before = type == MyReward.reward.Gold ? MyData.gameData.getGold() : MyData.gameData.getDiamond();
		show(new MyTaskScreen());
		// First ever open: the dialog shows the daily tab.
		assertNull(find("get0"));
		tap("get3");
		// After the claim, task 3's state is 2.
		assertEquals(2, MyData.dailyData.getDailyGet()[3]);
		int after = type == MyReward.reward.Gold ? MyData.gameData.getGold() : MyData.gameData.getDiamond();
		assertEquals(before + MyDailyTask.rewardNum[3], after);
		tap("back");
		// Back from the first task visit leads to the normal map, not home.
		assertTrue(current() instanceof MyNormalMapScreen);
	}

	@Test
	public void roleUpgradesAdvancesShowsSkillAndBuys() {
		show(new MyRoleScreen());
		int gold = MyData.gameData.getGold();
		tap("upgrade");
		assertNotNull(find(a -> a instanceof MyRoleUpgradeDialog));
		tap("upbygold");
		assertEquals(2, MyData.gameData.getRoleLev()[0]);
		// Level 1 to 2 of role 0 costs 100 gold.
		assertEquals(gold - 100, MyData.gameData.getGold());
		tap("upgradeCancel");
		tap("advance");
		assertNotNull(find(a -> a instanceof MyAdvanceDialog));
		// No advance chips yet: nothing is spent.
		tap("advanceUpgrade");
		assertEquals(0, MyData.gameData.getRoleAdvance()[0]);
		assertEquals(gold - 100, MyData.gameData.getGold());
		tap("cancel");
		// The first actor whose name starts with "skill" is tapped, whichever skill it is.
		tap(find(a -> a.getName() != null && a.getName().startsWith("skill")).getName());
		assertNotNull(find(a -> a instanceof MySkillInfoDialog));
		tap("cancel");
		// Select role 1 and buy it: refused without diamonds, then bought.
		tap("headRole1");
		tap("buy");
		assertFalse(MyData.gameData.getRolePurchased()[1]);
		// Exactly the role's buy cost is added, so buying it leaves 0 diamonds.
		MyData.gameData.addDiamonds(MyCharacter.roleData.get(1).getBuyCost());
		tap("buy");
		assertTrue(MyData.gameData.getRolePurchased()[1]);
		assertEquals(0, MyData.gameData.getDiamond());
	}

	@Test
	public void roleCostumeIsBoughtAndWorn() {
		show(new MyRoleScreen());
		// Exactly the costume's cost is added, so buying it leaves 0 diamonds.
		MyData.gameData.addDiamonds(MyClothe.clotheData.get(0).getBuyCost());
		tap("unclock");
		tap("promptyes");
		assertTrue(MyData.gameData.getRoleBuyDressed()[0]);
		assertEquals(0, MyData.gameData.getDiamond());
		GdxTestSupport.frames(30); // the costume slot is rebuilt 0.6 s after the purchase
		tap("dress");
		assertTrue(MyData.gameData.getRoleDressed()[0]);
	}

	@Test
	public void normalLevelStartSpendsPowerAndLoads() {
		// The normal map is put on the screen list first; the last check shows it is still the
		// last entry after start.
		MyUITools.list_screen.add(MyUITools.ScreenID.MyNoramlMap);
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
		MyGamePlayData.generalModeRankID = 1;
		show(new MyGamePrepareScreen());
		// Role and back lead away from and back to the preparation.
		tap("role");
		assertTrue(current() instanceof MyRoleScreen);
		tap("back");
		assertTrue(current() instanceof MyGamePrepareScreen);
		tap("start");
		// Setting the screen to null on the libGDX thread, straight after the loading screen is
		// checked, keeps the run from being built.
		GdxTestSupport.onGdx(() -> {
			assertTrue(current() instanceof MyloadingScreen);
			// Stop before the run itself is built.
			((Game) Gdx.app.getApplicationListener()).setScreen(null);
		});
		MyGameData saved = saved();
		// Power is already 9 on the record when loading starts.
		assertEquals(9, saved.getPower());
		assertEquals(MyUITools.ScreenID.MyNoramlMap, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
	}

	@Test
	public void infernoLevelWithoutPowerDoesNotStart() {
		MyUITools.list_screen.add(MyUITools.ScreenID.MyInferno);
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyGamePlayData.infernoRankID = 1;
		// Power is zeroed by adding its negative, so start is refused and the preparation stays.
		MyData.gameData.addPowers(-MyData.gameData.getPower());
		show(new MyGamePrepareScreen());
		tap("start");
		assertTrue(current() instanceof MyGamePrepareScreen);
		assertEquals(0, MyData.gameData.getPower());
		tap("back");
		// Back leads to the inferno map, the entry put on the screen list above.
		assertTrue(current() instanceof MyInfernoMapScreen);
	}

	@Test
	public void roleDisplayTapKeepsTheRole() {
		// Past the role tutorial, whose overlay would take the press.
		MyData.teach.setXslb(true);
		show(new MyRoleScreen());
		tap("touchArea");
		// A plain tap on the display leaves role 0 selected.
		assertEquals(0, MyRoleDiaog.roleID);
		// A press on the display that shakes by 2 px is a tap too.
		touch(400, 250, true, false);
		// touchDragged moves pointer 0 by 2 px between the press and the release.
		GdxTestSupport.onGdx(() -> Gdx.input.getInputProcessor().touchDragged(402, 250, 0));
		touch(402, 250, false, true);
		GdxTestSupport.frames(30);
		// The shaken press still leaves role 0 selected, so it did not count as a swipe.
		assertEquals(0, MyRoleDiaog.roleID);
	}

	@Test
	public void roleUpgradeFromLevel60IsShownAndPaidInGold() {
		// addRoleLevs takes role 0 from 1 to 60, and 1500 gold on top of the fresh 1000 pays
		// exactly the 2500 step to 61.
		MyData.gameData.addRoleLevs(0, 59);
		MyData.gameData.addGolds(1500);
		show(new MyRoleScreen());
		tap("upgrade");
		// The diamond icon beside the button shows only where diamonds are paid, from level 61.
		assertNull(find(a -> a instanceof MyImage && a.getX() == 575 && a.getY() == 410));
		tap("upbygold");
		assertEquals(61, MyData.gameData.getRoleLev()[0]);
		assertEquals(0, MyData.gameData.getGold());
		assertNotNull(find(a -> a instanceof MyImage && a.getX() == 575 && a.getY() == 410));
	}
}
