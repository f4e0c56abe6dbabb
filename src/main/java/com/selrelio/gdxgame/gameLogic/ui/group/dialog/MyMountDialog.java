/*
 * A mount-selection dialog that slides in from the top and shows a carousel of mount heads, a
 * Spine preview of the chosen mount, its skill icons, a hexagon ability chart, and buy, use and
 * upgrade buttons. init creates the shared static group and then getGroup fills it, so initGroup
 * must run first. MyInputListener tells touches apart by actor name: it drags and snaps the
 * carousel, and it handles buy, use, cancel and the confirm button of the purchase overlay. After
 * a change it calls changeButton, initShape and initSkills, which rebuild their parts from the
 * static mountID and the saved game data. run refreshes the level counter every frame.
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
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * The dialog's state is mostly static (group, mountID, carousel list, chart arrays), so every
 * instance and both listener instances read and write the same values.
 */
public class MyMountDialog extends MyGroup implements MyDialog {
	private static Group group;
	/**
	 * Six carousel heads, in list order. Index i starts at x = i*100+85, and act later wraps each
	 * head's x.
	 */
	private static ArrayList<MyHeadRole> list_headRole;
	private Group group_role;
	private Group group_skill;
	private Group group_mount;
	private SpineActor spine_role;
	private MyImage image_name;
	/**
	 * Index of the mount shown in the dialog. It starts as the saved selection, or 0 when none is
	 * saved, and later follows carousel taps and drags.
	 */
	public static int mountID;
	private GNumSprite num_lev;
	private MyImage button_use;
	private MyImgButton button_buy;
	private MyImage image_costType;
	private GNumSprite num_cost;
	private MyImgButton button_upgrade;
	private GParticleSprite particle_upgrade;
	private GParticleSprite particle_buy;
	private int mountLevel;//马匹等级
	private boolean isGetMount;//该坐骑是否被购买

	/**
	 * Derived chart values. Entries 0..5 are radii of at most about 85 px for the hexagon, 6 and 7
	 * hold raw score and gold values, and 8 and 9 are zeroed.
	 */
	public static float[] ability = new float[10];
	/**
	 * Screen coordinates of the six hexagon vertices as {x, y}, filled by initShape.
	 */
	private static float[][] position = new float[6][2];
	/**
	 * Holder for the chart sprites. initShape empties it and refills it on each refresh.
	 */
	private static Group group_shape;

	/**
	 * Six head textures repeating a three-texture pattern, so heads i and i+3 look the same.
	 */
	private static int headSmall[] = { PAK_ASSETS.IMG_CHARACTER135, PAK_ASSETS.IMG_CHARACTER136, PAK_ASSETS.IMG_CHARACTER134, PAK_ASSETS.IMG_CHARACTER135, PAK_ASSETS.IMG_CHARACTER136, PAK_ASSETS.IMG_CHARACTER134 };

	/**
	 * Set when a touch moves 20 px or more horizontally. touchUp reads it to choose between
	 * snapping the carousel and treating the touch as a tap.
	 */
	private static boolean isDragged;

