/*
 * Builds a group holding one scaled pet image that loops up and down, set at a fixed offset from
 * the role's anchor.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/** The chosen pet, bobbing behind and above the role (the image the prop screen shows). */
public class MyPetSprite extends Group {

	public MyPetSprite(int petId) {
		// petId / 6 picks the inset entry, so ids 0 to 5 share entry 0 and ids 6 to 11 share entry
		// 1.
		MyImage image = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petId / 6]), 0, 0, 4);
		image.setScale(0.6f);
		// Each 5-unit move takes 0.7 s, so one full bob lasts 1.4 s.
		image.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, -5, 0.7f, Interpolation.sine))));
		addActor(image);
		// With the role at (180, 400), the pet sits at (110, 270).
		setPosition(MyRoleSprite3.ROLE_X - 70, MyRoleSprite3.FLOOR_Y - 130);
	}
}
