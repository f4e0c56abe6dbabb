package com.selrelio.gdxgame.gameLogic.ui.utils;

/** A normal level's button position on the map (from data/buttonPosition.json). */
public class MyPosition {
	private final int x;
	private final int y;
	private final int id;

	public MyPosition(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getId() {
		return id;
	}
}
