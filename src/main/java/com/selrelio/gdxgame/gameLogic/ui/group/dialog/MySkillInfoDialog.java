/*
 * Shows a popup that describes one role skill, chosen by the static skillID. Callers set skillID
 * through setSkillID before init. getGroup then builds a dimming overlay and the panel, and
 * getSkill adds the skill icon and wrapped info text from MyData.roleSkillData. The panel grows
 * from scale 0 when it opens. Both the sure and cancel buttons shrink it back to 0 and then free
 * the dialog, and they differ only in the sound played.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySkillInfoDialog extends MyGroup implements MyDialog {
	private Group group;
	/**
	 * Read once while getGroup builds the panel, so changing it later does not affect an open
	 * dialog.
	 */
	public static int skillID;

	public static void setSkillID(int skillID) {
		MySkillInfoDialog.skillID = skillID;
	}

	@Override
	public void init() {
		group = new Group();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
	}

	@Override
	public Group getGroup() {
		GShapeSprite rect = new GShapeSprite();
		rect.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		rect.setOrigin(424, 240);
		rect.setColor(MyGamePlayData.mengBanColor);
		MyImage bgTopic = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				410, 250, 4);
		MyImage bgTopic_Title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO21),
				424, 92, 4);

		MyImage bgTopic_TitleLine = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO8), 430,
				185, 4);

		Label upGradeInfo = new Label("技能属性", new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text));
		upGradeInfo.setFontScale(1.1f);
		upGradeInfo.setPosition(440, 175);

		MyImgButton bn_sure = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424,
				360, "sure", 4);
		MyImgButton tuBiao = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
				670, 92, "cancel", 4);
		// The overlay is added to the dialog itself, not to group, so it covers the screen at full
		// size while the panel scales.
		this.addActor(rect);
		group.addActor(bgTopic);
		group.addActor(bgTopic_Title);
		group.addActor(bgTopic_TitleLine);
		group.addActor(upGradeInfo);
		getSkill(skillID);
		group.addActor(tuBiao);
		group.addActor(bn_sure);
		// Scale 0 with the origin at 424,240 makes the swingOut animation grow the panel out of
		// that point over 0.3 s.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		return group;
	}

	/**
	 * The icon region name is the skill's image name plus ".png". The debug print also indexes
	 * getRoleAdvance with MyRoleDiaog.roleID, so that index must be valid as well.
	 */
	public void getSkill(int id) {
		System.out.println(id + "skillid"
				+ MyData.roleSkillData.get(id).getImgName() + ".png"
				+ "========" + MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]);
		MyImage point = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData
				.get(id).getImgName() + ".png"), 310, 215, 4);
		Label pointInfo = new Label(MyData.roleSkillData.get(id).getInfo(),
				new Label.LabelStyle(MyAssets.font, MyUITools.color_text3));
		// 10 is libGDX Align.top (2) combined with Align.left (8), so the text anchors to the
		// top-left.
		pointInfo.setAlignment(10);
		// With wrap on and a width of 180, the info text breaks into lines no wider than 180 px.
		pointInfo.setWrap(true);// 设置多行文本
		pointInfo.setWidth(180);// 设置width Label的宽度
		pointInfo.setPosition(440, 210);
		group.addActor(point);
		group.addActor(pointInfo);
	}

	@Override
	public void exit() {

	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer == 0) {
				return true;
			} else
				return false;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String currentName = event.getTarget().getName();
			if (currentName == null)
				return;
			if (pointer > 1)
				return;
			System.out.println(currentName);
			if (currentName.equals("sure")) {
				// free runs inside a GSimpleAction queued after the shrink, so the panel finishes
				// scaling to 0 before it is removed. act returns true, so it runs only once.
				ScaleToAction shrink = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction ga = new GSimpleAction() {
					public boolean act(float delta) {
						MySkillInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(shrink, ga));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (currentName.equals("cancel")) {
				ScaleToAction shrink = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction ga = new GSimpleAction() {
					public boolean act(float delta) {
						MySkillInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(shrink, ga));
				// 取消音效
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}
}
