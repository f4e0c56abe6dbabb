package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** The game's shared assets and the loading of everything else. */
public class MyAssets {
    public static BitmapFont font;
    public static TextureAtlas mapObjectsAtlas;

    public static void loadGameData() {
        // The game's tables (assets/data/); the saved records were read earlier by MyData.loadGameData.
        com.selrelio.gdxgame.gameLogic.data.game.MyData.loadTables();
    }

    /**
     * Queues every texture atlas (TEXTUREATLAS_NAME and one per image pack) and every image
     * outside the packs; GAssetsManager.update() then loads them a step at a time.
     */
    public static void loadGameAssets() {
        for (String name : PAK_ASSETS.TEXTUREATLAS_NAME) {
            GAssetsManager.loadTextureAtlas(name);
        }
        for (String[] pack : PAK_ASSETS.packNameStr) {
            GAssetsManager.loadTextureAtlas(pack[2]);
        }
        for (String imageName : PAK_ASSETS.imageNameStr) {
            if (MyAssetsTools.getPack(imageName) == null) {
                GAssetsManager.loadTexture(imageName);
            }
        }
    }
}
