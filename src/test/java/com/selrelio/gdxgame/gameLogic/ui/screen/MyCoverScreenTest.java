/*
 * Checks the cover's own actions on a fresh save: avatar and name, daily sign-in, the quit prompt,
 * a wrong activation code, help tabs, settings, the menu strip, locked modes and the trial gift.
 * Before each test a player name and the static teach and sign-in flags are set. Each test then
 * shows a new MyCoverScreen and drives it by tap, or by key and touch events sent on the libGDX
 * thread. Saves are checked through saved() or GRecord.readRecord. GMain.payInter, Gdx.input,
 * game.ab and GameSpecial flags are swapped in and put back in finally, or in the same lambda.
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
import static com.selrelio.gdxgame.GdxTestSupport.label;
import static com.selrelio.gdxgame.GdxTestSupport.frames;
import static com.selrelio.gdxgame.GdxTestSupport.onGdx;
import static com.selrelio.gdxgame.GdxTestSupport.show;
import static com.selrelio.gdxgame.GdxTestSupport.tap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.desktop.DesktopPay;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/** The cover's own jobs (avatar, sign-in, quit, activation code, help, settings, strip, modes) on a fresh save. */
public class MyCoverScreenTest extends MenuTestBase {

	@Before
	public void namedPlayer() {
		// A named player, as on a new launch: no tutorial hole up, no sign-in open.
		MyData.gameData.setPlayerName("你");
		MyUITools.isTeachFinished = true;
		MySignInDialog.isSignin = false;
	}

	@Test
	public void avatarChoiceSavesHeadAndName() {
		// An empty name makes the cover open the avatar picker.
		MyData.gameData.setPlayerName("");
		show(new MyCoverScreen());
		// Portrait 5 is picked before sure, which leads to the name page.
		tap("5");
		tap("sure");
		// The name is on the second page, and a tap on it shows it again.
		assertNotNull(find("name1"));
		tap("name1");
		assertNotNull(find("name1"));
		tap("sure1");
		MyGameData saved = saved();
		assertEquals(5, saved.getPlayerHeadId());
		assertEquals("你", saved.getPlayerName());
		// Confirming without a pick takes portrait 0.
		MyData.gameData.setPlayerName("");
		show(new MyCoverScreen());
		tap("sure");
		tap("sure1");
		// readRecord fills the same object again from record 0.
		GRecord.readRecord(0, saved);
		assertEquals(0, saved.getPlayerHeadId());
	}

