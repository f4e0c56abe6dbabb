package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * A game screen. Its actors live in {@link GStage}'s layers. {@link #init()} runs when the screen
 * becomes current, {@link #run()} once per frame before the stage acts and draws, {@link #dispose()}
 * when the game leaves it (before the next screen's init).
 */
public abstract class GScreen implements Screen {

    /** Counts back-key presses; screens use it to act on the back key only once. */
    public int backNum;

    public abstract void init();

    public abstract void run();

    @Override
    public abstract void dispose();

    /** @param isBackKey true for the system back key and the on-screen back button */
    public abstract void exitAction(boolean isBackKey);

    /** A long press at stage coordinates (x, y); true if it was used. */
    public boolean gLongPress(float x, float y) {
        return false;
    }

    /** Makes screen the game's current screen. */
    public void setScreen(GScreen screen) {
        ((Game) Gdx.app.getApplicationListener()).setScreen(screen);
    }

    @Override
    public void show() {
        init();
    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
