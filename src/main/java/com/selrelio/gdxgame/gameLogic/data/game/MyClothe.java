package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/** The costume of each role, by role id (table clothes.txt); the price is in diamonds. */
public class MyClothe {
	public static ArrayList<MyClothe> clotheData;

	private int buyCost;

	static ArrayList<MyClothe> load() {
		ArrayList<MyClothe> list = new ArrayList<MyClothe>();
		for (String[] row : MyTable.read("clothes.txt")) {
			MyClothe c = new MyClothe();
			c.buyCost = Integer.parseInt(row[1]);
			list.add(c);
		}
		return list;
	}

	public int getBuyCost() {
		return buyCost;
	}
}
