package com.selrelio.gdxgame;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.animation.MyAnimationInitParser;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GDirectedGame;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.desktop.DesktopPay;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Shared GL harness for tests that need a real Stage, SpriteBatch or textures.
 * <p>
 * The first call starts ONE hidden 848x480 LWJGL3 window for the whole test JVM (surefire runs each
 * test class in its own JVM, reuseForks=false). Its application is a {@link GDirectedGame} whose
 * create() does what GMain.create does for the engine: {@code GStage.init(848, 480)} (and, like
 * DesktopLauncher, sets {@code GMain.payInter} to the billing stand-in). Every frame it runs the
 * current screen and acts/draws the stage, exactly as in the game. No screen is set at the start:
 * set one with {@code ((Game) Gdx.app.getApplicationListener()).setScreen(screen)} inside onGdx; the first
 * setScreen also wires input (stage, back key, long press) as in the game, after which touches can be sent
 * with {@code Gdx.input.getInputProcessor().touchDown(x, y, 0, 0)} (window x, y = stage x, y).
 * Game data (MyData.loadGameData) is not loaded; do it in onGdx if a test needs it.
 * <p>
 * Usage:
 * <pre>
 *   onGdx(() -&gt; GStage.addToLayer(GLayer.ui, actor));   // runs on the render thread
 *   frames(2);                                           // let two frames act and draw
 *   onGdx(() -&gt; assertEquals(10f, actor.getX(), 0f));   // assertion errors are rethrown
 * </pre>
 * An exception thrown inside a frame (a screen's run, an actor's act or draw) ends the application, as in
 * the game; every later onGdx/frames call then fails at once with that exception as the cause.
 * Layers are shared by all tests of the JVM: clear them ({@code GStage.clearAllLayers()}) where it matters.
 * Needs a display: run under Xvfb (DISPLAY set, e.g. by {@code xvfb-run -a mvn -B test}).
 */
public final class GdxTestSupport {

    private static final long TIMEOUT_SECONDS = 60;
    private static final Object frameLock = new Object();
    private static final CountDownLatch started = new CountDownLatch(1);
    /** Why the application's thread ended (a start failure, an exception in a frame, or an exit). */
    private static volatile Throwable ended;
    private static long frameCount;
    private static Thread thread;

    private GdxTestSupport() {
    }

