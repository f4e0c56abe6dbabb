package com.selrelio.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selrelio.gdxgame.GMain;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		GMain.payInter = new DesktopPay();
		new Lwjgl3Application(new GMain(), config);
	}
}
