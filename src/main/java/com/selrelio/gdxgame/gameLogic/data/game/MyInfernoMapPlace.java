package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/**
 * Where an inferno level's button sits on the 4240 px inferno map (table infernoplaces.txt).
 * The image name is the button style, "0", "1" or "2".
 */
public class MyInfernoMapPlace {
	private String imgName;
	private int x;
	private int y;

	static ArrayList<MyInfernoMapPlace> load() {
		ArrayList<MyInfernoMapPlace> list = new ArrayList<MyInfernoMapPlace>();
		for (String[] row : MyTable.read("infernoplaces.txt")) {
			MyInfernoMapPlace p = new MyInfernoMapPlace();
			p.imgName = row[1];
			p.x = Integer.parseInt(row[2]);
			p.y = Integer.parseInt(row[3]);
			list.add(p);
		}
		return list;
	}

	public String getImgName() {
		return imgName;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
