package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/** One stage layer (see {@link GLayer}); while paused its actors neither act nor animate, but still draw. */
public class GLayerGroup extends Group {

    private boolean pause;

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public void act(float delta) {
        if (!pause) {
            super.act(delta);
        }
    }
}
