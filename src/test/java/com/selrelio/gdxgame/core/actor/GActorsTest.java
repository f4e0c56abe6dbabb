/*
 * Checks on the Gdx thread, with stage hit tests, where images and buttons sit around their anchor
 * point on a y-down stage, and how a number sprite sizes itself.
 */
package com.selrelio.gdxgame.core.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

import org.junit.Test;

public class GActorsTest {

    @Test
    public void anchorPlacesTheImageOnTheYDownStage() {
        GdxTestSupport.onGdx(() -> {
            GStage.clearAllLayers();
            TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER01);
            MyImage centred = new MyImage(region, 424, 240, 4);
            MyImage topLeft = new MyImgButton(region, 100, 50, "b", 0);
            // Stage.hit with touchable true skips untouchable actors, so the image is made
            // touchable before the hit checks.
            centred.setTouchable(Touchable.enabled);
            GStage.addToLayer(GLayer.ui, centred);
            GStage.addToLayer(GLayer.ui, topLeft);
            Stage stage = GStage.getStage();
            assertEquals(424f, centred.getX(), 0f);
            // A point 31 px up and left of the anchor still hits the image and 33 px right of it
            // misses, so the image spans around the point.
            assertSame(centred, stage.hit(424 - 31, 240 - 31, true));
            assertNull(stage.hit(424 + 33, 240, true));
            assertSame(topLeft, stage.hit(163, 113, true));
            assertNull(stage.hit(99, 51, true));
            GStage.clearAllLayers();
        });
    }

    @Test
    public void numberWidthCountsOnlyStripCharacters() {
        GdxTestSupport.onGdx(() -> {
            // number6.png is a strip of 11 cells: 0-9 and "/"
            GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(430), "12/3", "/", -2, 4);
            float cell = MyAssetsTools.getRegion(430).getRegionWidth() / 11f;
            // Four characters with three gaps of -2: four cells minus 6.
            assertEquals(4 * cell - 3 * 2, num.getWidth(), 0.01f);
            num.setNum("1x");
            // x is not in the strip, so only the 1 counts, with no gap.
            assertEquals(cell, num.getWidth(), 0.01f);
            num.setNum(705);
            assertEquals(705, num.getNum());
            assertEquals(3 * cell - 2 * 2, num.getWidth(), 0.01f);
        });
    }
}
