package com.esotericsoftware.spine;

import com.badlogic.gdx.*;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.*;
import com.badlogic.gdx.graphics.g2d.*;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.utils.*;
import com.esotericsoftware.spine.AnimationState.*;
import java.io.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Comparator;

public class AnimationState {
    public AnimationState.TrackEntry getCurrent(int p0) { return null;
    }
    public static abstract class AnimationStateAdapter {
        public void end(int p0) {
        }
        public void complete(int p0, int p1) {
        }
        public void event(int p0, Event p1) {
        }
    }
    public static class TrackEntry {
        public boolean isComplete() { return false;
        }
    }
}
