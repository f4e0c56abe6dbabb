package com.selrelio.gdxgame.core.assets;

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
import com.selrelio.gdxgame.gameLogic.ui.utils.*;

public class MyParticleTools {
    public static GParticleSystem getGAp(int p0) { return null;
    }
    public static GParticleSystem getUIp(int p0) { return null;
    }
    public static void initUIparticle() {
    }
    public static void initGAMEparticle() {
    }
}
