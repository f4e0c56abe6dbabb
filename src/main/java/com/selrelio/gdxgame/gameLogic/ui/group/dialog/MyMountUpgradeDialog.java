/*
 * Shows a modal panel for upgrading the mount chosen in MyMountDialog. The panel has a dimming
 * backdrop, a six-ability hexagon chart, progress bars, two stat numbers and a priced upgrade
 * button. init builds the root group through getGroup, which draws the static frame and then calls
 * initShape, initButton and initProgress in that order. initShape must run first: it loads lev and
 * fills the static ability arrays that the other two read. The touch listener handles cancel
 * (scale out, then free) and upgrade (charge gold or diamonds, raise the level, record progress),
 * then rebuilds the three subgroups. run hides the purchase controls once the level reaches the
 * mount's maximum.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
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
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

// Dialog for upgrading a mount
public class MyMountUpgradeDialog extends MyGroup implements MyDialog{
	private Group group,
	group_button,			// upgrade button group
	group_shape,			// hexagon chart group
	group_progress;			// progress bar group
	private GParticleSprite particleUpgrade;	// upgrade button effect
	private MyImgButton button_gold;	// upgrade button
	private int cost,			// upgrade price
	lev,						// mount level
	mountID;
	private GNumSprite num_price;		// price display
	/**
	 * Entries 0 to 5 are hexagon radii in pixels, 6 and 7 are stat values shown as numbers, and 8
	 * and 9 are set to zero; being static, they are shared by all instances and overwritten on
	 * each initShape.
	 */
	private static float[] ability = new float[10];
	/**
	 * For each chart ability i, index 2i holds the raw value and index 2i+1 its divisor, read by
	 * initProgress to size the bars.
	 */
	private static float[] abilityValueMax = new float[12];
	private static float[][] position = new float[6][2];	// hexagon vertex coordinates
	private MyImage image_diamond;	// diamond icon
	@Override
	public void init() {
		me = this;
		group = new Group();
		// The id is copied once here, but touchUp and run read MyMountDialog.mountID directly, so
		// that field must not change while this dialog is open.
		mountID = MyMountDialog.mountID;
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
	}
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first finger's touchDown is accepted, so touchUp events arrive only for
			// pointer 0.
			if (pointer == 0) {
				return true;
			}else {
				return false;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			boolean flag = true;
			Actor actor = event.getTarget();
			String name = actor.getName();
			// Unnamed actors such as the frame images return here, so touching them neither
			// charges nor rebuilds anything.
			if (name == null) {
				return;
			}
			if (pointer > 1)return;
			System.out.println(actor.getName());
			if (name.equals("upgradeCancel")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				// Cancel scales the panel to zero over 0.3 s; the following action then frees the
				// dialog and redraws the parent's chart, and its act returns true so it runs once.
				ScaleToAction action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction action2 = new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						MyMountUpgradeDialog.this.free();
						MyMountDialog.initShape();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action2));
			}else if (name.equals("upbygold")) {
				// from level 61 the upgrade is paid with diamonds
				if (lev >= 61) {
					// The balance is checked before charging, and cost is the price set by the
					// last initButton, so the charge matches the price on screen.
					if ((MyData.gameData.getDiamond() - cost) < 0) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyHit.hint("\u94bb\u77f3\u4e0d\u8db3",new Color(Color.WHITE),75);
						flag = false;
						MyUITools.lockOfDG();
					}else {
						MyData.gameData.addDiamonds(-cost);
						MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
						MyData.dailyData.addMountUpgradeNum(1);
						GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
						// Only when the new level equals the mount's levelMax is achievement
						// progress saved and written to record slot 1.
						if (MyData.gameData.getMountLev()[MyMountDialog.mountID] != MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
						}else {
							MyData.achieventData.saveAchievementData(TargetType.GetMaxMount, 1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
					}
				}else {
					if ((MyData.gameData.getGold() - cost) < 0) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyHit.hint("\u91d1\u5e01\u4e0d\u8db3",new Color(Color.WHITE),75);
						flag = false;
						MyUITools.lockOfDG();
					}else {
						MyData.gameData.addGolds(-cost);
						MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
						MyData.dailyData.addMountUpgradeNum(1);
						GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
						if (MyData.gameData.getMountLev()[MyMountDialog.mountID] != MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
						}else {
							MyData.achieventData.saveAchievementData(TargetType.GetMaxMount, 1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
					}
				}
			}
			
			// flag stays true for cancel as well, so the subgroups are also rebuilt while the
			// scale-out plays; a failed purchase skips the rebuild and the effects.
			if(flag){
				initShape();
				initButton();
				initProgress();
				if (name.equals("upbygold")) {
					GEffectGroup effectGroup = new GEffectGroup();
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(425, 230, effectGroup);
					// The bar particle is placed 255 px left of the arrow that initProgress just
					// rebuilt at the new level's row.
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(group.findActor("arrows").getX()-255, group.findActor("arrows").getY(), effectGroup);
					group.addActor(effectGroup);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(424, 240, group);
				}
			}
		}
	}
	
	private void initGroup(){
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
	}
	
