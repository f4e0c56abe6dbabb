package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selrelio.gdxgame.GdxTestSupport.find;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.label;
import static com.selrelio.gdxgame.GdxTestSupport.onGdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;

import org.junit.Test;

/** Cards, gift packs, the video offer and the new-year gift; the billing and ad stand-ins always fail. */
public class PaidOffersTest extends MenuTestBase {

	/** The failed purchase was answered to the player. */
	private static void assertPurchaseFailedHint() {
		assertNotNull(find(a -> a instanceof Label && "购买失败".contentEquals(((Label) a).getText())));
	}

	@Test
	public void weekCardUnpaidGrantsNothingAndBoughtCardIsClaimedOnce() {
		show(new MyCornucopiaScreen());
		tap("week");
		tap("promptyes");
		assertPurchaseFailedHint();
		assertFalse(MyData.gameData.isBuyWeek());
		assertNotNull(find("week"));
		// Once bought, today's share is claimed a single time.
		MyData.gameData.setBuyWeek(true);
		show(new MyCornucopiaScreen());
		tap("weekGet");
		tap("weekGot");
		MyGameData saved = saved();
		assertTrue(saved.isWeekGet());
		assertEquals(58, saved.getDiamond());
		assertEquals(58, MyData.gameData.getDiamond());
	}

	@Test
	public void unpaidGiftPackGrantsNothingAndCloses() {
		show(new MyDisplayScreen());
		tap("juesedalibao");
		tap("giftBuyjsdlb");
		assertPurchaseFailedHint();
		assertNull(find("giftBuyjsdlb"));
		assertEquals(0, MyData.gameData.getDiamond());
		assertEquals(1000, MyData.gameData.getGold());
		assertFalse(MyData.gameData.getRolePurchased()[1]);
	}

	@Test
	public void failedVideoGrantsNoFreeDiamonds() {
		// Launched with ads on: the launcher then offers rewarded videos.
		System.setProperty("game.ad", "true");
		GameSpecial.bestirAd = GMain.payInter.isAD();
		try {
			show(new MyDisplayScreen());
			tap("freelilb");
			assertEquals(0, MyData.gameData.getDiamond());
			assertFalse(MyData.gameData.isGetFreeLB());
			assertNotNull(find("freelilb"));
		} finally {
			// The setting holds for a whole run: the other tests run as a launch without ads.
			System.clearProperty("game.ad");
			GameSpecial.bestirAd = false;
		}
		// Home again without ads: the free gift is not offered.
		show(new MyDisplayScreen());
		assertNull(find("freelilb"));
	}

	@Test
	public void newYearGiftIsGrantedOnce() {
		// The home screen offers it once the tutorial's main quest is done.
		MyData.teach.setPlayGame(true);
		MyData.teach.setMainQuest(true);
		show(new MyDisplayScreen());
		// Tapped where it is, and again while it shrinks away in its 0.3 s exit.
		Actor get = find("get");
		for (int i = 0; i < 2; i++) {
			onGdx(() -> {
				Vector2 p = get.localToStageCoordinates(new Vector2());
				Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
				Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
			});
			frames(3);
		}
		frames(30);
		assertNotNull(label("获得：50钻石，1000金币,1护盾"));
		assertTrue(MyData.gameData.isGetHDLB());
		assertEquals(50, MyData.gameData.getDiamond());
		assertEquals(2000, MyData.gameData.getGold());
		assertEquals(1, MyData.gameData.getItem_shield());
		show(new MyDisplayScreen());
		assertNull(find(a -> a instanceof XinChunGift));
	}

	@Test
	public void luckyGiftPanelShowsItsDescription() {
		// As the treasure grab opens it when ads are on.
		FreeGift[] panel = new FreeGift[1];
		GdxTestSupport.onGdx(() -> GStage.addToLayer(GLayer.top, panel[0] = new FreeGift(FreeGift.gt.xylb) {
			@Override
			public void getLibao() {
			}

			@Override
			public void libaoX() {
			}
		}));
		GdxTestSupport.frames(30);
		assertNotNull(find(a -> a.isDescendantOf(panel[0]) && a.getX() == 550 && a.getY() == 328));
		GdxTestSupport.onGdx(() -> panel[0].free());
	}
}
