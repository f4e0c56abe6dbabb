/*
 * Steps the engine frame by frame through the test support to check several things: screen
 * switching with a logging screen, named update services, the pause that freezes play layers, the
 * drag listener's clamp, touch routing to stage actors and the curve tracer action. The logging
 * screen writes every lifecycle call into one shared list, so a single list assertion checks both
 * which calls happened and their order. Tests on detached actors or listeners call them directly,
 * off the Gdx thread.
 */
package com.selrelio.gdxgame.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.action.exAction.MyCurveTracerAction;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GEngineTest {

    /**
     * run only counts, so per-frame calls stay out of the log.
     */
    static class LogScreen extends GScreen {
        final String name;
        final List<String> log;
        int runs;

        LogScreen(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void init() {
            log.add(name + ".init");
        }

        @Override
        public void run() {
            runs++;
        }

        @Override
        public void dispose() {
            log.add(name + ".dispose");
        }

        @Override
        public void exitAction(boolean isBackKey) {
            log.add(name + ".exit" + isBackKey);
        }

        @Override
        public boolean gLongPress(float x, float y) {
            log.add(name + ".long" + Math.round(x) + "," + Math.round(y));
            return true;
        }
    }

    @Test
    public void setScreenDisposesOldBeforeNewInitsAndRunsOnlyCurrentAndRoutesBackKeyAndLongPress() {
        List<String> log = new ArrayList<>();
        LogScreen a = new LogScreen("a", log);
        LogScreen b = new LogScreen("b", log);
        // The first screen is set on the Game. The switch to b then goes through setScreen on the
        // screen being left.
        GdxTestSupport.onGdx(() -> ((Game) Gdx.app.getApplicationListener()).setScreen(a));
        GdxTestSupport.frames(2);
        GdxTestSupport.onGdx(() -> a.setScreen(b));
        // a's run count, taken right after the switch, must not grow in later frames, which shows
        // that only the current screen runs.
        int aRuns = a.runs;
        GdxTestSupport.frames(2);
        GdxTestSupport.onGdx(() -> Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE));
        GdxTestSupport.onGdx(() -> Gdx.input.getInputProcessor().touchDown(430, 100, 0, 0));
        // Holding the touch for 90 frames lets it count as a long press before the release.
        GdxTestSupport.frames(90);
        GdxTestSupport.onGdx(() -> Gdx.input.getInputProcessor().touchUp(430, 100, 0, 0));
        // a is disposed before b inits, Escape reaches b as a back key, and the long press arrives
        // with the window point unchanged.
        assertEquals(List.of("a.init", "a.dispose", "b.init", "b.exittrue", "b.long430,100"), log);
        assertTrue(aRuns > 0 && b.runs > 0);
        assertEquals(aRuns, a.runs);
    }

    @Test
    public void updateServiceRunsEachFrameUntilTrueAndSameNameReplaces() {
        int[] calls = new int[2];
        GdxTestSupport.onGdx(() -> {
            GStage.registerUpdateService("s", d -> ++calls[0] == 100);
            // The same name replaces the first service before any frame runs, so calls[0] stays 0.
            // The second service gets 1 (false) on frame 1 and 2 (true, removed) on frame 2, so
            // four frames leave it at 2.
            GStage.registerUpdateService("s", d -> ++calls[1] == 2);
        });
        GdxTestSupport.frames(4);
        assertEquals(0, calls[0]);
        assertEquals(2, calls[1]);
    }

    @Test
    public void failPauseFreezesPlayLayersUntilSetALLRunAndClearAllLayersEmptiesThem() {
        Actor sprite = new Actor();
        Actor ui = new Actor();
        GdxTestSupport.onGdx(() -> {
            MyFail.setPause();
            GStage.addToLayer(GLayer.sprite, sprite);
            GStage.addToLayer(GLayer.ui, ui);
            // moveBy without a duration finishes on its first act, so one frame moves any actor
            // whose layer acts.
            sprite.addAction(Actions.moveBy(10, 0));
            ui.addAction(Actions.moveBy(10, 0));
        });
        GdxTestSupport.frames(2);
        GdxTestSupport.onGdx(() -> {
            // The paused sprite layer did not act; its action stays queued and runs once setALLRun
            // resumes play.
            assertEquals(0f, sprite.getX(), 0f);
            assertEquals(10f, ui.getX(), 0f);
            MyUItools.setALLRun();
        });
        GdxTestSupport.frames(2);
        GdxTestSupport.onGdx(() -> {
            assertEquals(10f, sprite.getX(), 0f);
            assertFalse(MyFail.isPause);
            GStage.clearAllLayers();
            for (GLayer layer : GLayer.values()) {
                assertFalse(GStage.getLayer(layer).hasChildren());
            }
        });
    }

    @Test
    public void moveListenerKeepsGroupBetweenViewMinusLengthAndZero() {
        Group group = new Group();
        // The group may move only between 400 - 1000 = -600 and 0.
        InputListener listener = (InputListener) MyUItools.getMoveListener(group, 1000, 400, 0, true);
        InputEvent event = new InputEvent();
        event.setStageX(500);
        listener.touchDown(event, 0, 0, 0, 0);
        event.setStageX(-500);
        listener.touchDragged(event, 0, 0, 0);
        // A drag 1000 px left of the touch-down would reach -1000 but stops at -600; dragging back
        // right past the start stops at 0.
        assertEquals(-600f, group.getX(), 0f);
        event.setStageX(900);
        listener.touchDragged(event, 0, 0, 0);
        assertEquals(0f, group.getX(), 0f);
    }

    @Test
    public void touchAtWindowPointReachesActorAtSameStagePoint() {
        boolean[] hit = new boolean[1];
        GdxTestSupport.onGdx(() -> {
            Actor top = new Actor();
            top.setBounds(100, 40, 20, 20);
            top.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return hit[0] = true;
                }
            });
            GStage.addToLayer(GLayer.ui, top);
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LogScreen("t", new ArrayList<>()));
            Gdx.input.getInputProcessor().touchDown(110, 430, 0, 0);
            // y 430 lies outside the actor's 40 to 60 band and misses, while y 50 inside it hits,
            // so window y is used as stage y.
            assertFalse(hit[0]);
            Gdx.input.getInputProcessor().touchDown(110, 50, 0, 0);
            assertTrue(hit[0]);
            GStage.clearAllLayers();
        });
    }

    /** Heading left with the target straight below, the tracer turns the short way and stops only at the target. */
    @Test
    public void curveTracerTurnsTowardTheTargetAndFinishesAtIt() {
        Actor target = new Actor(), tracer = new Actor();
        target.setPosition(400, 300);
        tracer.setPosition(400, 100);
        tracer.addAction(MyCurveTracerAction.absorb(target, 100, 180, 90));
        // Sixty steps of 0.05 s give the tracer three seconds; an empty action list afterwards
        // means the action ended itself.
        for (int i = 0; i < 60; i++) {
            tracer.act(0.05f);
        }
        assertEquals(0, tracer.getActions().size);
        assertEquals(400, tracer.getX(), 10);
        assertEquals(300, tracer.getY(), 10);
    }
}
