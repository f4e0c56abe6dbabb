package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/**
 * A magic treasure, indexed by id (table magic.txt). Flag is the number of fragments that makes
 * it; belongRoleID is the role it belongs to (-1 none), on whom its skills count double.
 */
public class MyMagic {
	public static ArrayList<MyMagic> magicData;

	private int id;
	private String name;
	private String imgName;
	private int level;
	private int belongRoleID;
	private int flag;
	private int[] skill;

	static ArrayList<MyMagic> load() {
		ArrayList<MyMagic> list = new ArrayList<MyMagic>();
		for (String[] row : MyTable.read("magic.txt")) {
			MyMagic m = new MyMagic();
			m.id = Integer.parseInt(row[0]);
			m.name = row[1];
			m.imgName = row[2];
			m.level = Integer.parseInt(row[3]);
			m.belongRoleID = Integer.parseInt(row[4]);
			m.flag = Integer.parseInt(row[5]);
			m.skill = MyTable.ints(row[6]);
			list.add(m);
		}
		return list;
	}

	public String getImgName() {
		return imgName;
	}

	public int getLevel() {
		return level;
	}

	public int getBelongRoleID() {
		return belongRoleID;
	}

	public int getFlag() {
		return flag;
	}

	public String getName() {
		return name;
	}

	public int[] getSkill() {
		return skill;
	}

	public int getId() {
		return id;
	}
}
