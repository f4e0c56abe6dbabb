package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.io.File;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The shop, task, role and level-preparation jobs, played through the real screens on a fresh save. */
public class MenuScreensTest {

	@BeforeClass
	public static void boot() throws Exception {
		File dir = java.nio.file.Files.createTempDirectory("menuScreens").toFile();
		GdxTestSupport.onGdx(() -> {
			// Saves go to a temporary folder.
			GdxTestSupport.localFilesIn(dir);
			MyData.loadTables();
			MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
			MyParticleTools.initUIparticle();
		});
	}

	@Before
	public void freshSave() {
		GdxTestSupport.onGdx(() -> {
			for (int i = 0; i < 4; i++)
				Gdx.files.local("record" + i + ".dat").delete();
			MyData.loadGameData();
			MyUITools.list_screen.clear();
			MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
			MyUITools.list_screen.add(MyUITools.ScreenID.Mydisplay);
		});
	}

	private static void show(GScreen screen) {
		GdxTestSupport.onGdx(() -> ((Game) Gdx.app.getApplicationListener()).setScreen(screen));
		GdxTestSupport.frames(30);
	}

	private static Actor find(String name) {
		return find(a -> name.equals(a.getName()));
	}

	private static Actor find(Predicate<Actor> test) {
		Actor[] found = new Actor[1];
		GdxTestSupport.onGdx(() -> found[0] = find(GStage.getStage().getRoot(), test));
		return found[0];
	}

	private static Actor find(Actor actor, Predicate<Actor> test) {
		if (test.test(actor))
			return actor;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) {
				Actor found = find(child, test);
				if (found != null)
					return found;
			}
		return null;
	}

	/** A pointer-0 tap delivered to the named actor (hit testing aside), then frames for the slide animations. */
	private static void tap(String name) {
		Actor actor = find(name);
		assertNotNull(name, actor);
		GdxTestSupport.onGdx(() -> {
			for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
				InputEvent event = new InputEvent();
				event.setType(type);
				event.setStage(actor.getStage());
				event.setStageX(actor.getX());
				event.setStageY(actor.getY());
				event.setTouchFocus(false);
				actor.fire(event);
			}
		});
		GdxTestSupport.frames(30);
	}

	private static Object current() {
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	@Test
	public void shopBuysGoldWithDiamondsAndRefusesUnpaidPack() {
		MyData.gameData.addDiamonds(100);
		int diamond = MyData.gameData.getDiamond(), gold = MyData.gameData.getGold();
		MyShopDialog.positionID = 1;
		show(new MyShopScreen());
		tap("2");
		MyGameData saved = new MyGameData();
		GRecord.readRecord(0, saved);
		assertEquals(diamond - 15, saved.getDiamond());
		assertEquals(gold + 5000, saved.getGold());
		// Pack "4" costs money: the confirm is answered unpaid by the billing stand-in.
		tap("4");
		tap("promptyes");
		assertEquals(diamond - 15, MyData.gameData.getDiamond());
		tap("back");
		assertTrue(current() instanceof MyDisplayScreen);
	}

	@Test
	public void taskClaimsFinishedDailyOnlyAndFirstVisitLeavesToMap() {
		MyData.dailyData.addRoleUpgradeNum(3);
		MyReward.reward type = MyDailyTask.rewardType[3];
		int before = type == MyReward.reward.Gold ? MyData.gameData.getGold() : MyData.gameData.getDiamond();
		show(new MyTaskScreen());
		// First ever open: the dialog shows the daily tab.
		assertNull(find("get0"));
		tap("get3");
		assertEquals(2, MyData.dailyData.getDailyGet()[3]);
		int after = type == MyReward.reward.Gold ? MyData.gameData.getGold() : MyData.gameData.getDiamond();
		assertEquals(before + MyDailyTask.rewardNum[3], after);
		tap("back");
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
		assertEquals(gold - 100, MyData.gameData.getGold());
		tap("upgradeCancel");
		tap("advance");
		assertNotNull(find(a -> a instanceof MyAdvanceDialog));
		// No advance chips yet: nothing is spent.
		tap("advanceUpgrade");
		assertEquals(0, MyData.gameData.getRoleAdvance()[0]);
		assertEquals(gold - 100, MyData.gameData.getGold());
		tap("cancel");
		tap(find(a -> a.getName() != null && a.getName().startsWith("skill")).getName());
		assertNotNull(find(a -> a instanceof MySkillInfoDialog));
		tap("cancel");
		// Select role 1 and buy it: refused without diamonds, then bought.
		tap("headRole1");
		tap("buy");
		assertFalse(MyData.gameData.getRolePurchased()[1]);
		MyData.gameData.addDiamonds(MyCharacter.roleData.get(1).getBuyCost());
		tap("buy");
		assertTrue(MyData.gameData.getRolePurchased()[1]);
		assertEquals(0, MyData.gameData.getDiamond());
	}

	@Test
	public void roleCostumeIsBoughtAndWorn() {
		show(new MyRoleScreen());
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
		GdxTestSupport.onGdx(() -> {
			assertTrue(current() instanceof MyloadingScreen);
			// Stop before the run itself is built.
			((Game) Gdx.app.getApplicationListener()).setScreen(null);
		});
		MyGameData saved = new MyGameData();
		GRecord.readRecord(0, saved);
		assertEquals(9, saved.getPower());
		assertEquals(MyUITools.ScreenID.MyNoramlMap, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
	}

	@Test
	public void infernoLevelWithoutPowerDoesNotStart() {
		MyUITools.list_screen.add(MyUITools.ScreenID.MyInferno);
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyGamePlayData.infernoRankID = 1;
		MyData.gameData.addPowers(-MyData.gameData.getPower());
		show(new MyGamePrepareScreen());
		tap("start");
		assertTrue(current() instanceof MyGamePrepareScreen);
		assertEquals(0, MyData.gameData.getPower());
		tap("back");
		assertTrue(current() instanceof MyInfernoMapScreen);
	}
}
