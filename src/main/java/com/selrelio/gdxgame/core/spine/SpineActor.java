package com.selrelio.gdxgame.core.spine;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;

/**
 * An actor that plays a Spine skeleton by name. Its skeleton follows the actor's position and its
 * animation state advances in act(), firing the skeleton's timeline events. With no skeleton art
 * shipped it draws nothing.
 */
public class SpineActor extends Actor {
	private Skeleton skeleton;
	private AnimationState state;

	public SpineActor(String spineName) {
		setSpine(spineName);
	}

	/** Switches to another skeleton; its tracks and listeners start empty. */
	public void setSpine(String spineName) {
		skeleton = new Skeleton();
		state = new AnimationState(spineName);
		positionChanged();
	}

	@Override
	protected void positionChanged() {
		skeleton.setPosition(getX(), getY());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
	}

	public void setAnimation(int trackIndex, String animationName, boolean loop) {
		state.setAnimation(trackIndex, animationName, loop);
	}

	public void addAnimation(int trackIndex, String animationName, boolean loop, int delay) {
		state.addAnimation(trackIndex, animationName, loop, delay);
	}

	/** Mixing only blends poses between animations; with no poses there is nothing to blend. */
	public void setDefaultMix(int mix) {
	}

	public void setTimeScale(float timeScale) {
		state.setTimeScale(timeScale);
	}

	/** Flipping only mirrors the drawn skeleton, and nothing is drawn. */
	public void setFlip(boolean flipX, boolean flipY) {
	}

	public void setFlipX(boolean flipX) {
	}

	public AnimationState getAnimationState() {
		return state;
	}

	public Skeleton getSkeleton() {
		return skeleton;
	}

	public void addStateListener(AnimationState.AnimationStateAdapter listener) {
		state.addListener(listener);
	}

	/** Takes the actor off its parent and stops its actions. */
	public void free() {
		remove();
		clearActions();
	}
}
