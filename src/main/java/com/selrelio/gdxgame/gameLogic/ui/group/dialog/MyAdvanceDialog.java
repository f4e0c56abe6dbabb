/*
 * Builds a modal upgrade panel for the role chosen in MyRoleDiaog.roleID: a dimming mask, a frame
 * that pops in by scaling, a left half with the role's spine and the ornament images for each
 * reached advance level, and a right half with the level icon, name, current skill and upgrade
 * cost. init must create group before getGroup runs, because getGroup, initLeft and initRight all
 * add into it. One touch listener on the dialog itself acts on the touched actor's name: "cancel"
 * shrinks the frame and frees the dialog, and "advanceUpgrade" checks funds, raises the level,
 * charges the costs, rebuilds both halves, refreshes MyRoleDiaog, saves and plays particles.
 * costGold and costSone are written by initRight and read by the listener.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyAdvanceDialog extends MyGroup implements MyDialog{
	private Group group,group_left,group_right;
	/**
	 * Static, so one mask is shared by every instance; each getGroup call redraws it and adds it
	 * to the current dialog, and scene2d's addActor first detaches it from any previous parent.
	 */
	private static GShapeSprite mengban= new GShapeSprite();
	private int roleAdvance;//角色进阶等级
	private int costSone;//进阶花费魂片
	private int costGold;//进阶花费金币
	@Override
	public void init() {
		group=new Group();
		addActor(getGroup());
		// The listener sits on the dialog, so touches on any child bubble up to it and
		// event.getTarget() names the child that was hit.
		addListener(new MyInputListener());
	}
	private void initLeft(){
		// On a rebuild after an upgrade, the old left half is detached and emptied, then refilled
		// and re-added to group at the end of this method.
		if (group_left!=null){
			group_left.remove();
			group_left.clear();
		}else{
			group_left=new Group();
		}
		
		SpineActor spine=new SpineActor(MyUITools.roleInset[MyRoleDiaog.roleID]);
		spine.setPosition(255, 250);
		// Tints the spine to 40% brightness while keeping it fully opaque.
		spine.setColor(0.4f, 0.4f, 0.4f, 1);
		group_left.addActor(spine);
		MyImage image_break=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER76), 255, 250, 4);
		group_left.addActor(image_break);
		//部位图（耳朵图标）
		MyImage image_ear=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER77),111, 350,4);
		group_left.addActor(image_ear);
		//部位装饰
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=1) {
			MyImage image_ear1=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER82),135,267, 4);
			MyImage image_ear2=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER78),169,193,4);
			group_left.addActor(image_ear1);
			group_left.addActor(image_ear2);
		}
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=2) {
			MyImage image_ear1=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER81),272,220,4);
			MyImage image_ear2=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER79),323,293,4);
			group_left.addActor(image_ear1);
			group_left.addActor(image_ear2);
		}
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=3) {
			MyImage image_ear1=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER83),355,214,4);
			MyImage image_ear2=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER80),393,147,4);
			group_left.addActor(image_ear1);
			group_left.addActor(image_ear2);
		}
		group.addActor(group_left);
	}
	private void initRight(){
		if (group_right!=null){
			group_right.remove();
			group_right.clear();
		}else{
			group_right=new Group();
		}
		int[]lvImg = MyUITools.roleLev;
		//进阶等级图标
		int advanceNum=0;
		// While below level 3, advanceNum is 1, so the icon shows the next level: at level 1 it
		// uses lvImg[2]. At level 3 it stays on lvImg[3], so lvImg needs at least four entries.
		if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=3) advanceNum=0;
		else advanceNum=1;
		
		MyImage idenFrame = new MyImage(MyAssetsTools.getRegion(lvImg[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]+advanceNum]),510,120,4);
		//角色名字
		TextureRegion nameRegion = MyAssetsTools.getRegion(MyUITools.roleName[MyRoleDiaog.roleID]);
		// Places the name beside the level icon: half the icon's width plus 510, plus half the
		// width of IMG_CHARACTER119, plus a 10 pixel gap.
		float x=idenFrame.getWidth() /2+510+ MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER119).getRegionWidth() /2+10;
		MyImage nameFrame = new MyImage(nameRegion,x,120,4);
		//技能图片
		int skillId = 0;
		int skillIdA = 0;
		int skillIdB = 0;
		// skillIdA and skillIdB are the skill ids listed under the level info. Level 0 reads skill1, level 1
		// reads skill2, and levels 2 and 3 both read skill3. Any other level, or a roleID outside
		// 0..4, leaves skillId at 0.
		switch (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]){
		case 0:
			skillIdA = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[0];
			skillIdB = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[1];
			// The inner switch picks where the shown skill sits in the skill array: role 0 reads
			// index 2, 3 or 4 for the three tiers, and roles 1 to 4 read index 4, 5 or 6.
			switch (MyRoleDiaog.roleID){
			case 0:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[2];
				break;
			case 1:case 2:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
				break;
			case 3:case 4:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
				break;
			}
			break;
		case 1:
			skillIdA = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[0];
			skillIdB = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[1];
			switch (MyRoleDiaog.roleID){
			case 0:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[3];
				break;
			case 1:case 2:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
				break;
			case 3:case 4:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
				break;
			}
			break;
		case 2:
		case 3:
			skillIdA = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[0];
			skillIdB = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[1];
			switch (MyRoleDiaog.roleID){
			case 0:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[4];
				break;
			case 1:case 2:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
				break;
			case 3:case 4:
				skillId = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
				break;
			}
			break;
		}
		// Debug output to stdout of the skill id, its image file name and the current level.
		System.out.println(skillId+"skillid"+MyData.roleSkillData.get(skillId).getImgName()+".png"+"========"+MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]);
		MyImage imageSkill= new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData.get(skillId).getImgName()+".png"), 535,225,4);
		// The name lets the listener find this image with findActor after an upgrade and put the
		// skill particle on it.
		imageSkill.setName("imageSkill");
		//进阶圆形按钮
		MyImgButton advanceButton=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6), 628, 405,"advanceUpgrade", 4);//按钮
		//技能说明文字
        Label skillMassage = new Label(MyData.roleSkillData.get(skillId).getInfo(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
        skillMassage.setWrap(true);
        skillMassage.setAlignment(Align.topLeft);
        skillMassage.setWidth(185);
        skillMassage.setFontScale(0.9f);
        skillMassage.setPosition(590, 190);
        //进阶等级信息
        String levelInfo="";
        // The two info texts are joined with a CRLF, so they show as two lines in one label.
        levelInfo=MyData.roleSkillData.get(skillIdA).getInfo()+"\r\n"+MyData.roleSkillData.get(skillIdB).getInfo();
        Label roleSkill = new Label(levelInfo, new Label.LabelStyle(MyAssets.font, MyUITools.color_text3));
        roleSkill.setFontScale(0.9f);
        roleSkill.setPosition(590, 285);
        //花费
        roleAdvance = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
        int[] advance = MyCharacter.roleData.get(MyRoleDiaog.roleID).getAdvance();
        // n is capped at 2, so the cost is read from pairs (0,1), (2,3) and (4,5) as fragments
        // then gold. For example, level 1 gives costSone=advance[2] and costGold=advance[3].
        int n = roleAdvance > 2 ? 2 : roleAdvance;
        costSone = advance[n * 2];
        costGold = advance[n * 2 + 1];
        //花费数字
        Label fragCostNum = new Label(costSone + "",new Label.LabelStyle(MyAssets.font, Color.WHITE));
        fragCostNum.setFontScale(0.8f);
        fragCostNum.setPosition(560, 347);
        Label goldNum = new Label(costGold + "", new Label.LabelStyle(MyAssets.font, Color.WHITE));
        goldNum.setFontScale(0.8f);
        goldNum.setPosition(665, 347);
        //添加组件
        
        group_right.addActor(idenFrame);
        group_right.addActor(nameFrame);
        group_right.addActor(imageSkill);
        group_right.addActor(skillMassage);
        group_right.addActor(roleSkill);
        // At level 3 the button, its particle and both cost labels are left out, so no further
        // upgrade can be pressed.
        if (roleAdvance!=3) {
        	group_right.addActor(advanceButton);
        	// The particle goes into group_right, so the next rebuild clears it along with the
        	// rest of the right half.
        	MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(advanceButton.getX(),advanceButton.getY(),
        			group_right);
        	group_right.addActor(goldNum);
        	group_right.addActor(fragCostNum);
        }
        group.addActor(group_right);
	}
	@Override
	public Group getGroup() {
		//遮罩图
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		//弹出区域背景图s
		MyImage img = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 240,4);
		//头铠左侧竖条
		MyImage line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG06),260, 260,4);
		//头顶灰色背景条
		MyImage headStrip = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG00), 465, 257,4);
		//灰白大无线条
		MyImage lineAd = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG04), 424, 53,4);
		//竖条
		MyImage lineVertical = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG03), 604, 232.5f,4);
		//返回
		MyImgButton cancel=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 805, 55, "cancel",4);
		addActor(mengban);
		group.addActor(img);
		group.addActor(line);
		group.addActor(headStrip);
		group.addActor(lineAd);
		group.addActor(lineVertical);
		group.addActor(cancel);
		initLeft();
		initRight();
		// The frame starts at zero size and swings out to full size in 0.3 s around the point
		// (424,240).
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut));
		return group;
	}

	@Override
	public void exit() {
		
	}
	
	class MyInputListener extends InputListener{
		/**
		 * Light particle positions for new levels 1 to 3, indexed by level minus one. For example,
		 * after upgrading to level 2, position[1] = (343,322) is used.
		 */
		float[][] position={{200,265},{343,322},{380,185},};
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is accepted. Returning true here is what makes scene2d send
			// the matching touchUp to this listener.
			if(pointer==0){
				return true;
			}else
				return false;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor actor =event.getTarget();
			String buttonName=actor.getName();
			// Actors with no name, such as the background images, are ignored.
			if(buttonName==null||pointer>1)return;
			System.out.println(actor.getName());
			if(buttonName.equals("cancel")){
				ScaleToAction scale= Actions.scaleTo(0, 0, 0.3f,Interpolation.swingIn);
				GSimpleAction a=new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						MyAdvanceDialog.this.free();
						return true;
					}};
				// The sequence frees the dialog only after the 0.3 s shrink has finished.
				group.addAction(Actions.sequence(scale,a));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}else if(buttonName.equals("advanceUpgrade")){
				//金币不足
				if (costGold<=MyData.gameData.getGold()?true:false) {
					
				}else{MyHit.hint("金币不足", new Color(Color.WHITE), 25);MyUITools.lockOfDG();GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);return;}
				//进阶芯片不足
				if (costSone<=MyData.gameData.getRoleFrag()) {
					
				}
				else{MyHit.hint("进阶芯片不足", new Color(Color.WHITE), 25);MyUITools.lockOfDG();GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);return;}
				// Reached only if both checks above pass; a failed check shows a hint, calls
				// lockOfDG, plays a sound and returns before anything changes. The level guard
				// keeps the level at 3 or below.
				if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]<3){
					MyData.gameData.addRoleAdvances(MyRoleDiaog.roleID);
					// The charge uses the costs that initRight computed for the level just shown,
					// because the rebuild that recomputes them comes after this.
					MyData.gameData.addGolds(-costGold);
					MyData.gameData.addRoleFrags(-costSone);
					GSound.playSound(PAK_ASSETS.SOUND_JINJIE);
				}
				// Rebuilding the halves shows the new ornaments and skill, moves to the next cost,
				// and hides the button once level 3 is reached.
				initLeft();
				initRight();
				// Refreshes the parent role dialog's shape, hearts, status and skills from the new
				// level.
				MyRoleDiaog.initShape();
				MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
				MyRoleDiaog.initRoleStatus();
				MyRoleDiaog.initSkills();
				// Saves gameData to record slot 0, so the level and costs persist.
				GRecord.writeRecord(0, MyData.gameData);
				GEffectGroup effectAd=new GEffectGroup();
				// findActor returns the skill image that initRight just created, because the old
				// right half was cleared.
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_JINENG).create(
						group.findActor("imageSkill").getX(),
						group.findActor("imageSkill").getY(),
						effectAd);
				group_right.addActor(effectAd);
				// Uses the new level minus one as the index. For example, reaching level 3 places
				// the light at (380,185).
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_LIGHT01).create(
						position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]-1][0],
						position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]-1][1],
						effectAd);
			}
		}
	}

}
