package com.selrelio.gdxgame.core.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;

/**
 * An actor that plays a Spine skeleton by name. Its skeleton follows the actor's position and its
 * animation state advances in act(), firing the skeleton's timeline events. With no skeleton art
 * shipped it draws a blank placeholder where the skeleton would stand: a light grey 64x64 box with
 * a 1-px darker outline, anchored at its feet (x - 32..x + 32, y - 64..y on the y-down stage), in
 * the actor's colour, scaled and rotated about its origin.
 */
public class SpineActor extends Actor {
	private static final float BOX = 64;
	private static final float FILL = 216 / 255f, OUTLINE = 140 / 255f;
	private static ShapeRenderer renderer;
	private static final Matrix4 transform = new Matrix4();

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

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(transform.set(batch.getTransformMatrix())
				.translate(getX() + getOriginX(), getY() + getOriginY(), 0).rotate(0, 0, 1, getRotation())
				.scale(getScaleX(), getScaleY(), 1).translate(-getOriginX(), -getOriginY(), 0));
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		Color color = getColor();
		renderer.setColor(color.r * OUTLINE, color.g * OUTLINE, color.b * OUTLINE, color.a * parentAlpha);
		renderer.rect(-BOX / 2, -BOX, BOX, 1);
		renderer.rect(-BOX / 2, -1, BOX, 1);
		renderer.rect(-BOX / 2, -BOX + 1, 1, BOX - 2);
		renderer.rect(BOX / 2 - 1, -BOX + 1, 1, BOX - 2);
		renderer.setColor(color.r * FILL, color.g * FILL, color.b * FILL, color.a * parentAlpha);
		renderer.rect(-BOX / 2 + 1, -BOX + 1, BOX - 2, BOX - 2);
		renderer.end();
		batch.begin();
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

	/** Flipping only mirrors the skeleton's drawing; the placeholder box is drawn unflipped. */
	public void setFlip(boolean flipX, boolean flipY) {
	}

	public void setFlipX(boolean flipX) {
	}

	public AnimationState getAnimationState() {
		return state;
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
