package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

/** The UI and in-game particle effects, by their index in UIPARTICLE_NAME / GAMEPARTICLE_NAME. */
public class MyParticleTools {
	private static GParticleSystem[] uiParticles;
	private static GParticleSystem[] gameParticles;

	public static GParticleSystem getUIp(int index) {
		return uiParticles[index];
	}

	public static GParticleSystem getGAp(int index) {
		return gameParticles[index];
	}

	/** Loads the UI effects, with images from the uiParticle atlas. */
	public static void initUIparticle() {
		uiParticles = load(PAK_ASSETS.UIPARTICLE_PATH, PAK_ASSETS.UIPARTICLE_NAME,
				PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_UIPARTICLE]);
	}

	/** Loads the in-game effects, with images from the gameParticle atlas. */
	public static void initGAMEparticle() {
		gameParticles = load(PAK_ASSETS.GAMEPARTICLE_PATH, PAK_ASSETS.GAMEPARTICLE_NAME,
				PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_GAMEPARTICLE]);
	}

	private static GParticleSystem[] load(String path, String[] names, String atlasName) {
		TextureAtlas atlas = GAssetsManager.getTextureAtlas(atlasName);
		GParticleSystem[] systems = new GParticleSystem[names.length];
		for (int i = 0; i < names.length; i++) {
			systems[i] = new GParticleSystem(Gdx.files.internal(path + names[i]), atlas);
		}
		return systems;
	}
}
