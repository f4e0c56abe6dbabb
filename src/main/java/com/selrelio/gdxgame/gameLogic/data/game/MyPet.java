package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/**
 * A pet, indexed by id (table pets.txt). The name is the pet's spine name; the bonuses count
 * while the pet is selected. Times are in seconds, the fly-coin multiple is a fraction (0.5 = 50%)
 * and the score and coin bonuses are percentages.
 */
public class MyPet {
	public static ArrayList<MyPet> petData;

	private int id;
	private String name;
	private int lv;
	private int star;
	private int magnetTime;
	private float flyCionMultiple;
	private int powerTime;
	private int escalatorTime;
	private int rushTime;
	private float scorePercent;
	private float coinPercent;

	static ArrayList<MyPet> load() {
		ArrayList<MyPet> list = new ArrayList<MyPet>();
		for (String[] row : MyTable.read("pets.txt")) {
			MyPet p = new MyPet();
			p.id = Integer.parseInt(row[0]);
			p.name = row[1];
			p.lv = Integer.parseInt(row[2]);
			p.star = Integer.parseInt(row[3]);
			p.magnetTime = Integer.parseInt(row[4]);
			p.flyCionMultiple = Float.parseFloat(row[5]);
			p.powerTime = Integer.parseInt(row[6]);
			p.escalatorTime = Integer.parseInt(row[7]);
			p.rushTime = Integer.parseInt(row[8]);
			p.scorePercent = Float.parseFloat(row[9]);
			p.coinPercent = Float.parseFloat(row[10]);
			list.add(p);
		}
		return list;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLv() {
		return lv;
	}

	public int getStar() {
		return star;
	}

	public int getMagnetTime() {
		return magnetTime;
	}

	public float getFlyCionMultiple() {
		return flyCionMultiple;
	}

	public int getPowerTime() {
		return powerTime;
	}

	public int getEscalatorTime() {
		return escalatorTime;
	}

	public int getRushTime() {
		return rushTime;
	}

	public float getScorePercent() {
		return scorePercent;
	}

	public float getCoinPercent() {
		return coinPercent;
	}
}
