package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectIntMap;

/**
 * Regions of the images PAK_ASSETS names, flipped for the y-down stage. An image inside a
 * packNameStr range is region "name without extension" of the atlas named after its pack; any
 * other image is a file of that name at the top of the assets folder.
 */
public class MyAssetsTools {
	private static final ObjectIntMap<String> imageIds = new ObjectIntMap<String>();
	private static final String[] packOfImage = new String[PAK_ASSETS.imageNameStr.length];

	static {
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			imageIds.put(PAK_ASSETS.imageNameStr[i], i);
		}
		for (String[] pack : PAK_ASSETS.packNameStr) {
			for (int i = Integer.parseInt(pack[0]); i < Integer.parseInt(pack[1]); i++) {
				packOfImage[i] = pack[2];
			}
		}
	}

	/** The region of image id (an index into PAK_ASSETS.imageNameStr). */
	public static TextureRegion getRegion(int imageId) {
		return getRegion(PAK_ASSETS.imageNameStr[imageId]);
	}

	/** The region of an image by its file name, such as "cover01.png". */
	public static TextureRegion getRegion(String imageName) {
		String pack = getPack(imageName);
		if (pack == null) {
			return GAssetsManager.getTextureRegion(imageName);
		}
		return GAssetsManager.getTextureAtlas(pack).findRegion(imageName.substring(0, imageName.lastIndexOf('.')));
	}

	/** The pack (atlas name) holding the image, or null for an image outside every pack. */
	static String getPack(String imageName) {
		int id = imageIds.get(imageName, -1);
		return id < 0 ? null : packOfImage[id];
	}
}