// Hexagon ability chart
	private void initShape(){
		
		// remove detaches the old chart and clear drops its children, so repeated calls replace
		// the chart instead of stacking copies.
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		// lev is loaded here and then read by initButton to pick the currency and the price.
		lev = MyData.gameData.getMountLev()[mountID];
		for (int i = 0; i < ability.length; i++) {
			switch (i) {
			case 0:{
				float post0 = MyUITools.getMountMagnet(mountID, lev);
				// Entries 0 to 5 are scaled so that reaching the divisor gives a radius of 105 px.
				// For example, a magnet value of 3.5 out of 7 gives 52.5 px. abilityValueMax keeps each
				// raw value and its divisor as a pair for the progress bars.
				ability[i] =  (post0/7f)*105;
				abilityValueMax[i*2] = post0;
				abilityValueMax[i*2+1] = 7;
			}
				break;
			case 1:{
				float post1 = MyUITools.getMountFlyCoin(mountID, lev);
				ability[i] = (post1/100f)*105;
				abilityValueMax[i*2] = post1;
				abilityValueMax[i*2+1] = 100;
			};
				break;
			case 2:{
				float post2 = MyUITools.getMountBig(mountID, lev);
				ability[i] =  (post2/7f)*105;
				abilityValueMax[i*2] = post2;
				abilityValueMax[i*2+1] = 7;
			};
				break;
			case 3:{
				float post3 = MyUITools.getMountEscalator(mountID, lev);
				ability[i] = (post3/7f)*105;
				abilityValueMax[i*2] = post3;
				abilityValueMax[i*2+1] = 7;
			};
				break;
			case 4:{
				float post4 = MyUITools.getMountRush(mountID, lev);
				ability[i] = (post4/7f)*105;
				abilityValueMax[i*2] = post4;
				abilityValueMax[i*2+1] = 7;
			};
				break;
			case 5:{
				float post5 = MyUITools.getMountHunt(mountID, lev);
				// post5 is a float, so dividing by the int 450 is still float division; a value of
				// 225 gives a radius of 52.5.
				ability[i] = (post5/450)*105;
				abilityValueMax[i*2] = post5;
				abilityValueMax[i*2+1] = 450;
			};
				break;
			case 6:{
				// Entries 6 and 7 are stored unscaled; initProgress truncates them to int for
				// display.
				ability[i] = MyUITools.getScore(-1, lev);
			};
				break;
			case 7:{
				ability[i] = MyUITools.getGold(-1, lev);
			};
				break;
			case 8:{
				ability[i] = 0;
			};
				break;
			case 9:{
				ability[i] = 0;
			};
				break;

			default:
				break;
			}
		}
		// Vertices sit at 60-degree steps around x 256, y 243: diagonal ones are offset r/2 across
		// and r times root 3 over 2 vertically. For r = 52.5, vertex 1 lands at about (282.25,
		// 197.53).
		for (int i = 0; i < 6; i++) {
			float x_position = 8,
			y_position = 0;
			switch (i) {
			case 0:
				x_position = 248-ability[i]/2+8;
				y_position = (float) (243-ability[i]*Math.sqrt(3)/2);
				break;
			case 1:
				x_position = 248+ability[i]/2+8;
				y_position = (float) (243-ability[i]*Math.sqrt(3)/2);
				break;
			case 2:
				x_position = 248+ability[i]+8;
				y_position = 243;
				break;
			case 3:
				x_position = 248+ability[i]/2+8;
				y_position = (float) (243+ability[i]*Math.sqrt(3)/2);
				break;
			case 4:
				x_position = 248-ability[i]/2+8;
				y_position = (float) (243+ability[i]*Math.sqrt(3)/2);
				break;
			case 5:
				x_position = 248-ability[i]+8;
				y_position = 243;
				break;

			default:
				break;
			}
			position[i][0] = x_position;
			position[i][1] = y_position;
			GShapeSprite shape = new GShapeSprite();
			shape.setColor(MyUITools.color_point);
			shape.createCircle(true, x_position, y_position, 2.5f);
			group_shape.addActor(shape);
		}
		
		// A fan of six triangles from (248, 243) to each pair of neighbouring vertices, with
		// vertex 5 wrapping back to 0, fills the chart area.
		for (int i = 0; i < 6; i++) {
			GShapeSprite triangle = new GShapeSprite();
			triangle.setColor(MyUITools.color_triangle);
			triangle.createTriangle(true, 248, 243,
					position[i][0], position[i][1], 
					position[i+1<=5?i+1:0][0], position[i+1<=5?i+1:0][1]);
			group_shape.addActor(triangle);
		}
		group.addActor(group_shape);
	}
	
