/*
 * Plays the intro animation: init starts the looping background music and the one-shot CG01
 * animation on track 0 of the CG skeleton, and run moves to MyCoverScreen once that track has
 * finished.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;

public class MyCGScreen extends GScreen implements MyScreen {
    SpineActor spineActor;

    @Override
    public void init() {
        MyCoverScreen.isShowMusic = true;
        GSound.initMusic("gamebg.ogg");
        GSound.playMusic(true);
        spineActor = new SpineActor("CG");
        // Loop is false, so track 0 completes once and the check in run can fire.
        spineActor.setAnimation(0, "CG01", false);
        spineActor.setPosition(424, 240);
        GStage.addToLayer(GLayer.top, spineActor);
    }

    @Override
    public void initBackGround() {

    }

    @Override
    public void initMenuBar() {

    }

    @Override
    public void initDialog() {

    }

    @Override
    public void run() {
        // Checked every frame; once the track is complete, setScreen replaces this screen with the
        // cover screen.
        if(spineActor.getAnimationState().getCurrent(0).isComplete()) {
            setScreen(new MyCoverScreen());
        }
    }

    @Override
    public void dispose() {

    }

    @Override
    public void exitAction(boolean isBack) {

    }
}
