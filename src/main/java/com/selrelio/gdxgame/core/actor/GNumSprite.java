package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * A number drawn from a strip region cut into equal cells for "0123456789" followed by the extra
 * symbol characters given (for example ":" or "/"). Characters the strip lacks are skipped. Cells
 * are spaced by their width plus the spacing (negative overlaps them). Its position is the anchor
 * point, as for MyImage (0 top-left, 4 centre, on a 3x3 grid). Not touchable.
 */
public class GNumSprite extends Actor {
	private static final String DIGITS = "0123456789";

	private TextureRegion[] cells;
	private String chars;
	private float cellWidth, cellHeight;
	private final int spacing;
	private final int anchor;
	private String text;
	private int num;

	public GNumSprite(TextureRegion region, String text, String symbols, int spacing, int anchor) {
		this.spacing = spacing;
		this.anchor = anchor;
		setTouchable(Touchable.disabled);
		setAtlasRegion(region, symbols);
		setNum(text);
	}

	public GNumSprite(TextureRegion region, int num, String symbols, int spacing, int anchor) {
		this(region, String.valueOf(num), symbols, spacing, anchor);
		this.num = num;
	}

	public GNumSprite(int imageId, int num, int spacing, byte anchor) {
		this(MyAssetsTools.getRegion(imageId), num, "", spacing, anchor);
	}

	/** Draws from another strip, whose cells after the digits hold the given symbols. */
	public void setAtlasRegion(TextureRegion region, String symbols) {
		chars = DIGITS + symbols;
		cells = new TextureRegion[chars.length()];
		cellWidth = (float) region.getRegionWidth() / cells.length;
		cellHeight = region.getRegionHeight();
		float u = region.getU(), du = (region.getU2() - u) / cells.length;
		for (int i = 0; i < cells.length; i++) {
			cells[i] = new TextureRegion(region.getTexture(), u + du * i, region.getV(), u + du * (i + 1), region.getV2());
		}
		if (text != null) {
			setNum(text);
		}
	}

	public void setNum(int num) {
		this.num = num;
		setNum(String.valueOf(num));
	}

	public void setNum(String text) {
		this.text = text;
		int shown = 0;
		for (int i = 0; i < text.length(); i++) {
			if (chars.indexOf(text.charAt(i)) >= 0) {
				shown++;
			}
		}
		setSize(shown == 0 ? 0 : shown * cellWidth + (shown - 1) * spacing, cellHeight);
	}

	/** The last number set as an int. */
	public int getNum() {
		return num;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float left = getX() - getWidth() * (anchor % 3) / 2, top = getY() - getHeight() * (anchor / 3) / 2;
		float x = left;
		for (int i = 0; i < text.length(); i++) {
			int cell = chars.indexOf(text.charAt(i));
			if (cell < 0) {
				continue;
			}
			batch.draw(cells[cell], x, top, getOriginX() - (x - left), getOriginY(), cellWidth, cellHeight, getScaleX(),
					getScaleY(), getRotation());
			x += cellWidth + spacing;
		}
	}
}
