package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/**
 * Sound effects by index into PAK_ASSETS.SOUND_NAME (loaded on first use from PAK_ASSETS.SOUND_PATH)
 * and one background music. A file that cannot be loaded is logged and stays silent.
 */
public class GSound {

    private static final Sound[] sounds = new Sound[PAK_ASSETS.SOUND_NAME.length];
    private static final boolean[] tried = new boolean[PAK_ASSETS.SOUND_NAME.length];
    private static Music music;
    private static String musicName;

    /** Plays sound effect index unless sound effects are switched off in the settings. */
    public static void playSound(int index) {
        if (!MyData.gameData.isSound()) {
            return;
        }
        if (!tried[index]) {
            tried[index] = true;
            try {
                sounds[index] = Gdx.audio.newSound(Gdx.files.internal(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[index]));
            } catch (RuntimeException e) {
                Gdx.app.error("GSound", "cannot load " + PAK_ASSETS.SOUND_NAME[index], e);
            }
        }
        if (sounds[index] != null) {
            sounds[index].play();
        }
    }

    /** Makes sound/name the background music; the music already set is kept if it is the same file. */
    public static void initMusic(String name) {
        if (name.equals(musicName)) {
            return;
        }
        if (music != null) {
            music.dispose();
            music = null;
        }
        musicName = name;
        try {
            music = Gdx.audio.newMusic(Gdx.files.internal(PAK_ASSETS.SOUND_PATH + name));
        } catch (RuntimeException e) {
            Gdx.app.error("GSound", "cannot load " + name, e);
        }
    }

    /** Starts (or resumes) the background music; loop makes it repeat. */
    public static void playMusic(boolean loop) {
        if (music != null) {
            music.setLooping(loop);
            music.play();
        }
    }

    public static void pauseMusic() {
        if (music != null) {
            music.pause();
        }
    }
}
