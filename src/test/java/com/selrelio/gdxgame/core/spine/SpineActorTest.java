package com.selrelio.gdxgame.core.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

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

            @Override
            public void event(int trackIndex, Event event) {
                log.add(event.getData().getName() + trackIndex);
            }
        });
        return log;
    }

    @Test
    public void oneShotFiresListedEventThenCompletesAndEndsButStaysCurrent() {
        SpineActor hammer = new SpineActor("attackboss");
        List<String> log = listen(hammer);
        hammer.setAnimation(0, "animation", false);
        hammer.act(0.4f);
        assertTrue(log.isEmpty());
        hammer.act(0.2f);
        assertEquals("[hit0]", log.toString());
        hammer.act(0.6f);
        assertTrue(hammer.getAnimationState().getCurrent(0).isComplete());
        hammer.act(0.6f);
        assertEquals("[hit0, complete0x1, end0]", log.toString());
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
