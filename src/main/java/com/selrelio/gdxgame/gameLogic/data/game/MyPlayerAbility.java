package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * What the player brings into a run, worked out on every call from the save and the tables: the
 * selected role at its level (the stats MyUITools shows in the role dialog) and advance level (its
 * skills), the ridden mount at its level (the stats of the mount dialog, and its skills), the
 * selected pet and the equipped magic (skills, counted double on the role they belong to). Times
 * are in seconds; the skill abilities (armour shield, jade ruyi, magic sprint, time-space big,
 * treasure box) are cooldowns in seconds, 0 for none.
 *
 * Only the open-fly length can be set: setOpenFlyLength overrides it for the rest of this
 * object's life, so a run starts with a new MyPlayerAbility.
 */
public class MyPlayerAbility {
	/** Damage a perfect catch does to a treasure box before skills. */
	static final float SNATCH_BASE = 30;
	/** Seconds the magnet, big, escalator and rush items last before any bonus. */
	static final float ITEM_BASE = 3;

	private int openFlyLength = -1;

	private static int roleId() {
		return MyData.gameData.getRoleSelectId();
	}

	private static int roleLev() {
		return MyData.gameData.getRoleLev()[roleId()];
	}

	private static int mountId() {
		return MyData.gameData.getMountSelectId();
	}

	private static int mountLev() {
		return MyData.gameData.getMountLev()[mountId()];
	}

	private static MyPet pet() {
		int id = MyData.gameData.getPetSelectId();
		return id == -1 ? null : MyPet.petData.get(id);
	}

	/** Sum of the values of every active skill with this effect. */
	private static float skills(String effect) {
		float sum = 0;
		for (int id : MyCharacter.roleData.get(roleId()).getSkills(MyData.gameData.getRoleAdvance()[roleId()])) {
			sum += value(id, effect);
		}
		if (mountId() != -1) {
			for (int id : MyMount.mountData.get(mountId()).getLvSkill0()) {
				sum += value(id, effect);
			}
		}
		for (int magicId : MyData.gameData.getMagicSelect()) {
			if (magicId == -1) continue;
			MyMagic magic = MyMagic.magicData.get(magicId);
			int times = magic.getBelongRoleID() == roleId() ? 2 : 1;
			for (int id : magic.getSkill()) {
				sum += times * value(id, effect);
			}
		}
		return sum;
	}

	private static float value(int skillId, String effect) {
		MyRoleSkill skill = MyData.roleSkillData.get(skillId);
		return skill.getEffect().equals(effect) ? skill.getValue() : 0;
	}

	public int getMagnetTime() {
		MyPet pet = pet();
		return (int) (ITEM_BASE + MyUITools.getMagnet(roleId(), roleLev())
				+ (mountId() == -1 ? 0 : MyUITools.getMountMagnet(mountId(), mountLev()))
				+ (pet == null ? 0 : pet.getMagnetTime()) + skills("magnet"));
	}

	/** Seconds of the big (giant) item. */
	public int getPowerTime() {
		MyPet pet = pet();
		return (int) (ITEM_BASE + MyUITools.getBig(roleId(), roleLev())
				+ (mountId() == -1 ? 0 : MyUITools.getMountBig(mountId(), mountLev()))
				+ (pet == null ? 0 : pet.getPowerTime()) + skills("big"));
	}

	public float getEscalatorTime() {
		MyPet pet = pet();
		return ITEM_BASE + MyUITools.getEscalator(roleId(), roleLev())
				+ (mountId() == -1 ? 0 : MyUITools.getMountEscalator(mountId(), mountLev()))
				+ (pet == null ? 0 : pet.getEscalatorTime()) + skills("escalator");
	}

	public float getRushTime() {
		MyPet pet = pet();
		return ITEM_BASE + MyUITools.getRush(roleId(), roleLev())
				+ (mountId() == -1 ? 0 : MyUITools.getMountRush(mountId(), mountLev()))
				+ (pet == null ? 0 : pet.getRushTime()) + skills("rush");
	}

	/** Score for each obstacle smashed. */
	public int getInterceptionObstacleNum() {
		return (int) (MyUITools.getHunt(roleId(), roleLev())
				+ (mountId() == -1 ? 0 : MyUITools.getMountHunt(mountId(), mountLev()))
				+ skills("hunt"));
	}

	/** Score for each missile stopped by a rush, 0 for no bonus. */
	public int getInterceptMissileNum() {
		return (int) skills("interceptMissile");
	}

	/** Score added at each rush start. */
	public int getRushAddNum() {
		return (int) skills("rushAdd");
	}

	/** Box damage of a perfect catch in the treasure grab. */
	public float getSnatchPercent() {
		return SNATCH_BASE + skills("snatch");
	}

	/** Metres of the free flight at run start, 0 for none. */
	public int getOpenFlyLength() {
		return openFlyLength >= 0 ? openFlyLength : (int) skills("openFly");
	}

	public void setOpenFlyLength(int length) {
		openFlyLength = length;
	}

	/** Coins are upgraded all run long. */
	public boolean isChangeGold() {
		return skills("changeGold") > 0;
	}

	/** A free shield at run start. */
	public boolean isOpenShield() {
		return skills("openShield") > 0;
	}

	public int getArmorShield() {
		return (int) skills("armorShield");
	}

	public int getReduceCD() {
		return (int) skills("reduceCD");
	}

	public int getJadeRuyi() {
		return (int) skills("jadeRuyi");
	}

	public int getMagicSprintNum() {
		return (int) skills("magicSprint");
	}

	public int getTimeSpaceBig() {
		return (int) skills("timeSpaceBig");
	}

	public int getTreasureBox() {
		return (int) skills("treasureBox");
	}
}
