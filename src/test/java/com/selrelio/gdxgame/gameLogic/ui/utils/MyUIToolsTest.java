/*
 * Tests three MyUITools helpers: goBack must build the screen class matching each ScreenID, and
 * checkDay must count whole calendar days back from a Calendar across month and year ends.
 * judgeWhatDay must be true only when the saved first-landing date is today. goBack is observed
 * through a GScreen subclass that records the requested screen instead of switching to it.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyFragmentScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyGamePrepareScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMagicBookScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMagicScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools.ScreenID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MyUIToolsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** Records the screen goBack switches to instead of switching. */
	static class Here extends GScreen {
		/**
		 * The last screen handed to setScreen; it stays null until goBack calls it.
		 */
		GScreen next;

		/**
		 * Overriding setScreen keeps goBack from switching the real screen, so no running
		 * application is needed for this test.
		 */
		@Override
		public void setScreen(GScreen screen) {
			next = screen;
		}

		/**
		 * The lifecycle methods are empty because this screen is never shown.
		 */
		@Override
		public void init() {
		}

		@Override
		public void run() {
		}

		@Override
		public void dispose() {
		}

		@Override
		public void exitAction(boolean isBackKey) {
		}
	}

	/**
	 * Each call uses a fresh Here, so one id's result cannot leak into the next. If goBack never
	 * sets a screen for an id, next stays null and getClass throws.
	 */
	private static Class<?> back(ScreenID id) {
		Here here = new Here();
		MyUITools.goBack(here, id);
		return here.next.getClass();
	}

	@Test
	public void goBackBuildsTheScreenOfEachStackId() {
		// One row per back-stack id, paired with the screen class goBack must construct for it.
		Object[][] table = { { ScreenID.MyCover, MyCoverScreen.class }, { ScreenID.Mydisplay, MyDisplayScreen.class },
				{ ScreenID.MyPet, MyPetScreen.class }, { ScreenID.MyMount, MyMountScreen.class },
				{ ScreenID.MyMagic, MyMagicScreen.class }, { ScreenID.MyMagicBook, MyMagicBookScreen.class },
				{ ScreenID.MyFragment, MyFragmentScreen.class }, { ScreenID.MyProp, MyPropScreen.class },
				{ ScreenID.MyTreasure, MyTreasureScreen.class }, { ScreenID.MyCornucopia, MyCornucopiaScreen.class },
				{ ScreenID.MyNoramlMap, MyNormalMapScreen.class }, { ScreenID.MyInferno, MyInfernoMapScreen.class },
				{ ScreenID.MyShop, MyShopScreen.class }, { ScreenID.MyTask, MyTaskScreen.class },
				{ ScreenID.MyRole, MyRoleScreen.class }, { ScreenID.MyGamePrepare, MyGamePrepareScreen.class } };
		for (Object[] row : table) {
			assertSame(row[0].toString(), row[1], back((ScreenID) row[0]));
		}
	}

	@Test
	public void checkDayCountsWholeDaysAcrossMonthAndYear() {
		// The month argument to checkDay is 1-based, unlike Calendar's zero-based month constants.
		Calendar now = new GregorianCalendar(2027, Calendar.MARCH, 1, 0, 5);
		assertEquals(0, MyUITools.checkDay(now, 2027, 3, 1));
		assertEquals(1, MyUITools.checkDay(now, 2027, 2, 28));
		// This case spans the year end: 1 day into the new year, plus 31 and 28 days for the next
		// two months, gives 60.
		assertEquals(60, MyUITools.checkDay(now, 2026, 12, 31));
	}

	/**
	 * Stores the Calendar's date as the save's first-landing date, adding 1 to Calendar's
	 * zero-based month.
	 */
	private static void landed(Calendar c) {
		MyData.gameData.setFirstlandingYear(c.get(Calendar.YEAR));
		MyData.gameData.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingDay(c.get(Calendar.DATE));
	}

	@Test
	public void judgeWhatDayIsTrueOnlyOnTheSavedDay() {
		GdxTestSupport.localFilesIn(dir.getRoot());
		MyData.loadGameData();
		// Uses the real clock, since judgeWhatDay compares the saved date with today.
		Calendar day = Calendar.getInstance();
		landed(day);
		assertTrue(MyUITools.judgeWhatDay());
		// Moving the saved date back one day must turn the result false.
		day.add(Calendar.DATE, -1);
		landed(day);
		assertFalse(MyUITools.judgeWhatDay());
	}
}
