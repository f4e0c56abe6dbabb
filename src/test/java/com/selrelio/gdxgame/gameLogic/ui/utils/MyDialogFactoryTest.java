/*
 * Starts the game from LogoScreen on a fresh save kept in a temporary folder, then waits until
 * MyUITools reports the cover screen. Once the cover is up, it asks MyDialogFactory for each id in
 * a table and checks the exact class returned. It also checks that two requests for the same id
 * give distinct objects.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMagicBookDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMagicDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySettingDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTreasureInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.LogoScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** After a real start to the cover (assets loaded), each dialog id builds its own new dialog. */
public class MyDialogFactoryTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Written on the Gdx thread by the polling step and read on the test thread between rounds.
	 */
	private boolean onCover;

	@Test
	public void eachIdBuildsANewDialogOfItsClass() {
		GdxTestSupport.onGdx(() -> {
			// Redirecting local files makes the save load from, and write to, the temporary folder
			// instead of the working directory.
			GdxTestSupport.localFilesIn(dir.getRoot());
			MyData.loadGameData();
			MyData.gameData.setPlayerName("t");
			((Game) Gdx.app.getApplicationListener()).setScreen(new LogoScreen());
		});
		// Runs 20 frames per round, at most 100 rounds, until the current screen id is MyCover. If
		// the cover never comes, the loop simply ends and the checks below run anyway.
		for (int i = 0; i < 100 && !onCover; i++) {
			GdxTestSupport.frames(20);
			GdxTestSupport.onGdx(() -> onCover = MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover);
		}
		// The ids are not contiguous, so only the listed ones are checked; each row pairs an id
		// with the class getDialog must return.
		Object[][] table = { { 0, MyHelpAndAboutDialog.class }, { 2, MyPromptDialog.class }, { 5, MyNoticeDialog.class },
				{ 6, MySettingDialog.class }, { 7, MyTreasureInfoDialog.class }, { 10, MySignInDialog.class },
				{ 12, MyPetDialog.class }, { 13, MyMagicDialog.class }, { 15, MyPropDialog.class },
				{ 17, MyMagicBookDialog.class }, { 18, MyFragmentDialog.class }, { 20, MyMountDialog.class },
				{ 21, MyMountUpgradeDialog.class }, { 22, MySkillInfoDialog.class }, { 23, MyCustomerDialog.class } };
		GdxTestSupport.onGdx(() -> {
			// Callers name the skill before asking for its dialog.
			MySkillInfoDialog.setSkillID(60);
			for (Object[] row : table) {
				// assertSame on Class objects requires the exact class, so a subclass would fail;
				// the message carries the id that failed.
				assertSame("id " + row[0], row[1], MyDialogFactory.getInstance().getDialog((Integer) row[0]).getClass());
			}
			MyGroup prompt = MyDialogFactory.getInstance().getDialog(2);
			// Distinct instances for id 2 show that each call builds a new dialog rather than
			// handing back a shared one.
			assertNotSame(prompt, MyDialogFactory.getInstance().getDialog(2));
		});
	}
}
