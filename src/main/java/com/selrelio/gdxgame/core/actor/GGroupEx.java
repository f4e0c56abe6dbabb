package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that can be thrown away in one call. */
public class GGroupEx extends Group {
	public GGroupEx() {
	}

	/** Takes the group off its parent and clears its children, actions and listeners. */
	public void free() {
		remove();
		clear();
	}
}
