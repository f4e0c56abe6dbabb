package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.math.MathUtils;

import java.util.HashMap;

/** A prize of the lucky draws (table luck.txt), looked up by id. */
public class MyLuck {
	static HashMap<Integer, MyLuck> luckData;

	private int id;
	private MyReward.reward type;
	private int num;
	private String image;

	static HashMap<Integer, MyLuck> load() {
		HashMap<Integer, MyLuck> map = new HashMap<Integer, MyLuck>();
		for (String[] row : MyTable.read("luck.txt")) {
			MyLuck l = new MyLuck();
			l.id = Integer.parseInt(row[0]);
			l.type = MyReward.reward.valueOf(row[1]);
			l.num = Integer.parseInt(row[2]);
			l.image = row[3];
			map.put(l.id, l);
		}
		return map;
	}

	/** One of the given prize ids, each equally likely. */
	public static MyLuck getLuck(int[] ids) {
		return luckData.get(ids[MathUtils.random(ids.length - 1)]);
	}

	public int getId() {
		return id;
	}

	public MyReward.reward getType() {
		return type;
	}

	public String getImage() {
		return image;
	}

	public int getNum() {
		return num;
	}
}
