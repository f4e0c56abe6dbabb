package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

/**
 * Reads the plain-text tables under assets/data/: one row per line, columns separated by tabs,
 * lists inside a column separated by commas. Blank lines and lines starting with '#' are skipped.
 */
public class MyTable {

	public static ArrayList<String[]> read(String name) {
		return parse(Gdx.files.internal("data/" + name).readString("UTF-8"));
	}

	static ArrayList<String[]> parse(String text) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (String line : text.split("\r?\n")) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			rows.add(line.split("\t"));
		}
		return rows;
	}

	static int[] ints(String cell) {
		if (cell.isEmpty()) return new int[0];
		String[] parts = cell.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i].trim());
		return values;
	}
}
