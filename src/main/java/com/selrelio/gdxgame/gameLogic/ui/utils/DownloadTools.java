package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.core.actor.MyImage;

/** Shows the picture FileClient downloaded last. */
public class DownloadTools {

	/** The downloaded picture centred at (660,250), or null while there is none. */
	public MyImage getImage() {
		if (FileClient.fileName == null || FileClient.state == FileClient.LoadState.loading) {
			return null;
		}
		FileHandle file = Gdx.files.local(FileClient.fileName);
		if (!file.exists()) {
			return null;
		}
		TextureRegion region = new TextureRegion(new Texture(file));
		// The camera is y-down, as for the logo.
		region.flip(false, true);
		return new MyImage(region, 660, 250, 4);
	}
}
