/*
 * Holds one achievements.txt row, built by the package-private constructor that
 * MyAchieventData.loadTable calls per row. The claimed flag starts false and changes only through
 * setGet, and it is not written to record 1.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;

/** An achievement (table achievements.txt); the id is its index in achievenmentData. */
public class MyAchievement {
	private int id;
	private TargetType targetType;
	private int targetNum;
	private MyReward.reward rewardType;
	private int rewardNum;
	private String info;
	private boolean get;

	/**
	 * Columns are id, target type, target count, reward type, reward count and text. A name with
	 * no matching enum constant makes valueOf throw IllegalArgumentException, and a non-numeric
	 * count throws NumberFormatException.
	 */
	MyAchievement(String[] row) {
		id = Integer.parseInt(row[0]);
		targetType = TargetType.valueOf(row[1]);
		targetNum = Integer.parseInt(row[2]);
		rewardType = MyReward.reward.valueOf(row[3]);
		rewardNum = Integer.parseInt(row[4]);
		info = row[5];
	}

	public TargetType getTargetType() {
		return targetType;
	}

	public int getTargetNum() {
		return targetNum;
	}

	public boolean isGet() {
		return get;
	}

	public void setGet(boolean get) {
		this.get = get;
	}

	public String getInfo() {
		return info;
	}

	public MyReward.reward getRewardType() {
		return rewardType;
	}

	public int getRewardNum() {
		return rewardNum;
	}

	public int getId() {
		return id;
	}
}
