package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/**
 * A playable role (table roles.txt). Skill lists: skill0..skill3 are the skills unlocked at
 * advance level 0..3, each starting with two stat lines (image "0").
 */
public class MyCharacter {
	public static ArrayList<MyCharacter> roleData;

	private int id;
	private int buyCost;
	private int levelMax;
	private int hpMin;
	private int hpMax;
	private int[] hpLevAdd;
	private int[] skill0, skill1, skill2, skill3;
	private int[] advance;

	static ArrayList<MyCharacter> load() {
		ArrayList<MyCharacter> list = new ArrayList<MyCharacter>();
		for (String[] row : MyTable.read("roles.txt")) {
			MyCharacter c = new MyCharacter();
			c.id = Integer.parseInt(row[0]);
			c.buyCost = Integer.parseInt(row[2]);
			c.levelMax = Integer.parseInt(row[3]);
			c.hpMin = Integer.parseInt(row[4]);
			c.hpMax = Integer.parseInt(row[5]);
			c.hpLevAdd = MyTable.ints(row[6]);
			c.skill0 = MyTable.ints(row[7]);
			c.skill1 = MyTable.ints(row[8]);
			c.skill2 = MyTable.ints(row[9]);
			c.skill3 = MyTable.ints(row[10]);
			c.advance = MyTable.ints(row[11]);
			list.add(c);
		}
		return list;
	}

	/** The role's current level, read from the save. */
	public int getLev() {
		return MyData.gameData.getRoleLev()[id];
	}

	public int getHpMin() {
		return hpMin;
	}

	public int[] getHpLevAdd() {
		return hpLevAdd;
	}

	public int getHpMax() {
		return hpMax;
	}

	public int getLevelMax() {
		return levelMax;
	}

	/** Price in diamonds. */
	public int getBuyCost() {
		return buyCost;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}

	/** Advance costs as {fragments, gold} pairs for advancing from level 0, 1 and 2. */
	public int[] getAdvance() {
		return advance;
	}

	/** Skills of the given advance level (0..3). */
	public int[] getSkills(int advanceLevel) {
		switch (advanceLevel) {
		case 0:
			return skill0;
		case 1:
			return skill1;
		case 2:
			return skill2;
		default:
			return skill3;
		}
	}
}