    private static synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
                    config.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
                    config.setInitialVisible(false);
                    config.setForegroundFPS(60);
                    new Lwjgl3Application(new GDirectedGame() {
                        @Override
                        public void create() {
                            GAnimationManager.setAnimationInitParser(new MyAnimationInitParser());
                            GStage.init(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
                            GMain.payInter = new DesktopPay();
                            started.countDown();
                        }

                        @Override
                        public void render() {
                            super.render();
                            synchronized (frameLock) {
                                frameCount++;
                                frameLock.notifyAll();
                            }
                        }
                    }, config);
                    ended = new IllegalStateException("the libGDX application exited");
                } catch (Throwable t) {
                    ended = t;
                } finally {
                    started.countDown();
                    synchronized (frameLock) {
                        frameLock.notifyAll();
                    }
                }
            }
        }, "gdx-test");
        thread.setDaemon(true);
        thread.start();
    }

    private static void ensureStarted() {
        start();
        try {
            if (!started.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IllegalStateException("libGDX window did not start");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        checkRunning();
    }

    private static void checkRunning() {
        if (ended != null) {
            throw new IllegalStateException("the libGDX application is not running (is DISPLAY set?)", ended);
        }
    }

    /** Runs r on the render thread, waits for it, and rethrows anything it threw. */
    public static void onGdx(final Runnable r) {
        ensureStarted();
        final Throwable[] error = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Throwable t) {
                    error[0] = t;
                } finally {
                    done.countDown();
                }
            }
        });
        long deadline = System.currentTimeMillis() + TIMEOUT_SECONDS * 1000;
        try {
            while (!done.await(100, TimeUnit.MILLISECONDS)) {
                checkRunning();
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("render thread did not run the task");
                }
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error[0] instanceof RuntimeException) {
            throw (RuntimeException) error[0];
        }
        if (error[0] instanceof Error) {
            throw (Error) error[0];
        }
        if (error[0] != null) {
            throw new RuntimeException(error[0]);
        }
    }

    /** Waits until n more frames have been rendered. */
    public static void frames(int n) {
        ensureStarted();
        synchronized (frameLock) {
            long target = frameCount + n;
            long deadline = System.currentTimeMillis() + TIMEOUT_SECONDS * 1000;
            while (frameCount < target) {
                checkRunning();
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new IllegalStateException("frames did not render");
                }
                try {
                    frameLock.wait(left);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Points Gdx.files.local at dir, so a test's saves go there; the other file types stay as they are. Needs no GL. */
    public static void localFilesIn(final File dir) {
        final Files real = Gdx.files != null ? Gdx.files : new Lwjgl3Files();
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class },
                (proxy, m, a) -> m.getName().equals("local") ? new FileHandle(new File(dir, (String) a[0])) : m.invoke(real, a));
    }

    /** Starts the menus on a save in a new temporary folder: tables, font and UI effects loaded, as the loading screen does. */
    public static void bootMenus() throws IOException {
        File dir = java.nio.file.Files.createTempDirectory("menus").toFile();
        onGdx(() -> {
            localFilesIn(dir);
            MyData.loadTables();
            MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
            MyParticleTools.initUIparticle();
        });
    }

    /** A new player's save, on the home screen reached from the cover. */
    public static void freshSave() {
        onGdx(() -> {
            for (int i = 0; i < 4; i++) {
                Gdx.files.local("record" + i + ".dat").delete();
            }
            MyData.loadGameData();
            MyUITools.list_screen.clear();
            MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
            MyUITools.list_screen.add(MyUITools.ScreenID.Mydisplay);
        });
    }

    /** Sets screen as the game does, then lets it settle for 30 frames. */
    public static void show(GScreen screen) {
        onGdx(() -> ((Game) Gdx.app.getApplicationListener()).setScreen(screen));
        frames(30);
    }

    /** The first actor on the stage named name, or null. */
    public static Actor find(String name) {
        return find(a -> name.equals(a.getName()));
    }

    public static Actor find(Predicate<Actor> test) {
        Actor[] found = new Actor[1];
        onGdx(() -> found[0] = find(GStage.getStage().getRoot(), test));
        return found[0];
    }

    private static Actor find(Actor actor, Predicate<Actor> test) {
        if (test.test(actor))
            return actor;
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = find(child, test);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A pointer-0 tap delivered to the named actor (hit testing aside), then frames for the slide animations. */
    public static void tap(String name) {
        Actor actor = find(name);
        if (actor == null) {
            throw new AssertionError("no actor named " + name);
        }
        onGdx(() -> {
            for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(actor.getStage());
                event.setStageX(actor.getX());
                event.setStageY(actor.getY());
                event.setTouchFocus(false);
                actor.fire(event);
            }
        });
        frames(30);
    }

    /** The label on the stage whose text starts with text (a hint, a page line), or null. */
    public static Actor label(String text) {
        return find(a -> a instanceof Label && ((Label) a).getText().toString().startsWith(text));
    }

    /** A pointer-0 touch through the game's input at window (x, y) = stage (x, y): pressed, released, or both within the frame. */
    public static void touch(float x, float y, boolean down, boolean up) {
        onGdx(() -> {
            if (down) {
                Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0);
            }
            if (up) {
                Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0);
            }
        });
    }

    /** The player's data as saved in record 0. */
    public static MyGameData saved() {
        MyGameData saved = new MyGameData();
        GRecord.readRecord(0, saved);
        return saved;
    }

    /** The screen the game shows. */
    public static Object current() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }
}
