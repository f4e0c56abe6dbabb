package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads url into the game's local storage under name, on its own thread. state follows the
 * latest download: loading, then success or fail.
 */
public class FileClient {

	public enum LoadState {
		loading, success, fail
	}

	public static volatile LoadState state;

	/** Local name of the latest download; DownloadTools shows this file. */
	static volatile String fileName;

	public FileClient(final String url, final String name) {
		state = LoadState.loading;
		fileName = name;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					Gdx.files.local(name).write(in, false);
					state = LoadState.success;
				} catch (Exception e) {
					state = LoadState.fail;
				}
			}
		}, "FileClient").start();
	}
}
