/*
 * Runs the timed power-ups, passive-skill cooldowns and boss attacks of a level in progress. It
 * reads and writes the shared timers and flags in MyGamePlayData and acts on the map sprites, role
 * and boss through MyRank. Each frame runItem applies the active effects to nearby map objects,
 * then counts their timers down; when a timer runs out, its effect is undone. It then advances the
 * skill cooldowns, which trigger a pick-up or a screen clear when they expire, and finally moves
 * the following particles to the role's bone. The eatItem_* methods start an effect by setting its
 * timer and swapping its particle sprites, freeing the old ones first. The runItem_deathFly,
 * runItem_relay and runItemBegin methods show short timed offers that the player can tap.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.action.exAction.MyTrackAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import java.util.Comparator;

/**
 * One instance holds the particle handles, skill cooldowns and offer state, while the effect
 * timers themselves are static fields of MyGamePlayData; free() zeroes those shared timers.
 */
public class MyGameItem {

	/**
	 * Particles that follow the role. runRoleParticle moves rush, big, magnet and shield to the
	 * role's bone every frame, while space and shieldClear stay where they were created.
	 */
	private GParticleSprite rush;
	private GParticleSprite big;
	private GParticleSprite magnet;
	private GParticleSprite shield;
	private GParticleSprite shieldClear;
	private GParticleSprite space;

	/**
	 * Pick-up bursts created by the eatItem_* methods at the stored role position. runRoleParticle
	 * never moves them, and free() releases them.
	 */
	private GParticleSprite rushS;
	private GParticleSprite bigS;
	private GParticleSprite magnetS;
	private GParticleSprite shieldS;

	/**
	 * Speed-line effect that lives only while itemTime_speedTime runs. eatItem_speed creates it
	 * and runItemSpeedTime frees it when that timer reaches zero.
	 */
	private GParticleSprite speedLine;

	/**
	 * Countdown labels for the passive skills. initRoleSkill creates a label only when that
	 * skill's ability value is above zero, and the matching runSkill* method writes to it under
	 * the same condition, so initRoleSkill has to run before the first runItem.
	 */
	private GNumSprite skillspaceBigTime;
	private GNumSprite skillArmorShieldTime;
	private GNumSprite skillMagicSprintTime;
	private GNumSprite skillTreasureBoxTime;
	private GNumSprite skillJadeRuyiTime;

	/**
	 * Container for the skill buttons and labels. initRoleSkill frees the previous container
	 * before it builds a new one on rankUI.
	 */
	private GGroupEx roleSkillEx;

	/**
	 * Cooldowns of the five passive skills, in seconds. A value of zero or less means reload: the
	 * next runSkill* call sets it to the ability value minus getReduceCD().
	 */
	private float treasureBoxTime;
	private float armorShieldTime;
	private float magicSprintTime;
	private float jadeRuyiTimeTime;
	private float spaceBigTime;
	/**
	 * World position of the role skeleton's bone named x, refreshed by runRoleParticle. Particles
	 * created between two refreshes use the last stored position.
	 */
	public 	 float rolePX;
	public 	 float rolePY;
	/**
	 * Scroll speed set while a rush runs. It is tripled during an unfinished opening fly, so 14 *
	 * 3 = 42.
	 */
	private final float RUSHSPEED=14;
	private float tempRushDistace;		//冲刺开始时的跑动距离
	private int tempTaskNum;		//临时变量记录任务

	private boolean isUseItemOpenFly;
	private boolean isUseItemDeathFly;

	/**
	 * Set when big, gold upgrade or magnet is picked up while a rush is running. While a flag is
	 * set, the matching countdown is frozen. runItemRushTime clears all three when the rush ends,
	 * so the countdowns resume.
	 */
	private boolean isRushEatBig;
	private boolean isRushEatChangeGold;
	private boolean isRushEatMagnet;
	/**
	 * Becomes true once the opening fly has covered getOpenFlyLength(). From then on a new rush
	 * scrolls at plain RUSHSPEED.
	 */
	private boolean isOpenFlyFinish;
	private boolean isUseItemRelay;

	private boolean isEatBossKillPlaySound;

	static int id;

	/**
	 * Hammer attack state. chuiziNum counts the swings still to play, isChuiziFinish says the
	 * current swing animation has completed, and chuizispine is that swing's Spine actor.
	 */
	private boolean isChuiziFinish;
	private int chuiziNum;
	private SpineActor chuizispine;
	/**
	 * Offer groups for the death-fly and relay choices. Each group's handlers also free the other
	 * group, so taking or timing out one closes both.
	 */
	private GGroupEx itemDeathFlyEx;
	private GGroupEx itemRelayEx;
	/**
	 * Visible width left on each offer's countdown bar. It starts at the bar image's width and
	 * shrinks by 0.55 per frame.
	 */
	private float openSpritBarLenght;
	private float relayOverBarLenght;
	private float rushOverBarLenght;


	/**
	 * Counts invincibility down and blinks the role. Alpha drops to 0.7 when the remaining time
	 * passes within delta of 2.1, 1.5, 0.9 or 0.3, and returns to 1 near 1.8, 1.2, 0.6 and on the
	 * last frame, so the role flashes every 0.3 seconds. Example with delta 0.016: 2.11 falls to
	 * 2.094, which lies between 2.084 and 2.116, so the role turns translucent.
	 */
	private void runInvincibleTime(float delta) {
		if (MyGamePlayData.invincibleTime > 0) {
			MyGamePlayData.invincibleTime -= delta;
			// Clamped at zero so the end check below fires on one frame and later frames skip the
			// whole block.
			MyGamePlayData.invincibleTime = Math.max(MyGamePlayData.invincibleTime, 0);
			if ((MyGamePlayData.invincibleTime < 2.1+delta && MyGamePlayData.invincibleTime>2.1-delta)
					||(MyGamePlayData.invincibleTime < 1.5+delta && MyGamePlayData.invincibleTime>1.5-delta)
					||(MyGamePlayData.invincibleTime < 0.9+delta && MyGamePlayData.invincibleTime>0.9-delta)
					||(MyGamePlayData.invincibleTime < 0.3+delta && MyGamePlayData.invincibleTime>0.3-delta)) {
				MyGamePlayData.role.setColor(1, 1, 1, 0.7f);
			}
			// The window between 0 and delta catches the last positive frame; the check below
			// covers a timer that lands exactly on zero.
			if ((MyGamePlayData.invincibleTime < 1.8+delta && MyGamePlayData.invincibleTime>1.8-delta)
					||(MyGamePlayData.invincibleTime < 1.2+delta && MyGamePlayData.invincibleTime>1.2-delta)
					||(MyGamePlayData.invincibleTime < 0.6+delta && MyGamePlayData.invincibleTime>0.6-delta)
					||(MyGamePlayData.invincibleTime < 0+delta && MyGamePlayData.invincibleTime>0)){
				MyGamePlayData.role.setColor(1, 1, 1, 1f);
			}
			if (MyGamePlayData.invincibleTime <= 0) {
				MyGamePlayData.role.setColor(1, 1, 1, 1f);
			}
		}
	}
	
	/**
	 * Counts the enlarge effect down unless a rush froze it. At zero it clears the screen, scales
	 * the role back to 1, drops the big particle and shows a space burst. It also rebuilds any
	 * rush and shield particles at normal size, with the shield one size up for mounts 2 and 3. In
	 * the last 3.3 seconds it flashes the role red at 3.3, 2.7, 2.1, 1.5, 0.9, 0.7, 0.5, 0.3 and
	 * 0.1, and white at the marks in between.
	 */
	private void runItemBigTime(float delta) {
		if (isRushEatBig) {
			return;
		}
		if (MyGamePlayData.itemTime_big > 0) {
			MyGamePlayData.itemTime_big -= delta;
			MyGamePlayData.itemTime_big = Math.max(MyGamePlayData.itemTime_big, 0);
			if (MyGamePlayData.itemTime_big <= 0) {
				MyRank.playMap.clearScreen(false, false);
				MyGamePlayData.role.setScale(1);
				MyGamePlayData.role.setColor(1, 1, 1, 1f);
				if (big != null) {
					big.free();
					big = null;
				}
				if (rush != null) {
					rush.free();
					rush = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_FLY).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}
				if (shield != null) {
					shield.free();
					// True unless the mount id is 2 or 3: && binds tighter than ||, so -1 passes
					// the first test and any other id passes only if it is neither 2 nor 3. The
					// same test picks particle sizes throughout this class.
					if (MyData.gameData.getMountSelectId() == -1 
							|| MyData.gameData.getMountSelectId() != 2
							&& MyData.gameData.getMountSelectId() != 3) {
						shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELD).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
					} else {
						shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDX15).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
					}
				}

