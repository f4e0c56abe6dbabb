package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.spine.Skeleton;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankMap;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The running role, anchored at its feet at a fixed screen x. It runs on the floor or on the
 * terrain steps of map group 0, jumps (a second jump in the air, a third with the triple-jump
 * skill; with the glide skill it glides while the jump is held after the second), squats while
 * the squat button is held (at least SQUAT_MIN seconds), flies during a rush and can die.
 * Physics steps once per frame, like the scroll.
 */
public class MyRoleSprite3 extends Group {

	public static final float ROLE_X = 180;
	public static final float FLOOR_Y = 400;
	static final float FLY_Y = 220;
	static final float STEP = 1 / 60f;
	static final float GRAVITY = 2400;
	static final float JUMP_SPEED = 800;
	static final float JUMP2_SPEED = 700;
	static final float GLIDE_SPEED = 90;
	static final float SQUAT_MIN = 0.5f;
	/** Role skills (roleskills.txt) that change the moves: a third jump, and gliding. */
	static final int SKILL_TRIPLE_JUMP = 22;
	static final int SKILL_GLIDE = 23;
	static final float HEIGHT = 90;
	static final float WIDTH = 44;

	public boolean isFly;
	/** Set by the HUD while the jump button is held. */
	public boolean jumpHeld;

	private final int roleId;
	private final int maxJumps;
	private final boolean canGlide;
	private final SpineActor spine;
	private float vy;
	private int jumps;
	private boolean onGround = true;
	private boolean squat;
	private float squatTime;
	private boolean dead;
	private String animation = "";

	/** Its bone "x", where the role's effects sit, is at the middle of the body. */
	private final Skeleton skeleton = new Skeleton();

	public MyRoleSprite3(int roleId) {
		this.roleId = roleId;
		int[] skills = MyCharacter.roleData.get(roleId).getSkill0();
		maxJumps = hasSkill(skills, SKILL_TRIPLE_JUMP) ? 3 : 2;
		canGlide = hasSkill(skills, SKILL_GLIDE);
		int mount = MyData.gameData.getMountSelectId();
		if (mount != -1) {
			SpineActor mountActor = new SpineActor(MyUITools.mountInset[mount]);
			mountActor.setAnimation(0, "animation", true);
			addActor(mountActor);
		}
		spine = new SpineActor(MyUITools.roleInset[roleId + (MyData.gameData.getRoleDressed()[roleId] ? 5 : 0)]);
		addActor(spine);
		setPosition(ROLE_X, FLOOR_Y);
		changeAnimation("move", true);
	}

	private static boolean hasSkill(int[] skills, int skill) {
		for (int s : skills) {
			if (s == skill) {
				return true;
			}
		}
		return false;
	}

	public int getRoleId() {
		return roleId;
	}

	/** One frame of movement. */
	public void update(Group terrain, float runOverX) {
		if (dead) {
			return;
		}
		if (isFly) {
			vy = 0;
			jumps = 0;
			onGround = false;
			moveBy(0, (FLY_Y - getY()) * 0.1f);
			return;
		}
		boolean pressed = MyRankUI.squatPressedIndex == 1;
		if (squat) {
			squatTime += STEP;
			if (!onGround || !pressed && squatTime >= SQUAT_MIN) {
				squat = false;
				changeAnimation("move", true);
			}
		} else if (pressed && onGround) {
			squat = true;
			squatTime = 0;
			changeAnimation("squat", true);
			MyData.achieventData.saveAchievementData(TargetType.Squat, 1);
		}
		vy += GRAVITY * STEP;
		if (jumpHeld && jumps >= 2 && canGlide && vy > GLIDE_SPEED) {
			vy = GLIDE_SPEED;
		}
		float y = getY();
		float ny = y + vy * STEP;
		float ground = groundBelow(terrain, runOverX, y, ny);
		if (vy >= 0 && ny >= ground) {
			setY(ground);
			vy = 0;
			if (!onGround) {
				onGround = true;
				jumps = 0;
				GSound.playSound(MyGamePlayData.itemTime_big > 0 ? PAK_ASSETS.SOUND_R_LANDING_BIG : PAK_ASSETS.SOUND_R_LANDING);
				changeAnimation("move", true);
			}
		} else {
			setY(ny);
			onGround = false;
		}
	}

