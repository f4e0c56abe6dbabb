package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that holds particle effects (GParticleSprite children). */
public class GEffectGroup extends Group {
	public GEffectGroup() {
	}

	/** Takes the group off its parent and clears its effects. */
	public void free() {
		remove();
		clear();
	}
}
