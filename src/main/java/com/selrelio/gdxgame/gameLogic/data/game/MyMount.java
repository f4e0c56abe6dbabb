/*
 * Reads each mounts.txt row's purchase currency, price, level cap and skill ids into a list.
 * MyPlayerAbility indexes that list by the selected mount id and sums the skill ids only while a
 * mount is selected.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/** A mount (table mounts.txt). Its skills count while it is ridden. */
public class MyMount {
	public static ArrayList<MyMount> mountData;

	private MyReward.reward buyCostType;
	private int buyCost;
	private int levelMax;
	private int[] lvSkill0;

	static ArrayList<MyMount> load() {
		ArrayList<MyMount> list = new ArrayList<MyMount>();
		// Columns 0 and 1 are skipped. An empty skill cell gives an empty array, so the mount adds
		// nothing to any skill sum.
		for (String[] row : MyTable.read("mounts.txt")) {
			MyMount m = new MyMount();
			m.buyCostType = MyReward.reward.valueOf(row[2]);
			m.buyCost = Integer.parseInt(row[3]);
			m.levelMax = Integer.parseInt(row[4]);
			m.lvSkill0 = MyTable.ints(row[5]);
			list.add(m);
		}
		return list;
	}

	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int[] getLvSkill0() {
		return lvSkill0;
	}
}
