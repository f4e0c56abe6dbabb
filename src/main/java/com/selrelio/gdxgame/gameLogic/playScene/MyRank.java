package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyBossSprite;
import com.selrelio.gdxgame.gameLogic.MyPetSprite;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyPlayerAbility;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The play screen. The world (background, map, role, boss, pet) lives on the layers that
 * MyFail.setPause freezes, the HUD and the overlays on the ui layer. Each frame while not paused
 * the role moves, the map scrolls, the role meets the map objects and MyGameItem runs. A death
 * offers death flight and relay when owned and unused, then the revive countdown, then the
 * settlement; a normal or inferno level is won at its length (a boss level also by the boss's
 * death).
 */
public class MyRank extends GScreen {

	public static MyRankUI rankUI;
	public static MyRevive revive;
	public static MyRankMap playMap;
	public static MyJudgeTask judgeTask;
	public static MyGameItem gameItem;
	public static MyGeneralModeTask generalModeTask;
	/** Gold picked up in this run. */
	public static int gold;

	private static MyRank current;
	private boolean reviveShown;
	private boolean settled;
	private boolean started;

	@Override
	public void init() {
		current = this;
		GStage.clearAllLayers();
		MyUItools.setALLRun();
		MyGift.isGamePause = false;
		MyGamePlayData.score = 0;
		MyGamePlayData.distance = 0;
		gold = 0;
		MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
		MyGamePlayData.relayTemp_role_Id = -1;
		MyGamePlayData.isRankOver = false;
		MyGamePlayData.isDeathFlyTime = false;
		MyGamePlayData.isIndianaOver = false;
		MyGamePlayData.isUseCharacter_deathFly = false;
		MyGamePlayData.isUseCharacter_Realy = false;
		MyGamePlayData.indexRankRun = 0;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
		MyGamePlayData.boss = null;
		MyGamePlayData.pet = null;
		// The open-flight length is overwritten during a run (the item, the ad): start afresh.
		MyData.playerAbility = new MyPlayerAbility();

		boolean endless = MyGamePlayData.modeType == MyConstant.ModeType.endLess;
		if (endless) {
			generalModeTask = new MyGeneralModeTask("endless_1");
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			generalModeTask = new MyGeneralModeTask("inferno_" + MyGamePlayData.infernoRankID);
		} else {
			generalModeTask = new MyGeneralModeTask("normal_" + MyGamePlayData.generalModeRankID);
		}
		judgeTask = new MyJudgeTask();
		playMap = new MyRankMap(generalModeTask, endless);
		GStage.addToLayer(GLayer.bottom, playMap.getMapbg());
		GStage.addToLayer(GLayer.map, playMap);

		if (MyData.gameData.getPetSelectId() != -1) {
			MyGamePlayData.pet = new MyPetSprite(MyData.gameData.getPetSelectId());
			GStage.addToLayer(GLayer.sprite, MyGamePlayData.pet);
		}
		MyGamePlayData.role = new MyRoleSprite3(MyGamePlayData.role_playId);
		GStage.addToLayer(GLayer.sprite, MyGamePlayData.role);
		if (generalModeTask.getBossSpine() != -1) {
			MyGamePlayData.boss = new MyBossSprite(generalModeTask.getBossSpine(), generalModeTask.getBossBlood());
			GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
			GSound.playSound(PAK_ASSETS.SOUND_BOSSBG);
		}
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_Role);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_stop);

		rankUI = new MyRankUI();
		GStage.addToLayer(GLayer.ui, rankUI);

		gameItem = new MyGameItem();
		gameItem.initRoleSkill();
		gameItem.runItemBegin();
		if (MyData.playerAbility.getOpenFlyLength() > 0) {
			gameItem.eatItem_rush(3);
			rankUI.addItemTitle(9);
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID == 1
				&& !MyData.teach.isPlayGame()) {
			GStage.addToLayer(GLayer.ui, new MyTeach());
		}
		GSound.playSound(PAK_ASSETS.SOUND_GUANKAKAISHI);
	}

	@Override
	public void run() {
		if (settled) {
			return;
		}
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_OVER) {
			toSettlement();
			return;
		}
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_WAIT && !reviveShown) {
			showRevive();
		}
		if (MyGamePlayData.isIndianaOver) {
			// The treasure grab has ended and its ending resumed the world: keep what it granted.
			MyGamePlayData.isIndianaOver = false;
			GRecord.writeRecord(0, MyData.gameData);
		}
		if (MyFail.isPause) {
			return;
		}
		MyGift.isGamePause = false;
		MyRoleSprite3 role = MyGamePlayData.role;
		if (role.getDead()) {
			return;
		}
		if (!started) {
			// The world stands still for the first frame, so what starts at run distance 0 (the
			// tutorial) sees it.
			started = true;
			return;
		}
		role.update(playMap.getMap().getGroup(0), playMap.getRunOverX());
		playMap.update();
		if (!MyGamePlayData.isRankOver) {
			collide();
			if (MyGamePlayData.boss != null) {
				MyGamePlayData.boss.update();
			}
		}
		if (role.getDead()) {
			rankUI.update(gold);
			return;
		}
		gameItem.runItem(GStage.getDelta());
		if (MyGamePlayData.pet != null && !MyGamePlayData.isRankOver) {
			MyGamePlayData.pet.setY(MyGamePlayData.pet.getY() + (role.getY() - 130 - MyGamePlayData.pet.getY()) * 0.1f);
		}
		if (MyGamePlayData.isDeathFlyTime && MyGamePlayData.itemTime_rush <= 0) {
			// Death flight only carries the role a little further: when it ends the run fails again.
			MyGamePlayData.isDeathFlyTime = false;
			rankUI.update(gold);
			onDeath();
			return;
		}
		if (!MyGamePlayData.isRankOver && MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			boolean bossDead = MyGamePlayData.boss != null && MyGamePlayData.boss.getBossBlood() <= 0;
			if (bossDead || MyGamePlayData.distance >= generalModeTask.getLength() - 11) {
				if (bossDead) {
					GSound.playSound(PAK_ASSETS.SOUND_BOSSKILL);
					MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BOSSDEATH).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2,
							MyRankMap.group_particle1_stop);
				}
				gameItem.runRankOver();
			}
		}
		rankUI.update(gold);
	}

	/** The role against the objects on screen: pickups, monsters, hazards and walls. */
	static void collide() {
		MyRoleSprite3 role = MyGamePlayData.role;
		float ox = playMap.getRunOverX();
		float rx = role.getX() - role.getW() / 2;
		float ry = role.getY() - role.getH();
		float rw = role.getW();
		float rh = role.getH();
		SnapshotArray<Actor> items = playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < items.size && !role.getDead(); i++) {
			MyPoolSprite spr = (MyPoolSprite) items.get(i);
			float sx = spr.getX() - ox + spr.getArea(0);
			if (sx > 948) {
				continue;
			}
			float sy = spr.getY() + spr.getArea(1);
			if (!GTools.hit(rx, ry, rw, rh, sx, sy, spr.getArea(2), spr.getArea(3))) {
				continue;
			}
			switch (spr.getFlag()) {
			case 2:
			case 10:
				eatCoin(spr);
				i--;
				break;
			case 9:
				eatItem(spr);
				i--;
				break;
			case 16:
				GSound.playSound(PAK_ASSETS.SOUND_BOSSITEM);
				if (spr.getName().endsWith("1")) {
					gameItem.eatBossKillchuizi();
				} else {
					gameItem.eatBossKilldianqiu();
				}
				spr.free();
				i--;
				break;
			case 11:
				if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
					spr.free();
					i--;
					MyFail.setPause();
					new MyIndiana();
				}
				break;
			case 3:
				if (role.isFalling() && role.getY() < sy + spr.getArea(3) / 2) {
					// Landing on a monster treads it down.
					role.bounce();
					playMap.flyThing(spr, 760);
					MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX(), spr.getY(), MyRankMap.group_move);
					GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
					MyRoleSprite3.addScoreNumber(spr, -ox);
					MyData.achieventData.saveAchievementData(TargetType.TreadMonster, 1);
					judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
					spr.free();
					i--;
					break;
				}
				// fall through: met from the side it is a hazard
			default:
				if (MyRankMap.isHazard(spr.getFlag()) && hitHazard()) {
					if (spr.getFlag() == 3 || spr.getFlag() == 12 || spr.getFlag() == 13) {
						playMap.flyThing(spr, 760);
					} else {
						MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX(), spr.getY(), MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreBig(spr.getX() - ox, spr.getY(), MyData.playerAbility.getInterceptionObstacleNum());
					spr.free();
					i--;
				}
				break;
			}
		}
		SnapshotArray<Actor> terrain = playMap.getMap().getGroup(0).getChildren();
		for (int i = 0; i < terrain.size && !role.getDead(); i++) {
			MyPoolImage img = (MyPoolImage) terrain.get(i);
			if (img.getFlag() != 1) {
				continue;
			}
			float sx = img.getX() - ox + img.getArea(0);
			if (GTools.hit(rx, ry, rw, rh, sx, img.getY() + img.getArea(1), img.getArea(2), img.getArea(3))
					&& hitHazard()) {
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(img.getX(), img.getY() + img.getArea(3) / 2, MyRankMap.group_move);
				GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
				img.free();
				i--;
			}
		}
	}

	/**
	 * The role touches a hazard. Flying or big, it breaks the hazard (true). Invincible, nothing
	 * happens. A shield takes the hit and leaves a moment of invincibility. Otherwise the role dies.
	 */
	static boolean hitHazard() {
		if (MyGamePlayData.role.isFly || MyGamePlayData.itemTime_big > 0) {
			return true;
		}
		if (MyGamePlayData.invincibleTime > 0) {
			return false;
		}
		if (MyGamePlayData.item_isShield) {
			MyGamePlayData.item_isShield = false;
			MyGamePlayData.invincibleTime = 2.2f;
			return false;
		}
		onDeath();
		return false;
	}

	static void eatCoin(MyPoolSprite spr) {
		int value = spr.getScore();
		MyGamePlayData.score += value;
		gold += value;
		if (spr.getFlag() == 10) {
			MyData.achieventData.saveAchievementData(TargetType.GetCalabash, 1);
		} else {
			MyData.achieventData.saveAchievementData(value >= 6 ? TargetType.GetGold : value >= 3 ? TargetType.GetSilver : TargetType.GetCopper, 1);
			MyData.achieventData.saveAchievementData(TargetType.GetGameCOIN, value);
		}
		if (!MyData.gameData.isFluency()) {
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COINDISAPPEAR).create(spr.getX(), spr.getY(), MyRankMap.group_mapUp);
		}
		int[] row = spr.coinRow;
		if (row != null && --row[0] == 0 && row[1] == 0) {
			// The whole row eaten: a bonus.
			GSound.playSound(PAK_ASSETS.SOUND_R_BONUS);
			MyRoleSprite3.addScoreBig(MyGamePlayData.role.getX(), MyGamePlayData.role.getY() - 130, 50);
			MyData.achieventData.saveAchievementData(TargetType.GetBouns, 1);
		}
		spr.free();
	}

	/** An item (flag 9) runs the MyGameItem effect its animation names. */
	static void eatItem(MyPoolSprite spr) {
		GSound.playSound(PAK_ASSETS.SOUND_R_GET_ITEM);
		switch (spr.getName()) {
		case "rush":
			gameItem.eatItem_rush(0);
			rankUI.addItemTitle(0);
			break;
		case "magnet":
			gameItem.eatItem_magnet();
			rankUI.addItemTitle(1);
			break;
		case "escalator":
			gameItem.eatItem_escalator();
			rankUI.addItemTitle(2);
			break;
		case "shield":
			gameItem.eatItem_shield();
			rankUI.addItemTitle(3);
			break;
		case "big":
			gameItem.eatItem_big(0, false);
			rankUI.addItemTitle(5);
			break;
		case "changeGold":
			gameItem.eatItem_changeGold();
			break;
		case "speed":
			gameItem.eatItem_speed();
			break;
		default:
			break;
		}
		if (!MyData.gameData.isFluency()) {
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_DAOJU1).create(spr.getX(), spr.getY(), MyRankMap.group_move);
		}
		spr.free();
	}

	/**
	 * The role dies. The world stops; owned and unused death flight and relay are offered (their
	 * taps and time-out resume it), and with neither the run waits for the revive countdown.
	 */
	static void onDeath() {
		MyGamePlayData.role.toDead();
		MyRankUI.squatPressedIndex = 0;
		boolean offer = false;
		if (!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly() > 0) {
			gameItem.runItem_deathFly();
			offer = true;
		}
		if (!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay() > 0) {
			gameItem.runItem_relay();
			offer = true;
		}
		MyFail.setPause();
		if (!offer) {
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
		}
	}

	private void showRevive() {
		reviveShown = true;
		MyFail.setPause();
		MyGamePlayData.face = MyConstant.MyInterface.GameRelive;
		revive = new MyRevive() {
			@Override
			public void toSettlement() {
				MyRank.this.toSettlement();
			}
		};
		GStage.addToLayer(GLayer.ui, revive);
	}

	private void toSettlement() {
		settled = true;
		setScreen(new MySettlementScreen());
	}

	/** Brings the role back to life as roleId (the chosen role after a relay) and play goes on. */
	public static void reBirth(int roleId) {
		if (MyGamePlayData.role.getRoleId() != roleId) {
			MyGamePlayData.relayTemp_role_Id = -1;
			replaceRole(roleId);
		} else {
			MyGamePlayData.role.reBirth();
		}
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
		current.reviveShown = false;
	}

	/** Another owned role takes over the run (the next one after the current role). */
	public static void relayBirth() {
		boolean[] owned = MyData.gameData.getRolePurchased();
		int now = MyGamePlayData.role.getRoleId();
		int id = now;
		for (int i = 1; i < owned.length; i++) {
			if (owned[(now + i) % owned.length]) {
				id = (now + i) % owned.length;
				break;
			}
		}
		MyGamePlayData.relayTemp_role_Id = id;
		replaceRole(id);
		MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
		current.reviveShown = false;
	}

	private static void replaceRole(int roleId) {
		MyRoleSprite3 old = MyGamePlayData.role;
		MyGamePlayData.role = new MyRoleSprite3(roleId);
		MyGamePlayData.role.setY(old.getY());
		GStage.getLayer(GLayer.sprite).addActorBefore(old, MyGamePlayData.role);
		old.remove();
	}

	/** The HUD's pause button and the back key: the pause panel, while the run is going. */
	static void openPause() {
		if (current == null || MyFail.isPause || MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN
				|| MyGamePlayData.role.getDead() || MyGamePlayData.isRankOver) {
			return;
		}
		MyGift.isGamePause = true;
		new MyGamePause() {
			@Override
			public void toMean() {
				current.quit();
			}
		};
	}

	/** Leaves the run for the screen the player came from. */
	private void quit() {
		settled = true;
		MyUITools.goBack(this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
	}

	@Override
	public void dispose() {
		if (gameItem != null) {
			gameItem.free();
		}
		MyUItools.setALLRun();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBackKey) {
		openPause();
	}
}
