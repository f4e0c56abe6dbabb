/*
 * Checks the cover's event panels with the game.ab property set to 1: the collected-characters
 * row, the spend ladder, the free wheel spin, the level reward, the support call and the notice
 * picture. MenuTestBase gives each test a fresh save, and the @Before names the player and resets
 * the cover's showNum. Panel buttons without names are hit at stage points through touch, which
 * also runs 30 frames so handlers and hint labels are in place before the asserts. Named buttons
 * go through tap. Tests that change static flags, GMain.payInter or system properties put them
 * back in finally.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selrelio.gdxgame.GdxTestSupport.find;
import static com.selrelio.gdxgame.GdxTestSupport.label;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.desktop.DesktopPay;
import com.selrelio.gdxgame.desktop.FileServerStandIn;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.FileClient;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The cover's event panels, contact support and the notice picture, with the platform's A/B switch on (game.ab=1). */
public class CoverEventsTest extends MenuTestBase {

	@BeforeClass
	public static void abOn() {
		// System properties are global to the JVM, so abOff clears this one before later classes
		// run.
		System.setProperty("game.ab", "1");
	}

	@AfterClass
	public static void abOff() {
		System.clearProperty("game.ab");
	}

	@Before
	public void namedPlayer() {
		MyData.gameData.setPlayerName("你");
		// The session's first cover: no login gift pops up.
		MyCoverScreen.showNum = 0;
	}

	@Test
	public void collectCharactersRowPaysOnce() {
		// Character slot 0 holds one collected character, so row 0 can pay and row 1 cannot.
		MyData.gameData.getFontShujia()[0] = 1;
		show(new MyCoverScreen());
		tap("collectFont");
		int diamond = MyData.gameData.getDiamond();
		touch(585, 220); // row 1: that character is not collected
		assertNotNull(label("还没收集到这个字哦~~"));
		assertEquals(diamond, MyData.gameData.getDiamond());
		touch(585, 150); // row 0
		// Row 0 pays 30 diamonds and uses up the character, so the next touch on it adds nothing.
		assertEquals(diamond + 30, MyData.gameData.getDiamond());
		assertEquals(0, MyData.gameData.getFontShujia()[0]);
		touch(585, 150);
		assertEquals(diamond + 30, MyData.gameData.getDiamond());
	}

	@Test
	public void spendLadderPaysAReachedTierOnce() {
		// 30 spent reaches the first tier of the ladder but not the 50 tier.
		MyData.gameData.addSpendRMBs(30);
		show(new MyCoverScreen());
		tap("reward");
		int gold = MyData.gameData.getGold();
		touch(585, 220); // the 50 tier is not reached
		assertNotNull(label("还没达到要求哦~~"));
		assertEquals(gold, MyData.gameData.getGold());
		touch(585, 150); // the 30 tier
		// The 30 tier pays 5000 gold and sets getFanliGet()[0], so a second touch only shows the
		// claimed label.
		assertEquals(gold + 5000, MyData.gameData.getGold());
		assertTrue(MyData.gameData.getFanliGet()[0]);
		touch(585, 150);
		assertNotNull(label("已领取"));
		assertEquals(gold + 5000, MyData.gameData.getGold());
	}

	@Test
	public void wheelGivesTheDaysFreeSpinOnce() {
		show(new MyCoverScreen());
		tap("turntable");
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond(), relay = MyData.gameData.getItem_relay();
		Actor spin = find("redPacket");
		// The spin button is touched at its centre, in stage coordinates.
		float x = spin.getX() + spin.getWidth() / 2, y = spin.getY() + spin.getHeight() / 2;
		touch(x, y);
		// The wheel turns over many frames; this waits up to 60 rounds of 10 frames for
		// getMoonFreeTurntable to leave 0.
		for (int i = 0; i < 60 && MyData.gameData.getMoonFreeTurntable() == 0; i++)
			frames(10);
		// One prize: 1000 gold, 20 diamonds or 10 relays.
		assertEquals(1, (MyData.gameData.getGold() - gold) / 1000 + (MyData.gameData.getDiamond() - diamond) / 20
				+ (MyData.gameData.getItem_relay() - relay) / 10);
		// No spin left: a hint, no spin, so the wheel closes.
		touch(x, y);
		// Integer division above counts whole prizes, e.g. 1000 more gold gives 1 + 0 + 0. This
		// hint shows that the second touch found no spin left.
		assertNotNull(label("消费任意一次即可获得一次抽奖机会！"));
		tap("cancel");
		// Cancel then removes the Turntable from the stage.
		assertNull(find(a -> a instanceof Turntable));
	}