// Upgrade button and price
	private void initButton(){
		// The button group is recreated on every call, so button_gold and num_price always refer
		// to fresh actors; run reads both, so initButton must have run first.
		group_button.remove();
		group_button.clear();
		if (lev < 61) {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8), 640, 410, "upbygold", 4);
			group_button.addActor(button_gold);
		}else {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9), 640, 410, "upbygold", 4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 600,410, 4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		}
		// Only the pass with i == 1 does anything, so the price always uses IMG_NUMBER13 and sits at
		// x = 630.
		for (int i = 0; i < 2; i++) {
			// Price tiers: below level 26 the price is lev times 100 (level 10 costs 1000 gold),
			// levels 26 to 60 cost 2500 gold, and 61 and above cost 20 diamonds.
			if(i != 0){
				if (lev >= 26){
					if (lev >= 61) {
						cost = 20;
					}else {
						cost = 2500;
					}
				}else{
					cost = lev * 100;
				}
				
				num_price = new GNumSprite(MyAssetsTools.getRegion(i<=0?PAK_ASSETS.IMG_NUMBER12:PAK_ASSETS.IMG_NUMBER13), cost, "", -4, 4);
				num_price.setOrigin(num_price.getWidth()/2, num_price.getHeight()/2);
				num_price.setScale(0.8f);
				num_price.setPosition(i*230+400, 413);
				// The button particle is created inside group_button, so it is discarded along
				// with the group on the next rebuild.
				particleUpgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(), button_gold.getY(), group_button);
				group_button.addActor(num_price);
			}
		}
		group.addActor(group_button);
	}
	
