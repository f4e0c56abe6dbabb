/*
 * Checks mount buying, riding and upgrades, pet draws with gold and diamonds, the daily draw cap,
 * a shaken preview tap and the ad pet offer. Each test starts from MenuTestBase's fresh save.
 * Costs are checked by topping up to exactly a price and expecting 0 left. Tests that swap
 * GMain.payInter or GameSpecial flags put them back in finally.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selrelio.gdxgame.GdxTestSupport.find;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.onGdx;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;
import static com.selrelio.gdxgame.GdxTestSupport.touch;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.desktop.DesktopPay;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;

import java.util.Arrays;

import org.junit.Test;

/** The mount and pet screens, on a fresh save (1000 gold, no diamonds). */
public class MountPetScreensTest extends MenuTestBase {

	@Test
	public void mountIsRefusedThenBoughtRiddenAndUpgraded() {
		show(new MyMountScreen());
		// The first mount costs 5000 gold.
		tap("buy");
		// 1000 gold does not reach the 5000 price.
		assertFalse(MyData.gameData.getMountPurchased()[0]);
		// 4100 more gives 5100: 5000 for the mount and 100 for level 1 to 2, leaving 0.
		MyData.gameData.addGolds(4100);
		tap("buy");
		assertTrue(MyData.gameData.getMountPurchased()[0]);
		tap("Sure");
		tap("use");
		// The ridden mount's id is on the save as soon as use is tapped.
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
		// With 1000 gold the gold draw gives no pet.
		assertTrue(MyData.gameData.getPetHave().isEmpty());
		// 2000 gold and 50 diamonds pay for exactly one draw of each kind, since both end at 0.
		MyData.gameData.addGolds(2000);
		MyData.gameData.addDiamonds(50);
		tap("goldPet");
		// 60 frames let the draw's reveal finish before its sure button is tapped.
		frames(60);
		tap("sure");
		tap("diamondPet");
		frames(60);
		tap("sure");
		MyGameData saved = saved();
		// The gold draw gives pet 0 and the diamond draw pet 27, in that order.
		assertEquals(Arrays.asList(0, 27), saved.getPetHave());
		assertEquals(0, saved.getGold());
		assertEquals(0, saved.getDiamond());
		tap("petPosition27");
		assertEquals(27, MyData.gameData.getPetSelectId());
	}

	@Test
	public void petDrawsStopAtTheDailyLimit() {
		// Ten draws are already used today, so the diamond draw is refused and the 50 diamonds
		// stay.
		MyData.gameData.setLuckDrawTimes(10);
		MyData.gameData.addDiamonds(50);
		show(new MyPetScreen());
		tap("diamondPet");
		assertTrue(saved().getPetHave().isEmpty());
		assertEquals(50, MyData.gameData.getDiamond());
	}

	@Test
	public void mountPreviewTapKeepsTheMount() {
		show(new MyMountScreen());
		tap("test");
		// A plain tap on the preview leaves mount 0 selected.
		assertEquals(0, MyMountDialog.mountID);
		// A press on the preview that shakes by 2 px is a tap too.
		touch(400, 250, true, false);
		// touchDragged moves pointer 0 by 2 px between the press and the release.
		onGdx(() -> Gdx.input.getInputProcessor().touchDragged(402, 250, 0));
		touch(402, 250, false, true);
		frames(30);
		assertEquals(0, MyMountDialog.mountID);
	}

	@Test
	public void mountUpgradeFromLevel60IsShownAndPaidInGold() {
		MyData.gameData.setMountPurchased(0, true);
		// addMountLevs takes mount 0 from 1 to 60, and 1500 gold on top of 1000 pays exactly the
		// 2500 step to 61.
		MyData.gameData.addMountLevs(0, 59);
		MyData.gameData.addGolds(1500);
		show(new MyMountScreen());
		tap("upgrade");
		// The diamond icon beside the button shows only where diamonds are paid, from level 61.
		assertNull(find(a -> a instanceof MyImage && a.getX() == 600 && a.getY() == 410));
		tap("upbygold");
		assertEquals(61, MyData.gameData.getMountLev()[0]);
		assertEquals(0, MyData.gameData.getGold());
		assertNotNull(find(a -> a instanceof MyImage && a.getX() == 600 && a.getY() == 410));
	}

	@Test
	public void adPetOfferEndsWhenTheLastAdPetIsDrawn() {
		// Every diamond pet but 34, an ad pet, is owned.
		MyData.gameData.getPetHave().addAll(Arrays.asList(27, 33, 26, 29, 24, 31, 30, 25, 32, 28, 35));
		MyData.gameData.addDiamonds(50);
		PayInterface platform = GMain.payInter;
		// isAD returns true and bestirAd is on, so the pet screen shows the "diam" offer.
		GMain.payInter = new DesktopPay() {
			@Override
			public boolean isAD() {
				return true;
			}
		};
		GameSpecial.bestirAd = true;
		try {
			show(new MyPetScreen());
			assertNotNull(find("diam"));
			tap("diamondPet");
			frames(60);
			tap("sure");
			// Drawing pet 34, the last ad pet not owned, removes the offer.
			assertNull(find("diam"));
		} finally {
			GMain.payInter = platform;
			GameSpecial.bestirAd = false;
		}
	}
}
