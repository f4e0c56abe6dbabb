package com.selrelio.gdxgame.gameLogic.ui.utils;

public class Util {

	/**
	 * Unpacks the bundled data into local storage once per game version. The data ships as plain
	 * files in the game's assets and is read from there, so there is nothing to unpack.
	 */
	public static void unzipToLocal(String version) {
	}
}
