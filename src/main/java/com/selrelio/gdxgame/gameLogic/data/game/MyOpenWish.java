package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/** The wishes drawn before an endless run, indexed by wish id (table wishes.txt). */
public class MyOpenWish {
	public static ArrayList<MyOpenWish.WishData> openWish;

	static ArrayList<WishData> load() {
		ArrayList<WishData> list = new ArrayList<WishData>();
		for (String[] row : MyTable.read("wishes.txt")) {
			WishData w = new WishData();
			w.name = row[1];
			w.imgName = row[2];
			list.add(w);
		}
		return list;
	}

	public static class WishData {
		private String name;
		private String imgName;

		public String getName() {
			return name;
		}

		/** A full region name, with ".png". */
		public String getImgName() {
			return imgName;
		}
	}
}
