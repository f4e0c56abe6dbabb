/*
 * Wraps a callback as a pooled scene2d action. Each frame, act hands the delta and the owning
 * actor to the callback, and the action finishes once the callback returns true.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GSimpleAction extends Action {

    private GActInterface actInterface;

    public interface GActInterface {
        abstract boolean run(float delta, Actor actor);
    }

    public static Action simpleAction(GActInterface actInterface) {
        // Actions.action takes the instance from the libGDX pool, so the callback is assigned
        // afterwards.
        GSimpleAction action = Actions.action(GSimpleAction.class);
        action.actInterface = actInterface;
        return action;
    }

    @Override
    public boolean act(float delta) {
        return actInterface.run(delta, actor);
    }
}
