package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;
import static com.selrelio.gdxgame.GdxTestSupport.touch;
import static com.selrelio.gdxgame.GdxTestSupport.current;
import static com.selrelio.gdxgame.GdxTestSupport.frames;

import com.badlogic.gdx.math.Vector2;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;

import java.util.Arrays;

import org.junit.Test;

/** The endless preparation, the paid gates of both maps and the inferno star chest, on a fresh save. */
public class MapScreensTest extends MenuTestBase {

	@Test
	public void endlessPreparationBuysShieldAndRefusesRelayBeyondGold() {
		show(new MyPropScreen());
		// A new player has 1000 gold: the shield (800) is bought, the relay (3000) is not.
		tap("button5");
		assertEquals(1, MyData.gameData.getItem_shield());
		assertEquals(200, MyData.gameData.getGold());
		tap("button3");
		assertEquals(0, MyData.gameData.getItem_relay());
		assertEquals(200, MyData.gameData.getGold());
	}

	@Test
	public void normalGateOpensForDiamondsOnly() {
		MyData.gameData.getRankOpen()[10] = 1;
		show(new MyNormalMapScreen());
		// No stars: all 28 are missing, 140 diamonds.
		tap("actor10");
		tap("promptyes");
		assertEquals(0, saved().getBigRankOpen()[1]);
		MyData.gameData.addDiamonds(140);
		tap("actor10");
		tap("promptyes");
		assertEquals(1, saved().getBigRankOpen()[1]);
		assertEquals(0, saved().getDiamond());
	}

	@Test
	public void infernoGateOpensForDiamondsOnly() {
		MyData.gameData.getInfernoOpen()[10] = 1;
		MyData.gameData.getInfernoStar()[0] = 3;
		show(new MyInfernoMapScreen());
		// 25 stars missing: 125 diamonds.
		MyData.gameData.addDiamonds(124);
		tap("actor10");
		tap("promptyes");
		assertEquals(0, saved().getBigInfernoOpen()[1]);
		MyData.gameData.addDiamonds(126);
		tap("actor10");
		// Confirm is tapped again while the panel shrinks: one charge.
		Vector2 yes = GdxTestSupport.find("promptyes").localToStageCoordinates(new Vector2());
		touch(yes.x + 5, yes.y + 5, true, true);
		touch(yes.x + 5, yes.y + 5, true, true);
		frames(30);
		assertEquals(1, saved().getBigInfernoOpen()[1]);
		assertEquals(125, saved().getDiamond());
	}

	@Test
	public void infernoChestGrantsRoleOnlyWithEnoughStars() {
		for (int i = 0; i < 10; i++)
			MyData.gameData.getInfernoStar()[i] = 3;
		MyData.gameData.getInfernoStar()[9] = 2;
		show(new MyInfernoMapScreen());
		// 29 stars: the first chest (30) only shows its role.
		tap("bx0");
		tap("Sure");
		assertFalse(MyData.gameData.getRolePurchased()[1]);
		assertFalse(MyData.gameData.getInfernoBXopen()[0]);
		MyData.gameData.getInfernoStar()[9] = 3;
		show(new MyInfernoMapScreen());
		tap("bx0");
		tap("Sure");
		assertTrue(saved().getRolePurchased()[1]);
		assertTrue(saved().getInfernoBXopen()[0]);
	}

	/** A player past the tutorial: no story, hole or sign-in over the screens. */
	private static void pastTutorial() {
		MyData.teach.setPlayGame(true);
		MyData.teach.setXslb(true);
		MyData.teach.setShowDaliy(true);
		MyData.teach.setPlayFisrtRank(true);
		MyData.teach.setRoleUp(true);
	}

	@Test
	public void normalGateOpensFreeWithEnoughStarsAndOnceOnADoubleConfirm() {
		pastTutorial();
		MyData.gameData.getRankOpen()[10] = 1;
		Arrays.fill(MyData.gameData.getRankStar(), 0, 10, 3);
		show(new MyNormalMapScreen());
		// 30 stars: nothing is missing. Confirm is tapped again while the panel shrinks.
		tap("actor10");
		touch(540, 330, true, true);
		touch(540, 330, true, true);
		frames(30);
		assertEquals(1, saved().getBigRankOpen()[1]);
		assertEquals(0, saved().getDiamond());
	}

	@Test
	public void backTappedTwiceDuringTheExitGoesBackOnce() {
		pastTutorial();
		for (GScreen screen : new GScreen[] { new MyPropScreen(), new MyNormalMapScreen(), new MyPetScreen(), new MyFragmentScreen(),
				new MyCornucopiaScreen(), new MyMountScreen(), new MyTreasureScreen(), new MyMagicScreen(), new MyMagicBookScreen(),
				new MyRoleScreen(), new MyShopScreen(), new MyGamePrepareScreen() }) {
			show(screen);
			touch(64, 20, true, true);
			touch(64, 20, true, true);
			frames(30);
			assertTrue(screen.getClass().getSimpleName() + " " + current(), current() instanceof MyDisplayScreen);
		}
	}
}
