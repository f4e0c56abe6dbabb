package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.selrelio.gdxgame.GdxTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;

/** Menu tests start the menus once, and each test on a new player's save on the home screen. */
public abstract class MenuTestBase {

	@BeforeClass
	public static void boot() throws Exception {
		GdxTestSupport.bootMenus();
	}

	@Before
	public void freshSave() {
		GdxTestSupport.freshSave();
	}
}
