/*
 * Shows a dialog that lists either the treasures the player owns or the fragments held for
 * treasures not yet owned; the static isFragmentOrMagic flag picks the mode and must be set before
 * init. The left pane is a clipped, scrollable grid of icons, and tapping one rebuilds the right
 * pane with that entry's details. The two shadow tabs switch mode and rebuild both panes. In owned
 * mode the right pane can equip the shown treasure into slot magicID. In fragment mode it can turn
 * enough fragments into the treasure and then opens a full-screen reward overlay. initRight stores
 * selectID, fragHave and fragNeed, and the touch handler reads them, so the handler always acts on
 * the entry the right pane is showing.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyFragmentDialog extends MyGroup implements MyDialog {

	private Group group;
	private Group group_left;
	private Group group_right;
	private Group group_magic;
	private MyImage image_title;
	// 遍历出来的编号
	private int selectID;
	/**
	 * Count of grid entries built by the last initLeft: owned treasures in owned mode, or
	 * qualifying fragments in fragment mode.
	 */
	private int num;
	/**
	 * Index of the equip slot written by the fragEquip button; the slot array is read at indices 0
	 * to 2 elsewhere in this class.
	 */
	public static int magicID;
	/**
	 * True shows fragments and false shows owned treasures; it is static, so the mode the caller
	 * sets is read when getGroup builds the dialog.
	 */
	public static boolean isFragmentOrMagic;
	/**
	 * Set by every mode switch so the next initLeft scrolls the grid back to the top before
	 * rebuilding it.
	 */
	private boolean isChangeScreen;

	/**
	 * Fragment count shown in the right pane, clamped to fragNeed; fragGet compares it with
	 * fragNeed.
	 */
	private int fragHave;
	private int fragNeed;

	@Override
	public void init() {
		// The dialog is moved one screen height away while the inner group moves back by the same
		// amount over 0.3 s, so the content slides in and ends at its normal place.
		addActor(getGroup());
		addListener(new MyInputListener());
		setY(GMain.GAME_HEIGHT);
		group.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f, Interpolation.pow5Out));
	}

	// 初始化背景
	@Override
	public Group getGroup() {
		// Builds a new root group on each call; the title, the tabs and both panes are all added
		// to it.
		group = new Group();

		MyImage image_head = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424,
				260, 4);
		MyImage image_close = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO11), 795,
				228, 4);

		image_title = new MyImage(
				MyAssetsTools.getRegion(isFragmentOrMagic ? PAK_ASSETS.IMG_FABAO23 : PAK_ASSETS.IMG_FABAO22), 424,
				75, 4);

		MyImage image_line = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO7), 500,
				279, 4);

		group.addActor(image_head);
		group.addActor(image_line);
		group.addActor(image_title);
		group.addActor(image_close);

		// Two tab images named shadow0 and shadow1, stacked 108 px apart at y 174 and 282; the
		// touch handler finds them by these names.
		for (int i = 0; i < 2; i++) {
			MyImage image_tab = new MyImage(
					MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE7),
					795, 174 + i * 108, 4);
			image_tab.setName("shadow" + i);
			image_tab.setTouchable(Touchable.enabled);
			// The visible shadow is the tab the player can tap to switch to, so the current
			// mode's tab starts hidden.
			if (isFragmentOrMagic) {
				if (i == 1)
					image_tab.setVisible(false);
			} else {
				if (i == 0)
					image_tab.setVisible(false);
			}
			group.addActor(image_tab);
		}

		// initLeft runs first because it overwrites selectID in its loop; the lines after it pick
		// the entry the right pane actually shows.
		initLeft();
		// An empty list gives -1, which leaves the right pane empty. In fragment mode the pane
		// shows the first grid entry, as the fragment tab does.
		if (isFragmentOrMagic) {
			selectID = getFirstFragment();
		} else if (MyData.gameData.getMagicHave().size() <= 0) {
			selectID = -1;
		} else {
			selectID = MyData.gameData.getMagicHave().get(0);
		}
		initRight(selectID);

		return group;
	}

	/**
	 * The first fragment entry of the grid, with the same filter as initLeft (fragments held of a
	 * treasure not yet owned), or -1 if there is none, which leaves the right pane empty.
	 */
	private int getFirstFragment() {
		for (int i = 0; i < MyData.gameData.getFragmentHave().length; i++) {
			if (MyData.gameData.getFragmentHave()[i] != 0
					&& !MyData.gameData.getMagicHave().contains(i)) {
				// For example, with held counts {0, 3, 5} and treasure 1 already owned, this
				// returns 2.
				return i;
			}
		}
		return -1;
	}

	private void initLeft() {
		if (group_left == null)
			group_left = new Group();
		else {
			// group_left is reused, so it is detached from its old clip group and emptied before
			// the grid is rebuilt.
			group_left.remove();
			group_left.clear();
		}

		if (isChangeScreen) {
			group_left.setY(0);
			isChangeScreen = false;
		}

		GClipGroup group_clip = new GClipGroup();

		num = MyData.gameData.getMagicHave().size();

		// Collects the ids of fragments held for unowned treasures in grid order, and num becomes
		// their count; the array has room for 30 ids.
		int[] fragIds = new int[30];
		if (isFragmentOrMagic) {
			num = 0;
			for (int i = 0; i < MyData.gameData.getFragmentHave().length; i++) {
				if (MyData.gameData.getFragmentHave()[i] != 0
						&& !MyData.gameData.getMagicHave().contains(i)) {
					fragIds[num] = i;
					num++;
				}
			}
		}

		// An invisible touchable actor as tall as the full scroll range gives the grid a hit area
		// between icons, so drags there still reach group_left's move listener; it has no name, so
		// touchUp ignores releases on it.
		Actor actor_clip=new Actor();
		actor_clip.setBounds(45, 115, 440, 2640);
		actor_clip.setTouchable(Touchable.enabled);
		group_left.addActor(actor_clip);
		for (int i = 0; i < num; i++) {
			if (!isFragmentOrMagic) {
				selectID = MyData.gameData.getMagicHave().get(i);
			} else {
				selectID = fragIds[i];
			}
			System.out.println(selectID + "::::"
					+ MyData.gameData.getFragmentHave().length);
			MyMagic data = MyMagic.magicData.get(selectID);

			// Four columns with a 110 px step; entry i = 5 goes to column 1, row 1, which places
			// it at (210, 280).
			MyImage buttonBG = new MyImage(
					MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_FABAO13),
					100 + (i % 4) * 110, 170 + (i / 4) * 110, 4);
			buttonBG.setTouchable(Touchable.enabled);
			// The name carries the id, and touchUp parses it back after the "magic" prefix.
			buttonBG.setName("magic" + selectID);

			MyImage image_shadow = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREICON30),
					buttonBG.getX() - 35, buttonBG.getY() + 35, 4);
			image_shadow.setOrigin(image_shadow.getWidth() / 2,
					image_shadow.getHeight() / 2);
			image_shadow.setScale(0.7f);

			MyImage buttonImg = new MyImage(
					MyAssetsTools.getRegion(data.getImgName() + ".png"),
					buttonBG.getX(), buttonBG.getY(), 4);

			MyImage image_dengji = new MyImage(
					MyUITools.magicLev[data.getLevel()], buttonBG.getX() + 15,
					buttonBG.getY() + 33, 4);
			image_dengji.setOrigin(image_dengji.getWidth() / 2,
					image_dengji.getHeight() / 2);
			image_dengji.setScale(0.7f);

			group_left.addActor(buttonBG);
			group_left.addActor(buttonImg);
			if (isFragmentOrMagic)
				group_left.addActor(image_shadow);
			group_left.addActor(image_dengji);

			if (data.getBelongRoleID() != -1) {
				MyImage image_belong = new MyImage(
						MyUITools.roleBelong[data.getBelongRoleID()],
						buttonBG.getX() + 30, buttonBG.getY() - 30, 4);
				group_left.addActor(image_belong);
			}

			if (!isFragmentOrMagic) {
				// Adds the equipped mark when this treasure is in any of the three selection
				// slots.
				for (int k = 0; k < 3; k++) {
					if (MyData.gameData.getMagicSelect()[k] == selectID) {
						MyImage image_select = new MyImage(
								PAK_ASSETS.IMG_FABAO9,
								buttonBG.getX(), buttonBG.getY(), 4);
						group_left.addActor(image_select);
						break;
					}
				}
			} else {
				// Shows held/needed for this fragment, where needed is the treasure's flag value.
				GNumSprite numSprite = new GNumSprite(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO16),
						MyData.gameData.getFragmentHave()[selectID] + "/"
								+ data.getFlag(), "/", -2, 0);
				numSprite.setPosition(
						buttonBG.getX() - buttonBG.getWidth() / 2 + 8,
						buttonBG.getY() - 40);
				group_left.addActor(numSprite);
			}
		}

		// Rounds up to whole rows; num = 5 gives 2 rows, so the scroll content is 220 px tall
		// against a 330 px visible window.
		int rows = num % 4 == 0 ? num / 4 : num / 4 + 1;
		group_left.addListener(MyUItools.getMoveListener(group_left, rows
				* 110, 330, 5, false));

		// Only a 440x330 window of the grid is drawn, matching the left edge and top of the touch
		// area above.
		group_clip.setClip(45, 115, 440, 330);
		group_clip.addActor(group_left);

		group.addActor(group_clip);
	}

	private void initRight(int id) {
		if (group_right == null)
			group_right = new Group();
		else {
			// The right pane is reused, so it is detached and emptied before being filled for the
			// new id.
			group_right.remove();
			group_right.clear();
		}

		// 引导未完成时固定展示21号宝物
		if (!MyData.teach.isHintBillOpen() && GMain.payInter.getAB() != 0) {
			// This also replaces an incoming -1, so the pane is filled even when the current list
			// is empty.
			id = 21;
		}

		// With -1 the pane stays empty and is not re-attached, so nothing shows on the right.
		if (id != -1) {
			selectID = id;
			MyMagic data = MyMagic.magicData.get(id);

			MyImage buttonBG = new MyImage(
					MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_FABAO13),
					560, 175, 4);
			MyImage buttonImg = new MyImage(
					MyAssetsTools.getRegion(data.getImgName() + ".png"),
					buttonBG.getX(), buttonBG.getY(), 4);

			MyImage image_dengji = new MyImage(
					MyUITools.magicLev[data.getLevel()], buttonBG.getX() + 15,
					buttonBG.getY() + 33, 4);
			image_dengji.setOrigin(image_dengji.getWidth() / 2,
					image_dengji.getHeight() / 2);
			image_dengji.setScale(0.7f);

			Label label = new Label(data.getName(), new LabelStyle(
					MyAssets.font, MyUITools.color_text3));
			label.setPosition(buttonBG.getX() + 60, buttonBG.getY() - 50);
			label.setFontScale(1.1f);

			MyImage image_skill = new MyImage(
					PAK_ASSETS.IMG_FABAO8, 530, 255, 4);
			// The text holds the first skill's info, plus a second line only when the treasure
			// lists more than one skill.
			String skill = "宝物基础属性:\r\n"
					+ MyData.roleSkillData.get(data.getSkill()[0]).getInfo()
					+ ((data.getSkill().length <= 1) ? ""
							: ("\r\n" + MyData.roleSkillData.get(
									data.getSkill()[1]).getInfo()));
			Label label_skillInfo = new Label(skill, new LabelStyle(
					MyAssets.font, MyUITools.color_text));
			label_skillInfo.setPosition(548, 243);

			MyImage image2_Skill = new MyImage(
					PAK_ASSETS.IMG_FABAO8, 530, 325, 4);
			String role = "专属角色:\r\n"
					+ ((data.getBelongRoleID() != -1) ? MyUITools.roleString[data
							.getBelongRoleID()] : "");
			Label label_role = new Label(role, new LabelStyle(MyAssets.font,
					MyUITools.color_text));
			label_role.setPosition(548, 315);

			group_right.addActor(buttonBG);
			group_right.addActor(buttonImg);
			group_right.addActor(image_dengji);
			group_right.addActor(label);

			if (isFragmentOrMagic) {
				Label label_having = new Label("收集进度:", new LabelStyle(
						MyAssets.font, MyUITools.color_text));
				label_having.setPosition(buttonBG.getX() + 60,
						buttonBG.getY() - 20);

				fragHave = MyData.gameData.getFragmentHave()[id];
				fragNeed = data.getFlag();

				// For example, 12 held against 10 needed is shown as 10/10; fragGet only tests
				// fragHave >= fragNeed, so the clamp does not change that result.
				if (fragHave > fragNeed)
					fragHave = fragNeed;

				Label label_num = new Label(fragHave + "/" + fragNeed,
						new LabelStyle(MyAssets.font, MyUITools.color_text));
				label_num.setPosition(710, 155);

				group_right.addActor(label_having);
				group_right.addActor(label_num);
			}

			group_right.addActor(image_skill);
			group_right.addActor(label_skillInfo);
			group_right.addActor(image2_Skill);
			group_right.addActor(label_role);

			if (!isFragmentOrMagic) {
				// The equip button appears only when this treasure is in none of the three slots,
				// including slot magicID.
				if (MyData.gameData.getMagicSelect()[magicID] != id) {
					boolean isHave = false;
					for (int k = 0; k < 3; k++) {
						if (MyData.gameData.getMagicSelect()[k] == id) {
							isHave = true;
							break;
						}
					}
					if (!isHave) {
						MyImgButton button_fragEquip = new MyImgButton(
								MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON49), 655, 405,
								"fragEquip", 4);
						group_right.addActor(button_fragEquip);
					}
				}
			} else {
				// The get button is offered only while the treasure is not yet owned; whether
				// enough fragments are held is checked on release.
				if (!MyData.gameData.getMagicHave().contains(selectID)) {
					MyImgButton button_fragGet = new MyImgButton(
							MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON17),
							655, 405, "fragGet", 4);
					group_right.addActor(button_fragGet);
				}
			}

			if (data.getBelongRoleID() != -1) {
				MyImage image_belong = new MyImage(
						MyUITools.roleBelong[data.getBelongRoleID()],
						buttonBG.getX() + 30, buttonBG.getY() - 30, 4);
				group_right.addActor(image_belong);
			}

			group.addActor(group_right);
		}
	}

	class MyInputListener extends InputListener {
		boolean isDragged;
		float tempY, tempY1;

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			// Releases from pointers above 1 are ignored; touchDown accepts only pointer 0 in the
			// first place.
			if (pointer > 1)
				return;
			String name = event.getTarget().getName();
			if (name == null)
				return;

			System.out.println(name);
			// Grid icons are named "magic" plus the id; a length over 5 means digits follow the
			// prefix.
			if (name.length() > 5 && "magic".equals(name.substring(0, 5))) {
				if (isDragged) {
					isDragged = false;
					return;
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				selectID = Integer.parseInt(name.substring(5, name.length()));
				initRight(selectID);
			}

			// Switching to owned mode: the flag and isChangeScreen are set before initLeft so the
			// rebuilt grid starts at the top, and the right pane shows the first owned treasure or
			// stays empty.
			if (name.equals("shadow0")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				isFragmentOrMagic = false;
				isChangeScreen = true;

				findActor("shadow0").setVisible(false);
				findActor("shadow1").setVisible(true);

				image_title.setTextureRegion(MyAssetsTools
						.getRegion(PAK_ASSETS.IMG_FABAO22));

				initLeft();

				if (MyData.gameData.getMagicHave().size() <= 0) {
					initRight(-1);
				} else {
					initRight(MyData.gameData.getMagicHave().get(0));
				}
			} else if (name.equals("shadow1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				isFragmentOrMagic = true;
				isChangeScreen = true;

				findActor("shadow0").setVisible(true);
				findActor("shadow1").setVisible(false);

				image_title.setTextureRegion(MyAssetsTools
						.getRegion(PAK_ASSETS.IMG_FABAO23));

				initLeft();

				initRight(getFirstFragment());
			}

			else if (name.equals("fragEquip")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				// magicSelect[magicID]装备宝物
				MyData.gameData.getMagicSelect()[magicID] = selectID;
				GRecord.writeRecord(0, MyData.gameData);

				initRight(selectID);
				initLeft();
				// The first equip also clears the teaching hint and saves the teach data to record
				// slot 3.
				if (!MyData.teach.isHintBillOpen()) {
					MyData.teach.removeTeach();

					MyData.teach.setHintBillOpen(true);
					GRecord.writeRecord(3, MyData.teach);
				}
			} else if (name.equals("fragGet")) {
				// fragHave and fragNeed were stored by the last initRight, so they describe the
				// fragment the right pane is showing.
				if (fragHave >= fragNeed) {
					GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);

					// The id is kept because the initLeft and initRight calls below overwrite
					// selectID before showMagic runs.
					int id = selectID;

					MyData.gameData.getMagicHave().add(selectID);
					// The owned list and the stored count are both raised, then saved to record
					// slot 0 before the view switches to owned mode.
					MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
					GRecord.writeRecord(0, MyData.gameData);

					isFragmentOrMagic = false;
					findActor("shadow0").setVisible(false);
					findActor("shadow1").setVisible(true);

					isChangeScreen = true;
					initLeft();
					initRight(MyData.gameData.getMagicHave().get(0));

					showMagic(id);
				} else {
					MyHit.hint("碎片不足",new Color( Color.WHITE), 75);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}
			} else if (name.equals("Sure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group_magic.remove();
				group_magic.clear();
			}
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning true only for the first pointer means touchUp is delivered only for that
			// pointer; each new press also resets isDragged.
			if (pointer == 0) {
				isDragged = false;
				return true;
			}
			return false;
		}

	}

	/**
	 * Builds the reward overlay for a treasure the player just obtained and adds it to the top
	 * layer, above the dialog.
	 */
	public void showMagic(int magicId) {
		if (group_magic == null)
			group_magic = new Group();
		else {
			group_magic.remove();
			group_magic.clear();
		}
		final GEffectGroup effect = new GEffectGroup();
		MyMagic mData = MyMagic.magicData.get(magicId);

		MyImage back = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0,
				0);
		group_magic.addActor(back);
		group_magic.addActor(effect);

		MyImage image_magic = new MyImage(
				MyAssetsTools.getRegion(mData.getImgName() + ".png"),
				424 , 160 , 4);
		// The icon grows from scale 0 to 1 around its center with a swing curve over 0.6 s; the
		// level badge below does the same up to 0.7.
		image_magic.setScale(0);
		image_magic.setOrigin(image_magic.getWidth() / 2,
				image_magic.getHeight() / 2);
		image_magic.addAction(Actions.scaleTo(1, 1, .6f, Interpolation.swingOut));
		group_magic.addActor(image_magic);

		MyImage image_dengji = new MyImage(
				MyUITools.magicLev[mData.getLevel()], image_magic.getX() + 25,
				image_magic.getY() + 33, 4);
		image_dengji.setScale(0);
		image_dengji.setOrigin(image_dengji.getWidth() / 2,
				image_dengji.getHeight() / 2);
		image_dengji.addAction(Actions.scaleTo(0.7f, 0.7f, .6f,
				Interpolation.swingOut));
		group_magic.addActor(image_dengji);

		Label label_name = new Label(mData.getName(), new LabelStyle(
				MyAssets.font, MyUITools.color_magic));
		label_name.setFontScale(1.7f);
		// Centers the name on x 424 by subtracting half its width multiplied by the 1.7 font
		// scale.
		label_name.setPosition(424
				- label_name.getWidth() * 1.7f / 2, image_magic
				.getY() + 75);
		// Labels and the button start fully transparent and fade in over 0.6 s, in time with the
		// icon's scale animation.
		label_name.setColor(1, 1, 1, 0);
		label_name.addAction(Actions.alpha(1, .6f));
		group_magic.addActor(label_name);

		Label label_skill = new Label("宝物基础属性:\r\n"
				+ MyData.roleSkillData.get(mData.getSkill()[0]).getInfo()
				+ ((mData.getSkill().length <= 1) ? "" : ("\r\n" + MyData.roleSkillData
						.get(mData.getSkill()[1]).getInfo())), new LabelStyle(
				MyAssets.font, MyUITools.color_magic));
		// The skill text wraps within 230 px and is anchored to its top-left, just below the name.
		label_skill.setWrap(true);
		label_skill.setAlignment(Align.topLeft);
		label_skill.setWidth(230);
		label_skill.setPosition(label_name.getX(), label_name.getY() + 45);
		label_skill.setColor(1, 1, 1, 0);
		label_skill.addAction(Actions.alpha(1, .6f));
		group_magic.addActor(label_skill);

		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得新装备", Color.WHITE, 25);

		MyImgButton btnSure = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405,
				"Sure", 4);
		btnSure.setColor(1, 1, 1 , 0);
		btnSure.addAction(Actions.alpha(1,0.6f));
		group_magic.addActor(btnSure);

		// A glow effect is placed at the icon's position, slightly offset upward, and added to the
		// effect group.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(image_magic.getX(),image_magic.getY()-20, effect);

		group_magic.addListener(new MyInputListener());

		// Every 10th frame a star burst appears at a random point in x 30..818, y 30..450. The
		// action returns false, so it keeps running until the Sure handler clears the group, which
		// also removes its actions.
		group_magic.addAction(new GSimpleAction() {

			private int index;

			@Override
			public boolean act(float delta) {
				index++;
				if (index % 10 == 0) {
					int x = GTools.getRandom(30, 818);
					int y = GTools.getRandom(30, 450);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(x, y, effect);
				}
				return false;
			}
		});

		// The overlay goes to the top layer rather than into this dialog, so it covers the whole
		// stage until Sure removes it.
		GStage.addToLayer(GLayer.top, group_magic);

	}

	@Override
	public void exit() {

	}

}
