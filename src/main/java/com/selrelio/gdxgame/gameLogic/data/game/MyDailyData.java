/*
 * Keeps ten per-day counters and a ten-slot claim-state array. Adders raise the counters as the
 * player acts, and getters read them back. read and write stream the fields in one fixed order:
 * the ten ints first, then the length-prefixed array through MyGameData's shared helpers. The two
 * methods must stay in step, and clearData zeroes everything at once.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The day's counts for the daily tasks, and which daily rewards were claimed (2 = claimed). It is
 * saved inside record 0 with the game data and cleared on a new day.
 */
public class MyDailyData {
	/**
	 * Each counter starts at 0 and changes only through its adder, which adds n as given with no
	 * cap or floor.
	 */
	private int normalNum, landingNum, infernoNum, roleUpgradeNum, newPetNum, treasureNum,
			mountUpgradeNum, diamondUseNum, goldUseNum, endlessNum;
	/**
	 * Ten slots for a new object, but read() replaces the array with whatever length the record
	 * holds.
	 */
	private int[] dailyGet = new int[10];

	public void clearData() {
		normalNum = landingNum = infernoNum = roleUpgradeNum = newPetNum = treasureNum = 0;
		mountUpgradeNum = diamondUseNum = goldUseNum = endlessNum = 0;
		// A fresh array rather than a fill, so an array returned earlier by getDailyGet keeps the
		// old values and is no longer the saved one.
		dailyGet = new int[10];
	}

	void read(DataInputStream in) throws IOException {
		normalNum = in.readInt();
		landingNum = in.readInt();
		infernoNum = in.readInt();
		roleUpgradeNum = in.readInt();
		newPetNum = in.readInt();
		treasureNum = in.readInt();
		mountUpgradeNum = in.readInt();
		diamondUseNum = in.readInt();
		goldUseNum = in.readInt();
		endlessNum = in.readInt();
		// Reads a length prefix and then that many ints; with a shorter saved array, setDailyGet
		// with a higher index throws.
		dailyGet = MyGameData.readInts(in);
	}

	/**
	 * Must write in exactly read()'s order; MyGameData.write calls this after all of its own
	 * fields.
	 */
	void write(DataOutputStream out) throws IOException {
		out.writeInt(normalNum);
		out.writeInt(landingNum);
		out.writeInt(infernoNum);
		out.writeInt(roleUpgradeNum);
		out.writeInt(newPetNum);
		out.writeInt(treasureNum);
		out.writeInt(mountUpgradeNum);
		out.writeInt(diamondUseNum);
		out.writeInt(goldUseNum);
		out.writeInt(endlessNum);
		MyGameData.writeInts(out, dailyGet);
	}

	public void addLandingNum(int n) {
		landingNum += n;
	}

	/** One per normal-mode run. */
	public void addNormalNum(int n) {
		normalNum += n;
	}

	/** One per inferno-mode run. */
	public void addInfernoNum(int n) {
		infernoNum += n;
	}

	/** One per endless-mode run. */
	public void addEndlessNum(int n) {
		endlessNum += n;
	}

	/** One per treasure grab started. */
	public void addTreasureNum(int n) {
		treasureNum += n;
	}

	public void addNewPetNum(int n) {
		newPetNum += n;
	}

	public void addMountUpgradeNum(int n) {
		mountUpgradeNum += n;
	}

	public void addRoleUpgradeNum(int n) {
		roleUpgradeNum += n;
	}

	/**
	 * Package-private; MyGameData.addDiamonds and addGolds call these with the positive amount
	 * spent, e.g. addDiamonds(-30) adds 30 here.
	 */
	void addDiamondUseNum(int n) {
		diamondUseNum += n;
	}

	void addGoldUseNum(int n) {
		goldUseNum += n;
	}

	public int getNormalNum() {
		return normalNum;
	}

	public int getLandingNum() {
		return landingNum;
	}

	public int getInfernoNum() {
		return infernoNum;
	}

	public int getRoleUpgradeNum() {
		return roleUpgradeNum;
	}

	public int getNewPetNum() {
		return newPetNum;
	}

	public int getTreasureNum() {
		return treasureNum;
	}

	public int getMountUpgradeNum() {
		return mountUpgradeNum;
	}

	public int getDiamondUseNum() {
		return diamondUseNum;
	}

	public int getGoldUseNum() {
		return goldUseNum;
	}

	public int getEndlessNum() {
		return endlessNum;
	}

	public int[] getDailyGet() {
		return dailyGet;
	}

	/**
	 * No bounds check: an index outside the array's length throws ArrayIndexOutOfBoundsException.
	 */
	public void setDailyGet(int index, int state) {
		dailyGet[index] = state;
	}
}
