package com.selrelio.gdxgame.gameLogic.data.game;

/** Counts a level's in-run task events: monsters beaten, missiles stopped, blocks smashed. */
public class MyJudgeTask {
	private final int[] nums = new int[TaskType.values().length];

	/** Adds n to the count of the given type. */
	public void setNum(MyJudgeTask.TaskType type, int n) {
		nums[type.ordinal()] += n;
	}

	public int getNum(MyJudgeTask.TaskType type) {
		return nums[type.ordinal()];
	}

	public enum TaskType {
		shaguai, duodaodan, block;
	}
}