				if (space != null) {
					space.free();
					space = null;
				}
				if (MyGamePlayData.itemTime_big > 0) {
					space = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPACE).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				} else {
					space = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPACE).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}
				GSound.playSound(PAK_ASSETS.SOUND_I_SHELL_BREAK);
				// While invincible, runInvincibleTime owns the role colour, so the red and white
				// flashing below is skipped.
				if (MyGamePlayData.invincibleTime > 0)
					return;
			}
			// Each window is delta wide (plus or minus delta/2), so about one frame hits each
			// mark. With delta 0.02, for example, the 3.3 mark matches a remaining time between
			// 3.29 and 3.31.
			if ((MyGamePlayData.itemTime_big <  3.3+delta/2 &&MyGamePlayData.itemTime_big > 3.3-delta/2)
					||(MyGamePlayData.itemTime_big <  2.7+delta/2 &&MyGamePlayData.itemTime_big > 2.7-delta/2)
					||(MyGamePlayData.itemTime_big <  2.1+delta/2 &&MyGamePlayData.itemTime_big > 2.1-delta/2)
					||(MyGamePlayData.itemTime_big <  1.5+delta/2 &&MyGamePlayData.itemTime_big > 1.5-delta/2)
					||(MyGamePlayData.itemTime_big <  0.9+delta/2 &&MyGamePlayData.itemTime_big > 0.9-delta/2)
					||(MyGamePlayData.itemTime_big <  0.7+delta/2 &&MyGamePlayData.itemTime_big > 0.7-delta/2)
					||(MyGamePlayData.itemTime_big <  0.5+delta/2 &&MyGamePlayData.itemTime_big > 0.5-delta/2)
					||(MyGamePlayData.itemTime_big <  0.3+delta/2 &&MyGamePlayData.itemTime_big > 0.3-delta/2)
					||(MyGamePlayData.itemTime_big <  0.1+delta/2 &&MyGamePlayData.itemTime_big > 0.1-delta/2) ) {
				
				// Returning here also skips the white check below, so during a rush or
				// invincibility the flashing stops and those effects keep control of the colour.
				if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0)
					return;
				MyGamePlayData.role.setColor(1, 0, 0, 1f);
			}

			if ((MyGamePlayData.itemTime_big < 3+delta/2 &&MyGamePlayData.itemTime_big > 3-delta/2)
					||(MyGamePlayData.itemTime_big < 2.4+delta/2 &&MyGamePlayData.itemTime_big > 2.4-delta/2)
					||(MyGamePlayData.itemTime_big < 1.8+delta/2 &&MyGamePlayData.itemTime_big > 1.8-delta/2)
					||(MyGamePlayData.itemTime_big < 1.2+delta/2 &&MyGamePlayData.itemTime_big > 1.2-delta/2)
					||(MyGamePlayData.itemTime_big < 0.8+delta/2 &&MyGamePlayData.itemTime_big > 0.8-delta/2)
					||(MyGamePlayData.itemTime_big < 0.6+delta/2 &&MyGamePlayData.itemTime_big > 0.6-delta/2)
					||(MyGamePlayData.itemTime_big < 0.4+delta/2 &&MyGamePlayData.itemTime_big > 0.4-delta/2)
					||(MyGamePlayData.itemTime_big < 0.2+delta/2 &&MyGamePlayData.itemTime_big > 0.2-delta/2)
					||(MyGamePlayData.itemTime_big < 0+delta &&MyGamePlayData.itemTime_big > 0)) {
				
				if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0)
					return;
				MyGamePlayData.role.setColor(1, 1, 1, 1f);
			}
		}
	}

	/**
	 * Counts the gold-upgrade timer down unless a rush froze it, and plays the shell-break sound
	 * on the frame it reaches zero.
	 */
	private void runItemChangeGoldTime(float delta) {
		if (isRushEatChangeGold) {
			return;
		}
		if (MyGamePlayData.itemTime_changeGold > 0) {
			MyGamePlayData.itemTime_changeGold -= delta;
			MyGamePlayData.itemTime_changeGold = Math.max(MyGamePlayData.itemTime_changeGold, 0);
			if (MyGamePlayData.itemTime_changeGold <= 0) {
				 GSound.playSound(PAK_ASSETS.SOUND_I_SHELL_BREAK);
			}
		}
	}
	
	/**
	 * Counts the coin-clear timer down and clamps it at zero; runItem_ClearCoin acts only while it
	 * is above zero.
	 */
	private void runItemClearCoinTime(float delta) {
		if (MyGamePlayData.claerCoinTime > 0) {
			MyGamePlayData.claerCoinTime -= delta;
			MyGamePlayData.claerCoinTime = Math
					.max(MyGamePlayData.claerCoinTime, 0);
		}
	}

	/**
	 * Counts the escalator timer down and clamps it at zero; runItem_escalator acts only while it
	 * is above zero.
	 */
	private void runItemEscalatorTime(float delta) {
		if (MyGamePlayData.itemTime_escalator > 0) {
			MyGamePlayData.itemTime_escalator -= delta;
			MyGamePlayData.itemTime_escalator = Math.max(MyGamePlayData.itemTime_escalator, 0);
		}
	}

	/**
	 * Counts the magnet timer down unless a rush froze it. At zero the magnet particle is released
	 * and the shell-break sound plays.
	 */
	private void runItemMagnetTime(float delta) {
		if (isRushEatMagnet) {
			return;
		}
		if (MyGamePlayData.itemTime_magnet > 0) {
			MyGamePlayData.itemTime_magnet -= delta;
			MyGamePlayData.itemTime_magnet = Math.max(MyGamePlayData.itemTime_magnet, 0);
			if (MyGamePlayData.itemTime_magnet <= 0) {
				if (magnet != null) {
					magnet.free();
					magnet = null;
				}
				GSound.playSound(PAK_ASSETS.SOUND_I_SHELL_BREAK);
			} 
		}
	}

	/**
	 * Counts the rush down. The opening fly (mode 3 of eatItem_rush) starts with a 100-second
	 * timer, and the check below cuts it to 0.5 seconds once the run distance reaches
	 * getOpenFlyLength(), so distance sets its real length. When the timer hits zero the rush
	 * ends: the distance flown goes into tempTaskNum, scrolling returns to the stored speed, the
	 * screen is cleared, the role lands and the frozen pick-up timers are released.
	 */
	private void runItemRushTime(float delta) {
		if (MyGamePlayData.itemTime_rush > 0) {
			MyGamePlayData.itemTime_rush -= delta;
			MyGamePlayData.itemTime_rush = Math.max(MyGamePlayData.itemTime_rush, 0);
			
			// Runs once per opening fly, because isOpenFlyFinish stays true afterwards. A fly
			// length of zero or less never triggers it.
			if (!isOpenFlyFinish() && MyGamePlayData.distance >= MyData.playerAbility.getOpenFlyLength() 
					&& MyData.playerAbility.getOpenFlyLength() > 0) {
				// 开场飞行距离已到
				MyGamePlayData.itemTime_rush = 0.5f;
				isOpenFlyFinish = true;	// 飞行加速结束
			} 
			
			// The task counts one per 50 units flown, so a rush from 1000 to 3600 adds (3600 -
			// 1000) / 50 = 52. Only eatItem_rush in the GourdLegend mode sets tempRushDistace.
			if (MyGamePlayData.itemTime_rush <= 0) {
				
				//冲刺距离计入任务
				tempTaskNum += (int) ((MyRank.playMap.getRunOverX() - tempRushDistace) / 50);
				
				// Restores scrolling to playMap.getTempCurScorllSpeed(), the same value
				// runItemSpeedTime returns to.
				MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(), false, false);
				MyRank.playMap.clearScreen(true, false);
				GSound.playSound(PAK_ASSETS.SOUND_R_SCREEN_CLEAR);
				if (space!=null) {
					space.free();
					space = null;
				}
				if (MyGamePlayData.itemTime_big > 0) {
					space = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPACE).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				} else {
					space = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPACE).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}

				MyGamePlayData.role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				// Clearing these lets runItemBigTime, runItemChangeGoldTime and runItemMagnetTime
				// count again. runItemTime calls this method before them, so they resume on this
				// same frame.
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			} 
		} 
	}

	/**
	 * Counts the speed boost down. At zero the speed line is freed and scrolling returns to the
	 * stored speed, but not during a rush, because runItemRushTime restores the speed when the
	 * rush ends.
	 */
	private void runItemSpeedTime(float delta) {
		if (MyGamePlayData.itemTime_speedTime > 0) {
			MyGamePlayData.itemTime_speedTime -= delta;
			MyGamePlayData.itemTime_speedTime = Math
					.max(MyGamePlayData.itemTime_speedTime, 0);
			if (MyGamePlayData.itemTime_speedTime <= 0) {
				if (speedLine != null) {
					speedLine.free();
					speedLine = null;
				}
				if (MyGamePlayData.itemTime_rush <= 0)
					MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(),false, false);
			}
		}
	}

	/**
	 * Rush runs before big, gold and magnet, so a rush ending on this frame unfreezes their timers
	 * in time for them to tick now.
	 */
	private void runItemTime(float delta) {
		runInvincibleTime(delta);
		runItemRushTime(delta);
		runItemBigTime(delta);
		runItemMagnetTime(delta);
		runItemChangeGoldTime(delta);
		runItemEscalatorTime(delta);
		runItemClearCoinTime(delta);
		runItemSpeedTime(delta);
	}

	/**
	 * While the coin-clear timer runs and the role is alive, frees every flag-2 map sprite inside
	 * the region from 200 left of the role's x to 400 right of it, leaving a smoke puff. Once the
	 * timer is zero or the role is dead, it forces the timer to zero and returns.
	 */
	private void runItem_ClearCoin() {
		if (MyGamePlayData.claerCoinTime <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.claerCoinTime = 0;
			return;
		}
		SnapshotArray<Actor> mapItem = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < mapItem.size; i++) {
			MyPoolSprite spr = (MyPoolSprite) mapItem.get(i);
			int flag = spr.getFlag();
			// Sprite x shifted by the map's own x and by the hit-box offset getArea(0). Sprites
			// whose shifted edge lies beyond 948 are skipped.
			float dx = spr.getX() + MyRank.playMap.getMap().getX()
					+ spr.getArea(0);
			if (dx > 948) {
				continue;
			}
			float dy = spr.getY() + spr.getArea(1);
			float dw = spr.getArea(2);
			float dh = spr.getArea(3);
			switch (flag) {
			case 2:
				if (GTools.hit(MyGamePlayData.role.getX() - 200, 0,
						600, 480, dx, dy, dw, dh)) {
					MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_YANCONG_SMOKE2).create(spr.getX(), spr.getY(),
							MyRankMap.group_mapUp);
					spr.free();
					// Steps back so that, if free() took the sprite out of the array, the child
					// now at this index is not skipped.
					i--;
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Resets the role's scale and drops the big particle whenever no enlarge time remains, except
	 * while invincible.
	 */
	private void runItem_big() {
		if (MyGamePlayData.invincibleTime > 0)
			return;
		if (MyGamePlayData.itemTime_big <= 0) {
			MyGamePlayData.role.setScale(1f);
			if (big != null) {
				big.free();
				big = null;
			}
		}
	}

	/**
	 * Gold upgrade. Unless the isChangeGold ability is on, it acts only while its timer runs and
	 * the role is alive. Each flag-2 sprite in range is upgraded once: a sprite named gold1
	 * becomes gold2 worth 6, and any other becomes gold1 worth 3. Sprites already worth 6 or more
	 * are only marked.
	 */
	private void runItem_changeGold() {
		if (!MyData.playerAbility.isChangeGold()) {
			if (!MyData.playerAbility.isChangeGold()) {
				if (MyGamePlayData.itemTime_changeGold <= 0 || MyGamePlayData.role.getDead()) {
					MyGamePlayData.itemTime_changeGold = 0;
					return;
				}
			}
		}
		
		SnapshotArray<Actor> mapItem = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < mapItem.size; i++) {
			MyPoolSprite spr = (MyPoolSprite) mapItem.get(i);
			int flag = spr.getFlag();
			float dx = spr.getX() + MyRank.playMap.getMap().getX() + spr.getArea(0);
			if (dx > 948) {
				continue;
			}
			float dy = spr.getY() + spr.getArea(1);
			float dw = spr.getArea(2);
			float dh = spr.getArea(3);
			switch (flag) {
			case 2:
				if (GTools.hit(MyGamePlayData.role.getX() - 200, 0, 600, 480, dx, dy, dw, dh)
						&& spr != null) {
					if (spr.getScore() < 6 && !spr.isChange()) {
						if (spr.getName().equals("gold1")) {
							spr.changeAnimation(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS],
									"gold2");
							spr.setScore(6);
							// The extra burst is skipped when MyData.gameData.isFluency() is true;
							// the same test guards the other optional particles in this class.
							if (!MyData.gameData.isFluency()) {
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_DIANSHICJ).create(spr.getX() + spr.getWidth() / 2, spr.getY() + spr.getHeight() / 2,
										MyRankMap.group_move);
							} 
						} else {
							spr.changeAnimation(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS],
									"gold1");
							spr.setScore(3);
							if (!MyData.gameData.isFluency()) {
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_DIANSHICJ).create(spr.getX() + spr.getWidth() / 2, spr.getY() + spr.getHeight() / 2,
										MyRankMap.group_move);
							}
						}
					}
					// Marked even when no upgrade happened, so each sprite is considered only
					// once.
					spr.setChange(true);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * While the escalator timer runs and the role is alive, moves each flag-8 image of map group 2
	 * whose box falls in the 948 by 480 region into group 0. Group.addActor detaches the image
	 * from group 2, and group 0 is re-sorted by ascending x after each move.
	 */
	private void runItem_escalator() {
		if (MyGamePlayData.itemTime_escalator <= 0
				|| MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_escalator = 0;
			return;
		}
		SnapshotArray<Actor> item = MyRank.playMap.getMap().getGroup(2).getChildren();
		for (int i = 0; i < item.size; i++) {
			MyPoolImage spr = (MyPoolImage) item.get(i);
			float dx = spr.getX() + MyRank.playMap.getMap().getX();
			float dx2 = spr.getArea(0) + dx;
			if (dx2 > 948)
				continue;
			float dy = spr.getY();
			float dy2 = spr.getArea(1) + dy;
			float dw = spr.getArea(2);
			float dh = spr.getArea(3);
			switch (spr.getFlag()) {
			case 8:
				if (GTools.hit(0, 0, 948, 480, dx2, dy2, dw, dh)) {
					MyRank.playMap.getMap().getGroup(0)
							.addActor(spr);
					GStage.sort(
							MyRank.playMap.getMap().getGroup(0),
							new Comparator<Actor>() {
								@Override
								public int compare(Actor arg0, Actor arg1) {
									if (arg0.getX() < arg1.getX())
										return -1;
									if (arg0.getX() > arg1.getX())
										return 1;
									return 0;
								}
							});
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Magnet. Gives pickable sprites a 900-speed absorb toward the role. Flags 2 and 10 are caught
	 * from 220 left of the role to 320 right of it. Flags 9 and 11 are caught out to 500 right,
	 * and when isCanEat() is true their running actions are dropped first.
	 */
	private void runItem_magnet() {
		if (MyGamePlayData.itemTime_magnet <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_magnet = 0;
			return;
		}
		SnapshotArray<Actor> mapItem = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < mapItem.size; i++) {
			MyPoolSprite spr = (MyPoolSprite) mapItem.get(i);
			float dx = spr.getX() + MyRank.playMap.getMap().getX() + spr.getArea(0);
			if (dx > 948) {
				continue;
			}
			float dy = spr.getY() + spr.getArea(1);
			float dw = spr.getArea(2);
			float dh = spr.getArea(3);
			switch (spr.getFlag()) {
			case 2:
			case 10:
				if (GTools.hit(MyGamePlayData.role.getX() - 220, 0, 540,
						480, dx, dy, dw, dh)) {
					// Only a sprite with no running action gets an absorb, so repeated frames
					// never stack a second one.
					if (spr.getActions().size == 0)
						spr.addAction(MyTrackAction.absorb(MyGamePlayData.role,
								900, true));
				}
				break;
			case 9:
			case 11:
				if (GTools.hit(MyGamePlayData.role.getX() - 220, 0, 720,
						480, dx, dy, dw, dh)) {
					if (spr.isCanEat())
						spr.clearActions();
					if (spr.getActions().size == 0)
						spr.addAction(MyTrackAction.absorb(MyGamePlayData.role,
								900, true));
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Rush. While it runs and the role is alive, pulls pickups toward the role and smashes
	 * obstacles ahead of it. For map group 1 the test x is shifted by the current scroll speed,
	 * while the pull tests use the unshifted dx0. Map group 0 is then scanned for flag-1 images.
	 */
	private void runItem_rush() {
		if (MyGamePlayData.itemTime_rush <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_rush = 0;
			return;
		} else {
			// 吸金币
			SnapshotArray<Actor> mapItem = MyRank.playMap.getMap().getGroup(1).getChildren();
			for (int i = 0; i < mapItem.size; i++) {
				MyPoolSprite spr = (MyPoolSprite) mapItem.get(i);
				float dx = spr.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getCurScorllSpeed() + spr.getArea(0);
				if (dx > 948) {
					continue;
				}
				float dy = spr.getY() + spr.getArea(1);
				float dw = spr.getArea(2);
				float dh = spr.getArea(3);
				float px = MyGamePlayData.role.getX();
				switch (spr.getFlag()) {
				case 2:
				case 9:
				case 10:
				case 11:
				case 16: {
					// The pull region starts 300 left of the role. It is 800 wide for flags 9, 11
					// and 16, reaching 500 right of the role, and 720 wide for flags 2 and 10,
					// reaching 420 right.
					float x =  MyGamePlayData.role.getX() - 300;
					float y = 0;
					float w = 800;
					float h = 480;

					float dx0 = spr.getX() + MyRank.playMap.getMap().getX() + spr.getArea(0);
					float dy0 = spr.getY() + spr.getArea(1);
					// Absorb speed is 220 times the scroll speed, with a cap. At rush speed 14
					// that is 3080, so flags 9, 11 and 16 are capped at 2000 while flags 2 and 10
					// move at 3080. At the opening-fly speed 42 the product is 9240, so flags 2
					// and 10 hit their 6000 cap.
					if (spr.getFlag() == 9
							|| spr.getFlag() == 11
							|| spr.getFlag() == 16) {
						// For these flags isCanEat() gates the pull; only then are their own
						// actions dropped and replaced by the absorb.
						if (GTools.hit(x, y, w, h,dx0,dy0,dw,dh) && spr.isCanEat()) {
							spr.clearActions();
							if (spr.getActions().size == 0)
								spr.addAction(MyTrackAction.absorb(MyGamePlayData.role,
										Math.min(2000,
												MyRank.playMap.getCurScorllSpeed() * 220), true));
						}
					} else {
						if (GTools.hit(x, y, 720, h,dx0,dy0,dw,dh)) {
							if (spr.getActions().size == 0)
								spr.addAction(MyTrackAction.absorb(MyGamePlayData.role,
												Math.min(6000,
														MyRank.playMap.getCurScorllSpeed() * 220), true));
						}
					}

					break;
				}
				case 3:
				{
					// Flag 3 is caught within 220 past the role's x. It is thrown off with
					// flyThing, gives both the number popup and the interception bonus, counts one
					// shaguai task and is freed.
					if (GTools.hit(px, 0, 220, 480, dx, dy, dw, dh)) {

						MyRank.playMap.flyThing(spr, 760);
						if (!MyData.gameData.isFluency()) {
							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX() + MyRank.playMap.getX(), spr.getY(),
									MyRankMap.group_move);
						}
						MyRoleSprite3.addScoreNumber(spr, -MyRank.playMap.getRunOverX());
						MyRoleSprite3.addScoreBig(spr.getX() - MyRank.playMap.getRunOverX() + spr.getArea(0), spr.getY() - spr.getHeight() / 2,
								MyData.playerAbility.getInterceptionObstacleNum());

						MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1); // 任务
						spr.free();
						i--;
					}
					break;
				}
				case 4:
				case 5:
				case 23:
				case 24:
				case 25: {
					// Flags 4, 5 and 23 to 25 are caught within 320 past the role and give only
					// the interception bonus.
					if (GTools.hit(px, 0, 320, 480, dx, dy, dw, dh)) {
						if (!MyData.gameData.isFluency()) {
							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX() + MyRank.playMap.getX(), spr.getY(), MyRankMap.group_move);
						}
						MyRoleSprite3.addScoreBig(spr.getX() - MyRank.playMap.getRunOverX() + spr.getArea(0), spr.getY(),
								MyData.playerAbility.getInterceptionObstacleNum());

						spr.free();
						i--;
					}
					break;
				}
				case 6:
				case 15:
					// Flags 6 and 15 are caught within 120. Flag 6 always counts toward the
					// InterceptMissiles achievement, and adds getInterceptMissileNum() to the
					// score, with a burst and a duodaodan task, only when that number is above
					// zero.
					if (GTools.hit(px, 0, 120, 480, dx, dy, dw, dh)) {

						if (spr.getFlag() == 6) {
							if (MyData.playerAbility.getInterceptMissileNum() > 0) {
								MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_GET1K).create(108, 34, MyRank.rankUI);
								MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
							}
							MyData.achieventData.saveAchievementData(
									TargetType.InterceptMissiles, 1);
						}

						if (!MyData.gameData.isFluency()) {
							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX() + MyRank.playMap.getX(), spr.getY(), MyRankMap.group_move);
						}

						spr.free();
						i--;
					}
					break;
				case 12:
				case 13:

					// Flags 12 and 13 are caught within 520 and handled like flag 3, but they
					// count as a block task.
					if (GTools.hit(px, 0, 520, 480, dx, dy, dw, dh)) {

						MyRank.playMap.flyThing(spr, 760);

						if (!MyData.gameData.isFluency()) {
							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX() + MyRank.playMap.getX(), spr.getY(), MyRankMap.group_move);
						}
						MyRoleSprite3.addScoreBig(spr.getX() - MyRank.playMap.getRunOverX() + spr.getArea(0), spr.getY() + spr.getHeight() / 2,
								MyData.playerAbility.getInterceptionObstacleNum());

						MyRoleSprite3.addScoreNumber(spr, -MyRank.playMap.getRunOverX());

						MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1); // 任务

						spr.free();
						i--;
					}
					break;
				default:
					break;
				}
			}
			// Group 0 holds MyPoolImage objects rather than MyPoolSprite, so it gets its own loop.
			SnapshotArray<Actor> mapUp = MyRank.playMap.getMap().getGroup(0).getChildren();
			for (int i = 0; i < mapUp.size; i++) {
				MyPoolImage spr = (MyPoolImage) mapUp.get(i);
				float dx = spr.getX() + MyRank.playMap.getMap().getX() + spr.getArea(0);
				if (dx > 948) {
					continue;
				}
				float dy = spr.getY() + spr.getArea(1);
				float dw = spr.getArea(2);
				float dh = spr.getArea(3);
				switch (spr.getFlag()) {
				case 1:
					// The region spans from x 0 to 80 past the role, so a flag-1 image anywhere
					// behind or just ahead of the role is broken. Three tread bursts are spread at
					// 1/4, 2/4 and 3/4 of its hit-box height.
					float w = 80 + MyGamePlayData.role.getX();
					if (GTools.hit(0, 0, w, 480,dx,dy,dw,dh)) {
						if (!MyData.gameData.isFluency()) {
							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX() + MyRank.playMap.getX(), spr.getY() + spr.getArea(3) / 4 * 1, MyRankMap.group_move);
							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX() + MyRank.playMap.getX(), spr.getY() + spr.getArea(3) / 4 * 2, MyRankMap.group_move);
							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX() + MyRank.playMap.getX(), spr.getY() + spr.getArea(3) / 4 * 3, MyRankMap.group_move);
						}
						MyRoleSprite3.addScoreBig(spr.getX() - MyRank.playMap.getRunOverX(), spr.getY() + spr.getHeight() / 2,
								MyData.playerAbility.getInterceptionObstacleNum());
						spr.free();
						i--;
						GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Shows the shield breaking. When item_isShield has been cleared while the shield particle
	 * still exists, it frees that particle, plays shieldClear in its place after freeing the
	 * previous one, and plays the break sound. It does nothing while the flag is set.
	 */
	private void runItem_shield() {
		if (MyGamePlayData.item_isShield)
			return;
		if (shield != null) {
			shield.free();
			shield = null;
			if (shieldClear != null)
				shieldClear.free();
			shieldClear = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDCLEAR).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			GSound.playSound(PAK_ASSETS.SOUND_I_SHELL_BREAK);
		}
	}

	/**
	 * Armor shield skill. The cooldown counts down, grants a shield on reaching zero and reloads
	 * on the following call; nothing happens while MyFail.isPause is set or the ability is zero.
	 * For example, ability 30 with getReduceCD() 5 reloads the timer to 25. If that difference is
	 * zero or less, the timer never rises above zero, so it reloads on every call and never fires.
	 */
	private void runSkillArmorShield(float delta) {
		if (MyData.playerAbility.getArmorShield() <= 0||MyFail.isPause)
			return;
		if (armorShieldTime > 0) {
			armorShieldTime -= delta;
			armorShieldTime = Math.max(armorShieldTime, 0);
			if (armorShieldTime <= 0) {
				eatItem_shield();
				MyRank.rankUI.addItemTitle(3);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BEIDONGJINENG).create(skillArmorShieldTime.getX(), skillArmorShieldTime.getY(), MyRankMap.group_particle1_stop);
			}
		} else {
			armorShieldTime = MyData.playerAbility.getArmorShield()
					- MyData.playerAbility.getReduceCD();
		}
		// The label shows whole seconds truncated, so 24.9 shows as 24.
		skillArmorShieldTime.setNum((int) armorShieldTime);
	}

	/**
	 * Jade ruyi skill, with the same countdown and reload as the other skills. When it fires it
	 * clears the screen and shows a blue space burst instead of granting a pick-up.
	 */
	private void runSkillJadeRuyi(float delta) {

		if (MyData.playerAbility.getJadeRuyi() <= 0||MyFail.isPause)
			return;
		if (jadeRuyiTimeTime > 0) {
			jadeRuyiTimeTime -= delta;
			jadeRuyiTimeTime = Math.max(jadeRuyiTimeTime, 0);
			if (jadeRuyiTimeTime <= 0) {
				MyRank.playMap.clearScreen(false, false);
				if (space != null) {
					space.free();
					space = null;
				}
				space = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPACE_BLUE).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BEIDONGJINENG).create(skillJadeRuyiTime.getX(), skillJadeRuyiTime.getY(), MyRankMap.group_particle1_stop);
			}
		} else {
			jadeRuyiTimeTime = MyData.playerAbility.getJadeRuyi()
					- MyData.playerAbility.getReduceCD();
		}
		skillJadeRuyiTime.setNum((int) jadeRuyiTimeTime);
	}

	/**
	 * Magic sprint skill. When it fires it starts a mode-1 rush lasting half the rush time plus
	 * 1.5 seconds; eatItem_rush ignores this if a rush is already running.
	 */
	private void runSkillMagicSprint(float delta) {
		if (MyData.playerAbility.getMagicSprintNum() <= 0||MyFail.isPause)
			return;
		if (magicSprintTime > 0) {
			magicSprintTime -= delta;
			magicSprintTime = Math.max(magicSprintTime, 0);
			if (magicSprintTime <= 0) {
				eatItem_rush(1);
				MyRank.rankUI.addItemTitle(0);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BEIDONGJINENG).create(skillMagicSprintTime.getX(), skillMagicSprintTime.getY(), MyRankMap.group_particle1_stop);
			}
		} else {
			magicSprintTime = MyData.playerAbility.getMagicSprintNum()
					- MyData.playerAbility.getReduceCD();
		}
		skillMagicSprintTime.setNum((int) magicSprintTime);
	}

	/**
	 * Time-space-big skill. When it fires it enlarges the role for the ability's power time, using
	 * the red skill particles because isSkill is true.
	 */
	private void runSkillSpaceBig(float delta) {
		if (MyData.playerAbility.getTimeSpaceBig() <= 0||MyFail.isPause)
			return;

		if (spaceBigTime > 0) {
			spaceBigTime -= delta;
			spaceBigTime = Math.max(spaceBigTime, 0);
			if (spaceBigTime <= 0) {
				eatItem_big(0, true);
				MyRank.rankUI.addItemTitle(5);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BEIDONGJINENG).create(skillspaceBigTime.getX(), skillspaceBigTime.getY(), MyRankMap.group_particle1_stop);
			}
		} else {
			spaceBigTime = MyData.playerAbility.getTimeSpaceBig()
					- MyData.playerAbility.getReduceCD();
		}
		skillspaceBigTime.setNum((int) spaceBigTime);
	}

	/**
	 * Treasure box skill. When it fires it grants big, shield, escalator or magnet, chosen by
	 * GTools.getRandom(0, 3), and shows the matching title. The skill burst is shown whatever the
	 * draw.
	 */
	private void runSkillTreasureBox(float delta) {
		if (MyData.playerAbility.getTreasureBox() <= 0||MyFail.isPause)
			return;
		if (treasureBoxTime > 0) {
			treasureBoxTime -= delta;
			treasureBoxTime = Math.max(treasureBoxTime, 0);
			if (treasureBoxTime <= 0) {
				switch (GTools.getRandom(0, 3)) {
				case 0:
					eatItem_big(0, false);
					MyRank.rankUI.addItemTitle(5);
					break;
				case 1:
					eatItem_shield();
					MyRank.rankUI.addItemTitle(3);
					break;
				case 2:
					eatItem_escalator();
					MyRank.rankUI.addItemTitle(2);
					break;
				case 3:
					eatItem_magnet();
					MyRank.rankUI.addItemTitle(1);
					break;
				}
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BEIDONGJINENG).create( skillTreasureBoxTime.getX(), skillTreasureBoxTime.getY(), MyRankMap.group_particle1_stop);
			}
		} else {
			treasureBoxTime = MyData.playerAbility.getTreasureBox()
					- MyData.playerAbility.getReduceCD();
		}
		skillTreasureBoxTime.setNum((int) treasureBoxTime);
	}

	/**
	 * Frees flag-15 and flag-16 sprites from two places. Map group 1 is tested with the map's x
	 * added. The direct MyPoolSprite children of rankUI are tested with their own coordinates.
	 * Both tests use a region from 0 that is 1696 wide and 480 tall.
	 */
	public void clearBossKill() {
		{
			SnapshotArray<Actor> actors = MyRank.playMap.getMap()
					.getGroup(1).getChildren();
			for (int i = 0; i < actors.size; i++) {
				MyPoolSprite spr = (MyPoolSprite) actors.get(i);
				float x = spr.getX() + MyRank.playMap.getMap().getX();
				float x2 = x + spr.getArea(0);
				float y = spr.getY();
				float y2 = y + spr.getArea(1);
				float w = spr.getArea(2);
				float h = spr.getArea(3);
				if (GTools.hit(0, 0, 1696, 480, x2, y2, w, h)) {
					switch (spr.getFlag()) {
					case 15:
					case 16:
						spr.free();
						i--;
						break;
					default:
						break;
					}
				}
			}
		}

		{
			for (int i = 0; i < MyRank.rankUI.getChildren().size; i++) {
				Actor actor = MyRank.rankUI.getChildren().get(i);
				if (actor instanceof MyPoolSprite) {

					if (GTools.hit(0, 0, 1696, 480,
							((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getArea(0),
							actor.getY() + ((MyPoolSprite) actor).getArea(1),
							((MyPoolSprite) actor).getArea(2), ((MyPoolSprite) actor).getArea(3))) {
						switch (((MyPoolSprite) actor).getFlag()) {
						case 15:
						case 16:
							((MyPoolSprite) actor).free();
							i--;
							break;
						default:
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Fade level shared by both halves of clsEffects. It is not reset per call, so a new effect
	 * starts from wherever the last one left it.
	 */
	float alpha;

	/**
	 * Full-size flash. A clear image scaled 21 times fades in over (int) speed steps, then
	 * targetFunction runs if it is given, then the image fades out over as many steps and is
	 * removed. The sequence is attached to actorpos, so it advances only while that actor is acted
	 * on. With speed 10, alpha rises by 0.1 per step for 10 steps and then falls by 0.1 for 10
	 * steps.
	 */
	public void clsEffects(final Actor actorpos, final Action targetFunction, final float speed) {

				final MyImage gs = new MyImage(MyAssets.mapObjectsAtlas.findRegion("clear"), 0, 0,4);
				gs.setScale(21);

				RepeatAction repeatAction =  Actions.repeat((int)speed,
						Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.addToLayer(GLayer.ui, gs);
								// The cap is checked before adding, so the colour set here never
								// exceeds 1, though the field itself can after the last step.
								if (alpha >= 1) {
									alpha = 1;
								}
								gs.setColor(1, 1, 1, alpha);
								alpha += 1 / speed;
								return true;
							}
						})));
				
				RepeatAction repeatAction2 =  Actions.repeat((int)speed,Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) {
								gs.setColor(1, 1, 1, alpha);
								alpha -= 1 / speed;
								return true;
							}
						}
					)));
				Action removeImage = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.ui, gs);
						gs.remove();
						gs.clear();
						return true;
					}
				});

				actorpos.addAction(targetFunction == null ? Actions.sequence(repeatAction, repeatAction2, removeImage)
								  		: Actions.sequence(repeatAction, targetFunction,repeatAction2, removeImage));

	}

	/**
	 * Arms three hammer swings. Setting isChuiziFinish lets the next runBossKillChuizi call start
	 * the first swing.
	 */
	public void eatBossKillchuizi() {
		chuiziNum = 3;
		isChuiziFinish = true;
	}

	// 电球
	public void eatBossKilldianqiu() {

		// Launches three image and particle pairs from the role, at its y minus half its height,
		// toward the boss at speeds 600, 500 and 400, so they land one after another. Each image
		// hides on arrival and is freed 0.2 seconds later. Each particle, on arrival, tints the
		// boss red and plays a hit burst. 0.2 seconds later it restores the colour, takes 2 from
		// the boss's blood and is freed, for 6 in total.
		int roleId = MyGamePlayData.relayTemp_role_Id == -1 ? MyGamePlayData.role_playId: MyGamePlayData.relayTemp_role_Id;
		System.out.println(roleId + "roleid");
			final MyPoolImage image = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("Propattack"), MyGamePlayData.role.getX(),MyGamePlayData.role.getY() - MyGamePlayData.role.getH() / 2.0f,4,null,0);
			final MyPoolImage image1 = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("Propattack"), MyGamePlayData.role.getX(),MyGamePlayData.role.getY() - MyGamePlayData.role.getH() / 2.0f, 4,null,0);
			final MyPoolImage image2 = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("Propattack"), MyGamePlayData.role.getX(),MyGamePlayData.role.getY() - MyGamePlayData.role.getH() / 2.0f, 4,null,0);
		DelayAction delay = Actions.delay(0.2f);
		DelayAction delay1 = Actions.delay(0.2f);
		DelayAction delay2 = Actions.delay(0.2f);

		 	Action hideImage = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		 		@Override
		 		public boolean run(float delta, Actor actor) {
		 			image.setVisible(false);
		 			return true;
		 		}}
		 		);
		 	Action hideImage1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		  		@Override
		  		public boolean run(float delta, Actor actor) {
		  			image1.setVisible(false);
		  			return true;
		  		}}
		  		);
		  	Action hideImage2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		  		@Override
		  		public boolean run(float delta, Actor actor) {
		  			image2.setVisible(false);
		  			return true;
		  		}}
		  		);
		   	Action freeImage = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		   		@Override
		   		public boolean run(float delta, Actor actor) {
		   			image.setVisible(true);
		   			image.free();
		   			return true;
		   		}}
		   		);
		  	Action freeImage1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		  		@Override
		  		public boolean run(float delta, Actor actor) {
		  			image1.setVisible(true);
		  			image1.free();
		  			return true;
		  		}}
		  		);
		   	Action freeImage2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		   		@Override
		   		public boolean run(float delta, Actor actor) {
		   			image2.setVisible(true);
		   			image2.free();
		   			return true;
		   		}}
		   		);
			MyTrackAction imageTrack = MyTrackAction.absorb(MyGamePlayData.boss, 600, false);	
			MyTrackAction image1Track = MyTrackAction.absorb(MyGamePlayData.boss, 500, false);	
			MyTrackAction image2Track = MyTrackAction.absorb(MyGamePlayData.boss, 400, false);	

		image.addAction(Actions.sequence(imageTrack,hideImage, delay,freeImage));
		image1.addAction(Actions.sequence(image1Track,hideImage1, delay1,freeImage1));
		image2.addAction(Actions.sequence(image2Track,hideImage2, delay2,freeImage2));

		MyRank.rankUI.addActor(image);
		MyRank.rankUI.addActor(image1);
		MyRank.rankUI.addActor(image2);
		//电球
		final GParticleSprite dianqiu = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_PROPATTACK).create(MyGamePlayData.role.getX(),MyGamePlayData.role.getY() - MyGamePlayData.role.getH() / 2.0f, MyRankUI.effect);	
		final GParticleSprite dianqiu1 = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_PROPATTACK).create(MyGamePlayData.role.getX(),MyGamePlayData.role.getY() - MyGamePlayData.role.getH() / 2.0f, MyRankUI.effect);
		final GParticleSprite dianqiu2 = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_PROPATTACK).create(MyGamePlayData.role.getX(),MyGamePlayData.role.getY() - MyGamePlayData.role.getH() / 2.0f, MyRankUI.effect);
		DelayAction delay3 = Actions.delay(0.2f);
		DelayAction delay4 = Actions.delay(0.2f);
		DelayAction delay5 = Actions.delay(0.2f);

	 	// The boss may be gone by the time a ball lands, so colour, blood and sound changes are
	 	// skipped when MyGamePlayData.boss is null; the particle is freed either way. Only this
	 	// first hit plays the hurt sound.
	 	Action hitBoss = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	 		@Override
	 		public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 1, 1, 1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 2);
					GSound.playSound(PAK_ASSETS.SOUND_BOSSHURT);
				}
	 			dianqiu.setVisible(true);
	 			dianqiu.free();
	 			return true;
	 		}}
	 		);
	 	Action hitBoss1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	  		@Override
	  		public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 1, 1, 1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 2);
				}
				dianqiu1.setVisible(true);
				dianqiu1.free();
	  			return true;
	  		}}
	  		);
	  	Action  hitBoss2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	  		@Override
	  		public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 1, 1, 1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 2);
				}
				dianqiu2.setVisible(true);
				dianqiu2.free();
	  			return true;
	  		}}
	  		);
		MyTrackAction ball1Track = MyTrackAction.absorb(MyGamePlayData.boss,500, false);
		MyTrackAction ball2Track = MyTrackAction.absorb(MyGamePlayData.boss,400, false);
		MyTrackAction ballTrack = MyTrackAction.absorb(MyGamePlayData.boss, 600, false);

 	Action hideBall = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
  		@Override
  		public boolean run(float delta, Actor actor) {
			if (MyGamePlayData.boss != null) {
				MyGamePlayData.boss.setColor(1, 0, 0, 1);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BOSSBEIJIZHONG).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2,
						MyRankMap.group_particle1_stop);
			}
  			dianqiu.setVisible(false);
  			return true;
  		}}
  		);
 	Action hideBall1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
 		@Override
 		public boolean run(float delta, Actor actor) {
			if (MyGamePlayData.boss != null) {
				MyGamePlayData.boss.setColor(1, 0, 0, 1);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BOSSBEIJIZHONG).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2,
						MyRankMap.group_particle1_stop);
			}
 			dianqiu1.setVisible(false);
 			return true;
 		}}
 		);
 	Action hideBall2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
  		@Override
  		public boolean run(float delta, Actor actor) {
			if (MyGamePlayData.boss != null) {
				MyGamePlayData.boss.setColor(1, 0, 0, 1);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BOSSBEIJIZHONG).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2,
						MyRankMap.group_particle1_stop);
			}
  			dianqiu2.setVisible(false);
  			return true;
  		}}
  		);
		dianqiu.addAction(Actions.sequence(ballTrack, hideBall, delay3,hitBoss));
		dianqiu1.addAction(Actions.sequence(ball1Track,hideBall1, delay4,hitBoss1));
		dianqiu2.addAction(Actions.sequence(ball2Track,hideBall2, delay5,hitBoss2));
	}

	/**
	 * 变大道具
	 * 
	 * 0按能力的变大时间，1固定100秒
	 * 
	 * @param mode
	 */
	public void eatItem_big(int mode, boolean isSkill) {
		// Enlarge pick-up. The role scales to 1.5 over 0.3 seconds, and the big particle plus any
		// rush and shield particles are replaced by enlarged versions: X15 normally, X2 for mounts
		// 2 and 3. Mode 0 uses getPowerTime(), mode 1 sets 100 seconds and any other mode keeps
		// the current timer. When it is picked up during a rush, isRushEatBig freezes the timer
		// until the rush ends.
		if (MyGamePlayData.itemTime_rush > 0) {
			isRushEatBig = true;
		}

		// Clears any red flash left by runItemBigTime.
		MyGamePlayData.role.setColor(1, 1, 1, 1);

		switch (mode) {
		case 0:
			MyGamePlayData.itemTime_big = MyData.playerAbility.getPowerTime();
			break;
		case 1:
			MyGamePlayData.itemTime_big = 100;
			break;
		default:
			break;
		}

		MyGamePlayData.role.addAction( Actions.scaleTo(1.5f, 1.5f, 0.3f));
		if (big != null) {
			big.free();
			big = null;
		}

		if (bigS != null) {
			bigS.free();
			bigS = null;
		}

		if (MyData.gameData.getMountSelectId() == -1 
				|| MyData.gameData.getMountSelectId() != 2
				&& MyData.gameData.getMountSelectId() != 3) {
			if (!isSkill)
				big = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BIG2X15).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			else
				big = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BIG2X15_RED).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		} else {
			if (!isSkill)
				big = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BIG2X2).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			else
				big = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BIG2X2_RED).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		}

		// Rush and shield particles are rebuilt at the enlarged size only if they already exist; a
		// missing one is not created here.
		if (rush != null) {
			rush.free();
			if (MyData.gameData.getMountSelectId() == -1 
					|| MyData.gameData.getMountSelectId() != 2
					&& MyData.gameData.getMountSelectId() != 3) {
				rush = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_FLYX15).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				rush = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_FLYX2).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		}
		if (shield != null) {
			shield.free();

			if (MyData.gameData.getMountSelectId() == -1 
					|| MyData.gameData.getMountSelectId() != 2
					&& MyData.gameData.getMountSelectId() != 3) {
				shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDX15).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDX2).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}

		}
		// Refreshes rolePX/rolePY so that bigS, which runRoleParticle never moves, starts at the
		// current bone position.
		runRoleParticle();
		if (!isSkill)
			bigS = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BIG2S).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		else
			bigS = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BIG2S_RED).create(rolePX, rolePY, MyRankMap.group_particle1_Role);

		MyUItools.playRoleGameSound(MyGamePlayData.relayTemp_role_Id == -1 ? MyGamePlayData.role_playId : MyGamePlayData.relayTemp_role_Id);
		GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);

		// The achievement records whole seconds, so a power time of 7.8 records 7.
		MyData.achieventData
				.saveAchievementData(
						TargetType.BiggerTime,
						(int) MyGamePlayData.itemTime_big);

	}

	public void eatItem_changeFlyCoin(Actor fromActor) {
		// Flashes over rankUI for 10 steps and clears the screen at once; the clear does not wait
		// for the flash.
		clsEffects(MyRank.rankUI, null, 10);
		MyRank.playMap.clearScreen();
	}

	/**
	 * 金币升级
	 */
	public void eatItem_changeGold() {

		// The gold upgrade lasts a fixed 6 seconds, and runItem_changeGold does the upgrading.
		if (MyGamePlayData.itemTime_rush > 0) {
			isRushEatChangeGold = true;
		}
		MyGamePlayData.itemTime_changeGold = 6f;
		GSound.playSound(PAK_ASSETS.SOUND_I_COSUME_HEART);
	}

	/**
	 * 电梯
	 */
	public void eatItem_escalator() {
		// The sound plays even when the role is dead and nothing else happens.
		GSound.playSound(PAK_ASSETS.SOUND_I_MAGNET);
		if (MyGamePlayData.role.getDead()) {
			return;
		}
		MyGamePlayData.itemTime_escalator = MyData.playerAbility.getEscalatorTime();
	}

	/**
	 * 磁铁
	 */
	public void eatItem_magnet() {
		// Magnet pick-up. It restarts the timer at getMagnetTime() rather than adding to it, and
		// replaces both magnet particles.
		GSound.playSound(PAK_ASSETS.SOUND_I_MAGNET);
		if (MyGamePlayData.itemTime_rush > 0) {
			isRushEatMagnet = true;

		}

		MyGamePlayData.itemTime_magnet = MyData.playerAbility.getMagnetTime();
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}

		magnet = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_MAGNET).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		runRoleParticle();

		magnetS = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_MAGNETS).create(rolePX, rolePY, MyRankMap.group_particle1_Role);

		MyData.achieventData.saveAchievementData(
				TargetType.MagnetTime,
				(int) MyGamePlayData.itemTime_magnet);
	}

	/**
	 * 冲刺，只在未冲刺且角色未死亡时触发
	 * <br/>0为完整冲刺时间，1为一半冲刺时间（接力、魔法冲刺），2为死亡飞行，3为开场飞行
	 * <br/>4为5秒，5为2秒（正在冲刺时补足到2秒），6为0.5秒，7为5秒并扣除10钻石
	 * */
	public void eatItem_rush(int mode) {

		// A running rush or a dead role blocks a new rush. In that case only mode 5 acts, raising
		// a timer at or below 2 up to 2: 1.2 seconds left becomes 2, while 3 seconds left is kept.
		if (MyGamePlayData.itemTime_rush != 0 || MyGamePlayData.role.getDead()) {
			if (mode == 5 && MyGamePlayData.itemTime_rush <= 2) {
				MyGamePlayData.itemTime_rush = 2;
			}
			return;
		}
		
		MyUItools.playRoleGameSound(MyGamePlayData.relayTemp_role_Id == -1 ? MyGamePlayData.role_playId : MyGamePlayData.relayTemp_role_Id);
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			tempRushDistace = MyRank.playMap.getRunOverX();			//记录冲刺初始距离
		} 
		MyGamePlayData.role.setColor(1, 1, 1, 1);
		GSound.playSound(PAK_ASSETS.SOUND_I_RUSH);
		
		boolean isEatBossKillPlaySound = this.isEatBossKillPlaySound;
		// Each accepted rush adds getRushAddNum() to the score once, before the timer is set.
		if (MyData.playerAbility.getRushAddNum() > 0) {
			MyGamePlayData.score += MyData.playerAbility.getRushAddNum();
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_GET1K).create(230, 34, MyRank.rankUI);
		}
		// With getRushTime() 4, mode 0 gives 5.5 seconds and mode 1 gives 4 / 2 + 1.5 = 3.5. Mode
		// 3 sets 100 seconds only when getOpenFlyLength() is above zero, because runItemRushTime
		// ends that fly by distance; otherwise the timer stays 0 while the rest of this method
		// still runs.
		switch (mode) {
		case 0:
			MyGamePlayData.itemTime_rush = MyData.playerAbility.getRushTime() + 1.5f;
			break;
		case 1:
			MyGamePlayData.itemTime_rush = MyData.playerAbility.getRushTime() / 2f + 1.5f;
			break;
		case 2:
			MyGamePlayData.itemTime_rush = 5f;
			MyGamePlayData.isDeathFlyTime = true;//判断临死飞行
			break;
		case 3:
			if (MyData.playerAbility.getOpenFlyLength() > 0)
				MyGamePlayData.itemTime_rush = 100f;
			break;
		case 4:
			MyGamePlayData.itemTime_rush = 5f;
			break;
		case 5:
			MyGamePlayData.itemTime_rush = 2f;
			break;
		case 6:
			MyGamePlayData.itemTime_rush = 0.5f;
			break;
		case 7:
			MyGamePlayData.itemTime_rush = 5f;
			MyData.gameData.addDiamonds(-10);
			break;
		default:
			break;
		}

		if (space!=null) {
			space.free();
			space = null;
		}
		if (MyGamePlayData.itemTime_big > 0) {
			space = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPACE).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		} else {
			space = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPACE).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		}

		// Old flight particles are freed before new ones are made, so only one flight effect is
		// shown.
		if (rush != null) {
			rush.free();
			rush = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}

		// The flight particle is enlarged while big is active, matching the role's scaled size.
		if (MyGamePlayData.itemTime_big > 0) {
			if (MyData.gameData.getMountSelectId() == -1 
					|| MyData.gameData.getMountSelectId() != 2
					&& MyData.gameData.getMountSelectId() != 3) {
				rush = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_FLYX15).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				rush = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_FLYX2).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		} else {
			rush = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_FLY).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		}

		rushS = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_FLYS).create(rolePX, rolePY, MyRankMap.group_particle1_Role);

		MyGamePlayData.role.toFly();
		// Scrolls at 14, or at 42 during an opening fly that has not yet reached its distance.
		if (MyData.playerAbility.getOpenFlyLength() <= 0 || isOpenFlyFinish())
			MyRank.playMap.setScorllSpeed(RUSHSPEED, false, false);
		else
			MyRank.playMap.setScorllSpeed(RUSHSPEED * 3, false, false);
		
		MyData.achieventData.saveAchievementData(
				TargetType.RushTime, (int) MyGamePlayData.itemTime_rush);
	}

	/**
	 * 盾牌
	 */
	public void eatItem_shield() {
		// Shield pick-up. If a shield is already up or the role is dead, only a fresh burst is
		// shown, and only when a shield particle exists. Otherwise item_isShield is set and the
		// shield particle is sized: X15 or X2 while big is active, normal or X15 otherwise, with
		// the larger choice for mounts 2 and 3.
		GSound.playSound(PAK_ASSETS.SOUND_JELLY);
		if (MyGamePlayData.item_isShield || MyGamePlayData.role.getDead()) {
			if (shield != null) {
				shieldS = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDS).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
			return;
		}

		MyGamePlayData.item_isShield = true;
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}

		if (MyGamePlayData.itemTime_big > 0) {
			if (MyData.gameData.getMountSelectId() == -1 
					|| MyData.gameData.getMountSelectId() != 2
					&& MyData.gameData.getMountSelectId() != 3) {
				shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDX15).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDX2).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		} else {
			if (MyData.gameData.getMountSelectId() == -1 
					|| MyData.gameData.getMountSelectId() != 2
					&& MyData.gameData.getMountSelectId() != 3) {
				shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELD).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				shield = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDX15).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		}
		
		runRoleParticle();

		shieldS = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SHIELDS).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
	}

	/**
	 * 加速，提高场景移动速度
	 */
	public void eatItem_speed() {

		// Speed boost, ignored while one is running or during a rush. Scrolling goes to 12.5 for
		// 1.5 seconds, and runItemSpeedTime restores it afterwards.
		if (MyGamePlayData.itemTime_speedTime > 0)
			return;
		if (MyGamePlayData.itemTime_rush > 0)
			return;
		MyGamePlayData.itemTime_speedTime = 1.5f;
		speedLine = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPEEDLINE).create(424, 240, MyRankMap.group_particle1_stop);
		MyRank.playMap.setScorllSpeed(12.5f, false, false);
	}

	/**
	 * Ends every effect by zeroing the shared timers and the shield flag in MyGamePlayData and
	 * freeing the eleven particle handles. Skill cooldowns, the rush-frozen flags, isOpenFlyFinish
	 * and the hammer state are left as they are.
	 */
	public void free() {
		MyGamePlayData.itemTime_magnet = 0;
		MyGamePlayData.itemTime_big = 0;
		MyGamePlayData.itemTime_changeGold = 0;
		MyGamePlayData.item_isShield = false;
		MyGamePlayData.itemTime_rush = 0;
		MyGamePlayData.itemTime_escalator = 0;
		MyGamePlayData.invincibleTime = 0;
		MyGamePlayData.claerCoinTime = 0;
		MyGamePlayData.itemTime_speedTime = 0;
		
		if (magnet != null)
			magnet.free();
		if (magnetS != null)
			magnetS.free();
		if (rush != null)
			rush.free();
		if (rushS != null)
			rushS.free();
		if (space != null)
			space.free();
		if (big != null)
			big.free();
		if (bigS != null)
			bigS.free();
		if (shield != null)
			shield.free();
		if (shieldS != null)
			shieldS.free();
		if (shieldClear != null)
			shieldClear.free();
		if (speedLine != null)
			speedLine.free();
		// Nulling after freeing keeps later null checks from freeing the same sprite a second
		// time.
		magnet = magnetS = rush = rushS = space = big = bigS = shield = shieldS = shieldClear = speedLine = null;
	}

	public GParticleSprite getBig() {
		return big;
	}

	public GParticleSprite getBigS() {
		return bigS;
	}

	public GParticleSprite getMagnet() {
		return magnet;
	}

	public GParticleSprite getMagnetS() {
		return magnetS;
	}

	public GParticleSprite getRush() {
		return rush;
	}

	public GParticleSprite getRushS() {
		return rushS;
	}

	public GParticleSprite getShield() {
		return shield;
	}

	public GParticleSprite getShieldClear() {
		return shieldClear;
	}

	public GParticleSprite getShieldS() {
		return shieldS;
	}

	public GParticleSprite getSpace() {
		return space;
	}

	/**
	 * Builds the skill display. For each passive skill whose ability value is above zero, it adds
	 * a button particle and a countdown label to roleSkillEx, with the label starting at the value
	 * minus getReduceCD(). Every button and label is placed at (54, 304), so several active skills
	 * share one spot.
	 */
	public void initRoleSkill() {
		if (roleSkillEx != null)
			roleSkillEx.free();
		roleSkillEx = new GGroupEx();
		MyRank.rankUI.addActor(roleSkillEx);
		if (MyData.playerAbility.getTimeSpaceBig() > 0) {
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ANNIU_CHAOJIJUREN).create(54, 304, roleSkillEx);
			skillspaceBigTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getTimeSpaceBig() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillspaceBigTime.setPosition(54, 304);
			roleSkillEx.addActor(skillspaceBigTime);
		}

		if (MyData.playerAbility.getArmorShield() > 0) {
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ANNIU_DUNPAI).create(54, 304, roleSkillEx);
			skillArmorShieldTime = new GNumSprite(
					MyAssets.mapObjectsAtlas.findRegion("061"), MyData.playerAbility.getArmorShield()
					- MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillArmorShieldTime.setPosition(54, 304);
			roleSkillEx.addActor(skillArmorShieldTime);
		}
		
		if (MyData.playerAbility.getMagicSprintNum() > 0) {
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ANNIU_MOLICHONGCI).create(54, 304, roleSkillEx);
			skillMagicSprintTime = new GNumSprite(
					MyAssets.mapObjectsAtlas.findRegion("061"), MyData.playerAbility.getMagicSprintNum()
					- MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillMagicSprintTime.setPosition(54, 304);
			roleSkillEx.addActor(skillMagicSprintTime);
		}
		
		if (MyData.playerAbility.getTreasureBox() > 0) {
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ANNIU_BAODAI).create(54, 304, roleSkillEx);
			skillTreasureBoxTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getTreasureBox() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillTreasureBoxTime.setPosition(54, 304);
			roleSkillEx.addActor(skillTreasureBoxTime);
		}

		if (MyData.playerAbility.getJadeRuyi() > 0) {
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ANNIU_RUYI).create(54, 304, roleSkillEx);
			skillJadeRuyiTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getJadeRuyi() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillJadeRuyiTime.setPosition(54, 304);
			roleSkillEx.addActor(skillJadeRuyiTime);
		}
	}

	public boolean isOpenFlyFinish() {
		return isOpenFlyFinish;
	}

	public boolean isUseItemDeathFly() {
		return isUseItemDeathFly;
	}

	public boolean isUseItemOpenFly() {
		return isUseItemOpenFly;
	}

	public boolean isUseItemRelay() {
		return isUseItemRelay;
	}

	/**
	 * Plays the hammer swings one at a time. Each call after a swing completes removes that
	 * swing's actor and, if swings remain, starts the next one 50 to the left of the boss. Three
	 * swings, each with one hit event, take 6 blood.
	 */
	public void runBossKillChuizi() {
		if (isChuiziFinish) {
			if (chuizispine != null) {
				if (chuizispine.getParent() != null) {
					chuizispine.remove();
					chuizispine.clear();
				}
			}

			if (chuiziNum > 0) {
				chuiziNum--;
				isChuiziFinish = false;
				// A new SpineActor is made for every swing, and its listener writes isChuiziFinish
				// on this object so the next call can move on.
				chuizispine = new SpineActor("attackboss");
				AnimationState.AnimationStateAdapter  swingListener = new AnimationState.AnimationStateAdapter() {
					@Override
					public void complete(int trackIndex, int loopCount) {
						isChuiziFinish = true;
						MyGamePlayData.boss.setColor(1, 1, 1, 1);
					}

					@Override
					public void event(int trackIndex, Event event) {
						// Only events named hit deal damage and tint the boss red; completion
						// restores its colour.
						if (event.getData().getName().equals("hit")) {
							MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 2);
							MyGamePlayData.boss.setColor(1, 0, 0, 1);
						}
					}
				};
				chuizispine.addStateListener(swingListener);
				chuizispine.setAnimation(0, State.animation.name(), false);
				chuizispine.setPosition(MyGamePlayData.boss.getX() - 50, MyGamePlayData.boss.getY());
				GStage.addToLayer(GLayer.sprite, chuizispine);
			}
		}
	}

	/**
	 * Per-frame entry point. Effects act on the map first and runItemTime counts the timers down
	 * afterwards, so an effect still acts on the frame its timer runs out. Skills fire next, and
	 * runRoleParticle moves the following particles last, to where the role now is.
	 * MyUItools.rolePlayTime is also counted down here and clamped at zero.
	 */
	public void runItem(float delta) {
		runItem_changeGold();
		runItem_ClearCoin();
		runBossKillChuizi();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
		runItemTime(delta);
		// 技能
		runSkillArmorShield(delta);
		runSkillMagicSprint(delta);
		runSkillTreasureBox(delta);
		runSkillJadeRuyi(delta);
		runSkillSpaceBig(delta);
		runRoleParticle();
		if (MyUItools.rolePlayTime > 0) {
			MyUItools.rolePlayTime -= delta;
			MyUItools.rolePlayTime = Math.max(MyUItools.rolePlayTime, 0);
		}

	}

	// 无尽模式开局道具
	public void runItemBegin(){
		// Endless-mode start. A shield is given free with the isOpenShield ability, or otherwise
		// by spending one stored shield item if there is one. With no opening-fly ability but
		// stored opening-fly items, an offer with a shrinking bar is shown at (424, 240).
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess)
			return;
		final GGroupEx itemBeginEx = new GGroupEx();
		GStage.addToLayer(GLayer.sprite, itemBeginEx);

		if (!MyData.playerAbility.isOpenShield()){
			if (MyData.gameData.getItem_shield()>0){
				eatItem_shield();
				MyData.gameData.addItemShields(-1);
			}
		}else
		{
			eatItem_shield();
		}
		if (MyData.playerAbility.getOpenFlyLength() <= 0 && MyData.gameData.getItem_openfly() > 0) {
			MyPoolSprite smallsprite = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS], "giftopenfly1", 424, 240,null,0);
			final MyImage openSpritBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
			MyImage image1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("097"), 467, 110, 0, true);

			//点击区域
			Actor actor =new Actor();
			openSpritBarLenght=openSpritBar.getWidth();
			actor.setBounds(smallsprite.getX()-52, smallsprite.getY() - 55, 107,108);
			actor.setColor(0, 0, 0, 0.6f);
			// touchDown returns true so that scene2d delivers touchUp to this listener; the item
			// is spent on release.
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					// Setting the fly length to 400 gives eatItem_rush(3) its 100-second timer,
					// and runItemRushTime then ends the fly at distance 400.
					MyData.gameData.addItemOpenFlys(-1);
					MyData.playerAbility.setOpenFlyLength(400);
					eatItem_rush(3);
					MyRank.rankUI.addItemTitle(9);
					itemBeginEx.free();
				}
			});

			itemBeginEx.addActor(smallsprite);
			itemBeginEx.addActor(openSpritBar);
			itemBeginEx.addActor(image1);
			itemBeginEx.addActor(actor);

			itemBeginEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
				@Override
				public void run() {
					// Shrinks by 0.55 per frame, so a bar 110 wide vanishes after 200 frames; the
					// offer also closes if the role dies.
					openSpritBarLenght = openSpritBarLenght - 0.55f;
					openSpritBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),
							MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - openSpritBar.getHeight(),
							openSpritBarLenght,
							openSpritBar.getHeight());
					if (openSpritBarLenght <= 0 || MyGamePlayData.role.getDead()){
						itemBeginEx.free();
					}
				}
			})));
		}
	}

	/**
	 * Death-fly offer on the ui layer at (324, 240). Tapping spends an item, revives the role,
	 * starts a 5-second mode-2 rush with isDeathFlyTime set, closes both offers and resumes
	 * running. If the bar runs out first, the status becomes ST_WAIT and both isUseCharacter flags
	 * are set.
	 */
	public void runItem_deathFly(){
		System.out.println("显示死亡飞行");

		 itemDeathFlyEx = new GGroupEx();
		 GStage.addToLayer(GLayer.ui, itemDeathFlyEx);

		MyPoolSprite smallsprite = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS], "giftsoul1", 324, 240, null, 0);
		final MyImage rushOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"), 277, 276, 0, true);

		rushOverBarLenght = rushOverBar.getWidth();

		//点击区域
		Actor actor =new Actor();
		actor.setBounds(smallsprite.getX()-52, smallsprite.getY() - 55, 107,108);
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// This offer acts on touchDown rather than touchUp, unlike the opening-fly offer.
				MyData.gameData.addItemDeathFlys(-1);
				MyRank.reBirth(MyGamePlayData.role_playId);
				eatItem_rush(2);
				MyRank.rankUI.addItemTitle(7);
				itemDeathFlyEx.free();
				if (itemRelayEx != null)
					itemRelayEx.free();
				MyUItools.setALLRun();
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyGamePlayData.isUseCharacter_deathFly = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});

		itemDeathFlyEx.addActor(smallsprite);
		itemDeathFlyEx.addActor(rushOverBar);
		itemDeathFlyEx.addActor(actor);

		itemDeathFlyEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				rushOverBarLenght = rushOverBarLenght - 0.55f;
				rushOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(), MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - rushOverBar.getHeight(), rushOverBarLenght, rushOverBar.getHeight());
				if (rushOverBarLenght <= 0) {
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_deathFly = true;
					MyGamePlayData.isUseCharacter_Realy = true;
					itemDeathFlyEx.free();
					if (itemRelayEx != null)
						itemRelayEx.free();
				}
			}
		})));

	}

	/**
	 * Relay offer at (524, 240), shown beside the death-fly offer. Tapping spends a relay item,
	 * calls MyRank.relayBirth and starts a mode-1 rush. Timing out sets ST_WAIT and both
	 * isUseCharacter flags, just as the death-fly timeout does.
	 */
	public void runItem_relay() {
		itemRelayEx = new GGroupEx();
		GStage.addToLayer(GLayer.ui, itemRelayEx);

		MyPoolSprite smallsprite = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS], "giftrelay1", 524, 240, null,0);
		final MyImage relayOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"), 477, 276, 0, true);

		relayOverBarLenght = relayOverBar.getWidth();
		
		Actor actor = new Actor();
		actor.setBounds(smallsprite.getX()-52, smallsprite.getY() - 55, 107,108);
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				MyUItools.setALLRun();
				MyData.gameData.addItemRelays(-1);
				MyRank.relayBirth();
				eatItem_rush(1);
				MyRank.rankUI.addItemTitle(8);
				itemRelayEx.free();
				if (itemDeathFlyEx != null)
					itemDeathFlyEx.free();
				MyGamePlayData.isUseCharacter_Realy = true;
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});


		itemRelayEx.addActor(smallsprite);
		itemRelayEx.addActor(relayOverBar);
		itemRelayEx.addActor(actor);

		itemRelayEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				relayOverBarLenght = relayOverBarLenght - 0.55f;
				relayOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(), MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - relayOverBar.getHeight(), relayOverBarLenght, relayOverBar.getHeight());
				if (relayOverBarLenght <= 0) {
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_Realy = true;
					MyGamePlayData.isUseCharacter_deathFly = true;
					itemRelayEx.free();

					if (itemDeathFlyEx != null)
						itemDeathFlyEx.free();
				}
			}
		})));

	}


	/**
	 * Level-won sequence. It stops scrolling and the background, ends the item effects and frees
	 * flag-15/16 sprites through clearBossKill. After 2 seconds it plays the victory bursts and
	 * frees the role, and 3.2 seconds later it sets ST_OVER, 5.2 seconds in all. Meanwhile the
	 * boss and pet slide 500 right over 1 second, and the role slides 1000 right over 2 seconds.
	 */
	public void runRankOver() {

		MyGamePlayData.isRankOver = true;
		MyRank.playMap.clearScreen(false, true);
		MyRank.gameItem.free();
		// Gives a 2-second magnet pull while the level ends.
		MyGamePlayData.itemTime_magnet = 2;//吸附金币效果
		MyGamePlayData.role.isFly=false;
		MyGamePlayData.role.removeJumpAction();
        //清除道具和敌人
        clearBossKill();
        //移动背景停止
        MyRank.playMap.getMapbg().setPause(true);
        // With scrolling at zero, the slide actions below move the actors instead of the map.
        MyRank.playMap.setScorllSpeed(0, false, false);

		MyGamePlayData.role.changeAnimation("move", true);

		Action waitWin =  (Actions.delay(2));
		Action explodeRole = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound(PAK_ASSETS.SOUND_RENWUWANCHENG);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_GUANKASHENGLI2).create(424, 240, MyRankMap.group_particle1_stop);
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_GUANKASHENGLI1).create(424, 240, MyRank.rankUI);
				MyGamePlayData.role.free();
				GSound.playSound(PAK_ASSETS.SOUND_R_END_TUTORIAL);
				return true;
			}
		});
		Action waitOver = Actions.delay(3.2f);

		Action setOver = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
				return true;
			}
		});
		MyRankMap.group_particle1_Role.setTransform(true);
		MyRank.rankUI.addAction(Actions.sequence(waitWin,explodeRole,waitOver,setOver));
		MoveByAction moveOff ;
		//移动boss和宠物、角色
		if (MyGamePlayData.boss != null) {
			 moveOff =  (Actions.moveBy(500, 0f,1));
			MyGamePlayData.boss.addAction(moveOff);
		}
		if (MyGamePlayData.pet != null) {
			moveOff =  (Actions.moveBy(500, 0f,1));

			MyGamePlayData.pet.addAction(moveOff);
		}
		moveOff =  (Actions.moveBy(1000, 0f,2));
		MyGamePlayData.role.addAction(moveOff);

	}

	/**
	 * Reads the world position of the role skeleton's bone named x into rolePX/rolePY and moves
	 * the four following particles there. The burst particles, space, shieldClear and speedLine
	 * are not moved.
	 */
	public void runRoleParticle() {
		this.rolePX = MyGamePlayData.role.getSkeletonRole().findBone("x")
				.getWorldX();
		this.rolePY = MyGamePlayData.role.getSkeletonRole().findBone("x")
				.getWorldY();

		if (shield != null) {
			shield.setPosition(rolePX, rolePY);
		}
		if (magnet != null) {
			magnet.setPosition(rolePX, rolePY);
		}
		if (big != null) {
			big.setPosition(rolePX, rolePY);
		}
		if (rush != null) {
			rush.setPosition(rolePX, rolePY);
		}
	}

	/**
	 * The setters only replace the reference; the previous particle is not freed by them, and
	 * later free() or eatItem_* calls act on the new one.
	 */
	public void setBig(GParticleSprite big) {
		this.big = big;
	}

	public void setBigS(GParticleSprite bigS) {
		this.bigS = bigS;
	}

	public void setMagnet(GParticleSprite magnet) {
		this.magnet = magnet;
	}

	public void setMagnetS(GParticleSprite magnetS) {
		this.magnetS = magnetS;
	}

	public void setRush(GParticleSprite rush) {
		this.rush = rush;
	}

	public void setRushS(GParticleSprite rushS) {
		this.rushS = rushS;
	}

	public void setShield(GParticleSprite shield) {
		this.shield = shield;
	}

	public void setShieldClear(GParticleSprite shieldClear) {
		this.shieldClear = shieldClear;
	}

	public void setShieldS(GParticleSprite shieldS) {
		this.shieldS = shieldS;
	}

	public void setSpace(GParticleSprite space) {
		this.space = space;
	}

	public void setUseItemDeathFly(boolean isUseItemDeathFly) {
		this.isUseItemDeathFly = isUseItemDeathFly;
		
	}

	public void setUseItemOpenFly(boolean isUseItemOpenFly) {
		this.isUseItemOpenFly = isUseItemOpenFly;
		
	}

	public void setUseItemRelay(boolean isUseItemRelay) {
		this.isUseItemRelay = isUseItemRelay;
	}

}
