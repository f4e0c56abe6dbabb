package com.selrelio.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		// The world moves a fixed step per frame, as on the phone's 60 Hz screen.
		config.setForegroundFPS(60);
		GMain.payInter = new DesktopPay();
		// The channel switch that the platform build would set (launch setting -Dgame.xiaomi=true).
		GameSpecial.isXiaoMiDuJia = Boolean.getBoolean("game.xiaomi");
		// Rewarded videos are offered where the platform offers ads (launch setting -Dgame.ad=true).
		GameSpecial.bestirAd = GMain.payInter.isAD();
		new Lwjgl3Application(new GMain(), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DesktopTextInput(window);
			}
		};
	}
}
