/*
 * Shows a splash image loaded straight from an internal file and counts frames in run, unzipping
 * at frame 10 and switching to MyZhongGaoScreen from frame 150 on. dispose loads the shared font
 * and UI particles before clearing the layers and releasing the texture.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.Util;

public class LogoScreen extends GScreen {
    Texture texture;
    TextureRegion region;
    int index;

    @Override
    public void init() {
        texture = new Texture(Gdx.files.internal("zhonggao.png"));
        region = new TextureRegion(texture);
        region.flip(false, true);
        GStage.addToLayer(GLayer.ui, new MyImage(region, 424, 240, 4));
        GameSpecial.initCloudNew();
    }
    @Override
    public void run() {
        // MyZP.loadMinTime is reduced by the frame time on every frame this screen runs.
        MyZP.loadMinTime -= GStage.getDelta();
        index++;
        if(index == 10) {
            Util.unzipToLocal(GMain.version);
        }
        // Counts frames, not seconds: at 60 frames per second the switch comes after 2.5 seconds.
        if(index >= 150) {
            setScreen( new MyZhongGaoScreen());
        }
    }

    @Override
    public void dispose() {
        MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
        MyParticleTools.initUIparticle();
        GStage.clearAllLayers();
        // The texture was created directly with new Texture rather than through the asset manager,
        // so this screen has to dispose it itself.
        texture.dispose();
    }

    @Override
    public void exitAction(boolean isBack) {

    }
}
