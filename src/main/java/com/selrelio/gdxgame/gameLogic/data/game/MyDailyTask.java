/*
 * Loads dailytasks.txt into five parallel static arrays, with index i of each describing task i;
 * they stay null until load runs.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/** The ten daily tasks (table dailytasks.txt), row i being task i of MyTaskDialog.isDone1. */
public class MyDailyTask {
	public static String[] infos;
	public static int[] targetNum;
	public static MyReward.reward[] rewardType;
	public static int[] rewardNum;
	public static TargetType[] targetType;

	static void load() {
		ArrayList<String[]> rows = MyTable.read("dailytasks.txt");
		int n = rows.size();
		infos = new String[n];
		targetNum = new int[n];
		rewardType = new MyReward.reward[n];
		rewardNum = new int[n];
		targetType = new TargetType[n];
		for (int i = 0; i < n; i++) {
			String[] row = rows.get(i);
			targetNum[i] = Integer.parseInt(row[1]);
			// valueOf needs the cell to match a constant name exactly; otherwise it throws
			// IllegalArgumentException and loading stops.
			targetType[i] = TargetType.valueOf(row[2]);
			rewardType[i] = MyReward.reward.valueOf(row[3]);
			rewardNum[i] = Integer.parseInt(row[4]);
			infos[i] = row[5];
		}
	}
}
