package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * The play HUD (MyRank.rankUI) on the ui layer: score, distance and the run's gold at the top,
 * the pause button at the top right, the squat button at the bottom left and the jump button at
 * the bottom right (where MyTeach points), item titles and floating scores.
 */
public class MyRankUI extends Group {

	/** Effects flying in screen space over the HUD (the electric balls). */
	public static Group effect;
	/** 1 while the squat button is held. */
	public static int squatPressedIndex;

	private static final String[] ITEM_TITLES = {"冲刺", "磁铁", "电梯", "护盾", "", "巨人", "", "死亡飞行", "生命接力", "开场飞行"};

	private final Label score;
	private final Label distance;
	private final Label gold;

	public MyRankUI() {
		squatPressedIndex = 0;
		effect = new Group();
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.WHITE);
		score = new Label("", style);
		score.setPosition(20, 12);
		distance = new Label("", style);
		distance.setPosition(20, 44);
		gold = new Label("", style);
		gold.setPosition(600, 12);
		score.setTouchable(Touchable.disabled);
		distance.setTouchable(Touchable.disabled);
		gold.setTouchable(Touchable.disabled);
		addActor(score);
		addActor(distance);
		addActor(gold);

		MyImgButton pause = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 808, 40, "pause", 4);
		pause.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyRank.openPause();
			}
		});
		addActor(pause);

		MyImage squat = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340, 0);
		MyImage jump = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
		squat.setVisible(MyData.gameData.isShowButton());
		jump.setVisible(MyData.gameData.isShowButton());
		addActor(squat);
		addActor(jump);
		Actor squatArea = new Actor();
		squatArea.setBounds(30, 370, 110, 110);
		squatArea.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				squatPressedIndex = 1;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				squatPressedIndex = 0;
			}
		});
		Actor jumpArea = new Actor();
		jumpArea.setBounds(705, 370, 110, 110);
		jumpArea.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyGamePlayData.role.jumpHeld = true;
				MyGamePlayData.role.toJump();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyGamePlayData.role.jumpHeld = false;
			}
		});
		addActor(squatArea);
		addActor(jumpArea);
		addActor(effect);
		update(0);
	}

	/** Refreshes the numbers. */
	public void update(int runGold) {
		score.setText("得分 " + MyGamePlayData.score);
		distance.setText(MyGamePlayData.distance + " 米");
		gold.setText("金币 " + runGold);
	}

	/** Shows the item's title in the middle of the screen for a moment. */
	public void addItemTitle(int id) {
		Label title = new Label(ITEM_TITLES[id], new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		title.setFontScale(1.5f);
		title.setTouchable(Touchable.disabled);
		title.setPosition(424 - title.getPrefWidth() / 2, 110);
		title.addAction(Actions.sequence(Actions.moveBy(0, -20, 0.5f), Actions.delay(0.6f), Actions.fadeOut(0.4f), Actions.removeActor()));
		addActor(title);
	}

	/** A "+n" rising from screen (x, y); big ones for obstacles broken. */
	public void addScore(float x, float y, int n, boolean big) {
		Label label = new Label("+" + n, new Label.LabelStyle(MyAssets.font, big ? Color.ORANGE : Color.WHITE));
		label.setTouchable(Touchable.disabled);
		if (big) {
			label.setFontScale(1.4f);
		}
		label.setPosition(x, y);
		label.addAction(Actions.sequence(Actions.moveBy(0, -50, 0.6f), Actions.fadeOut(0.2f), Actions.removeActor()));
		addActor(label);
	}
}
