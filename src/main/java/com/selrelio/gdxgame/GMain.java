/*
 * Starts the game. create records the real screen size, installs the animation parser, sizes the
 * stage to the fixed 848x480 design resolution, loads the saved data and then shows the logo
 * screen. pause writes the game data and the achievement data back to record slots 0 and 1.
 */
package com.selrelio.gdxgame;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.animation.MyAnimationInitParser;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GDirectedGame;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.screen.LogoScreen;

public class GMain extends GDirectedGame {

	public static final int	GAME_WIDTH			= 848;

	public static final int	GAME_HEIGHT			= 480;

	public static boolean 	isDebug  			= false;
	
	public static String version 			    = "1.0.0";

	public static PayInterface payInter;
	
	public static float sceenWidth,  sceenHeight;
	
	@Override
	public void create() {
		
		// This is the real window size in pixels, kept apart from the fixed design size passed to
		// GStage below.
		sceenWidth  = Gdx.graphics.getWidth();
		sceenHeight = Gdx.graphics.getHeight();
		
		GAnimationManager.setAnimationInitParser(new MyAnimationInitParser());

		GStage.init(GAME_WIDTH, GAME_HEIGHT);

		// This runs before setScreen, so the data is already loaded when the logo screen is
		// created.
		MyData.loadGameData();
		
		setScreen(new LogoScreen());
	}

	// The platform pauses the game when it leaves the foreground or closes: keep the progress.
	@Override
	public void pause() {
		super.pause();
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.achieventData);
	}

}
