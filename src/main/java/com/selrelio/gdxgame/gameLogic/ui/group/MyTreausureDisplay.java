package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;

import java.util.ArrayList;

/**
 * Result of a treasure draw. Building it draws treasure fragments into the save (the caller writes
 * the record): one fragment, or ten for the rare draw; the plain draw only yields treasures below
 * the top level. The drawn fragments are shown over a dimmed screen; a tap closes it.
 */
public class MyTreausureDisplay extends Group {

	public static boolean isRare;
	public static boolean isOneOrTen;

	public MyTreausureDisplay() {
		ArrayList<Integer> pool = new ArrayList<Integer>();
		for (int i = 0; i < MyMagic.magicData.size(); i++) {
			if (isRare || MyMagic.magicData.get(i).getLevel() < 2) {
				pool.add(i);
			}
		}
		int count = isOneOrTen ? 1 : 10;

		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		addActor(mask);
		Group icons = new Group();
		for (int i = 0; i < count; i++) {
			int id = pool.get(GTools.getRandom(0, pool.size() - 1));
			MyData.gameData.getFragmentHave()[id]++;
			// One icon centred, or two rows of five 120 px apart.
			float x = count == 1 ? 424 : 184 + (i % 5) * 120;
			float y = count == 1 ? 240 : 180 + (i / 5) * 130;
			icons.addActor(new MyImage(MyAssetsTools.getRegion(MyMagic.magicData.get(id).getImgName() + ".png"), x, y, 4));
		}
		icons.setOrigin(424, 240);
		icons.setScale(0);
		icons.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		addActor(icons);
		GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);

		// Covers the screen, so a tap anywhere closes it and nothing below is hit.
		setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				remove();
				clear();
			}
		});
	}
}
