/*
 * An input listener with no overrides, so every callback keeps InputListener's default behaviour.
 */
package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyInputListener extends InputListener {
}
