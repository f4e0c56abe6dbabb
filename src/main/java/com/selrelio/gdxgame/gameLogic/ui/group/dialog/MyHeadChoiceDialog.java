/*
 * Builds a two-step avatar and name setup dialog that sits above a full-screen dimmed rectangle.
 * getGroup assembles the panel group_dialog, and init adds it and attaches the touch listener. The
 * listener dispatches on the touched actor's name. Names "0" to "7" record headId and move the
 * selection frame. "sure" adds the chosen avatar button and the name label, then shifts the panel
 * by one screen height. "head" shifts it back and removes that button. "sure1" calls free(), saves
 * headId and a fixed name to record slot 0, and may start the tutorial.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 账号创建界面
 */

public class MyHeadChoiceDialog extends MyGroup implements MyDialog {

	// 头像选择
	private int headId;
	// 底板
	private GGroupEx group_dialog;
	// 头像
	private MyImgButton button_head;
	// 头像边框
	private MyImage image_frame;
	// 名字
	private Label label_Name;
	// 确定
	private MyImgButton button_sure;
	/**
	 * Second-step confirm button, named "sure1"; touching it ends the setup and saves the choice.
	 */
	private MyImgButton button_sure1;

	@Override
	public void init() {
		// Clears the shared tutorial-finished flag each time this dialog opens.
		MyUITools.isTeachFinished = false;
		addActor(getGroup());
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		Group group = new Group();
		group_dialog = new GGroupEx();
		GShapeSprite shapeSprite = new GShapeSprite();
		// Dim layer covering the whole game area, added under the panel in the outer group.
		shapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		shapeSprite.setColor(MyGamePlayData.mengBanColor);

		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD1), 424, 92,
				4);
		MyImage image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD0), 424,
				572, 4);
		MyImage image_line_top = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD2), 424,
				765, 4);
		MyImage image_head_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410,
				250, 4);
		MyImage image_name_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410,
				730, 4);
		image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 260, 175,
				4);
		MyImage image_head = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 424,
				695, 4);
		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 375,
				"sure", 4);
		button_sure1 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 855,
				"sure1", 4);

		group.addActor(shapeSprite);
		group_dialog.addActor(image_head_bg);
		group_dialog.addActor(image_name_bg);
		group_dialog.addActor(image_bg);
		group_dialog.addActor(image_line);
		group_dialog.addActor(image_frame);
		group_dialog.addActor(image_head);
		group_dialog.addActor(button_sure);
		group_dialog.addActor(button_sure1);
		group_dialog.addActor(image_line_top);

		// Places the eight avatar buttons in two rows of four, named "0" to "7"; for i = 2, x = 2
		// * 110 + 260 = 480, the top row at y 175 gets ids 0-3 and the bottom row at y 285 gets
		// ids 4-7; each slot background is added before its button so it draws underneath.
		for (int i = 0; i < 4; i++) {
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), i
					* 110 + 260, 175, 4));
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), i
					* 110 + 260, 285, 4));
			group_dialog.addActor(new MyImgButton(MyAssetsTools
					.getRegion(MyUITools.headRoleID[i]), i * 110 + 260, 175, ""
					+ i, 4));
			group_dialog.addActor(new MyImgButton(MyAssetsTools
					.getRegion(MyUITools.headRoleID[i + 4]), i * 110 + 260,
					285, "" + (i + 4), 4));
		}

		group.addActor(group_dialog);

		return group;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is accepted, and returning true is what makes scene2d deliver
			// the matching touchUp to this listener.
			return pointer == 0 ? true : false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target is the actor actually hit; unnamed actors such as plain images and the
			// dim rectangle end the handling here.
			String actorName = event.getTarget().getName();
			if (actorName == null || pointer > 1)
				return;
			System.out.println(actorName);
			if (actorName.equals("head")) {
				// Moves the panel back by one screen height over 0.3 s, and only after that
				// removes button_head; returning true finishes the simple action.
				SequenceAction action = Actions.sequence(Actions.moveBy(0,
						GMain.GAME_HEIGHT, 0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						group_dialog.removeActor(button_head);
						return true;
					}
				}));
				group_dialog.addAction(action);

			} else if (actorName.equals("0") || actorName.equals("1")
					|| actorName.equals("2") || actorName.equals("3")
					|| actorName.equals("4") || actorName.equals("5")
					|| actorName.equals("6") || actorName.equals("7")) {
				headId = Integer.parseInt(actorName);
				// Moves the frame onto the chosen slot using the same layout as the loop in
				// getGroup: headId 6 gives x = (6 - 4) * 110 + 260 = 480 and y = 285.
				image_frame.setPosition(headId <= 3 ? headId * 110 + 260
						: (headId - 4) * 110 + 260, headId <= 3 ? 175 : 285);
			} else if (actorName.equals("sure")) {
				// A new "head" button is created on every "sure"; if no avatar was touched, headId
				// keeps the int default 0.
				button_head = new MyImgButton(MyAssetsTools
						.getRegion(MyUITools.headRoleID[headId]), 424, 695,
						"head", 4);
				// The name label is built only on the first "sure" and reused afterwards;
				// subtracting half its width centres it at x 424.
				if (label_Name == null) {
					label_Name = new Label(MyUITools.getMyName(),
							new Label.LabelStyle(MyAssets.font,
									MyUITools.color_text));
					label_Name.setName("name1");
					label_Name.setPosition(
							424 - label_Name.getWidth() / 2,
							775);
					group_dialog.addActor(label_Name);
				}

				group_dialog.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f));
				group_dialog.addActor(button_head);
			} else if (actorName.equals("sure1")) {
				free();
				// Stores the selected avatar and a fixed name, then writes the game data to record
				// slot 0.
				MyData.gameData.setPlayerHeadId(headId);
				MyData.gameData.setPlayerName("你");
				GRecord.writeRecord(0, MyData.gameData);
				// The tutorial starts at the given position only when teach reports the game has
				// not been played yet.
				if (!MyData.teach.isPlayGame())
					MyData.teach.teach(696f, 59f);
			} else if (actorName.equals("name") || actorName.equals("name1")) {
				// Rebuilds the label so that it shows the current getMyName() value; the old label
				// is removed first so only one remains.
				group_dialog.removeActor(label_Name);
				label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(
						MyAssets.font, MyUITools.color_text));
				label_Name.setName("name1");
				label_Name.setPosition(
						424 - label_Name.getWidth() / 2, 775);
				group_dialog.addActor(label_Name);
			}
		}
	}
}