	@Test
	public void levelRewardNeedsItsLevelAndPaysOnce() {
		// The static flag must be set before the cover is shown; finally clears it for the other
		// tests.
		GameSpecial.isXiaoMiDuJia = true;
		try {
			show(new MyCoverScreen());
			tap("xiaomidj");
			int shield = MyData.gameData.getItem_shield();
			tap("get0"); // level 1 is not cleared yet
			assertNotNull(label("还未通关第1关"));
			assertEquals(shield, MyData.gameData.getItem_shield());
			// Setting getRankOpen()[1] counts level 1 as cleared, which reward 0 asks for.
			MyData.gameData.getRankOpen()[1] = 1;
			tap("get0");
			// The grant is read back from the save, so it must be written as soon as it is
			// claimed.
			MyGameData saved = saved();
			assertEquals(shield + 1, saved.getItem_shield());
			assertTrue(saved.getXiaoMihuodong()[0]);
			tap("get0");
			assertNotNull(label("已领取"));
			assertEquals(shield + 1, MyData.gameData.getItem_shield());
		} finally {
			GameSpecial.isXiaoMiDuJia = false;
		}
	}

	@Test
	public void supportConnectCallsThePlatform() {
		String[] called = new String[1];
		// payInter is replaced by a DesktopPay whose call records the number dialled, and the old
		// one is put back in finally.
		PayInterface platform = GMain.payInter;
		GMain.payInter = new DesktopPay() {
			@Override
			public void call(String number) {
				called[0] = number;
			}
		};
		try {
			show(new MyDisplayScreen());
			tap("customer");
			tap("connect");
			assertEquals("4000000000", called[0]);
		} finally {
			GMain.payInter = platform;
		}
	}

	@Test
	public void noticeShowsThePictureOnceItIsDownloaded() throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		// An HTTP server on a free port serves the temporary folder, and the proxy properties send
		// the game's HTTP requests to it.
		HttpServer server = FileServerStandIn.start(0, folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// isCoolpaid is static and reset in finally; show2Vma lives on the save, which freshSave
		// replaces for the next test.
		MyUITools.isCoolpaid = true;
		MyData.gameData.setShow2Vma(true);
		try {
			// The server has no picture yet: the cover's download fails and the notice shows none.
			show(new MyCoverScreen());
			// Waits up to 300 frames while FileClient is loading, so the first, failed download
			// has ended before the notice opens.
			for (int i = 0; i < 100 && FileClient.state == FileClient.LoadState.loading; i++)
				frames(3);
			tap("openHongbao");
			Actor notice = find(a -> a instanceof MyNoticeDialog1);
			File picture = new File("stubs/fileserver/game00.jpg");
			BufferedImage image = ImageIO.read(picture);
			// The picture counts as shown when an image inside the notice has the file's exact
			// width and height.
			Predicate<Actor> shown = a -> a instanceof MyImage && a.isDescendantOf(notice)
					&& a.getWidth() == image.getWidth() && a.getHeight() == image.getHeight();
			assertNull(find(shown));
			// Once the file is in the served folder, the refresh's download can succeed; the loop
			// then waits up to 300 frames for the image.
			Files.copy(picture.toPath(), new File(folder, "game00.jpg").toPath());
			tap("refresh");
			for (int i = 0; i < 100 && find(shown) == null; i++)
				frames(3);
			assertNotNull(find(shown));
		} finally {
			MyUITools.isCoolpaid = false;
			System.clearProperty("http.proxyHost");
			server.stop(0);
		}
	}

	/** A real pointer-0 touch at stage (x, y), for the panels' unnamed buttons. */
	private static void touch(float x, float y) {
		// Both flags true give a press and a release at (x, y), as a full tap.
		GdxTestSupport.touch(x, y, true, true);
		// 30 frames let the panel act on the tap and show any hint before the caller asserts.
		frames(30);
	}
}
