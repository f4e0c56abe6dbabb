package com.selrelio.gdxgame.gameLogic.message;

/** Build switches. isYiFen 1 selects the one-cent price of the trial gift; 0 the normal price. */
public class MySwitch {
	public static int isYiFen = 0;
}
