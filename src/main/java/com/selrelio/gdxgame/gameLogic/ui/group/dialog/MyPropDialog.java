/*
 * Builds the endless-mode prop shop dialog and handles its purchases. init creates the root group,
 * and getGroup fills it with ranking and best score, a scrollable prop panel, a character preview,
 * menu buttons and the current wish; the root then slides in from above. The panel lists five
 * props with descriptions, prices and owned counts, and act rewrites the four counts from game
 * data every frame. One touch listener on the dialog acts on the touched actor's name: button2 to
 * button6 spend gold on a random wish or on one of four items, and button0 and button1 send
 * messages. The chosen wish id is kept in MyGamePlayData.endLessWishId, so a rebuilt dialog shows
 * that wish again.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPropDialog extends MyGroup implements MyDialog {

	/**
	 * Particle layer for the panel's buy effects. initPanel creates it and the touch handler
	 * reuses it for purchase particles, so initPanel must run before any purchase.
	 */
	private GEffectGroup effect;
	/**
	 * Best score for the best-score number sprite, read once per getGroup call.
	 */
	private int score;

	/**
	 * Holds the current wish frame, name and icon. addStartButton recreates it and initOpenWish
	 * refills it.
	 */
	private Group group_openWish;
	/**
	 * Entry looked up for the current wish id. Its name is used in the purchase hint.
	 */
	private MyOpenWish.WishData wishChall;
	/**
	 * Last id drawn by getOpenWishID.
	 */
	private byte wishChallId;

	private Label label_addition;
	private MyImage image_addIcon;
	/**
	 * Endless ranking for the rank number sprite, read once per getGroup call.
	 */
	private int ranking;

	/**
	 * Root of all dialog content. init creates it before getGroup fills it, and it is the group
	 * that slides in.
	 */
	private Group group;

	/**
	 * props, propsPrice and propsDesc are parallel arrays: index i is panel row i, and that row's
	 * buy button is named button(i+2). The touch handler repeats these prices as literals, so a
	 * price change must be made in both places.
	 */
	private static int[] props = { PAK_ASSETS.IMG_EQUIPMENT27, PAK_ASSETS.IMG_EQUIPMENT28, PAK_ASSETS.IMG_EQUIPMENT25, PAK_ASSETS.IMG_EQUIPMENT24, PAK_ASSETS.IMG_EQUIPMENT26 };
	private static int[] propsPrice = { 400, 3000, 200, 800, 500 };
	private static String[] propsDesc = { "神圣之光带来好运", "失败后生命接力继续向前", "开局极速飞行400米", "保护主角,吸收一次伤害", "失败后靠毅力飞行一段距离" };

	private static Label label_prop1;
	private static Label label_prop2;
	private static Label label_prop3;
	private static Label label_prop4;
	private static Label label_prop5;
	/**
	 * Built from the label_propN fields while they are still null, so every slot starts null.
	 * initPanel fills slots 1 to 4 and act reads only those; slot 0 stays null because row 0 has
	 * no count. The array is static, so all instances share it.
	 */
	private static Label[] labels = { label_prop1, label_prop2, label_prop3, label_prop4, label_prop5 };

	/**
	 * -1 means no wish; any other id is a wish from an earlier purchase and is drawn again. Must
	 * run after addStartButton, which creates the group_openWish that initOpenWish clears.
	 */
	private void addOpenWish() {
		if (MyGamePlayData.endLessWishId != -1)
			initOpenWish(MyGamePlayData.endLessWishId);

	}

	private void addStartButton() {
		// Drops the previous wish container so that a rebuild does not leave a stale wish on
		// screen.
		if (group_openWish != null) {
			group_openWish.remove();
			group_openWish.clear();
		}
		group_openWish = new Group();
		group.addActor(group_openWish);
		MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12),
				580, 420, "start", 4);
		group.addActor(button);
		GEffectGroup efectGroup = new GEffectGroup();
		// The button particles go in their own effect group, added after the button so they draw
		// above it.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button.getX(), button.getY(), efectGroup);
		group.addActor(efectGroup);
	}

	/**
	 * Horizontal nudge for the role preview, chosen by the selected role and whether it is
	 * dressed; ids outside 0 to 4 give 0. For role 1 undressed this is 10, so initRole places the
	 * role at x 580.
	 */
	private float getOffx() {
		float f = 0;
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? 15 : 15;
			break;
		case 1:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? 10 : 15;
			break;
		case 2:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? 25 : 10;
			break;
		case 3:
			f = MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? 25 : 0;
			break;
		case 4:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? 25 : 35;
			break;

		default:
			break;
		}
		return f;
	}

	/**
	 * Vertical counterpart of getOffx. For role 1 undressed it returns -40, which gives y 210 in
	 * initRole.
	 */
	private float getOffy() {
		float f = 0;
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			f = MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? -10 : 0;
			break;
		case 1:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? -40 : 0;
			break;
		case 2:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? -20 : -10;
			break;
		case 3:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? -5 : 0;
			break;
		case 4:
			f = !MyData.gameData.getRoleDressed()[MyData.gameData
					.getRoleSelectId()] ? -30 : -30;
			break;

		default:
			break;
		}
		return f;
	}

	// Picks a random wish id; repeated entries weight the draw.
	private byte getOpenWishID() {
		// 61 entries: 20 appears six times and 15 once, so 20 is six times as likely as 15 when
		// the draw is uniform. Each id is passed to initOpenWish, which needs it to have an entry
		// in MyOpenWish.openWish.
		byte[] randomArea = { 23, 23, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20,
				20, 20, 5, 6, 7, 8, 18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13,
				12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3, 3, 3,
				3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 16, 26, 26 };
		// Also stores the id in wishChallId as a side effect.
		wishChallId = randomArea[GTools.getRandom(0, randomArea.length
				- 1)];
		return wishChallId;
	}

	private void initButton() {
		// This local group shadows the field; the finished cluster is added to this.group at the
		// end.
		Group group = new Group();
		MyImage img1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 110,4);

		MyImage img2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 190,4);

		MyImgButton imgButton_gift = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 810, 225, "treasure",4);

		MyImgButton imgButton_shop = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 145, "shop",4);

		MyImgButton imgButton_mount = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 487, 362, "mount",4);

		MyImgButton imgButton_role = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 580, 362, "role",4);

		MyImgButton imgButton_pet = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 673, 362, "pet",4);

		MyImage img_money = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT16), 580, 315,4);

		// Gold and score come from the role id held in MyRoleDiaog.roleID and that role's level,
		// and are truncated to int for display.
		Label label_myGold = new Label("" + (int) MyUITools.getGold(MyRoleDiaog.roleID, MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]),
				new Label.LabelStyle(MyAssets.font, MyUITools.color_number));
		label_myGold.setPosition(532, 305);

		Label label_score = new Label("" + (int) (MyUITools.getScore(MyRoleDiaog.roleID, MyData.gameData.getRoleLev()[MyRoleDiaog.roleID])),
				new Label.LabelStyle(MyAssets.font, MyUITools.color_number));
		label_score.setPosition(632, 305);

		group.addActor(img1);
		group.addActor(img2);
		// The treasure button is shown only when GMain.payInter.getAB() is nonzero.
		if(GMain.payInter.getAB() != 0){
			group.addActor(imgButton_gift);	
		}
		group.addActor(imgButton_shop);

		group.addActor(imgButton_mount);
		group.addActor(imgButton_role);
		// The pet button is hidden when GameSpecial.noPet is set, while the mount and role buttons
		// always show.
		if (!GameSpecial.noPet) {
			group.addActor(imgButton_pet);
		}
		group.addActor(img_money);

		group.addActor(label_myGold);
		group.addActor(label_score);

		this.group.addActor(group);
	}

	private void initOpenWish(byte wishId) {
		// Stored statically so that addOpenWish can restore this wish the next time the dialog is
		// built.
		MyGamePlayData.endLessWishId = wishId;

		// Clears the previous wish's actors before the new ones are added; group_openWish must
		// already exist here.
		group_openWish.clear();

		MyImage myImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT36), 725, 435,4);
		wishChall = MyOpenWish.openWish.get(wishId);
		// The label is made only when the id has an entry, and the icon below reads the same
		// entry.
		if (wishChall != null) {
			label_addition = new Label(wishChall.getName(), new Label.LabelStyle(
					MyAssets.font, Color.WHITE));
			label_addition.setFontScale(0.7f);
			label_addition.setPosition(680, 425);
		}

		image_addIcon = new MyImage(MyAssetsTools.getRegion(wishChall
				.getImgName()), 800, 435,4);

		// For -1 the container stays empty, while -1 is still stored above.
		if (wishId != -1) {
			group_openWish.addActor(myImage);
			group_openWish.addActor(label_addition);
			group_openWish.addActor(image_addIcon);
		}
	}

	/**
	 * Builds the scrollable prop list inside a clip group. It makes five rows of frame, icon and
	 * description, then owned-count badges for rows 1 to 4, then a price tag and a named buy
	 * button for each row.
	 */
	private void initPanel() {
		Group group2 = new Group();
		effect = new GEffectGroup();
		GClipGroup sg = new GClipGroup();
		// Rows are 80 apart: i=0 sits at y 162 and i=4 at y 482.
		for (int i = 0; i < 5; i++) {
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT22), 200, i
					* 80 + 162,4);
			image.setTouchable(Touchable.enabled);
			MyImage propImage = new MyImage(MyAssetsTools
					.getRegion(props[i]), 99, image.getY() - 5,4);
			group2.addActor(image);
			group2.addActor(propImage);
			Label label = new Label(propsDesc[i],
					new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
			label.setFontScale(0.7f);
			label.setPosition(140, image.getY() + 7);
			group2.addActor(label);
		}

		// Starts at 1 because row 0 is the wish draw, which has no stored count; the switch maps
		// row i to its item getter.
		for (int i = 1; i < 5; i++) {
			MyImage numImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT23),
					71, 208 + 0.5f + (i - 1) * 80,4);

			int itemNum = 0;
			switch (i) {
			case 1:
				itemNum = MyData.gameData.getItem_relay();
				break;
			case 2:
				itemNum = MyData.gameData.getItem_openfly();
				break;
			case 3:
				itemNum = MyData.gameData.getItem_shield();
				break;
			case 4:
				itemNum = MyData.gameData.getItem_deathFly();
				break;
			default:
				break;
			}
			labels[i] = new Label("" + itemNum, new Label.LabelStyle(
					MyAssets.font, Color.WHITE));
			labels[i].setName("num" + i);
			labels[i].setFontScale(0.7f);
			// Offsets the label left and down by half of the badge's size scaled by 0.7.
			labels[i].setPosition(numImage.getX() - numImage.getWidth() * 0.7f
					/ 2, numImage.getY() - numImage.getHeight() * 0.7f / 2);
			group2.addActor(numImage);
			group2.addActor(labels[i]);
		}

		// Price tags step 78 while buy buttons step 80. For row 4 the tag is at y 470 and the
		// button at y 467.
		for (int i = 0; i < 5; i++) {
			MyImage bImage = new MyImage(MyAssetsTools
					.getRegion(PAK_ASSETS.IMG_EQUIPMENT21), 182, i * 78 + 158,4);
			GNumSprite priceNum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), propsPrice[i], "", -3,4);
			priceNum.setPosition(bImage.getX() + 8, bImage.getY());
			group2.addActor(bImage);
			group2.addActor(priceNum);

			// The names button2 to button6 are the keys the touch listener matches on.
			MyImgButton buyBtn = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON11), 285, i
							* 80 + 147, "button" + (i + 2),4);
			group2.addActor(buyBtn);

			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP_GOUMAI).create(buyBtn.getX(), buyBtn.getY(), effect);

			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, bImage.getY() - 5, effect);

			// Re-adding moves effect to the end of group2's children, so its particles draw above
			// the rows added before it; the call after the loop does the same for the last row.
			group2.addActor(effect);
		}

		group2.addActor(effect);
		group2.addListener(MyUItools.getMoveListener(group2, 400, 290, 5,
				false));
		sg.addActor(group2);
		// Only the 290x290 rectangle at (55,115) draws, so rows placed outside it appear only
		// after the move listener shifts group2.
		sg.setClip(55, 115, 290, 290);
		this.group.addActor(sg);
	}

	private void initRole() {
		Group modeGroup = new Group();

		// -1 means no mount, so only the role and pet may show.
		if (MyData.gameData.getMountSelectId() != -1) {
			String mountName = MyUITools.mountInset[MyData.gameData.getMountSelectId()];
			SpineActor mountActor = new SpineActor(mountName);
			mountActor.setScale(0.8f);
			mountActor.setPosition(480, 235);
			mountActor.setAnimation(0, "animation", true);
			modeGroup.addActor(mountActor);
		}

		int index = 0;
		// Dressed variants sit 5 places after the plain ones, so role 2 dressed uses roleInset[7].
		if (MyData.gameData.getRoleDressed()[MyData.gameData
				.getRoleSelectId()]) {
			index = 5;
		} else {
			index = 0;
		}
		String inset = MyUITools.roleInset[MyData.gameData.getRoleSelectId()
				+ index];
		SpineActor role = new SpineActor(inset);
		role.setPosition(570f + getOffx(), 250f + getOffy());
		role.setScale(0.8f);
		role.setAnimation(0, "animation", true);
		modeGroup.addActor(role);

		if (MyData.gameData.getPetSelectId() != -1) {
			// Pet ids share an image in groups of six, so id 13 uses petInset[2].
			TextureRegion region = MyAssetsTools
					.getRegion(MyUITools.petInset[MyData.gameData
							.getPetSelectId()
							/ 6]);
			MyImage pet = new MyImage(region, 670, 280,4);
			pet.setScale(0.8f);
			// After 0.5 s the pet bobs up 5 and back down forever, one cycle every 1.5 s.
			pet.addAction(Actions.sequence(Actions.delay(0.5f), Actions.repeat(
					-1, Actions.sequence(
							Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
							Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
							Actions.delay(0.1f)))));
			modeGroup.addActor(pet);
		}
		this.group.addActor(modeGroup);
	}

	@Override
	public void act(float delta) {
		
		// Counts are read again each frame so that a purchase shows at once. This needs initPanel
		// to have filled labels[1] to labels[4].
		labels[1].setText("" + MyData.gameData.getItem_relay());
		labels[2].setText("" + MyData.gameData.getItem_openfly());
		labels[3].setText("" + MyData.gameData.getItem_shield());
		labels[4].setText("" + MyData.gameData.getItem_deathFly());
		super.act(delta);
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {

		// Ranking and best score are read once here when the content is built.
		ranking = MyGamePlayData.endlessRanking;
		score = MyData.gameData.getMaxScore();

		MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260,4);

		MyImage rank = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT52), 200, 265,4);

		MyImage best = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT51), 200, 433,4);
		MyImage btn_propBg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG00),
				345, 280,4);

		MyImage logoShop = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT37), 424,
				72,4);
		GNumSprite rankText = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4),
				ranking, "", -4,4);
		rankText.setPosition(149, 434);

		GNumSprite bestText = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4),
				score, "", -4,4);
		bestText.setPosition(279, 434);

		group.addActor(bg);
		group.addActor(btn_propBg);
		group.addActor(rank);
		group.addActor(best);
		group.addActor(rankText);
		group.addActor(bestText);
		group.addActor(logoShop);

		// Order matters: initPanel creates effect and the labels, and addStartButton creates
		// group_openWish before addOpenWish fills it.
		initPanel();
		initRole();
		initButton();
		addStartButton();
		addOpenWish();

		return group;
	}

	@Override
	public void init() {
		// me is inherited from MyGroup and is set before the content is built.
		me = this;
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog sits 480 up while its group moves 480 down over 0.3 s, so the content slides
		// in from above and ends at y 0 in the parent.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// touchDown returns true only for the first pointer, so only that pointer's release
			// reaches touchUp.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor actor = event.getTarget();
			String name = actor.getName();

			// Only named actors act as buttons; unnamed targets are ignored.
			if (name == null || pointer > 1)
				return;
			System.out.println(name);

			if (name.equals("button0")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMessage.send(3);
			} else if (name.equals("button1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMessage.send(4);
			} else if (name.equals("button2")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				// lacksGold is true when gold is short. Exactly 400 is enough; 399 is not.
				boolean lacksGold = MyData.gameData.getGold() < 400;
				// Paying 400 replaces any current wish with a new random one, and wishChall then
				// holds the new entry for the hint.
				if (!lacksGold) {
					MyData.gameData.addGolds(-400);
					initOpenWish(getOpenWishID());
					// The particle appears at the pressed button's height, 10 above its y.
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, actor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功获得" + wishChall.getName(), new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					// When gold is short, the hint shows and lockOfDG is called, and gold is left
					// unchanged.
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button3")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				// The prices 3000, 200, 800 and 500 here match propsPrice[1] to propsPrice[4]. A
				// purchase takes the gold and then adds one item, and act shows the new count on
				// the next frame.
				boolean lacksGold = MyData.gameData.getGold() < 3000;
				if (!lacksGold) {
					MyData.gameData.addGolds(-3000);
					MyData.gameData.addItemRelays(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, actor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买生命接力", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button4")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				boolean lacksGold = MyData.gameData.getGold() < 200;
				if (!lacksGold) {
					MyData.gameData.addGolds(-200);
					MyData.gameData.addItemOpenFlys(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, actor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买开局冲刺", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button5")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				boolean lacksGold = MyData.gameData.getGold() < 800;
				if (!lacksGold) {
					MyData.gameData.addGolds(-800);
					MyData.gameData.addItemShields(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, actor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买护盾", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button6")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				boolean lacksGold = MyData.gameData.getGold() < 500;
				if (!lacksGold) {
					MyData.gameData.addGolds(-500);
					MyData.gameData.addItemDeathFlys(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, actor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买终极冲刺", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			}
		}
	}
}
