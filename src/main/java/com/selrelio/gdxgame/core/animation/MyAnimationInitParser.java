package com.selrelio.gdxgame.core.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Reads an animation file: one animation a line, "name frameSeconds region region ...", the
 * regions being names in the pack's atlas; blank lines and lines starting with '#' are skipped.
 * Animations loop.
 */
public class MyAnimationInitParser {
	public MyAnimationInitParser() {
	}

	public ObjectMap<String, Animation<TextureRegion>> parse(String text, TextureAtlas atlas) {
		ObjectMap<String, Animation<TextureRegion>> animations = new ObjectMap<String, Animation<TextureRegion>>();
		for (String line : text.split("\n")) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				continue;
			}
			Array<TextureRegion> frames = new Array<TextureRegion>();
			for (int i = 2; i < words.length; i++) {
				TextureRegion frame = atlas.findRegion(words[i]);
				if (frame == null) {
					throw new GdxRuntimeException("Animation " + words[0] + ": no region " + words[i]);
				}
				frames.add(frame);
			}
			animations.put(words[0], new Animation<TextureRegion>(Float.parseFloat(words[1]), frames,
					Animation.PlayMode.LOOP));
		}
		return animations;
	}
}
