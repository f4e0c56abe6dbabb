package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.gameLogic.MyBossSprite;
import com.selrelio.gdxgame.gameLogic.MyPetSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;

/**
 * The state of the current run and of the level choice, shared by the play classes. Item timers
 * are in seconds and count down by the frame delta. The play screen resets the run state when a
 * run starts.
 */
public class MyGamePlayData {
	/** The dimming colour laid over the screen behind dialogs: semi-transparent black. */
	public static Color mengBanColor = new Color(0, 0, 0, 0.7f);

	public static MyConstant.ModeType modeType = MyConstant.ModeType.GourdLegend;
	public static MyConstant.MapType mapType = MyConstant.MapType.ground;
	public static MyConstant.PlayMode playMode = MyConstant.PlayMode.GeneralMode;
	/** 1-based level chosen on the normal map. */
	public static int generalModeRankID = 1;
	/** 1-based level chosen on the inferno map. */
	public static int infernoRankID = 1;
	/** The wish bought for the next endless run, -1 for none. */
	public static byte endLessWishId = -1;
	public static int endlessRanking;

	public static MyConstant.GamePlayStatus playStatus = MyConstant.GamePlayStatus.ST_RUN;
	public static MyConstant.MyInterface face = MyConstant.MyInterface.GameRunning;
	public static MyRoleSprite3 role;
	public static MyBossSprite boss;
	public static MyPetSprite pet;
	/** The role the run started with. */
	public static int role_playId;
	/** The relay role now running, -1 when no relay is active. */
	public static int relayTemp_role_Id = -1;
	public static int score;
	/** Metres run. */
	public static int distance;
	public static int indexRankRun;
	public static int isCaseA;

	public static float itemTime_big;
	public static float itemTime_rush;
	public static float itemTime_changeGold;
	public static float itemTime_escalator;
	public static float itemTime_magnet;
	public static float itemTime_speedTime;
	public static float claerCoinTime;
	public static float invincibleTime;
	public static boolean item_isShield;

	public static boolean isDeathFlyTime;
	public static boolean isUseCharacter_deathFly;
	public static boolean isUseCharacter_Realy;
	public static boolean isRankOver;
	public static boolean isIndianaOver;
}
