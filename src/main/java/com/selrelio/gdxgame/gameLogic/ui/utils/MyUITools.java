package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.*;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.*;
import com.badlogic.gdx.graphics.g2d.*;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.utils.*;
import com.esotericsoftware.spine.*;
import com.esotericsoftware.spine.AnimationState.*;
import java.io.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Comparator;
import com.selrelio.gdxgame.*;
import com.selrelio.gdxgame.core.actor.*;
import com.selrelio.gdxgame.core.animation.*;
import com.selrelio.gdxgame.core.assets.*;
import com.selrelio.gdxgame.core.charging.*;
import com.selrelio.gdxgame.core.code.*;
import com.selrelio.gdxgame.core.exSprite.particle.*;
import com.selrelio.gdxgame.core.spine.*;
import com.selrelio.gdxgame.core.tools.*;
import com.selrelio.gdxgame.core.util.*;
import com.selrelio.gdxgame.gameLogic.*;
import com.selrelio.gdxgame.gameLogic.data.game.*;
import com.selrelio.gdxgame.gameLogic.data.record.*;
import com.selrelio.gdxgame.gameLogic.message.*;
import com.selrelio.gdxgame.gameLogic.playScene.*;
import com.selrelio.gdxgame.gameLogic.ui.group.*;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.*;
import com.selrelio.gdxgame.gameLogic.ui.screen.*;

public class MyUITools {
    public static boolean isNoAandBestirAd() { return false; // TODO gap
    }
    public static String[] roleInset;
    public static void showViodelAd(ShowAdCallBack p0, int p1) { // TODO gap
    }
    public static boolean isNoAandAD() { return false; // TODO gap
    }
    public static String[] mountInset;
    public static void showInterstitialAd(ShowAdCallBack p0) { // TODO gap
    }
    public static Color color_price;
    public static Color color_text;
    public static boolean isTeachFinished;
    public static int[] headRoleID;
    public static String getMyName() { return null; // TODO gap
    }
    public static int[] magicLev;
    public static int[] roleBelong;
    public static Color color_text3;
    public static String[] roleString;
    public static Color color_magic;
    public static MyUITools.ScreenID screenCurrentID;
    public static int[] petName;
    public static int[] petInset;
    public static int[] petLevel;
    public static void lockOfDG() { // TODO gap
    }
    public static String[] petNames;
    public static float getMountMagnet(int p0, int p1) { return 0; // TODO gap
    }
    public static float getMountFlyCoin(int p0, int p1) { return 0; // TODO gap
    }
    public static float getMountBig(int p0, int p1) { return 0; // TODO gap
    }
    public static float getMountEscalator(int p0, int p1) { return 0; // TODO gap
    }
    public static float getMountRush(int p0, int p1) { return 0; // TODO gap
    }
    public static float getMountHunt(int p0, int p1) { return 0; // TODO gap
    }
    public static float getScore(int p0, int p1) { return 0; // TODO gap
    }
    public static float getGold(int p0, int p1) { return 0; // TODO gap
    }
    public static Color color_point;
    public static Color color_triangle;
    public static Color color_text1;
    public static int[] roleLev;
    public static int[] roleName;
    public static int[] mountName;
    public static float getMagnet(int p0, int p1) { return 0; // TODO gap
    }
    public static float getFlyCoin(int p0, int p1) { return 0; // TODO gap
    }
    public static float getBig(int p0, int p1) { return 0; // TODO gap
    }
    public static float getEscalator(int p0, int p1) { return 0; // TODO gap
    }
    public static float getRush(int p0, int p1) { return 0; // TODO gap
    }
    public static float getHunt(int p0, int p1) { return 0; // TODO gap
    }
    public static Color color_number;
    public static Color color_text8;
    public static int[] clothes;
    public static Color color_text5;
    public static Color color_text6;
    public static ArrayList<MyUITools.ScreenID> list_screen;
    public static MyUITools.ScreenID screenLastID;
    public static void isTeachFinish() { // TODO gap
    }
    public static boolean isCoolpaid;
    public static boolean judgeWhatDay() { return false; // TODO gap
    }
    public static int screenIndex;
    public static String[] bossSpine;
    public static int checkDay(java.util.Calendar p0, int p1, int p2, int p3) { return 0; // TODO gap
    }
    public static void goBack(GScreen p0, MyUITools.ScreenID p1) { // TODO gap
    }
    public enum ScreenID {
        MyCover, MyMagic, MyPet, MyMount, MyLoading, MyTreasure, Mydisplay, MyProp, MyZhongGao, MyCornucopia, MyMagicBook, MyNoramlMap, MyInferno, MyFragment;
    }
}
