/*
 * Shows the three equipped magic slots in a sliding dialog, where each slot holds a magic index or
 * -1 when it is empty. getGroup builds the background and buttons, and then initButton and
 * getMagic build two parallel layers keyed by slot number: "label"/"equip"/"remove" plus i, and
 * "magic" plus i. The listener's remove handler uses these names to hide a slot's magic and show
 * its empty-state label. It then sets the slot to -1 and writes the game record.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyMagicDialog extends MyGroup implements MyDialog {
	/**
	 * group holds everything, while group_button and group_magic keep the per-slot controls and
	 * the per-slot magic displays separate so that findActor can reach each by slot name.
	 */
	private Group group, group_magic, group_button;
	private GEffectGroup effect;

	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		setY(GMain.GAME_HEIGHT);
		group.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f,Interpolation.pow5Out));
	}

	@Override
	public Group getGroup() {

		// Must exist before initButton, which creates a slot glow particle in it for each of the
		// three slots.
		effect = new GEffectGroup();
		MyImage back = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO0), 424, 260, 4);
		MyImgButton treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON19),
				424, 418, "treasure", 4);
		MyImgButton book = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO27), 770,
				420, "book", 4);

		group.addActor(back);
		// The treasure button is added only when getAB() is nonzero; the same check later decides
		// whether the effect group is added.
		if (GMain.payInter.getAB() != 0) {
			group.addActor(treasure);
		}
		group.addActor(book);

		initButton();
		getMagic();
		if (GMain.payInter.getAB() != 0) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(treasure.getX(), treasure.getY(),
					effect);
			// effect is added to the dialog only here, so the slot glow particles created in
			// initButton also show only when getAB() is nonzero.
			group.addActor(effect);
		}
		return group;
	}

	private void initButton() {
		// There are three slots, each holding either -1 for empty or an index into
		// MyMagic.magicData.
		int[] magics = MyData.gameData.getMagicSelect();
		MyData.gameData.getMagicSelect();
		group_button = new Group();
		for (int i = 0; i < 3; i++) {
			Label label = new Label("点击装备", new LabelStyle(MyAssets.font,
					MyUITools.color_triangle));
			label.setName("label" + i);
			// Slots 0 and 1 use a 270 px step and slot 2 uses 265 px, which puts the labels at x
			// 120, 390 and 650.
			label.setPosition(i != 2 ? i * 270 + 120 : i * 265 + 120, 179);
			// An invisible 100x80 named hit area over each slot.
			Actor equip = new Actor();
			equip.setName("equip" + i);
			equip.setWidth(100);
			equip.setHeight(80);
			equip.setPosition(i != 2 ? i * 270 + 114 : i * 265 + 114, 147);
			MyImgButton remove = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON16),
					i != 2 ? i * 270 + 155 : i * 265 + 155, 260, "remove" + i, 4);
			// A filled slot shows its remove button, and an empty slot shows the prompt label
			// instead.
			if (magics[i] != -1) {
				label.setVisible(false);
				remove.setVisible(true);
			} else {
				label.setVisible(true);
				remove.setVisible(false);
			}
			group_button.addActor(label);
			group_button.addActor(equip);
			group_button.addActor(remove);

			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_FABAO_BGLIGHT).create(
					(i != 2 ? i * 270 + 155 : i * 265 + 155) + 8, 195, effect);
		}
		group.addActor(group_button);
	}

	/**
	 * Builds one "magic"+i group for each filled slot, with its icon, its level badge scaled 0.7
	 * about the center, an optional role badge, its name and up to two skill descriptions.
	 */
	public void getMagic() {
		int[] data = MyData.gameData.getMagicSelect();

		group_magic = new Group();
		for (int i = 0; i < 3; i++) {
			if (data[i] != -1) {
				// The slot value is used directly as an index into magicData.
				MyMagic magic = MyMagic.magicData.get(data[i]);
				Group group_magic2 = new Group();
				group_magic2.setName("magic" + i);
				MyImage im_magic = new MyImage(
						MyAssetsTools.getRegion(magic.getImgName() + ".png"),
						i != 2 ? i * 270 + 160 : i * 265 + 160, 192, 4);
				MyImage im_maglevel = new MyImage(
						MyAssetsTools.getRegion(MyUITools.magicLev[magic
								.getLevel()]), i != 2 ? i * 270 + 160 : i * 265
								+ 160, 230, 4);
				im_maglevel.setOrigin(im_maglevel.getWidth() / 2,
						im_maglevel.getHeight() / 2);
				im_maglevel.setScale(0.7f);

				Label name = new Label(magic.getName(), new LabelStyle(
						MyAssets.font, MyUITools.color_text5));
				name.setFontScale(0.9f);
				// Centers the name on x=155 plus the slot offset, using its width scaled by the
				// 0.9 font scale.
				name.setPosition(
						i != 2 ? i * 270 + (155 - name.getWidth() * 0.9f / 2)
								: i * 265 + (155 - name.getWidth() * 0.9f / 2),
						280);

				group_magic2.addActor(im_magic);
				group_magic2.addActor(im_maglevel);
				if(magic.getBelongRoleID()!=-1){//本命
					MyImage own = new MyImage(MyAssetsTools.getRegion(MyUITools.roleBelong[magic.getBelongRoleID()]), 225+i*242, 155, 4);
					group_magic2.addActor(own);
				}
				group_magic2.addActor(name);

				if (magic.getSkill().length > 0) {
					// Skill ids are converted with Integer.valueOf to look up the description in
					// roleSkillData.
					Label skill = new Label(MyData.roleSkillData
							.get(Integer.valueOf(magic.getSkill()[0])).getInfo(),
							new LabelStyle(MyAssets.font,
									MyUITools.color_text6));
					skill.setFontScale(0.7f);
					skill.setPosition(
							i != 2 ? i * 270
									+ (155 - skill.getWidth() * 0.7f / 2) : i
									* 265
									+ (155 - skill.getWidth() * 0.7f / 2), 300);
					group_magic2.addActor(skill);
				}
				if (magic.getSkill().length > 1) {
					Label skill = new Label(MyData.roleSkillData
							.get(Integer.valueOf(magic.getSkill()[1])).getInfo(),
							new LabelStyle(MyAssets.font,
									MyUITools.color_text6));
					skill.setFontScale(0.7f);
					// Unlike the first skill line, the second uses a fixed 242 px slot step for
					// positioning.
					skill.setPosition(
							(185 - skill.getWidth() * 0.7f / 2) + i * 242, 315);
					group_magic2.addActor(skill);
				}
				group_magic.addActor(group_magic2);
			}
		}
		group.addActor(group_magic);
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			System.out.println(name);
			if (name.equals("remove0") || name.equals("remove1")
					|| name.equals("remove2")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				// "remove" has six characters, so position 6 is the slot digit; "remove2" gives
				// '2', which then forms "label2" and "magic2".
				char index = name.charAt(6);
				group_button.findActor("label" + index).setVisible(true);
				// The magic group exists because the remove button is visible only for filled
				// slots.
				group_magic.findActor("magic" + index).setVisible(false);
				group_button.findActor("remove" + index).setVisible(false);
				group_button.findActor("equip" + index).setVisible(true);
				// Clears the slot in the shared game data and then saves that data to record 0.
				MyData.gameData.getMagicSelect()[Integer.parseInt(index+"")] = -1;
				GRecord.writeRecord(0, MyData.gameData);
			}
		}
	}

	@Override
	public void exit() {

	}
}
