/*
 * Draws a filled or outlined shape in the actor's colour by pausing the stage's batch and drawing
 * with a ShapeRenderer. A create method picks the kind and sets the bounds, and draw() does
 * nothing until one has been called. The shape is drawn in local coordinates, from 0 to the width
 * and height.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A filled or outlined rectangle, circle or triangle in the actor's colour. The create methods
 * take coordinates in the parent's space and set the actor's bounds to the shape's bounding box.
 */
public class GShapeSprite extends Actor {
	/**
	 * One renderer is shared by every instance and is made on the first draw.
	 */
	private static ShapeRenderer renderer;
	/**
	 * A scratch matrix that each draw overwrites.
	 */
	private static final Matrix4 transform = new Matrix4();

	private enum Kind {
		rectangle, circle, triangle
	}

	private Kind kind;
	private boolean filled;
	private float[] triangle;

	public GShapeSprite() {
	}

	public void createRectangle(boolean filled, int x, int y, int width, int height) {
		this.kind = Kind.rectangle;
		this.filled = filled;
		setBounds(x, y, width, height);
	}

	public void createCircle(boolean filled, float x, float y, float radius) {
		this.kind = Kind.circle;
		this.filled = filled;
		setBounds(x - radius, y - radius, radius * 2, radius * 2);
	}

	public void createTriangle(boolean filled, float x1, float y1, float x2, float y2, float x3, float y3) {
		this.kind = Kind.triangle;
		this.filled = filled;
		float left = Math.min(x1, Math.min(x2, x3)), top = Math.min(y1, Math.min(y2, y3));
		setBounds(left, top, Math.max(x1, Math.max(x2, x3)) - left, Math.max(y1, Math.max(y2, y3)) - top);
		// Vertices are kept relative to the bounding box's top-left corner. For example, (10,20),
		// (30,20), (20,40) give a left of 10, a top of 20, bounds of 20x20 and vertices (0,0),
		// (20,0), (10,20).
		triangle = new float[] {x1 - left, y1 - top, x2 - left, y2 - top, x3 - left, y3 - top};
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (kind == null) {
			return;
		}
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		// The batch and the renderer cannot draw at the same time, so the batch is ended here and
		// begun again after renderer.end() for the actors that follow.
		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		// Same order as the batch uses: move to the position plus the origin, rotate, scale, then
		// move back, so scaling and rotation happen about the origin.
		renderer.setTransformMatrix(transform.set(batch.getTransformMatrix())
				.translate(getX() + getOriginX(), getY() + getOriginY(), 0).rotate(0, 0, 1, getRotation())
				.scale(getScaleX(), getScaleY(), 1).translate(-getOriginX(), -getOriginY(), 0));
		renderer.begin(filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		Color color = getColor();
		renderer.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		switch (kind) {
		case rectangle:
			renderer.rect(0, 0, getWidth(), getHeight());
			break;
		case circle:
			// createCircle makes the width and height both 2r, so this is centre (r, r) with
			// radius r.
			renderer.circle(getWidth() / 2, getHeight() / 2, getWidth() / 2);
			break;
		case triangle:
			renderer.triangle(triangle[0], triangle[1], triangle[2], triangle[3], triangle[4], triangle[5]);
			break;
		}
		renderer.end();
		batch.begin();
	}
}
