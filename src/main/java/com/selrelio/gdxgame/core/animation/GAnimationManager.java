package com.selrelio.gdxgame.core.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;

/**
 * Named frame animations, by pack. A pack is an animation file ANIMATION_PATH + name + ".txt"
 * whose frames are regions of the texture atlas of the same name.
 */
public class GAnimationManager {
	private static MyAnimationInitParser parser;
	private static final ObjectMap<String, ObjectMap<String, Animation<TextureRegion>>> packs =
			new ObjectMap<String, ObjectMap<String, Animation<TextureRegion>>>();

	public static void setAnimationInitParser(MyAnimationInitParser animationInitParser) {
		parser = animationInitParser;
	}

	/** Loads the pack's animations (and its atlas, if not loaded yet). */
	public static void load(String pack) {
		String text = Gdx.files.internal(PAK_ASSETS.ANIMATION_PATH + pack + ".txt").readString("UTF-8");
		packs.put(pack, parser.parse(text, GAssetsManager.getTextureAtlas(pack)));
	}

	/** The animation named action in a loaded pack, or null if the pack has none of that name. */
	public static Animation<TextureRegion> getAnimation(String pack, String action) {
		return packs.get(pack).get(action);
	}
}
