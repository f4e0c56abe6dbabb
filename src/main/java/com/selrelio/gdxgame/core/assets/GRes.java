package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/** Paths and plain reads of the game's internal files. */
public class GRes {
	/** Where game data files live: "data/" + name. */
	public static String getDataPath(String name) {
		return "data/" + name;
	}

	/** The whole internal file as UTF-8 text. */
	public static String readTextFile(String path) {
		return Gdx.files.internal(path).readString("UTF-8");
	}

	public static FileHandle openFileHandle(String path) {
		return Gdx.files.internal(path);
	}
}
