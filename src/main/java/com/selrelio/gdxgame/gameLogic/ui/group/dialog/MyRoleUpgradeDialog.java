/*
 * Shows a modal dialog for levelling up the role selected in MyRoleDiaog, paid in gold below level
 * 61 and in diamonds from level 61 on. getGroup builds the static backdrop, then initShape,
 * initButton and initProgress draw the stat radar, the price button and the stat bars into group.
 * After each successful purchase the listener calls the same three builders again, in that order.
 * initShape fills the static arrays that initProgress reads, and it sets lev, which decides the
 * button style and cost in initButton. Closing scales the panel away, frees the dialog and
 * refreshes the role screen.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

/**
 * 升级人物
 */
public class MyRoleUpgradeDialog extends MyGroup implements MyDialog{

	/**
	 * Copied once from MyRoleDiaog.roleID in init; the listener and run read MyRoleDiaog.roleID
	 * directly instead.
	 */
	private int roleID;
	/**
	 * Scaled panel that holds every widget except the full-screen backdrop; the open and close
	 * animations scale it about (424, 240).
	 */
	private Group group;
	/**
	 * Each sub-group is rebuilt on its own: its builder removes and clears it, refills it and
	 * re-adds it to group.
	 */
	private Group group_shape;
	private Group group_button;
	private Group group_progress;
	/**
	 * Radar radius for stats 0-5; indices 6 and 7 hold the score and gold bonus for role -1, and 8
	 * and 9 are set to zero.
	 */
	private static float ability []=new float[10];
	/**
	 * Eight value/max pairs, with the value at 2i and the max at 2i+1; pairs 6 and 7 only get
	 * their value written.
	 */
	private static float abilityValueMax []=new float[16];
	/**
	 * Hexagon vertices (x, y), computed in initShape and reused for the filled triangles.
	 */
	private static float position [][]=new float[6][2];
	// 升级：
	private  GNumSprite num_price;
	private MyImgButton button_gold;
	private MyImage image_diamond;
	/**
	 * Price last computed by initButton; the listener compares it against gold or diamonds, so it
	 * must match the current lev.
	 */
	private int cost;
	
	private GParticleSprite particleUpgrade;
	/**
	 * Cached role level, set by initShape and by every run call; at 61 or above, upgrades are paid
	 * in diamonds.
	 */
	private int lev;
	private GParticleSprite particleMax;
	
	@Override
	public void init() {
		me = this;
		group = new Group();
		roleID = MyRoleDiaog.roleID;
		// group must exist before getGroup fills it; initGroup creates the three sub-groups that
		// the builders later clear.
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		// 若升级装备按钮没有解锁
		if(!MyData.teach.isXslb())
		{
			// Until the tutorial flag is set, a guide step is shown at (613, 414), beside the
			// upgrade button at (615, 410).
			GSound.playSound(PAK_ASSETS.SOUND_SHE_TEACHT_1);
			MyData.teach.teach(613, 414);
		}
	}
	
