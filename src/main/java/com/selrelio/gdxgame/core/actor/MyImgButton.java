/*
 * A named image that takes touches and is drawn darker while the click listener reports it
 * pressed.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * A touchable, named image (screens route touches by the target's name), placed like MyImage. It is
 * drawn darker while pressed unless setCanNotChangeColor(true).
 */
public class MyImgButton extends MyImage {
	/**
	 * Tracks whether a touch is held down on the button; draw() reads it each frame.
	 */
	private final ClickListener click = new ClickListener();
	private boolean canNotChangeColor;

	public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
		super(region, x, y, anchor);
		setName(name);
		setTouchable(Touchable.enabled);
		addListener(click);
	}

	public MyImgButton(int imageId, float x, float y, String name, int anchor) {
		this(MyAssetsTools.getRegion(imageId), x, y, name, anchor);
	}

	public void setCanNotChangeColor(boolean canNotChangeColor) {
		this.canNotChangeColor = canNotChangeColor;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (canNotChangeColor || !click.isPressed()) {
			super.draw(batch, parentAlpha);
			return;
		}
		Color color = getColor();
		float r = color.r, g = color.g, b = color.b;
		// Darkens only for this draw: white (1,1,1) is drawn as (0.6,0.6,0.6), and alpha is kept.
		color.set(r * 0.6f, g * 0.6f, b * 0.6f, color.a);
		super.draw(batch, parentAlpha);
		// Restores the saved r, g, b, so the actor's stored colour stays unchanged between frames.
		color.set(r, g, b, color.a);
	}
}
