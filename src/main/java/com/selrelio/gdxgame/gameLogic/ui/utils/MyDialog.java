package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A dialog builds its content group in getGroup; MyGroup's init adds it. */
public interface MyDialog {
	Group getGroup();
}