	/**
	 * Creates the group before getGroup fills it. The dialog starts offset by the game height, and
	 * the group then moves back by the same amount over 0.3 s, so it slides into place.
	 */
	@Override
	public void init() {
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		setY(GMain.GAME_HEIGHT);
		group.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public Group getGroup() {
		// The saved selection is -1 when no mount is in use. The dialog then previews mount 0.
		mountID = MyData.gameData.getMountSelectId();
		if (mountID == -1) {
			mountID = 0;
		}

		MyMount model = MyMount.mountData.get(mountID);

		// Backgrounds, the upgrade button and the buy button with its cost. The buy and upgrade
		// buttons share the position (655, 420), and changeButton shows only one of them.
		MyImage mainBG = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260,
				4);
		MyImage image_spineBG = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG06), 260,
				280, 4);
		MyImage nameBG = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG00), 495, 277, 4);
		MyImage skillBG = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER52), 424, 72, 4);
		MyImage image_moving = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER65), 655,
				210, 4);

		button_upgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 655, 420,
				"upgrade", 4);

		// IMG_CHARACTER138 is the gold icon; any other cost type shows IMG_CHARACTER139.
		image_costType = new MyImage(MyAssetsTools.getRegion((model
				.getBuyCostType() != MyReward.reward.Gold) ? PAK_ASSETS.IMG_CHARACTER139 : PAK_ASSETS.IMG_CHARACTER138), 650 - 20, 420 - 40, 4);
		// The cost number sits 20 px to the right of the currency icon and is vertically centred
		// on the icon's y.
		num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), MyMount.mountData.get(mountID).getBuyCost(), "", -3, 0);
		num_cost.setPosition(image_costType.getX() + 20, image_costType.getY() - num_cost.getHeight() / 2);
		button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 655, 420,
				"buy", 4);

		group.addActor(mainBG);
		group.addActor(image_spineBG);
		group.addActor(nameBG);
		group.addActor(skillBG);
		group.addActor(button_upgrade);
		
		// Each button gets a particle effect at its position. changeButton ties each effect's
		// visibility to its button.
		particle_upgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group);
		group.addActor(button_buy);
		particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_buy.getX(), button_buy.getY(), group);
		group.addActor(image_costType);
		group.addActor(num_cost);
		group.addActor(image_moving);
		// The order matters: initRole calls changeButton, which needs the buttons and cost actors
		// created above.
		initRole();
		initSkills();
		initShape();

		return group;
	}

	/**
	 * Builds the name image, level counter, use button, Spine preview and the clipped head
	 * carousel. It then centres the head for mountID at x 268.
	 */
	private void initRole() {
		GClipGroup group_clip = new GClipGroup();
		group_role = new Group();
		list_headRole = new ArrayList();

		image_name = new MyImage(MyAssetsTools.getRegion(MyUITools.mountName[mountID]), 128 - 23, 140,4);
		// Moves the name so that its position is its half-width right of 128.
		image_name.setX(image_name.getWidth() / 2 + 128);
		MyImage image_levelBG = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56),
				320, 150, 4);
		// Only the current level and a slash at first. run appends the maximum level every frame.
		num_lev = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14),
				MyData.gameData.getMountLev()[mountID] + "/", "/", 0, 0);
		num_lev.setPosition(image_levelBG.getX() + 10 + 15,
				image_levelBG.getY() - 8);
		
		// Starts as the "use" button. changeButton swaps its texture and name to "mountCancel"
		// when this mount is already selected.
		button_use = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2), 445, 345, 4);
		button_use.setName("use");
		button_use.setTouchable(Touchable.enabled);

		spine_role = new SpineActor(MyUITools.mountInset[mountID]);
		spine_role.setPosition(300, 280);
		spine_role.setAnimation(0, "animation", true);

		// Heads are 100 px apart starting at x 85, so they sit at 85, 185, ... 585.
		for (int i = 0; i < 6; i++) {
			MyHeadRole role = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]), i * 100 + 85, 395, 4);
			role.setID(i);
			role.setTouchable(Touchable.enabled);
			// Heads 3..5 reuse the names headRole0..2, so the name gives the mount id from 0 to 2
			// no matter which copy was touched.
			role.setName("headRole" + ((i <= 2) ? i : i - 3));
			list_headRole.add(role);
			group_role.addActor(role);
		}
		
		group.addActor(spine_role);

		// Invisible touch area over the preview. Touches that land here are named "test", and the
		// listener applies them to the centred head.
		Actor tempActor = new Actor();
		tempActor.setBounds(70, 135, 400, 235);
		tempActor.setName("test");
		tempActor.setTouchable(Touchable.enabled);

		group.addActor(tempActor);
		// The carousel is drawn only inside a 290x150 window, so heads outside it stay hidden
		// while they move and wrap.
		group_clip.setClip(130, 349-3, 290, 150);
		group_clip.addActor(group_role);
		group.addActor(image_name);
		group.addActor(image_levelBG);
		group.addActor(num_lev);
		group.addActor(button_use);
		group.addActor(group_clip);
		// Zero-duration shift that puts the head at list index mountID at x 268. That x falls in
		// the 220–300 band where act gives a head full scale.
		MyHeadRole.moveList(268 - list_headRole.get(mountID).getX(), 0,
				list_headRole, 0);
		
		changeButton();
	}

	/**
	 * Rebuilds the hexagon ability chart for the current mountID and its saved level. It uses
	 * group_shape, which initGroup creates, and adds it to the shared group each time.
	 */
	public static void initShape() {
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		float abilityTmp;
		int mountLevel = MyData.gameData.getMountLev()[mountID];
		// 初始化马的六边形属性
		for (int i = 0; i < 10; i++) {
			abilityTmp = 0;
			switch (i) {
			case 0:// 吸铁石
				abilityTmp = MyUITools.getMountMagnet(mountID, mountLevel);
				// Scales the value so that 7 maps to an 85 px radius. For example, a magnet value
				// of 3.5 gives 3.5/7*85 = 42.5.
				abilityTmp = abilityTmp / 7 * 85;
				ability[i] = abilityTmp;
				break;
			case 1:// 吸币
				abilityTmp = MyUITools.getMountFlyCoin(mountID, mountLevel);
				// The coin value is scaled with 100 as the full-radius value, so 50 gives 42.5 px.
				abilityTmp = abilityTmp / 100 * 85;
				ability[i] = abilityTmp;
				break;
			case 2:// 变大
				abilityTmp = MyUITools.getMountBig(mountID, mountLevel);
				abilityTmp = abilityTmp / 7 * 85;
				ability[i] = abilityTmp;
				break;
			case 3:// 自动取钱
				abilityTmp = MyUITools.getMountEscalator(mountID, mountLevel);
				abilityTmp = abilityTmp / 7 * 85;
				ability[i] = abilityTmp;
				break;
			case 4:// 冲刺
				abilityTmp = MyUITools.getMountRush(mountID, mountLevel);
				abilityTmp = abilityTmp / 7 * 85;
				ability[i] = abilityTmp;
				break;
			case 5:// 幸运
				abilityTmp = MyUITools.getMountHunt(mountID, mountLevel);
				// The luck value is scaled with 450 as the full-radius value.
				abilityTmp = abilityTmp / 450 * 85;
				ability[i] = abilityTmp;
				break;
			case 6:// 暂时定做得分加百分比
				// Entries 6 and 7 are passed -1 instead of the mount id and are stored unscaled.
				// The hexagon loops below read only entries 0..5.
				abilityTmp = MyUITools.getScore(-1, mountLevel);
				ability[6] = abilityTmp;
				break;
			case 7:// 获得游戏出现金币加百分比
				abilityTmp = MyUITools.getGold(-1, mountLevel);
				ability[7] = abilityTmp;
				break;
			case 8:
				ability[8] = 0;
				break;
			case 9:
				ability[9] = 0;
				break;
			}
		}
		// 初始化六边形顶点位置
		float vertexY;
		// Vertices lie at 60° steps around (658, 206): upper-left, upper-right, right,
		// lower-right, lower-left, left. Each has radius ability[i]. For example, ability[2] = 85
		// puts vertex 2 at (743, 206), and vertex 0 with radius 40 sits at x 638, y 208 - 40*0.866
		// - 2 ≈ 171.4.
		for (int i = 0; i < 6; i++) {
			vertexY = 0;
			
			switch (i) {
			case 0:
				vertexY = (float)(208-(ability[0]*Math.sqrt(3))/2)-2;
				position[i][0] = 653 - ability[i] / 2 + 5;
				position[i][1] = vertexY;
				break;
			case 1:
				vertexY = (float)(208-(ability[1]*Math.sqrt(3))/2)-2;
				position[i][0] = 653 + ability[i] / 2 + 5;
				position[i][1] = vertexY;
				break;
			case 2:
				vertexY = 208-2;
				position[i][0] = 653 + ability[i] + 5;
				position[i][1] = vertexY;
				break;
			case 3:
				vertexY = (float)(208+(ability[3]*Math.sqrt(3))/2)-2;
				position[i][0] = 653 + ability[i] / 2 + 5;
				position[i][1] = vertexY;
				break;
			case 4:
				vertexY = (float)(208+(ability[4]*Math.sqrt(3))/2)-2;
				position[i][0] = 653 - ability[i] / 2 + 5;
				position[i][1] = vertexY;
				break;
			case 5:
				vertexY = 208-2;
				position[i][0] = 653 - ability[i] + 5;
				position[i][1] = vertexY;
				break;
			}
		}
		// 初始化六边形点的坐标
		for (int i = 0; i < 6; i++) {// 先追加点
			// One 2.5 px dot is drawn at each vertex.
			GShapeSprite shapeSprite = new GShapeSprite();
			shapeSprite.setColor(MyUITools.color_point);
			shapeSprite.createCircle(true, position[i][0], position[i][1], 2.5f);
			group_shape.addActor(shapeSprite);
		}

		for (int i = 0; i < 6; i++) {

			GShapeSprite shapeSprite2 = new GShapeSprite();
			shapeSprite2.setColor(MyUITools.color_triangle);
			// Fills the shape as six triangles fanned from (653, 194) to each pair of neighbouring
			// vertices. The index after 5 wraps back to 0, which closes the hexagon.
			shapeSprite2.createTriangle(true, 653, 208 - 14, position[i][0],
					position[i][1], position[i + 1 <= 5 ? i + 1 : 0][0],
					position[i + 1 <= 5 ? i + 1 : 0][1]);
			group_shape.addActor(shapeSprite2);
		}

		group.addActor(group_shape);
	}

	/**
	 * Rebuilds the skill icons from the mount's level-0 skill ids. It reuses group_skill after
	 * taking it off the stage, so that repeat calls don't stack icons.
	 */
	public void initSkills() {

		if (group_skill != null) {
			group_skill.remove();
			group_skill.clear();

		} else {
			group_skill = new Group();
		}

		int[] mountSkillIds = MyMount.mountData.get(mountID).getLvSkill0();
		ArrayList<Integer> mountSkillList = new ArrayList<Integer>();

		for (int i = 0; i < mountSkillIds.length; i++) {

			mountSkillList.add(mountSkillIds[i]);

		}

		// index counts only the icons that are shown. Skills whose image name is "0" are skipped
		// and leave no gap in the grid.
		for (int i = 0, index = -1; i < mountSkillIds.length; i++) {
			System.out.println(MyData.roleSkillData.get(mountSkillIds[i]).getId() + "--------------------");
			if ("0".equals(MyData.roleSkillData.get(mountSkillIds[i]).getImgName())) {
				continue;
			}
			index++;
			MyImgButton imgButton_skill;
			// Two columns 60 px apart with rows 60 px apart. For example, the third shown icon
			// (index 2) goes to x 82, y 258, and the fourth to x 142, y 258.
			int addX = (index % 2 != 0) ? 60 : 0;
			imgButton_skill = new MyImgButton(MyAssetsTools.getRegion(MyData.roleSkillData.get(mountSkillIds[i]).getImgName() + ".png"), 82
					+ addX, 60 * (index / 2) + 198, ("skill" + mountSkillIds[i]), 4);
			imgButton_skill.setOrigin(imgButton_skill.getWidth() / 2,
					imgButton_skill.getHeight() / 2);
			imgButton_skill.setScale(0.7f, 0.7f);
			group_skill.addActor(imgButton_skill);
		}

		group.addActor(group_skill);

	}

	/**
	 * Sets which buttons are shown from the saved purchase flag. Unowned mounts show buy, the cost
	 * icon and the cost number. Owned mounts show use or cancel, and upgrade.
	 */
	public void changeButton() {

		if(!MyData.gameData.getMountPurchased()[mountID]) {
			isGetMount = false;
		}else {
			isGetMount = true;
		}
		
		if (!isGetMount) {
			image_costType.setTextureRegion(MyAssetsTools
					.getRegion((MyMount.mountData.get(mountID)
							.getBuyCostType() != MyReward.reward.Gold) ? PAK_ASSETS.IMG_CHARACTER139 : PAK_ASSETS.IMG_CHARACTER138));
			button_buy.setVisible(true);
			image_costType.setVisible(true);
			num_cost.setNum(MyMount.mountData.get(mountID).getBuyCost());
			num_cost.setVisible(true);
			button_use.setVisible(false);
			button_upgrade.setVisible(false);
		} else {
			button_buy.setVisible(false);
			image_costType.setVisible(false);
			num_cost.setVisible(false);
			button_use.setVisible(true);
			
			// The button's name decides which touchUp branch runs. A currently selected mount gets
			// "mountCancel", any other gets "use".
			if (MyData.gameData.getMountSelectId() == mountID) {
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON1));
				button_use.setName("mountCancel");
			} else {
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
				button_use.setName("use");
			}
			button_upgrade.setVisible(true);
		}
		
		// The button particles follow their buttons, so only the visible button glows.
		particle_buy.setVisible(button_buy.isVisible());
		particle_upgrade.setVisible(button_upgrade.isVisible());
	}

	/**
	 * Must run before getGroup. initShape also depends on group_shape being non-null.
	 */
	private void initGroup() {
		group = new Group();
		group_shape = new Group();
	}

	/**
	 * Handles every touch in the dialog and the purchase overlay. Actor names decide the action,
	 * and the start point recorded in touchDown is compared with later drag positions.
	 */
	class MyInputListener extends InputListener {

		/**
		 * The full-scale head at the moment a touch starts on the "test" area. Later drag and
		 * release events act on it.
		 */
		Actor centredHead;
		float touchx1, touchy1, touchx, touchy;

		/**
		 * Mount id as a one-character string, taken from the touched head's name or from mountID.
		 * getHeadChoice parses it.
		 */
		String headIndex;
		boolean isCanTouch = true;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,int pointer,
				int button) {
			
			// Only the first pointer is handled. Returning false means this listener gets no drag
			// or up events for that touch.
			if (pointer == 0) {
				isCanTouch = false;
			} else {
				return false;
			}

			touchx = x;
			touchy = y;

			isDragged = false;

			Actor target = event.getTarget();
			String targetName = target.getName();

			// Unnamed targets also return false, so plain images never start a drag or tap.
			if (targetName == null || pointer > 1) {
				return false;
			}

			if (targetName.equals("headRole0")
					|| targetName.equals("headRole1")
					|| targetName.equals("headRole2")) {
				// Characters 8..9 of "headRole0" are the digit "0".
				headIndex = targetName.substring(8, 9);

			} else if (targetName.equals("test")) {
				// A touch on the preview area acts on the centred head, the one at full scale.
				for (int i = 0; i < list_headRole.size(); i++) {
					if (list_headRole.get(i).getScaleX() == 1) {
						centredHead = list_headRole.get(i);
					}
				}

				// On the preview area the drag is anchored to the mount currently shown.
				headIndex = mountID + "";
			}

			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);

			touchx1 = x;
			touchy1 = y;

			// Horizontal moves under 20 px don't count as a drag, so a slightly shaky tap still
			// acts as a tap.
			if (Math.abs(touchx1 - touchx) < 20) {
				return;
			}

			isDragged = true;

			Actor target = event.getTarget();
			
			String targetName = target.getName();

			if (targetName == null || pointer > 1) {
				return;
			}

			if (targetName.equals("headRole0")
					|| targetName.equals("headRole1")
					|| targetName.equals("headRole2")) {

				// Lays the whole row out around the finger's current x.
				MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1,
						touchy1, target.getX(), target.getY(), 100, headIndex);

			} else if (targetName.equals("test")) {
				// The same as for a head, but anchored to the head captured in touchDown.
				MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1,
						touchy1, centredHead.getX(), centredHead.getY(), 100, headIndex);
			}
		}

		/**
		 * Acts on the release. Buying, selecting, cancelling, confirming or tapping a head changes
		 * data or mountID, and the three refresh calls at the end run only when both flags are
		 * set.
		 */
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			boolean canUpdata = false;
			boolean canRefresh = false;
			Actor target = event.getTarget();
			String targetName;

			// Releases over the preview area are handled as if on the centred head.
			if ("test".equals(target.getName())) {
				target = centredHead;
			}

			targetName = target.getName();
			float headX = target.getX();
			// Snaps the carousel to the nearest 100-px slot after a drag. Offsets up to 40 go back
			// to slot slotIndex, larger ones go forward. headX=230 -> offset 145, slot 1, remainder
			// 45 -> moves by +55 to 285.
			int slotOffset = (int) Math.abs((headX - 85) % 100);
			int slotIndex = (int) ((headX - 85) / 100);

			if (targetName == null || pointer > 1) {
				return;
			}

			// Only gold and diamond prices are charged. For any other cost type the purchase flag
			// and balance are left untouched and the view simply refreshes.
			if (targetName.equals("buy")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				MyMount model = MyMount.mountData.get(mountID);

				if (model.getBuyCostType() == MyReward.reward.Gold) {
					System.out.println(MyData.gameData.getGold() + "===" + model.getBuyCost());
					long gold = MyData.gameData.getGold() - model.getBuyCost();

					// On a shortfall a hint is shown and canUpdata stays false, so the view isn't
					// rebuilt.
					if (gold < 0) {
						MyHit.hint("金币不足", new Color(Color.WHITE), 75);
						MyUITools.lockOfDG();
					} else {
						// On success the price is deducted, the mount is marked purchased, a
						// GetMount achievement step is saved, and the overlay opens. The buttons
						// refresh immediately and show use/upgrade.
						MyData.gameData.addGolds(-model.getBuyCost());
						MyData.gameData.setMountPurchased(mountID, true);
						
						MyData.achieventData.saveAchievementData(TargetType.GetMount, 1);
						GRecord.writeRecord(1, MyData.achieventData);
						
						showMount(mountID);
						canUpdata = true;
					}
				} else if (model.getBuyCostType() == MyReward.reward.Diamond) {
					long gold = MyData.gameData.getDiamond()
							- model.getBuyCost();

					if (gold < 0) {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
						MyUITools.lockOfDG();
					} else {
						MyData.gameData.addDiamonds(-model.getBuyCost());
						MyData.gameData.setMountPurchased(mountID, true);
						
						MyData.achieventData.saveAchievementData(TargetType.GetMount, 1);
						GRecord.writeRecord(1, MyData.achieventData);
						
						showMount(mountID);
						canUpdata = true;
					}
				} else {
					canUpdata = true;
				}
				// canRefresh is true on every buy outcome, so canUpdata alone decides the refresh.
				canRefresh = true;
			} else if (targetName.equals("use")) {

				// Saves only when the selection actually changes. The refresh still runs, and
				// changeButton then turns the button into cancel.
				if(mountID != MyData.gameData.getMountSelectId()) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyData.gameData.setMountSelectId(mountID);
					GRecord.writeRecord(0, MyData.gameData);
				}
				canUpdata = canRefresh = true;
			} else if (targetName.equals("mountCancel")) {
				// -1 means no mount is selected. changeButton then shows "use" again for this
				// mount.
				MyData.gameData.setMountSelectId(-1);
				GRecord.writeRecord(0, MyData.gameData);
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				canUpdata = canRefresh = true;
			} else if (targetName.equals("Sure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Closes the purchase overlay opened by showMount.
				group_mount.remove();
				group_mount.clear();
				
				canUpdata = canRefresh = true;
			} else if (targetName.equals("headRole0")
					|| targetName.equals("headRole1")
					|| targetName.equals("headRole2")
					|| targetName.equals("test")) {

				// After a drag the row snaps to the nearest slot, using the arithmetic worked out
				// above.
				if (isDragged) {
					MyHeadRole.moveList(
							(slotOffset <= 40) ? (slotIndex * 100 + 85 - headX)
									: ((slotIndex + 1) * 100 + 85 - headX), 0,
							list_headRole, 0);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}

				else {
					// A tap on the head already shown returns here, which also skips the
					// isCanTouch reset at the end.
					if (targetName.substring(8, targetName.length()).equals(
							mountID + "")) {
						return;
					} else {
						// Moves the tapped head to x 268, the full-scale position.
						MyHeadRole.moveList(268 - headX, 0, list_headRole, 0);
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}

				}

				// After a drag the new mount is read once the snap has applied. The 0.1 s delay
				// lets act update the head scales, so the head at scale 1 names the new mountID.
				// The refresh happens inside that action, which is why canUpdata stays false here.
				if (isDragged) {
					SequenceAction splash = Actions.sequence(
							Actions.delay(0.1f), new GSimpleAction() {
								@Override
								public boolean act(float delta) {
									for (int i = 0; i < list_headRole.size(); i++) {
										if (list_headRole.get(i).getScaleX() == 1) {
											mountID = Integer
													.parseInt(list_headRole
															.get(i)
															.getName()
															.substring(8, 9));
											System.out.println("roleID"
													+ mountID);
											break;
										}
									}

									System.out.println("roleid==" + mountID);

									image_name
											.setTextureRegion(MyAssetsTools
													.getRegion(MyUITools.mountName[mountID]));

									// The preview fades out over 0.5 s, swaps to the new mount's
									// skeleton, then fades back in.
									AlphaAction a1 = Actions.alpha(0, 0.5f);

									SequenceAction a2 = Actions.sequence(a1,
											new GSimpleAction() {
												@Override
												public boolean act(float delta) {

													spine_role
															.setSpine(MyUITools.mountInset[mountID]);
													spine_role
															.setAnimation(
																	0,
																	"animation",
																	true);
													spine_role.addAction(Actions
															.alpha(1, 0.5f));
													return true;
												}
											});

									spine_role.addAction(a2);
									isCanTouch = true;
									changeButton();
									initShape();
									initSkills();
									return true;
								}
							});
					addAction(splash);
					
				} else {
					// For a tap the mount id comes straight from the head's name.
					mountID = Integer.parseInt(targetName.substring(8, 9));
					System.out.println("roleid=" + mountID);

					image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));

					AlphaAction a1 = Actions.alpha(0, 0.5f);


					SequenceAction a2 = Actions.sequence(a1,
							new GSimpleAction() {
								@Override
								public boolean act(float delta) {
									spine_role.setSpine(MyUITools.mountInset[mountID]);
									spine_role
											.setAnimation(0, "animation", true);
									spine_role.addAction(Actions.alpha(1, 0.5f));

									return true;
								}
							});
					spine_role.addAction(a2);

					isCanTouch = true;

					canUpdata = canRefresh = true;
				}
			} else {
				canUpdata = canRefresh = true;
			}

			// Both flags are needed. A failed purchase and a drag leave canUpdata false, so no
			// rebuild happens here.
			if (canUpdata && canRefresh) {
				changeButton();
				initShape();
				initSkills();
			}

			isCanTouch = true;
		}

	}

	/**
	 * One head in the carousel. Each frame it wraps its x around a 605 px loop and picks its scale
	 * from its distance to the centre band.
	 */
	static class MyHeadRole extends MyImage {
		int id;
		boolean isRefresh;

		/**
		 * Positions all six heads relative to the finger. The head at index flag goes to touchx1,
		 * and the others sit width apart on either side. For example, flag "1", touchx1 = 300 and
		 * width 100 give 200, 300, ... 700, and act then wraps 700 to 95.
		 */
		public static void getHeadChoice(ArrayList<MyHeadRole> headList,
				float touchx, float touchy, float touchx1, float touchy1,
				float headX, float headY, float width, String flag) {

			int roleID = Integer.parseInt(flag);

			for (int i = 0; i < roleID; i++) {
				headList.get(i).setX(touchx1 - ((roleID - i) * width));
			}

			for (int i = roleID; i < 6; i++) {
				headList.get(i).setX(touchx1 + ((i - roleID) * width));
			}
		}

		/**
		 * Shifts every head by the same amount. With duration 0 the shift applies on the next act.
		 */
		public static void moveList(float moveX, float moveY,
				ArrayList<MyHeadRole> headList, float duration) {
			for (int i = 0; i < headList.size(); i++) {
				headList.get(i).addAction(Actions.moveBy(moveX, moveY, duration));
			}
		}

		/**
		 * Runs every frame. The origin is reset to the centre so scaling stays centred.
		 */
		@Override
		public void act(float detla) {
			super.act(detla);
			setOrigin(getWidth() / 2, getHeight() / 2);

			// Heads leaving the loop's range reappear on the other side. x 60 becomes 665, and x
			// 680 becomes 75.
			if (getX() < 65) {
				setX(getX() + 605);
			}

			if (getX() > 670) {
				setX(getX() - 605);
			}

			// Only heads with x strictly between 220 and 300 get full scale. Every other position
			// uses 0.7.
			if (getX() > 220 && getX() < 300) {
				setScale(1, 1);
			} else if ((getX() > 150 && getX() <= 220)
					|| (getX() >= 300 && getX() < 380)) {
				setScale(.7f, .7f);
			} else {
				setScale(.7f, .7f);
			}

			// Every branch here sets the same y of 415.
			if (getX() > 0 && getX() <= 500) {

				if (getX() <= 268) {
					setY(415);

				} else if (getX() - 268 > 268) {
					setY(415);
				} else {
					setY(415);
				}
			}
		}

		public MyHeadRole(TextureRegion region, float x, float y, int type) {
			super(region, x, y, type);
		}

		public void setID(int id) {
			this.id = id;
		}

		public void setIsRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

	}

	/**
	 * Opens a full-screen overlay on the top layer after a purchase. The bought mount's name and
	 * Spine model scale in with a swing over 0.6 s, the "Sure" button fades in, and star particles
	 * keep spawning until "Sure" removes it.
	 */
	public void showMount(final int mountID) {
		if (group_mount == null) {
			group_mount = new Group();
		} else {
			group_mount.remove();
			group_mount.clear();
		}

		final GEffectGroup group_effect = new GEffectGroup();
		// The overlay gets its own listener instance, so a release on "Sure" reaches the "Sure"
		// branch in touchUp.
		group_mount.addListener(new MyInputListener());

		MyImage image_back = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0, 0);

		group_mount.addActor(image_back);
		group_mount.addActor(group_effect);

		// A local name image, separate from the dialog's image_name field.
		MyImage image_name = new MyImage(MyUITools.mountName[mountID], 424, 50,4);
		image_name.setScale(0);
		image_name.setOrigin(image_name.getWidth() / 2, image_name.getHeight() / 2);
		image_name.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));

		group_mount.addActor(image_name);

		SpineActor spine_role = new SpineActor(MyUITools.mountInset[mountID]);
		spine_role.setAnimation(0, "animation", true);
		spine_role.setPosition(424, 235);
		spine_role.setScale(0);
		spine_role.setOrigin(spine_role.getWidth() / 2, spine_role.getHeight() / 2);
		spine_role.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));

		group_mount.addActor(spine_role);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得新坐骑", Color.WHITE, 25);

		/** 确定按钮 */
		MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405, "Sure", 4);

		button_sure.setColor(1, 1, 1, 0);
		button_sure.addAction(Actions.alpha(1, 0.6f));
		group_mount.addActor(button_sure);

		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine_role.getX(), spine_role.getY() - 20, group_effect);

		// Returning false keeps this action alive as long as the overlay exists. Every tenth frame
		// it spawns a star burst at a random point in the range x 30..818, y 30..450.
		group_mount.addAction(new GSimpleAction() {

			private int index;

			@Override
			public boolean act(float delta) {
				index++;
				if (index % 10 == 0) {
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(
							GTools.getRandom(30, 818),
							GTools.getRandom(30, 450), group_effect);
				}
				return false;
			}
		});

		// Added to the top layer rather than to the dialog, so it covers everything else.
		GStage.addToLayer(GLayer.top, group_mount);
	}

	/**
	 * Re-reads the saved level every frame, so the counter shows "level/max" right after an
	 * upgrade without a rebuild.
	 */
	@Override
	public void run(float dt) {
		super.run(dt);
		mountLevel = MyData.gameData.getMountLev()[mountID];

		if (num_lev != null) {
			num_lev.setNum(mountLevel
					+ "/"
					+ MyMount.mountData.get(mountID)
							.getLevelMax());
		}
	}

	@Override
	public void exit() {
	}

}
