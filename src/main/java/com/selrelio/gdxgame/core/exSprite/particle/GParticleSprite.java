package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A playing particle effect, drawn around the actor's position with its rotation and scale. It
 * stays until free() takes it away.
 */
public class GParticleSprite extends Actor {
	private static final Matrix4 saved = new Matrix4();
	private static final Matrix4 transform = new Matrix4();

	private final PooledEffect effect;
	private boolean freed;

	GParticleSprite(PooledEffect effect) {
		this.effect = effect;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!freed) {
			effect.update(delta);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (freed || effect.getEmitters().size == 0) {
			return;
		}
		saved.set(batch.getTransformMatrix());
		batch.setTransformMatrix(transform.set(saved).translate(getX(), getY(), 0).rotate(0, 0, 1, getRotation())
				.scale(getScaleX(), getScaleY(), 1));
		effect.draw(batch);
		batch.setTransformMatrix(saved);
	}

	/** Takes the effect off its parent and returns it to its pool. */
	public void free() {
		remove();
		if (!freed) {
			freed = true;
			effect.free();
		}
	}
}
