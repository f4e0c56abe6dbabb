/*
 * Keeps one int total per TargetType ordinal and one claim state per achievement, and serialises
 * both as record 1 through GRecord. Totals rise through saveAchievementData, called directly or by
 * the treasure helpers, and every per-target getter reads them through get. The static
 * achievenmentData list comes from loadTable and is never saved. Changes stay in memory until a
 * caller such as MyReward.addReward or MyGameOver.gameOverRecord writes the record.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyTable;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The player's achievement totals, one per TargetType, and which achievement rewards were claimed
 * (2 = claimed), saved as record 1. Totals accumulate, except SingleScore, which keeps the best.
 */
public class MyAchieventData implements GRecord.RecordReader, GRecord.RecordWriter {
	public static ArrayList<MyAchievement> achievenmentData;

	/** Rows of achievements.txt. */
	static final int ACHIEVEMENT_NUM = 25;

	/**
	 * The length follows the enum, so the record's size does too.
	 */
	private int[] totals = new int[TargetType.values().length];
	/**
	 * Sized by the constant rather than by achievenmentData.size(); entries start at 0, unclaimed.
	 */
	private int[] achievementGet = new int[ACHIEVEMENT_NUM];

	public MyAchieventData() {
		// The first role is owned from the start.
		totals[TargetType.HaveRole.ordinal()] = 1;
	}

	/**
	 * Replaces the list on each call. A malformed row throws from the MyAchievement constructor,
	 * leaving achievenmentData with only the rows parsed before it.
	 */
	public static void loadTable() {
		achievenmentData = new ArrayList<MyAchievement>();
		for (String[] row : MyTable.read("achievements.txt")) {
			achievenmentData.add(new MyAchievement(row));
		}
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		// Reads in the order write uses, totals by ordinal and then claim states. A short file
		// throws EOFException, which readRecord turns into false after the earlier ints are
		// already overwritten.
		for (int i = 0; i < totals.length; i++) totals[i] = in.readInt();
		for (int i = 0; i < achievementGet.length; i++) achievementGet[i] = in.readInt();
	}

	@Override
	public void write(DataOutputStream out) throws IOException {
		for (int v : totals) out.writeInt(v);
		for (int v : achievementGet) out.writeInt(v);
	}

	/**
	 * SingleScore keeps the larger value, so a best of 1200 and n of 900 stays 1200. Every other
	 * type adds n, so a negative n lowers the total.
	 */
	public void saveAchievementData(TargetType type, int n) {
		if (type == TargetType.SingleScore) {
			totals[type.ordinal()] = Math.max(totals[type.ordinal()], n);
		} else {
			totals[type.ordinal()] += n;
		}
	}

	private int get(TargetType type) {
		return totals[type.ordinal()];
	}

	public void addTreasurePlunderedNum(int n) {
		saveAchievementData(TargetType.PlunderedTreasure, n);
	}

	/** Counts grabs started, for the achievement and for the day's treasure task. */
	public void addTreasureStartTimes(int n) {
		saveAchievementData(TargetType.StartTreasure, n);
		MyData.dailyData.addTreasureNum(n);
	}

	public int getTreasurePlunderedTimes() {
		return get(TargetType.PlunderedTreasure);
	}

	public int getTreasureStartTimes() {
		return get(TargetType.StartTreasure);
	}

	public int getGoldGetNums() {
		return get(TargetType.GetGold);
	}

	public int getSilverGetNums() {
		return get(TargetType.GetSilver);
	}

	public int getCopperGetNums() {
		return get(TargetType.GetCopper);
	}

	public int getCalabashGetNums() {
		return get(TargetType.GetCalabash);
	}

	public int getRushTime() {
		return get(TargetType.RushTime);
	}

	public int getBiggerTime() {
		return get(TargetType.BiggerTime);
	}

	public int getMagnetTime() {
		return get(TargetType.MagnetTime);
	}

	public int getTreadMonsterNums() {
		return get(TargetType.TreadMonster);
	}

	public int getInterceptMissilesNums() {
		return get(TargetType.InterceptMissiles);
	}

	public int getSquatTimes() {
		return get(TargetType.Squat);
	}

	public int getJumpTimes() {
		return get(TargetType.Jump);
	}

	public int getDoubleJumpTimes() {
		return get(TargetType.DoubleJump);
	}

	public int getRoleHaveNums() {
		return get(TargetType.HaveRole);
	}

	public int getClothesHaveNums() {
		return get(TargetType.HaveClothes);
	}

	public int getCoinGetNums() {
		return get(TargetType.GetGameCOIN);
	}

	public int getDiamondGetNums() {
		return get(TargetType.GetDiamond);
	}

	public int getMountGetNums() {
		return get(TargetType.GetMount);
	}

	public int getPetGetNums() {
		return get(TargetType.GetPet);
	}

	public int getMaxRoleGetNums() {
		return get(TargetType.GetMaxRole);
	}

	public int getMaxMountGetNums() {
		return get(TargetType.GetMaxMount);
	}

	public int getRunLength() {
		return get(TargetType.RunLength);
	}

	public int getSingleScore() {
		return get(TargetType.SingleScore);
	}

	public int getBounsGetNums() {
		return get(TargetType.GetBouns);
	}

	/** Claim state of each achievement by index, 2 = claimed. */
	public int[] getAchievementGet() {
		// This is the live array, so setting an entry to 2 changes what the next write saves.
		return achievementGet;
	}
}
