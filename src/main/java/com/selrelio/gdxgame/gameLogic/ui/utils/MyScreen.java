package com.selrelio.gdxgame.gameLogic.ui.utils;

/** The three build steps of a menu screen. */
public interface MyScreen {
	void initBackGround();

	void initMenuBar();

	void initDialog();
}
