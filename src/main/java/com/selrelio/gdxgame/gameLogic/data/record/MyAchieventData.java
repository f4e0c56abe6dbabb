package com.selrelio.gdxgame.gameLogic.data.record;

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
import com.selrelio.gdxgame.gameLogic.message.*;
import com.selrelio.gdxgame.gameLogic.playScene.*;
import com.selrelio.gdxgame.gameLogic.ui.group.*;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.*;
import com.selrelio.gdxgame.gameLogic.ui.screen.*;
import com.selrelio.gdxgame.gameLogic.ui.utils.*;

public class MyAchieventData {
    public static ArrayList<MyAchievement> achievenmentData;
    public void addTreasurePlunderedNum(int p0) { // TODO gap
    }
    public void addTreasureStartTimes(int p0) { // TODO gap
    }
    public void saveAchievementData(TargetType p0, int p1) { // TODO gap
    }
    public int getTreasurePlunderedTimes() { return 0; // TODO gap
    }
    public int getGoldGetNums() { return 0; // TODO gap
    }
    public int getSilverGetNums() { return 0; // TODO gap
    }
    public int getCopperGetNums() { return 0; // TODO gap
    }
    public int getCalabashGetNums() { return 0; // TODO gap
    }
    public int getRushTime() { return 0; // TODO gap
    }
    public int getBiggerTime() { return 0; // TODO gap
    }
    public int getMagnetTime() { return 0; // TODO gap
    }
    public int getTreadMonsterNums() { return 0; // TODO gap
    }
    public int getInterceptMissilesNums() { return 0; // TODO gap
    }
    public int getSquatTimes() { return 0; // TODO gap
    }
    public int getJumpTimes() { return 0; // TODO gap
    }
    public int getDoubleJumpTimes() { return 0; // TODO gap
    }
    public int getRoleHaveNums() { return 0; // TODO gap
    }
    public int getClothesHaveNums() { return 0; // TODO gap
    }
    public int getCoinGetNums() { return 0; // TODO gap
    }
    public int getDiamondGetNums() { return 0; // TODO gap
    }
    public int getMountGetNums() { return 0; // TODO gap
    }
    public int getPetGetNums() { return 0; // TODO gap
    }
    public int getMaxRoleGetNums() { return 0; // TODO gap
    }
    public int getMaxMountGetNums() { return 0; // TODO gap
    }
    public int getRunLength() { return 0; // TODO gap
    }
    public int getSingleScore() { return 0; // TODO gap
    }
    public int getBounsGetNums() { return 0; // TODO gap
    }
    public int getTreasureStartTimes() { return 0; // TODO gap
    }
    public int[] getAchievementGet() { return null; // TODO gap
    }
}
