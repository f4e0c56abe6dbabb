package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A group whose children are drawn only inside its clip rectangle (in the group's coordinates). */
public class GClipGroup extends Group {
	private final Rectangle clip = new Rectangle();

	public GClipGroup() {
	}

	public void setClip(float x, float y, float width, float height) {
		clip.set(x, y, width, height);
	}

	/** Children outside the clip rectangle are not drawn, so they take no touches either. */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (!clip.contains(x, y)) return null;
		return super.hit(x, y, touchable);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float offsetX = 0, offsetY = 0;
		if (isTransform()) {
			applyTransform(batch, computeTransform());
		} else {
			offsetX = getX();
			offsetY = getY();
		}
		batch.flush();
		if (clipBegin(clip.x + offsetX, clip.y + offsetY, clip.width, clip.height)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
		if (isTransform()) {
			resetTransform(batch);
		}
	}
}
