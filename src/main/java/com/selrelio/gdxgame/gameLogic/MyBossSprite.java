package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankMap;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The boss of an inferno boss level, standing at the right of the screen in the role's screen
 * space (anchored at its feet). Every few seconds it throws a projectile (flag 15) along the
 * ground or at head height, to jump over or squat under. Boss-kill pickups take its blood.
 */
public class MyBossSprite extends Group {

	private int blood;
	private float attackTime = 3;
	private final Label bloodLabel;

	public MyBossSprite(int spine, int blood) {
		this.blood = blood;
		setSize(160, 160);
		SpineActor actor = new SpineActor(MyUITools.bossSpine[spine]);
		actor.setAnimation(0, "move", true);
		addActor(actor);
		bloodLabel = new Label("", new Label.LabelStyle(MyAssets.font, Color.RED));
		bloodLabel.setTouchable(Touchable.disabled);
		bloodLabel.setPosition(-30, -190);
		addActor(bloodLabel);
		setBossBlood(blood);
		setPosition(700, MyRoleSprite3.FLOOR_Y);
	}

	public int getBossBlood() {
		return blood;
	}

	public void setBossBlood(int blood) {
		this.blood = blood;
		bloodLabel.setText("BOSS " + Math.max(blood, 0));
	}

	/** One frame: counts down to the next throw. */
	public void update() {
		if (blood <= 0) {
			return;
		}
		attackTime -= MyRoleSprite3.STEP;
		if (attackTime <= 0) {
			attackTime = MathUtils.random(2.5f, 4f);
			boolean high = MathUtils.randomBoolean();
			float y = high ? MyRoleSprite3.FLOOR_Y - 82 : MyRoleSprite3.FLOOR_Y - 32;
			MyPoolSprite shot = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS], "bossbullet",
					(int) (getX() - 60 + MyRank.playMap.getRunOverX()), (int) y, new float[] {-26, -20, 52, 40}, 15);
			shot.addAction(Actions.forever(Actions.moveBy(-240, 0, 1)));
			MyRank.playMap.addObject(shot);
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BOSSFANGJINENG).create(getX(), getY() - getHeight() / 2, MyRankMap.group_particle1_stop);
		}
	}
}
