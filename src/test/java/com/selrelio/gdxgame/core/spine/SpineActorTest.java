package com.selrelio.gdxgame.core.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.spine.AnimationState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SpineActorTest {

    private static List<String> listen(SpineActor actor) {
        final List<String> log = new ArrayList<String>();
        actor.addStateListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void end(int trackIndex) {
                log.add("end" + trackIndex);
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                log.add("complete" + trackIndex + "x" + loopCount);
            }
        });
        return log;
    }

    @Test
    public void oneShotCompletesAndEndsButStaysCurrent() {
        SpineActor cg = new SpineActor("CG");
        List<String> log = listen(cg);
        cg.setAnimation(0, "CG01", false);
        cg.act(0.6f);
        assertFalse(cg.getAnimationState().getCurrent(0).isComplete());
        cg.act(0.6f);
        assertTrue(cg.getAnimationState().getCurrent(0).isComplete());
        cg.act(0.6f);
        assertEquals("[complete0x1, end0]", log.toString());
    }

    @Test
    public void queuedAnimationFollowsAndLoopsComplete() {
        SpineActor hand = new SpineActor("hand");
        List<String> log = listen(hand);
        hand.setAnimation(1, "miss", false);
        hand.addAnimation(1, "move", true, 0);
        AnimationState.TrackEntry miss = hand.getAnimationState().getCurrent(1);
        hand.act(1.2f);
        assertNotSame(miss, hand.getAnimationState().getCurrent(1));
        assertEquals("[complete1x1, end1]", log.toString());
        hand.act(1f);
        assertEquals("[complete1x1, end1, complete1x1]", log.toString());
        hand.setAnimation(1, "normal", true);
        assertEquals("end1", log.get(3));
        hand.getSkeleton().findBone("x");
        hand.setPosition(30, 40);
        assertEquals(40f, hand.getSkeleton().findBone("x").getWorldY(), 0f);
    }
}