	@Test
	public void signInGrantsTheDayOnANewDayOnly() {
		MyData.teach.setPlayGame(true);
		// Signed in yesterday (day 0).
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		MyData.gameData.setFirstlandingYear(yesterday.get(Calendar.YEAR));
		// Calendar's MONTH counts from 0, so one is added for the stored month.
		MyData.gameData.setFirstlandingMounth(yesterday.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingDay(yesterday.get(Calendar.DATE));
		show(new MyCoverScreen());
		// The back key does not leave while signing in.
		onGdx(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
		// No quit prompt came up for the key.
		assertNull(find("promptDialog"));
		tap("signGet");
		MyGameData saved = saved();
		assertEquals(1, saved.getLandingDays());
		assertTrue(saved.getPetHave().contains(18)); // day 1's reward
		// A second cover on the same day opens no sign-in and leaves the count at 1.
		show(new MyCoverScreen());
		assertNull(find(a -> a instanceof MySignInDialog));
		assertEquals(1, MyData.gameData.getLandingDays());
	}

	@Test
	public void quitPromptKeepsCoverOnNoAndExitsOnYes() {
		// exits counts platform exit calls; the array lets the anonymous subclass update it.
		int[] exits = new int[1];
		PayInterface platform = GMain.payInter;
		GMain.payInter = new DesktopPay() {
			@Override
			public void exit() {
				exits[0]++;
			}
		};
		// A pricing variant other than 0, on a visit that adds no gift popup: the back key still prompts.
		System.setProperty("game.ab", "1");
		// showNum 0 is the visit that adds no gift popup.
		MyCoverScreen.showNum = 0;
		try {
			show(new MyCoverScreen());
			onGdx(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
			// A second press while the prompt is up adds no second prompt.
			onGdx(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
			tap("promptno");
			assertNull(find("promptDialog"));
			assertTrue(current() instanceof MyCoverScreen);
			// The back button opens the same prompt as the key, and only yes calls exit.
			tap("back");
			assertEquals(0, exits[0]);
			tap("promptyes");
			assertEquals(1, exits[0]);
		} finally {
			System.clearProperty("game.ab");
			GMain.payInter = platform;
		}
	}

	@Test
	public void activationCodeIsRefusedWithoutReward() {
		show(new MyCoverScreen());
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
		// The platform's text box stands in: keep the listener the cover hands to it.
		Input.TextInputListener[] box = new Input.TextInputListener[1];
		Actor key = find("key");
		onGdx(() -> {
			Input input = Gdx.input;
			// A proxy over Input keeps the listener passed to getTextInput and passes every other
			// call to the real input; Gdx.input is restored in the same lambda.
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
					(p, m, a) -> m.getName().equals("getTextInput") ? box[0] = (Input.TextInputListener) a[0] : m.invoke(input, a));
			// A touchUp fired at the key actor reaches its listener without a stage hit test.
			InputEvent up = new InputEvent();
			up.setType(InputEvent.Type.touchUp);
			up.setStage(key.getStage());
			key.fire(up);
			Gdx.input = input;
		});
		// The code goes in through the kept listener, and two frames let the hint label appear.
		onGdx(() -> box[0].input("8888-6666-1234"));
		frames(2);
		assertNotNull(label("激活码不正确"));
		assertEquals(gold, MyData.gameData.getGold());
		assertEquals(diamond, MyData.gameData.getDiamond());
		// No gift flag is true after the refusal.
		assertFalse(Arrays.toString(MyData.gameData.getGiftGet()).contains("true"));
	}

	@Test
	public void helpTabsSwitchPages() {
		show(new MyCoverScreen());
		tap("help");
		// Each page is found by a label on it; the label's parent's visibility tells which page is
		// showing.
		Actor help = label("下铲");
		Actor about = label("游戏类型");
		assertTrue(help.getParent().isVisible() && !about.getParent().isVisible());
		tap("about");
		assertTrue(!help.getParent().isVisible() && about.getParent().isVisible());
		// The company and phone lines are on the about page too.
		Actor company = label("开发公司"), phone = label("客服电话");
		assertTrue(company != null && phone != null);
		assertTrue(company.getParent() == about.getParent() && phone.getParent() == about.getParent());
		tap("ghelp");
		assertTrue(help.getParent().isVisible() && !about.getParent().isVisible());
		tap("cancel");
		assertNull(find(a -> a instanceof MyHelpAndAboutDialog));
	}

	@Test
	public void settingsAreSavedOnSureAndOnCancel() {
		show(new MyCoverScreen());
		tap("set");
		// Sound's switch shows its "on" label, and its "off" label once tapped.
		assertNotNull(find(a -> a instanceof MyImage && a.getX() == 340 - 17 && a.getY() == 180 && a.isVisible()));
		tap("sound");
		assertNotNull(find(a -> a instanceof MyImage && a.getX() == 340 + 16 && a.getY() == 180 && a.isVisible()));
		// show is turned off as well, and sure saves both while music stays on.
		tap("show");
		tap("sure");
		MyGameData saved = saved();
		assertFalse(saved.isSound());
		assertFalse(saved.isShowButton());
		assertTrue(saved.isMusic());
		tap("set");
		// Cancel saves too: music turned off here is on the record.
		tap("music");
		tap("cancel");
		GRecord.readRecord(0, saved);
		assertFalse(saved.isMusic());
		assertFalse(saved.isSound());
	}

	@Test
	public void menuHidesAndShowsTheStrip() {
		show(new MyCoverScreen());
		// The strip is the help button's parent; menu scales it to 0 and back to 1.
		Actor strip = find("help").getParent();
		tap("menu");
		assertEquals(0f, strip.getScaleX(), 0f);
		tap("menu");
		assertEquals(1f, strip.getScaleX(), 0f);
	}

	@Test
	public void lockedModesHintUntilEnoughLevelsThenLeadHome() {
		show(new MyCoverScreen());
		tap("inferno");
		// With no levels open, inferno shows the hint for level 3.
		assertNotNull(label("闯关模式解锁第3关后解锁"));
		// Five levels open: inferno opens, endless not yet.
		Arrays.fill(MyData.gameData.getRankOpen(), 0, 5, 1);
		tap("endless");
		assertNotNull(label("闯关模式解锁第5关后解锁"));
		assertTrue(current() instanceof MyCoverScreen);
		tap("inferno");
		// 20 frames let the screen change finish; inferno leads to screen 1 in inferno mode.
		frames(20);
		assertTrue(current() instanceof MyDisplayScreen);
		assertEquals(1, MyDisplayScreen.screenID);
		assertEquals(MyConstant.ModeType.inferno, MyGamePlayData.modeType);
		// Setting getRankOpen()[5] too opens endless, which leads to screen 2 in endLess mode.
		MyData.gameData.getRankOpen()[5] = 1;
		show(new MyCoverScreen());
		tap("endless");
		frames(20);
		assertTrue(current() instanceof MyDisplayScreen);
		assertEquals(2, MyDisplayScreen.screenID);
		assertEquals(MyConstant.ModeType.endLess, MyGamePlayData.modeType);
	}

	@Test
	public void laterVisitOnPricingVariant4StillSetsUpTheTrialGift() {
		System.setProperty("game.ab", "4");
		GameSpecial.tylb = true;
		// showNum 2 is a later visit; with variant 4 and tylb on, the tiyanlb actor is still
		// added.
		MyCoverScreen.showNum = 2;
		try {
			show(new MyCoverScreen());
			assertNotNull(find("tiyanlb"));
		} finally {
			System.clearProperty("game.ab");
			GameSpecial.tylb = false;
		}
	}
}
