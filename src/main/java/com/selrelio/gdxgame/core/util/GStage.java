package com.selrelio.gdxgame.core.util;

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
import com.selrelio.gdxgame.gameLogic.*;
import com.selrelio.gdxgame.gameLogic.data.game.*;
import com.selrelio.gdxgame.gameLogic.data.record.*;
import com.selrelio.gdxgame.gameLogic.message.*;
import com.selrelio.gdxgame.gameLogic.playScene.*;
import com.selrelio.gdxgame.gameLogic.ui.group.*;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.*;
import com.selrelio.gdxgame.gameLogic.ui.screen.*;
import com.selrelio.gdxgame.gameLogic.ui.utils.*;

public class GStage {
    public static float getDelta() { return 0;
    }
    public static void clearAllLayers() {
    }
    public static void init(int p0, int p1) {
    }
    public static void registerUpdateService(String p0, GStage.GUpdateService p1) {
    }
    public static void addToLayer(GLayer p0, Actor p1) {
    }
    public static void removeActor(GLayer p0, Actor p1) {
    }
    public static GLayerGroup getLayer(GLayer p0) { return null;
    }
    public static void sort(Group p0, Comparator<Actor> p1) {
    }
    public static interface GUpdateService {
        boolean update(float p0);
    }
}
