package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/**
 * A main quest (table mainquests.txt); the id is its index in mainQuestData. The type says what
 * the target counts (see MyTaskDialog.getTargetNum): 0 normal level cleared, 1 inferno level
 * cleared, 2 role level, 3 mount level, 4 normal level unlocked, 5 inferno level unlocked,
 * 6 advance level, 7 treasure grabs.
 */
public class MyMainQuest {
	public static ArrayList<MyMainQuest> mainQuestData;

	private int id;
	private Type targetType;
	private int targetNum;
	private MyReward.reward rewardType;
	private int rewardNum;
	private String info;
	private boolean get;

	static ArrayList<MyMainQuest> load() {
		ArrayList<MyMainQuest> list = new ArrayList<MyMainQuest>();
		for (String[] row : MyTable.read("mainquests.txt")) {
			MyMainQuest q = new MyMainQuest();
			q.id = Integer.parseInt(row[0]);
			q.targetType = Type.valueOf(row[1]);
			q.targetNum = Integer.parseInt(row[2]);
			q.rewardType = MyReward.reward.valueOf(row[3]);
			q.rewardNum = Integer.parseInt(row[4]);
			q.info = row[5];
			list.add(q);
		}
		return list;
	}

	public void setGet(boolean get) {
		this.get = get;
	}

	public boolean isGet() {
		return get;
	}

	public String getInfo() {
		return info;
	}

	public int getTargetNum() {
		return targetNum;
	}

	public MyReward.reward getRewardType() {
		return rewardType;
	}

	public int getRewardNum() {
		return rewardNum;
	}

	public MyMainQuest.Type getTargetType() {
		return targetType;
	}

	public int getId() {
		return id;
	}

	public enum Type {
		Type0, Type1, Type2, Type3, Type4, Type5, Type6, Type7;
	}
}
