package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

/**
 * A game of {@link GScreen}s over the one {@link GStage}. Each frame it clears the screen, runs the
 * current screen, then acts and draws the stage. The back key (Escape on the desktop) goes to the
 * screen's exitAction(true), a long press to its gLongPress in stage coordinates.
 * Subclasses call GStage.init before the first setScreen.
 */
public abstract class GDirectedGame extends Game {

    @Override
    public void setScreen(Screen screen) {
        if (Gdx.input.getInputProcessor() == null) {
            Gdx.input.setInputProcessor(new InputMultiplexer(GStage.getStage(), new InputAdapter() {
                @Override
                public boolean keyDown(int keycode) {
                    if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && getScreen() != null) {
                        ((GScreen) getScreen()).exitAction(true);
                        return true;
                    }
                    return false;
                }
            }, new GestureDetector(new GestureDetector.GestureAdapter() {
                @Override
                public boolean longPress(float x, float y) {
                    Vector2 point = GStage.getStage().screenToStageCoordinates(new Vector2(x, y));
                    return getScreen() != null && ((GScreen) getScreen()).gLongPress(point.x, point.y);
                }
            })));
        }
        super.setScreen(screen);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GStage.delta = Gdx.graphics.getDeltaTime();
        if (getScreen() != null) {
            ((GScreen) getScreen()).run();
        }
        GStage.act();
        GStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        GStage.getStage().getViewport().update(width, height, true);
    }
}
