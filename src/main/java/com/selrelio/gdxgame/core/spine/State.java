package com.selrelio.gdxgame.core.spine;

/** Animation names shared by several skeletons. */
public enum State {
    animation;
}
