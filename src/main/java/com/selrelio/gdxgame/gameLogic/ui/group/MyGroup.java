package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Base of the dialogs and overlays. The constructor builds the group through {@link #init()}, so
 * statics a dialog reads while it is built must be set before it is created.
 */
public abstract class MyGroup extends Group {

	public MyGroup me;

	public MyGroup() {
		init();
	}

	public abstract void init();

	public abstract void exit();

	/** Takes the group off the stage and drops its children, actions and listeners. */
	public void free() {
		remove();
		clear();
	}

	/** Per-frame hook, called from {@link #act(float)} after the children have acted. */
	public void run(float delta) {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		run(delta);
	}
}
