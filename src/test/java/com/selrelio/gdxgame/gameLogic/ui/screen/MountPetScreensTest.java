package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;

import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;

import java.util.Arrays;

import org.junit.Test;

/** The mount and pet screens, on a fresh save (1000 gold, no diamonds). */
public class MountPetScreensTest extends MenuTestBase {

	@Test
	public void mountIsRefusedThenBoughtRiddenAndUpgraded() {
		show(new MyMountScreen());
		// The first mount costs 5000 gold.
		tap("buy");
		assertFalse(MyData.gameData.getMountPurchased()[0]);
		MyData.gameData.addGolds(4100);
		tap("buy");
		assertTrue(MyData.gameData.getMountPurchased()[0]);
		tap("Sure");
		tap("use");
		assertEquals(0, saved().getMountSelectId());
		// Level 1 to 2 costs 100 gold.
		tap("upgrade");
		tap("upbygold");
		assertEquals(2, MyData.gameData.getMountLev()[0]);
		assertEquals(0, MyData.gameData.getGold());
	}

	@Test
	public void petsAreDrawnWithGoldAndDiamondsAndOneIsChosen() {
		show(new MyPetScreen());
		tap("goldPet");
		assertTrue(MyData.gameData.getPetHave().isEmpty());
		MyData.gameData.addGolds(2000);
		MyData.gameData.addDiamonds(50);
		tap("goldPet");
		frames(60);
		tap("sure");
		tap("diamondPet");
		frames(60);
		tap("sure");
		MyGameData saved = saved();
		assertEquals(Arrays.asList(0, 27), saved.getPetHave());
		assertEquals(0, saved.getGold());
		assertEquals(0, saved.getDiamond());
		tap("petPosition27");
		assertEquals(27, MyData.gameData.getPetSelectId());
	}

	@Test
	public void petDrawsStopAtTheDailyLimit() {
		MyData.gameData.setLuckDrawTimes(10);
		MyData.gameData.addDiamonds(50);
		show(new MyPetScreen());
		tap("diamondPet");
		assertTrue(saved().getPetHave().isEmpty());
		assertEquals(50, MyData.gameData.getDiamond());
	}
}