	private void initGroup() {
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
	}
	@Override
	public void exit() {

	}
	/**
	 * 处理事件监听器
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			// Only the first pointer is accepted; scene2d delivers touchUp only for touches whose
			// touchDown returned true.
			if (pointer == 0) {
				return true;
			} else {
				return false;
			}
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
			// Stays true for the close button and for any other named target, so the panel is
			// rebuilt in those cases too; only failed purchases and promptcancel clear it.
			boolean needRefresh = true;
			String name = event.getTarget().getName();
			if (name != null && pointer < 2) {
				System.out.println(name);
				if (!name.equals("upgradeCancel")) {
					// 升级
					if (name.equals("upbygold")) {
						// Example: at level 61 the price is 20 diamonds; at level 60 it is 2500
						// gold.
						if (lev >= 61) {
							// 用钻石升级
							boolean lacksDiamond = MyData.gameData.getDiamond() - cost < 0;
							// 判断钻石是否不足
							if (!lacksDiamond && MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] < MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) { // 进行升级
								// Reached only when the balance covers cost and the role is below
								// levelMax. It spends first, then raises the level by one and
								// counts it toward the daily upgrade tally.
								MyData.gameData.addDiamonds(-cost);
								MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
								MyData.dailyData.addRoleUpgradeNum(1);
								needRefresh = true;
								// A purchase that lands exactly on levelMax records the max-role
								// achievement and writes the achievement data to record slot 1.
								if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax())
								{
									MyData.achieventData.saveAchievementData(TargetType.GetMaxRole, 1);
									GRecord.writeRecord(1, MyData.achieventData);
								}
								GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
							} else {
								// 钻石不足的提示
								MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
								MyUITools.lockOfDG();
								GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
								// No rebuild follows, so the price, bars and effects stay as they
								// were.
								needRefresh = false;

							}

						} else {
							
							// 用金币升级
							boolean lacksGold = MyData.gameData.getGold() - cost < 0;
							// 判断金币是否不足
							if (!lacksGold && MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] < MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) { // 进行升级
								// 扣掉对应的金币，添加相应的等级
								MyData.gameData.addGolds(-cost);
								// Same sequence as the diamond path, paid in gold.
								MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
								MyData.dailyData.addRoleUpgradeNum(1);
								needRefresh = true;
								if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax())
								{
									MyData.achieventData.saveAchievementData(TargetType.GetMaxRole, 1);
									GRecord.writeRecord(1, MyData.achieventData);
								}
								GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
							} else {
								// 金币不足的提示
								MyHit.hint("金币不足", new Color(Color.WHITE), 75);
								MyUITools.lockOfDG();
								GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
								needRefresh = false;

							}
							// 进行新手引导
							if (!MyData.teach.isXslb() && MyData.gameData.getRoleLev()[0] == 5) {
								// Fires when role 0 is at level 5 and the tutorial flag is unset;
								// setting the flag and saving slot 3 also stops the guide step in
								// init from showing again.
								MyData.teach.teach(625 + 140, 25 * 2);
								MyData.teach.setXslb(true);
								GRecord.writeRecord(3,MyData.teach);
							}
						}
					}
					// 取消提示
					else if (name.equals("promptcancel")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						needRefresh = false;
					}
				} else {
					// 关闭升级对话框
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					// Shrinks the panel to nothing in 0.3 s; the sequence runs the
					// free-and-refresh step only after the shrink finishes.
					ScaleToAction action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction simpleAction = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							// Frees this dialog, then rebuilds the role screen's shape, skills,
							// hearts and status so they show the new level.
							MyRoleUpgradeDialog.this.free();
							// 刷新人物界面
							MyRoleDiaog.initShape();
							MyRoleDiaog.initSkills();
							MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
							MyRoleDiaog.initRoleStatus();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, simpleAction));
					// If the first-rank tutorial flag is unset, the guide moves to (62, 26) while
					// the panel closes.
					if(!MyData.teach.isPlayFisrtRank())
						MyData.teach.teach(62, 26);
				}
				
				if (needRefresh != false) { // 刷新界面
					// initShape must run first, because it reloads lev and the static arrays that
					// initButton and initProgress read.
					initShape();
					initButton();
					initProgress();
					if(name.equals("upbygold"))
					{
						// Level-up particles appear only after a successful purchase, since
						// failures skip this block; the bar effect is placed 255 px left of the
						// arrow, which is found by name.
						GEffectGroup effectGroup = new GEffectGroup();
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(417+8, 230, effectGroup);
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(MyRoleUpgradeDialog.this.group.findActor("arrows").getX()-248-7, MyRoleUpgradeDialog.this.group.findActor("arrows").getY(), effectGroup);
						MyRoleUpgradeDialog.this.group.addActor(effectGroup);
						
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(416+8, 240, MyRoleUpgradeDialog.this.group);
						
					}

				}
			}

		}
	}

	private void initButton() {
		// Removing and clearing first keeps repeated refreshes from stacking buttons.
		group_button.remove();
		group_button.clear();
		// 创建按钮
		if (lev < 61) {
			// Below 61 this is a plain gold button; from 61 it is a different button with a
			// diamond icon at (575, 410). Both keep the name upbygold, which the listener matches.
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8), 615, 410,"upbygold", 4);
			group_button.addActor(button_gold);
		} else {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9), 615, 410,"upbygold", 4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 575, 410,4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		}
		// 创建数字：
		for (int i = 0; i < 2; i++) {
			// Only i = 1 produces a sprite, so the price is drawn with IMG_NUMBER13 at x = 375 +
			// 230 = 605.
			if (i != 0) 
			{
				// 计算升级的花费
				if (lev < 26) {
					// Example: level 10 costs 10 * 100 = 1000 gold, levels 26-60 cost a flat 2500
					// gold, and levels 61 and above cost 20 diamonds.
					cost = lev * 100;
				} else if (lev < 61) {
					cost = 2500;
				} else {
					cost = 20;
				}
				num_price = new GNumSprite(MyAssetsTools.getRegion(i > 0 ? PAK_ASSETS.IMG_NUMBER13 : PAK_ASSETS.IMG_NUMBER12), cost, "", -4, 4);
				num_price.setPosition(375 + i * 230, 413);
				num_price.setOrigin(num_price.getWidth() / 2, num_price.getHeight() / 2);
				num_price.setScale(0.8f);

				group_button.addActor(num_price);
			}
		}
		// 创建升级按钮粒子
		particleUpgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(), button_gold.getY(), group_button);
		// The button particle was created inside group_button, so it is removed with it on the
		// next refresh.
		group.addActor(group_button);
	}

	@Override
	public void run(float delta) {
		super.run(delta);

		// Re-read every frame so the purchase widgets hide as soon as the level reaches levelMax;
		// the null checks cover the diamond icon and particles that may not exist.
		lev = MyData.gameData.getRoleLev()[MyRoleDiaog.roleID];
		if (lev >= MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) 
		{
			button_gold.setVisible(false);
			if (image_diamond != null)
				image_diamond.setVisible(false);
			num_price.setVisible(false);
			if (particleMax != null) 
				particleMax.setVisible(false);
			if (particleUpgrade != null) 
				particleUpgrade.setVisible(false);
		}
	}

	private void initProgress() {
		group_progress.remove();
		group_progress.clear();
		// Entries 0-5 become clipped stat bars with one-decimal values; entries 6 and 7 become
		// whole-number bonus values at x = 527 and 691.
		for (int i = 0; i < 8; i++) {
			if (i <= 5) {
			GClipGroup clipGroup = new GClipGroup();
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER90 + i), 557, 140+i*34.5f, 4);
			clipGroup.addActor(image);
			// The clip width is the bar width times value/max, e.g. flyCoin 25 of 100 shows a
			// quarter of the bar; the clip starts half a width and half a height back from the
			// image's centred position.
			clipGroup.setClip((int)(image.getX() - image.getWidth() / 2), (int)(image.getY() - image.getHeight() / 2), (int) (image.getWidth() * (abilityValueMax[i * 2] / abilityValueMax[i * 2 + 1])), (int) (image.getHeight()));
			// The pattern .0 keeps one decimal, so 3.5 prints as 3.5 and 0.5 prints as .5.
			DecimalFormat df = new DecimalFormat(".0");
			GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), df.format(abilityValueMax[i*2]), ".", -2, 4);
			num.setPosition(716, 142+i*31.5f);
			num.setPosition(716, 140+i*34.5f);
			num.setScale(.9f);
			
			clipGroup.addActor(image);
			group_progress.addActor(num);
			group_progress.addActor(clipGroup);
			}else{
				GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int)abilityValueMax[i*2], "", -2, 4);
				num.setPosition(527 +(i-6)*164, 348);
				group_progress.addActor(num);
			}
		}
		// 添加箭头:
		MyImage arrows = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146),755 , 176, 4);
		MyImage arrows2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146),740 , 350, 4);
		// The arrow row cycles with level: remainder 1-5 selects rows 0-4 and remainder 0 selects
		// row 5. For example, level 7 gives y = 141 and level 12 gives y = 141 + 5 * 34 = 311.
		arrows.setPosition(760, 141 + (MyData.gameData.getRoleLev()[roleID] % 6 == 0 ? 5 : MyData.gameData.getRoleLev()[roleID] % 6 - 1) * 34);
		// The listener finds this arrow by name to place the progress-bar particle.
		arrows.setName("arrows");
		// Odd levels put the second arrow at x = 575 and even levels at x = 740, next to the two
		// bonus values.
		arrows2.setPosition(575+(MyData.gameData.getRoleLev()[roleID]%2==1?0:1)*165, 350);
		group_progress.addActor(arrows);
		group_progress.addActor(arrows2);
		group.addActor(group_progress);
	}

	private void initShape() {
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		// initButton relies on this update for its button style and cost.
		lev = MyData.gameData.getRoleLev()[roleID];
		for (int i = 0; i < ability.length; i++) {
			switch (i) {
			case 0:
				float magnet = MyUITools.getMagnet(roleID, lev);
				// Each radar value is scaled so its maximum reaches a radius of 105 px, e.g.
				// magnet 3.5 of 7 gives 52.5. `abilityValueMax` keeps value/max pairs at indices 2i and
				// 2i+1.
				ability[i] = magnet / 7 * 105;
				abilityValueMax[i*2] = magnet;
				abilityValueMax[i*2+1] = 7;
				break;
			case 1:
				float flyCoin = MyUITools.getFlyCoin(roleID, lev);
				// Same scaling with a maximum of 100, e.g. 50 gives 52.5.
				ability[i] = flyCoin / 100 * 105;
				abilityValueMax[i*2] = flyCoin;
				abilityValueMax[i*2+1] = 100;
				break;
			case 2:
				float big = MyUITools.getBig(roleID, lev);
				ability[i] = big / 7 * 105;
				abilityValueMax[i*2] = big;
				abilityValueMax[i*2+1] = 7;
				break;
			case 3:	
				float escalator = MyUITools.getEscalator(roleID, lev);
				ability[i] = escalator / 7 * 105;
				abilityValueMax[i*2] = escalator;
				abilityValueMax[i*2+1] = 7;
				break;
			case 4:
				float rush = MyUITools.getRush(roleID, lev);
				ability[i] = rush / 7 * 105;
				abilityValueMax[i*2] = rush;
				abilityValueMax[i*2+1] = 7;
				break;
			case 5:
				float hunt = MyUITools.getHunt(roleID, lev);
				// hunt is scaled against a maximum of 450, e.g. 225 gives 52.5.
				ability[i] = hunt / 450 * 105;
				abilityValueMax[i*2] = hunt;
				abilityValueMax[i*2+1] = 450;
				break;
			case 6:
				// 分数加成
				ability[i]=MyUITools.getScore(-1, lev);
				abilityValueMax[i*2]  = MyUITools.getScore(roleID, lev);
				// 不参与图例
				break;
			case 7:
				// 金币加成
				ability[i]=MyUITools.getGold(-1, lev);
				abilityValueMax[i*2]  = MyUITools.getGold(roleID, lev);
				break;
			case 8:
				ability[i] = 0;
				break;
			case 9:
				ability[i] = 0;
				break;	
			default:
				break;
			}
		}
		// 创建六边形 ：
		// 中心点为：x=248,y=243
		// 画出各属性对应的顶点：
		for (int i = 0; i < 6; i++) {
			float x = 0;
			float y = 0;
			switch (i) {
			case 0:
				// The vertices lie 60 degrees apart around (248, 243) at radius ability[i]. Vertex
				// 0 is offset by (-r/2, -r*sqrt(3)/2), so r = 105 gives (195.5, about 152.1).
				x = 248 - ability[i]/2;
				y = (float) (243 - ability[i]*Math.sqrt(3)/2);
				break;
			case 1:
				x = 248 + ability[i]/2;
				y = (float) (243 - ability[i]*Math.sqrt(3)/2);
				break;
			case 2:
				x = 248 + ability[i];
				y = 243;
				break;
			case 3:
				x = 248 + ability[i]/2;
				y = (float) (243 +ability[i]*Math.sqrt(3)/2);
				break;
			case 4:
				x = 248 - ability[i]/2;
				y = (float) (243 +ability[i]*Math.sqrt(3)/2);
				break;
			case 5:
				x = 248 - ability[i];
				y = 243;
				break;
			default:
				break;
			}
			position[i][0] = x;
			position[i][1] = y;
			GShapeSprite circle = new GShapeSprite();
			circle.setColor(MyUITools.color_point);
			circle.createCircle(true, x, y, 2.5f);
			group_shape.addActor(circle);
		}
		// 创建三角形填充
		for (int i = 0; i < 6; i++) {
			GShapeSprite triangle = new GShapeSprite();
			triangle.setColor(MyUITools.color_triangle);
			// Each triangle joins the centre to vertex i and vertex i+1, with vertex 5 wrapping to
			// 0, so the six triangles fill the hexagon.
			triangle.createTriangle(true, 248, 243, position[i][0], position[i][1], position[i+1 > 5 ? 0 : (i+1)][0], position[i+1 > 5 ? 0 : (i+1)][1]);
			group_shape.addActor(triangle);
		}
		// 添加上RolePromptBack
		MyImage img = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER145), 245, 395, 4);
		group_shape.addActor(img);
		// 查找下一个提升血量的等级
		int nextLev = 0;
		int roleLev = MyData.gameData.getRoleLev()[roleID];
		int[] levels = MyCharacter.roleData.get(roleID).getHpLevAdd();
		// Takes the first entry, in array order, that is greater than the current level; if none
		// is, nextLev stays 0.
		for (int i = 0; i < levels.length; i++) {
			if (roleLev < levels[i]) {
				nextLev = levels[i];
				break;
			}
		}
		Label label = new Label("人物将在"+nextLev+"级提升血量", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		// A zero nextLev, or a role already at levelMax, replaces the message with the max-level
		// text.
		if (nextLev == 0 || roleLev == MyCharacter.roleData.get(roleID).getLevelMax()) {
			label.setText("您当前等级已达最高级");
		}
		label.setPosition(140, 382);
		group_shape.addActor(label);
		
		group.addActor(group_shape);
	}

	@Override
	public Group getGroup() {
		GShapeSprite mengBan = new GShapeSprite();
		// The dimming backdrop is added to the dialog itself, not to group, so it covers the full
		// screen and is not scaled by the open animation.
		mengBan.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengBan.setColor(MyGamePlayData.mengBanColor);
		// 添加升级界面背景
		MyImage upgradeBack = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG01), 424, 230, 4);
		MyImage upgradePromptBack = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07), 245, 244, 4);
		MyImage yePic = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG09), 607, 247, 4);
		MyImage bottomPromptBack = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG08), 424, 50, 4);
		MyImgButton cancelButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 765, 52, "upgradeCancel", 4);
		MyImage diamondPromptBack = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG06), 245, 245, 4);

		addActor(mengBan);
		// Actors added later draw above earlier ones, so the backgrounds go in before the builders
		// add their widgets.
		group.addActor(upgradeBack);
		// 添加钻石统计的背板
		group.addActor(diamondPromptBack);
		group.addActor(upgradePromptBack);
		group.addActor(yePic);
		group.addActor(bottomPromptBack);
		group.addActor(cancelButton);
		initShape();
		initButton();
		initProgress();
		// The panel starts at zero scale and grows to full size in 0.3 s about (424, 240), the
		// same origin the close animation shrinks toward.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		return group;
	}

}
