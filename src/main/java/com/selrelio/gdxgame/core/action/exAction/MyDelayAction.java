/*
 * A delay whose first duration is given directly. Each time it restarts, it picks a new random
 * duration between the minimum and the maximum, so a repeated delay gets irregular lengths.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class MyDelayAction extends DelayAction {
    float minDuration, maxDuration;

    public static MyDelayAction delay(float duration, float minDuration, float maxDuration) {
        MyDelayAction intervalAction = Actions.action(MyDelayAction.class);
        intervalAction.minDuration = minDuration;
        intervalAction.maxDuration = maxDuration;
        intervalAction.setDuration(duration);
        return intervalAction;
    }


    @Override
    public void restart() {
        super.restart();
        // The duration is drawn after super.restart, so the new length applies to the run that
        // follows.
        setDuration(MathUtils.random(minDuration, maxDuration));
    }
}
