package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One particle effect file (libGDX particle editor format, images from an atlas; an empty file is
 * an effect with no emitters), from which playing copies are made.
 */
public class GParticleSystem {
	private final ParticleEffectPool pool;

	public GParticleSystem(FileHandle effectFile, TextureAtlas atlas) {
		ParticleEffect effect = new ParticleEffect();
		if (effectFile.length() > 0) {
			effect.load(effectFile, atlas);
		}
		pool = new ParticleEffectPool(effect, 1, 64);
	}

	/** Starts a copy of the effect at (x, y) in parent. */
	public GParticleSprite create(float x, float y, Group parent) {
		GParticleSprite sprite = new GParticleSprite(pool.obtain());
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