// Ability progress bars
	private void initProgress(){
		group_progress.remove();
		group_progress.clear();
		// Passes 0 to 5 draw the ability bars 34.5 px apart vertically; passes 6 and 7 draw the
		// two stat numbers 164 px apart horizontally.
		for (int i = 0; i < 8; i++) {
			if(i<=5){
				GClipGroup clipGroup = new GClipGroup();
				MyImage progressBar = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER90+i), 557.5f, 139+34.5f*i, 4);
				clipGroup.addActor(progressBar);
				// The clip starts at the bar's x and y minus half its size, and its width is the
				// bar width times value over divisor, plus one. Magnet 3.5 of 7 on a 200 px bar
				// shows 101 px.
				clipGroup.setClip((int)(progressBar.getX()-progressBar.getWidth()/2), 
						(int)(progressBar.getY()-progressBar.getHeight()/2), 
						(int)(progressBar.getWidth()*(abilityValueMax[i*2]/abilityValueMax[i*2+1]))+1, 
						(int)(progressBar.getHeight()));
				// Row 5 always shows 0.0; the other rows use one decimal, and the pattern has no
				// integer digit, so 3.5 prints as 3.5 but 0.5 prints as .5.
				GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), 
						i!=5?new DecimalFormat(".0").format(abilityValueMax[i*2]):0+".0", 
								".", -2, 4);
				num.setPosition(716, 142+34.5f*i);
				clipGroup.addActor(progressBar);
				group_progress.addActor(num);
				group_progress.addActor(clipGroup);
			}else{
				GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int)(ability[i]), "", -2, 4);
				num.setPosition(527+(i-6)*164, 348);
				group_progress.addActor(num);
			}
		}
		MyImage image_arrow = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 765-10, 176, 4);
		MyImage image_arrow2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 750-10, 350, 4);
		// The arrow row comes from level mod 5: remainders 1 to 4 give rows 0 to 3, and a multiple
		// of 5 gives row 4. Level 7 gives row 1, so y = 176.
		image_arrow.setPosition(765,141+35*(MyData.gameData.getMountLev()[this.mountID]%5==0?4:MyData.gameData.getMountLev()[this.mountID]%5-1));
		image_arrow.setName("arrows");
		// Odd levels put the second arrow at x 580 and even levels at x 745.
		image_arrow2.setPosition(580+165*(MyData.gameData.getMountLev()[this.mountID]%2==1?0:1), 350);
		group_progress.addActor(image_arrow);
		group_progress.addActor(image_arrow2);
		group.addActor(group_progress);
	}

	@Override
	public Group getGroup() {
		GShapeSprite shape = new GShapeSprite();
		// The backdrop is added to the dialog itself rather than to group, so it stays full screen
		// while group scales.
		shape.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		shape.setColor(MyGamePlayData.mengBanColor);
		MyImage image_whiteBack = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG01),424, 230, 4);
		MyImage image_bar_0 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07),255, 244, 4);
		MyImage image_bar_4 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG09), 607, 247, 4);
		MyImage image_bar_1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG08), 424, 50, 4);
		MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "upgradeCancel", 4);
		button.setPosition(765, 52);
		
		addActor(shape);
		group.addActor(image_whiteBack);
		group.addActor(image_bar_0);
		group.addActor(image_bar_4);
		group.addActor(image_bar_1);
		group.addActor(button);
		initShape();
		initButton();
		initProgress();
		// The panel opens by scaling from 0 to 1 around (424, 240) over 0.3 s with a swing-out
		// curve.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1,0.3f,Interpolation.swingOut));
		return group;
	}

	@Override
	public void exit() {
		
	}
	
	@Override
	public void run(float ft) {
		super.run(ft);
		
		// lev is re-read from saved data every frame, so the max-level check below follows
		// upgrades made in touchUp.
		lev = MyData.gameData.getMountLev()[MyMountDialog.mountID];
		// hide the upgrade controls once the mount is at its maximum level
		if (lev >= MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
			// button_gold and num_price are dereferenced without checks, so run must only be
			// called after getGroup has run initButton.
			button_gold.setVisible(false);
			if (image_diamond != null) {
				image_diamond.setVisible(false);
			}
			num_price.setVisible(false);
			if (particleUpgrade != null) {
				particleUpgrade.setVisible(false);
			}
		}
		
		
	}
}
