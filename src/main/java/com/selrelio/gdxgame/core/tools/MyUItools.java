package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;

public class MyUItools {

    /** Seconds before the role's in-game voice may play again; play counts it down each frame. */
    public static float rolePlayTime;

    private static final float ROLE_PLAY_PAUSE = 3;

    /** Per role id (乐迪, 小爱, 酷飞, 包警长, 多多): the voice played in the role screens. */
    private static final int[] roleSounds = {PAK_ASSETS.SOUND_LEDI_STAR, PAK_ASSETS.SOUND_XIAOAI_STAR,
            PAK_ASSETS.SOUND_KUFEI_STAR, PAK_ASSETS.SOUND_BAO_STAR, PAK_ASSETS.SOUND_DUODUO_STAR};

    /** Per role id: the voice played in a run when the role rushes or grows big. */
    private static final int[] roleGameSounds = {PAK_ASSETS.SOUND_LEIDI_BOUNS, PAK_ASSETS.SOUND_XIAOAI_BOUNS,
            PAK_ASSETS.SOUND_KUFEI_BOUNS, PAK_ASSETS.SOUND_BAO_BOUNS, PAK_ASSETS.SOUND_DUODUO_BOUNS};

    /** Undoes MyFail.setPause: every layer acts again and play is no longer paused. */
    public static void setALLRun() {
        for (GLayer layer : GLayer.values()) {
            GStage.getLayer(layer).setPause(false);
        }
        MyFail.isPause = false;
    }

    public static void playRoleSound(int roleId) {
        if (roleId >= 0 && roleId < roleSounds.length) {
            GSound.playSound(roleSounds[roleId]);
        }
    }

    /** Plays the role's in-game voice unless it played less than rolePlayTime ago. */
    public static void playRoleGameSound(int roleId) {
        if (rolePlayTime > 0 || roleId < 0 || roleId >= roleGameSounds.length) {
            return;
        }
        GSound.playSound(roleGameSounds[roleId]);
        rolePlayTime = ROLE_PLAY_PAUSE;
    }

    /**
     * A drag listener that scrolls group along x (horizontal) or y, keeping its position between
     * viewLength - length and 0 so the content of the given length stays over a view of viewLength.
     * On release the group glides on by inertia times the last drag step (0: it stops at once).
     */
    public static EventListener getMoveListener(final Group group, final float length, final int viewLength,
                                                final float inertia, final boolean horizontal) {
        return new InputListener() {
            private float last;
            private float step;
            private Action glide;

            private float clamp(float position) {
                return MathUtils.clamp(position, Math.min(0, viewLength - length), 0);
            }

            private float position() {
                return horizontal ? group.getX() : group.getY();
            }

            private float pointer(InputEvent event) {
                return horizontal ? event.getStageX() : event.getStageY();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) {
                    return false;
                }
                group.removeAction(glide);
                last = pointer(event);
                step = 0;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                step = pointer(event) - last;
                last = pointer(event);
                if (horizontal) {
                    group.setX(clamp(group.getX() + step));
                } else {
                    group.setY(clamp(group.getY() + step));
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                float target = clamp(position() + step * inertia);
                if (target != position()) {
                    glide = horizontal ? Actions.moveTo(target, group.getY(), 0.3f, Interpolation.pow2Out)
                            : Actions.moveTo(group.getX(), target, 0.3f, Interpolation.pow2Out);
                    group.addAction(glide);
                }
            }
        };
    }
}
