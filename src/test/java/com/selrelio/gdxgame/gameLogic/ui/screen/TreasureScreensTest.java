package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selrelio.gdxgame.GdxTestSupport.current;
import static com.selrelio.gdxgame.GdxTestSupport.find;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.onGdx;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTreasureInfoDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The treasure slots, assembling, book and draw, on a fresh save. */
public class TreasureScreensTest extends MenuTestBase {

	@Test
	public void treasureIsEquippedInSlotAndRemoved() {
		MyData.gameData.getMagicHave().add(5);
		show(new MyMagicScreen());
		tap("equip1");
		assertTrue(current() instanceof MyFragmentScreen);
		// The tutorial opens the fragment tab; the treasure tab lists the treasure owned.
		tap("shadow0");
		tap("fragEquip");
		assertEquals(5, saved().getMagicSelect()[1]);
		tap("back");
		assertTrue(current() instanceof MyMagicScreen);
		tap("remove1");
		assertEquals(-1, saved().getMagicSelect()[1]);
	}

	@Test
	public void treasureIsAssembledOnlyFromEnoughFragments() {
		MyData.gameData.getFragmentHave()[5] = 9;
		show(new MyMagicScreen());
		tap("equip0");
		tap("magic5");
		tap("fragGet");
		assertTrue(MyData.gameData.getMagicHave().isEmpty());
		MyData.gameData.getFragmentHave()[5] = 10;
		tap("magic5");
		tap("fragGet");
		assertEquals(Arrays.asList(5), saved().getMagicHave());
	}

	@Test
	public void bookShowsTreasureAndItsPagesStopAtTheEnds() {
		show(new MyMagicBookScreen());
		tap("magic3");
		assertNotNull(find(a -> a instanceof MyTreasureInfoDialog));
		tap("cancel");
		assertNull(find(a -> a instanceof MyTreasureInfoDialog));
		Actor pages = find("magicGroup");
		// Left on the first page does nothing, so right at once turns the page (a turn takes 1 s).
		tap("left");
		tap("right");
		frames(60);
		onGdx(() -> assertEquals(-650f, pages.getX(), 0f));
		tap("right");
		tap("left");
		frames(60);
		onGdx(() -> assertEquals(0f, pages.getX(), 0f));
	}

	@Test
	public void drawsSpendDiamondsForFragmentsAfterTheFreeFirst() {
		show(new MyTreasureScreen());
		// The tutorial's first draw is free; the next costs 30 diamonds.
		tap("treasure");
		tap("treasure");
		assertEquals(1, Arrays.stream(MyData.gameData.getFragmentHave()).sum());
		MyData.gameData.addDiamonds(300);
		tap("treasure");
		tap("rareTreasure");
		assertEquals(0, saved().getDiamond());
		assertEquals(12, Arrays.stream(saved().getFragmentHave()).sum());
	}

	@Test
	public void bookKeepsThreeRowsAndTurnsToEveryPage() {
		ArrayList<MyMagic> all = MyMagic.magicData;
		try {
			// Four entries take two columns, so the fourth opens the second row.
			MyMagic.magicData = new ArrayList<>(all.subList(0, 4));
			show(new MyMagicBookScreen());
			assertEquals(290f, find("magic3").getY(), 0f);
			// 33 entries take 11 columns, three pages.
			MyMagic.magicData = new ArrayList<>(all);
			MyMagic.magicData.addAll(all.subList(0, 3));
			show(new MyMagicBookScreen());
			Actor pages = find("magicGroup");
			tap("right");
			frames(60);
			tap("right");
			frames(60);
			onGdx(() -> assertEquals(-1300f, pages.getX(), 0f));
		} finally {
			MyMagic.magicData = all;
		}
	}

	@Test
	public void fragmentTabOpensOnTheFirstFragment() {
		MyData.gameData.getMagicHave().add(5);
		MyData.gameData.getFragmentHave()[3] = 10;
		show(new MyMagicScreen());
		// On a new save the slot opens the fragment tab, showing fragment 3 ready to claim.
		tap("equip0");
		tap("fragGet");
		assertEquals(Arrays.asList(5, 3), saved().getMagicHave());
	}
}
