package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.gdxgame.core.action.exAction.MyTrackAction;
import com.selrelio.gdxgame.core.animation.GAnimationManager;

/**
 * A pooled animated map object (group 1 of the map): coins, items, monsters, obstacles and
 * projectiles. It loops one action of an animation pack (GAnimationManager), drawn centred on (x, y),
 * and its name is the action's name. The flag says how play treats it; the hit area is {x
 * offset, y offset, width, height} from (x, y), a float[4] (or, given null, the drawn rectangle).
 */
public class MyPoolSprite extends Actor implements Pool.Poolable {

	private Animation<TextureRegion> animation;
	private float stateTime;
	private final float[] area = new float[4];
	private int flag;
	private int score;
	private boolean change;
	/** Coins laid out together share one counter {left, missed}; eating the last of a whole row pays a bonus. */
	public int[] coinRow;

	public static MyPoolSprite getInstance(String pack, String action, int x, int y, Object area, int flag) {
		MyPoolSprite spr = Pools.obtain(MyPoolSprite.class);
		spr.flag = flag;
		spr.changeAnimation(pack, action);
		spr.setPosition(x, y);
		if (area != null) {
			System.arraycopy((float[]) area, 0, spr.area, 0, 4);
		} else {
			spr.area[0] = -spr.getWidth() / 2;
			spr.area[1] = -spr.getHeight() / 2;
			spr.area[2] = spr.getWidth();
			spr.area[3] = spr.getHeight();
		}
		return spr;
	}

	/** Switches to another action of the pack; the name follows it. */
	public void changeAnimation(String pack, String action) {
		setName(action);
		animation = GAnimationManager.getAnimation(pack, action);
		stateTime = 0;
		if (animation != null) {
			TextureRegion frame = animation.getKeyFrame(0);
			setSize(frame.getRegionWidth(), frame.getRegionHeight());
		} else {
			setSize(0, 0);
		}
	}

	public int getFlag() {
		return flag;
	}

	public float getArea(int i) {
		return area[i];
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}

	/** A pickup already being pulled in (it has a track action) cannot be eaten again. */
	public boolean isCanEat() {
		for (Action action : getActions()) {
			if (action instanceof MyTrackAction) {
				return false;
			}
		}
		return true;
	}

	/** Leaves its group at once (callers step their index back) and goes back to the pool. */
	public void free() {
		remove();
		Pools.free(this);
	}

	@Override
	public void reset() {
		clearActions();
		clearListeners();
		setColor(Color.WHITE);
		setScale(1);
		setRotation(0);
		setVisible(true);
		score = 0;
		change = false;
		coinRow = null;
		animation = null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (animation == null) {
			return;
		}
		TextureRegion frame = animation.getKeyFrame(stateTime, true);
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = frame.getRegionWidth();
		float h = frame.getRegionHeight();
		batch.draw(frame, getX() - w / 2, getY() - h / 2, w / 2, h / 2, w, h, getScaleX(), getScaleY(), getRotation());
	}
}
