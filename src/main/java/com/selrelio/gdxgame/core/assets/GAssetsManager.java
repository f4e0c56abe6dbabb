package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The game's asset manager. Files queued with the load methods load a step at a time on update();
 * the getters load what is not loaded yet at once. Atlas regions and fonts come flipped for the
 * y-down stage.
 */
public class GAssetsManager {
	private static AssetManager manager;
	private static final ObjectMap<String, TextureRegion> regions = new ObjectMap<String, TextureRegion>();

	private static AssetManager manager() {
		if (manager == null) {
			manager = new AssetManager();
		}
		return manager;
	}

	/** Queues a texture atlas (file under TEXTUREATLAS_PATH, name without ".atlas"). */
	static void loadTextureAtlas(String name) {
		TextureAtlasLoader.TextureAtlasParameter flipped = new TextureAtlasLoader.TextureAtlasParameter(true);
		manager().load(PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas", TextureAtlas.class, flipped);
	}

	/** Queues a texture file (path under the assets folder). */
	static void loadTexture(String fileName) {
		manager().load(fileName, Texture.class);
	}

	/** Loads one more step of the queue. */
	public static void update() {
		manager().update();
	}

	/** How much of the queue is loaded, in percent (0 to 100). */
	public static float getProgress() {
		return manager().getProgress() * 100;
	}

	public static boolean isFinished() {
		return manager().isFinished();
	}

	/** The whole texture of an image file (path under the assets folder), flipped for y-down. */
	public static TextureRegion getTextureRegion(String fileName) {
		TextureRegion region = regions.get(fileName);
		if (region == null) {
			if (!manager().isLoaded(fileName)) {
				loadTexture(fileName);
				manager.finishLoadingAsset(fileName);
			}
			region = new TextureRegion(manager.get(fileName, Texture.class));
			region.flip(false, true);
			regions.put(fileName, region);
		}
		return region;
	}

	/** A font under FONT_PATH, flipped for y-down. */
	public static BitmapFont getBitmapFont(String name) {
		String path = PAK_ASSETS.FONT_PATH + name;
		if (!manager().isLoaded(path)) {
			BitmapFontLoader.BitmapFontParameter flipped = new BitmapFontLoader.BitmapFontParameter();
			flipped.flip = true;
			manager.load(path, BitmapFont.class, flipped);
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, BitmapFont.class);
	}

	/** A texture atlas under TEXTUREATLAS_PATH (name without ".atlas"), regions flipped for y-down. */
	public static TextureAtlas getTextureAtlas(String name) {
		String path = PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas";
		if (!manager().isLoaded(path)) {
			loadTextureAtlas(name);
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, TextureAtlas.class);
	}

	/**
	 * Spine skeletons are not loaded through the manager (the Spine stand-in has no skeleton files),
	 * so there is nothing to unload.
	 */
	public static void unloadSpine(String name) {
	}
}
