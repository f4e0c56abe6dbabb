package com.selrelio.gdxgame.gameLogic.playScene;

import static com.selrelio.gdxgame.GdxTestSupport.current;
import static com.selrelio.gdxgame.GdxTestSupport.find;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.onGdx;
import static com.selrelio.gdxgame.GdxTestSupport.tap;
import static com.selrelio.gdxgame.gameLogic.playScene.MyRankPlayTest.put;
import static com.selrelio.gdxgame.gameLogic.playScene.MyRankPlayTest.start;
import static com.selrelio.gdxgame.GdxTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.GamePlayStatus;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.ModeType;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A death in a run of the real play screen on a fresh save: the relay and death-flight offers, then the revive. */
public class MyRankDeathTest {

	@BeforeClass
	public static void boot() throws Exception {
		MyRankPlayTest.boot();
	}

	@Before
	public void freshSave() {
		GdxTestSupport.freshSave();
	}

	/** A rush ends first (a flying role breaks stones); then a stone on the role kills it in the running world. */
	private static void die() {
		onGdx(() -> MyGamePlayData.itemTime_rush = Math.min(MyGamePlayData.itemTime_rush, 0.05f));
		frames(6);
		put("obstacle1", 4, 0, 0);
		frames(2);
		assertTrue(MyGamePlayData.role.getDead());
	}

	private static void goesOn() {
		frames(2);
		float x = MyRank.playMap.getRunOverX();
		frames(5);
		assertTrue(!MyGamePlayData.role.getDead() && MyRank.playMap.getRunOverX() > x);
	}

	/** The revive countdown's rest, then the run is settled and no revive was counted. */
	private static void settles() {
		onGdx(() -> MyRank.revive.act(5));
		frames(2);
		assertTrue(current() instanceof MySettlementScreen);
		assertEquals(0, MyData.gameData.getReviveNum());
	}

	/** Each held offer is shown at a death and used keeps the run going, once; when the death flight ends the run fails again. */
	@Test
	public void heldRelayAndDeathFlightEachKeepTheRunGoingOnce() {
		MyData.gameData.addItemRelays(1);
		MyData.gameData.addItemDeathFlys(1);
		start(ModeType.GourdLegend, 2);
		die();
		assertNotNull(find("giftsoul1"));
		assertNotNull(find("giftrelay1"));
		touch(524, 240, true, true);
		goesOn();
		assertEquals(0, MyData.gameData.getItem_relay());
		assertNull(find("giftsoul1"));
		die();
		assertNull(find("giftrelay1"));
		touch(324, 240, true, true);
		goesOn();
		assertEquals(0, MyData.gameData.getItem_deathFly());
		onGdx(() -> MyGamePlayData.itemTime_rush = 0.05f);
		frames(6);
		assertTrue(MyGamePlayData.role.getDead() && MyGamePlayData.playStatus == GamePlayStatus.ST_WAIT);
		assertNotNull(find("revive"));
	}

	@Test
	public void reviveAnsweredUnpaidEndsInTheSettlement() {
		start(ModeType.GourdLegend, 2);
		die();
		tap("revive");
		tap("giftBuyscfh");
		settles();
	}

	/** On a channel with rewarded videos the revive gift offers one; the ad fails and the gift is closed. */
	@Test
	public void reviveWhoseAdFailsEndsInTheSettlement() {
		System.setProperty("game.ab", "1");
		System.setProperty("game.ad", "true");
		GameSpecial.bestirAd = true;
		GameSpecial.button = 1;
		try {
			start(ModeType.GourdLegend, 2);
			die();
			frames(2);
			Actor ad = find(a -> a instanceof MyImgButton && "".equals(a.getName()));
			touch(ad.getX(), ad.getY(), true, true);
			frames(2);
			assertTrue(MyGamePlayData.role.getDead());
			tap("giftX");
			settles();
		} finally {
			System.clearProperty("game.ab");
			System.clearProperty("game.ad");
			GameSpecial.bestirAd = false;
			GameSpecial.button = 0;
		}
	}
}
