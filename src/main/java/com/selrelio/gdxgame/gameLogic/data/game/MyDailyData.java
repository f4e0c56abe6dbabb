package com.selrelio.gdxgame.gameLogic.data.game;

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
import com.selrelio.gdxgame.gameLogic.data.record.*;
import com.selrelio.gdxgame.gameLogic.message.*;
import com.selrelio.gdxgame.gameLogic.playScene.*;
import com.selrelio.gdxgame.gameLogic.ui.group.*;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.*;
import com.selrelio.gdxgame.gameLogic.ui.screen.*;
import com.selrelio.gdxgame.gameLogic.ui.utils.*;

public class MyDailyData {
    public void addNewPetNum(int p0) { // TODO gap
    }
    public void addMountUpgradeNum(int p0) { // TODO gap
    }
    public void addRoleUpgradeNum(int p0) { // TODO gap
    }
    public int getNormalNum() { return 0; // TODO gap
    }
    public int getLandingNum() { return 0; // TODO gap
    }
    public int getInfernoNum() { return 0; // TODO gap
    }
    public int getRoleUpgradeNum() { return 0; // TODO gap
    }
    public int getNewPetNum() { return 0; // TODO gap
    }
    public int getTreasureNum() { return 0; // TODO gap
    }
    public int getMountUpgradeNum() { return 0; // TODO gap
    }
    public int getDiamondUseNum() { return 0; // TODO gap
    }
    public int getGoldUseNum() { return 0; // TODO gap
    }
    public int getEndlessNum() { return 0; // TODO gap
    }
    public int[] getDailyGet() { return null; // TODO gap
    }
    public void setDailyGet(int p0, int p1) { // TODO gap
    }
    public void clearData() { // TODO gap
    }
    public void addLandingNum(int p0) { // TODO gap
    }
}
