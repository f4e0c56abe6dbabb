package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The scrolling map, at x = -runOverX. Group 0 holds the terrain images (steps to stand on,
 * walls), kept sorted by x; group 1 the animated objects; group 2 the escalator steps, hidden and
 * not solid until the escalator item moves them into group 0.
 */
public class MyMapGroup extends Group {

	private final Group[] groups = {new Group(), new Group(), new Group()};

	public MyMapGroup() {
		groups[2].setVisible(false);
		addActor(groups[2]);
		addActor(groups[0]);
	}

	/** Adds the effect groups and the objects group in drawing order. */
	void addLayers(Group mapUp, Group move) {
		addActor(mapUp);
		addActor(groups[1]);
		addActor(move);
	}

	public Group getGroup(int i) {
		return groups[i];
	}
}
