package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.math.MathUtils;

public class GTools {

    /** Whether rectangle (x1, y1, w1, h1) overlaps rectangle (x2, y2, w2, h2). */
    public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    /** A random int from min to max, both included. */
    public static int getRandom(int min, int max) {
        return MathUtils.random(min, max);
    }

    /** The angle in degrees of the line from (x1, y1) to (x2, y2), measured from the x axis. */
    public static float getLineAngle(float x1, float y1, float x2, float y2) {
        return MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radiansToDegrees;
    }
}
