package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.HashMap;

/**
 * A skill of a role, mount or magic (table roleskills.txt). The effect names the playerAbility
 * value it raises and value is by how much; an image name of "0" means the skill has no icon.
 */
public class MyRoleSkill {
	private int id;
	private String imgName;
	private String effect;
	private float value;
	private String info;

	static HashMap<Integer, MyRoleSkill> load() {
		HashMap<Integer, MyRoleSkill> map = new HashMap<Integer, MyRoleSkill>();
		for (String[] row : MyTable.read("roleskills.txt")) {
			MyRoleSkill skill = new MyRoleSkill();
			skill.id = Integer.parseInt(row[0]);
			skill.imgName = row[1];
			skill.effect = row[2];
			skill.value = Float.parseFloat(row[3]);
			skill.info = row[4];
			map.put(skill.id, skill);
		}
		return map;
	}

	public String getInfo() {
		return info;
	}

	public String getImgName() {
		return imgName;
	}

	public int getId() {
		return id;
	}

	String getEffect() {
		return effect;
	}

	float getValue() {
		return value;
	}
}
