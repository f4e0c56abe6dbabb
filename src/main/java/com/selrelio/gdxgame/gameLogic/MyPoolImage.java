package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * A pooled still image: background pieces, terrain and steps of the map (groups 0 and 2) and
 * short-lived play effects. Anchor 0 puts (x, y) at the top-left corner, 4 at the centre. The hit
 * area is a float[4] {x offset, y offset, width, height} from (x, y); given null it is the drawn
 * rectangle.
 */
public class MyPoolImage extends Actor implements Pool.Poolable {

	private TextureRegion region;
	private final float[] area = new float[4];
	private int flag;

	public static MyPoolImage getInstance(TextureRegion region, float x, float y, int anchor, Object area, int flag) {
		MyPoolImage img = Pools.obtain(MyPoolImage.class);
		img.region = region;
		img.flag = flag;
		float w = region == null ? 0 : region.getRegionWidth();
		float h = region == null ? 0 : region.getRegionHeight();
		img.setSize(w, h);
		img.setOrigin(w / 2, h / 2);
		if (anchor == 4) {
			img.setPosition(x - w / 2, y - h / 2);
		} else {
			img.setPosition(x, y);
		}
		if (area != null) {
			System.arraycopy((float[]) area, 0, img.area, 0, 4);
		} else {
			img.area[0] = 0;
			img.area[1] = 0;
			img.area[2] = w;
			img.area[3] = h;
		}
		return img;
	}

	public float getArea(int i) {
		return area[i];
	}

	public int getFlag() {
		return flag;
	}

	/** Leaves its group at once and goes back to the pool. */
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
		setName(null);
		region = null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