	/** The top of the floor or of the highest step under the role between y and ny. */
	private float groundBelow(Group terrain, float runOverX, float y, float ny) {
		float best = FLOOR_Y;
		float mx = getX() + runOverX;
		for (int i = 0; i < terrain.getChildren().size; i++) {
			MyPoolImage img = (MyPoolImage) terrain.getChildren().get(i);
			if (img.getFlag() == 1) {
				continue;
			}
			float left = img.getX() + img.getArea(0);
			float top = img.getY() + img.getArea(1);
			if (mx >= left && mx <= left + img.getArea(2) && top >= y - 1 && top <= ny && top < best) {
				best = top;
			}
		}
		return best;
	}

	public void toJump() {
		if (dead || isFly || MyGamePlayData.isRankOver) {
			return;
		}
		if (onGround) {
			vy = -JUMP_SPEED;
			jumps = 1;
			onGround = false;
			squat = false;
			GSound.playSound(MyGamePlayData.itemTime_big > 0 ? PAK_ASSETS.SOUND_R_JUMP_BIG : PAK_ASSETS.SOUND_R_JUMP);
			MyData.achieventData.saveAchievementData(TargetType.Jump, 1);
			changeAnimation("jump", false);
		} else if (jumps < maxJumps) {
			vy = -JUMP2_SPEED;
			jumps = Math.max(jumps, 1) + 1;
			GSound.playSound(roleId == 1 ? PAK_ASSETS.SOUND_R_SECOND_JUMP_GIRL : PAK_ASSETS.SOUND_R_SECOND_JUMP_BOY);
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_JUMP2).create(getX(), getY(), MyRankMap.group_particle1_Role);
			MyData.achieventData.saveAchievementData(TargetType.DoubleJump, 1);
			changeAnimation("jump2", false);
		}
	}

	public void toFly() {
		isFly = true;
		squat = false;
		changeAnimation("fly", true);
	}

	public void flyEnd() {
		isFly = false;
		vy = 0;
		changeAnimation("jump", false);
	}

	public void removeJumpAction() {
		vy = Math.max(vy, 0);
		jumps = 0;
	}

	/** A bounce after stomping a monster. */
	public void bounce() {
		vy = -JUMP_SPEED * 0.7f;
		jumps = 1;
	}

	public boolean isFalling() {
		return !onGround && vy > 0;
	}

	public boolean getDead() {
		return dead;
	}

	public void toDead() {
		dead = true;
		isFly = false;
		squat = false;
		vy = 0;
		GSound.playSound(PAK_ASSETS.SOUND_R_CH_DIE);
		changeAnimation("dead", false);
	}

	/** Back alive where it is, falling to the ground. */
	public void reBirth() {
		dead = false;
		changeAnimation("move", true);
	}

	/** Height of the role, lower while squatting, scaled while big. */
	public float getH() {
		return (squat ? HEIGHT / 2 : HEIGHT) * getScaleY();
	}

	public float getW() {
		return WIDTH * getScaleX();
	}

	public void changeAnimation(String name, boolean loop) {
		if (!name.equals(animation)) {
			animation = name;
			spine.setAnimation(0, name, loop);
		}
	}

	public Skeleton getSkeletonRole() {
		skeleton.setPosition(getX(), getY() - getH() / 2);
		return skeleton;
	}

	public void free() {
		remove();
		clearActions();
	}

	/** Shows spr's score where it was on screen (map x plus offsetX) and adds it to the run's score. */
	public static void addScoreNumber(MyPoolSprite spr, float offsetX) {
		if (spr.getScore() > 0) {
			MyGamePlayData.score += spr.getScore();
			MyRank.rankUI.addScore(spr.getX() + offsetX, spr.getY(), spr.getScore(), false);
		}
	}

	/** Shows a big "+n" at screen (x, y) and adds n to the run's score. */
	public static void addScoreBig(float x, float y, int n) {
		if (n > 0) {
			MyGamePlayData.score += n;
			MyRank.rankUI.addScore(x, y, n, true);
		}
	}
}
