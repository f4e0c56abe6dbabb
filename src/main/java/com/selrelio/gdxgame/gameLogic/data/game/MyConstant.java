/*
 * Groups the small enums that name play status, map type, game mode, interface screen and play
 * mode.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

public class MyConstant {
	public enum GamePlayStatus {
		ST_RUN, ST_WAIT, ST_OVER;
	}

	public enum MapType {
		ground;
	}

	public enum ModeType {
		GourdLegend, endLess, inferno;
	}

	public enum MyInterface {
		RenturnMainmenu, GameRelive, GameRunning, Teach;
	}

	public enum PlayMode {
		GeneralMode;
	}
}
