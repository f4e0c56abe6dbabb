package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

/** Rewards of tasks, achievements and draws. */
public class MyReward {

	/** Grants the reward and saves the records the reward screens change (0 and 1). */
	public static void addReward(MyReward.reward type, int num) {
		switch (type) {
		case Gold:
			MyData.gameData.addGold(num);
			break;
		case Diamond:
			MyData.gameData.addDiamond(num);
			break;
		case RoleFrag:
			MyData.gameData.addRoleFrag(num);
			break;
		}
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.achieventData);
	}

	public enum reward {
		Gold("金币"), Diamond("钻石"), RoleFrag("进阶芯片");

		private final String name;

		reward(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
