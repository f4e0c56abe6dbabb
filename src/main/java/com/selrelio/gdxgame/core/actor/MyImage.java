package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * An image placed by an anchor: its position (getX/getY) is the anchor point, and the anchor picks
 * that point on a 3x3 grid of the image, read row by row (0 top-left, 1 top centre, 2 top right,
 * 3 middle left, 4 centre ... 8 bottom right; y grows downward). The origin for scale and rotation
 * is measured from the image's top-left corner. Not touchable unless asked. Unless
 * setCanDrawOutside(true), it is not drawn while it lies wholly outside the stage.
 */
public class MyImage extends Actor {
	private static final Vector2 tmp = new Vector2();

	private TextureRegion region;
	private TextureRegion clipRegion;
	private float clipWidth, clipHeight;
	private final int anchor;
	private boolean canDrawOutside;

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this.anchor = anchor;
		setTextureRegion(region);
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	public MyImage(int imageId, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(imageId), x, y, anchor);
	}

	public MyImage(String fileName, float x, float y, int anchor) {
		this(GAssetsManager.getTextureRegion(fileName), x, y, anchor);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, boolean canDrawOutside) {
		this(region, x, y, anchor);
		this.canDrawOutside = canDrawOutside;
	}

	public MyImage(TextureRegion region, int x, int y, String name, int anchor) {
		this(region, x, y, anchor);
		setName(name);
	}

	public MyImage(TextureRegion region, int x, int y, String name, int anchor, Touchable touchable) {
		this(region, x, y, name, anchor);
		setTouchable(touchable);
	}

	public MyImage(String fileName, int x, int y, int anchor, Touchable touchable) {
		this(fileName, x, y, anchor);
		setTouchable(touchable);
	}

	/** Shows another region; the size follows it and any clip area is dropped. */
	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		clipRegion = null;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	/**
	 * Draws only the texture's pixel rectangle (x, y, width, height), y measured down from the
	 * texture's top, at that size from the image's top-left corner. The image keeps its size.
	 */
	public void setClipArea(int x, float y, float width, float height) {
		Texture texture = region.getTexture();
		if (clipRegion == null) {
			clipRegion = new TextureRegion(texture);
		}
		float w = texture.getWidth(), h = texture.getHeight();
		clipRegion.setRegion(x / w, (y + height) / h, (x + width) / w, y / h);
		clipWidth = width;
		clipHeight = height;
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	/** Draws attention: the image pulses between its size and the given scale, about its centre. */
	public void standOut(float scale) {
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
	}

	/** Distance from the image's left edge to its anchor point. */
	protected float getAnchorX() {
		return getWidth() * (anchor % 3) / 2;
	}

	/** Distance from the image's top edge to its anchor point. */
	protected float getAnchorY() {
		return getHeight() * (anchor / 3) / 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float left = getX() - getAnchorX(), top = getY() - getAnchorY();
		if (!canDrawOutside && isOutsideStage(left, top)) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (clipRegion == null) {
			batch.draw(region, left, top, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
					getRotation());
		} else if (clipWidth > 0 && clipHeight > 0) {
			batch.draw(clipRegion, left, top, getOriginX(), getOriginY(), clipWidth, clipHeight, getScaleX(), getScaleY(),
					getRotation());
		}
	}

	private boolean isOutsideStage(float left, float top) {
		Stage stage = getStage();
		if (stage == null || getParent() == null) {
			return false;
		}
		Vector2 centre = getParent().localToStageCoordinates(tmp.set(left + getWidth() / 2, top + getHeight() / 2));
		float reach = Math.max(getWidth() * Math.abs(getScaleX()), getHeight() * Math.abs(getScaleY()));
		return centre.x + reach < 0 || centre.x - reach > stage.getWidth() || centre.y + reach < 0
				|| centre.y - reach > stage.getHeight();
	}

	/** Hits the drawn rectangle, with scale and rotation about the origin as draw() applies them. */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled || !isVisible()) {
			return null;
		}
		Vector2 p = localToParentCoordinates(tmp.set(x, y));
		float px = p.x - (getX() - getAnchorX() + getOriginX());
		float py = p.y - (getY() - getAnchorY() + getOriginY());
		if (getRotation() != 0) {
			float cos = MathUtils.cosDeg(-getRotation()), sin = MathUtils.sinDeg(-getRotation());
			float rx = px * cos - py * sin;
			py = px * sin + py * cos;
			px = rx;
		}
		px = px / getScaleX() + getOriginX();
		py = py / getScaleY() + getOriginY();
		return px >= 0 && px < getWidth() && py >= 0 && py < getHeight() ? this : null;
	}
}
