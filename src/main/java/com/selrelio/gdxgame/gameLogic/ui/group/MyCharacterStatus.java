/*
 * Shows the selected role's status strip: background, quality badge, name, a row of hearts and a
 * level label. It then drops the whole group in from above with a bounce. All values are read from
 * MyData.gameData and MyCharacter.roleData at init time. The layout is built only for screenId 0,
 * so setScreenId must run before init to pick another.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCharacterStatus extends MyGroup{
	
	private MyCharacter character;
	private int roleID;
	private int heartNums;

	private int roleLevel;
	
	private int qualityId;
	private MyImage image_roleQuality;
	
	private int nameId;
	private MyImage image_roleName;
	
	private MyImage image_heart;
	
	private int backgroundId;
	
	private int roleLev;
	private int screenId;
	@Override
	public void exit() {
		
	}

	@Override
	public void init() {
		// Order matters: the name is placed from the quality badge's bounds and the hearts from
		// the name's. So initRoleQuality must run before initRoleName, and that before initHeart.
		roleID = MyData.gameData.getRoleSelectId();
		character = MyCharacter.roleData.get(roleID);
		initBackground();
		initRoleQuality();
		initRoleName();
		initHeart();
		initRoleLevel();
		// Starts one screen height above and moves down by the same amount in 0.6 s, ending at y
		// 0.
		this.setY(-GMain.GAME_HEIGHT);
		this.addAction(Actions.moveBy(0, GMain.GAME_HEIGHT, 0.6f,Interpolation.bounceOut));
	}
	
	/**初始化角色的背景
	 * 
	 */
	private void initBackground() {
		MyImage image_bg = null;
		switch (screenId) {
		case 0:
			image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI001), 450, 85, 4);
			break;

		default:
			break;
		}
		this.addActor(image_bg);
	}
	
	
	
	private int getRoleLev(){
		// Caches the selected role's advance level; the result indexes MyUITools.roleLev, so it
		// must stay within that array.
		roleLev=MyData.gameData.getRoleAdvance()[roleID];
		return roleLev;
	}
	/**初始化角色的品质
	 * 
	 */
	private void initRoleQuality() {
		switch (screenId) {
		case 0:
			image_roleQuality = new MyImage(MyAssetsTools.getRegion(MyUITools.roleLev[getRoleLev()]), 285, 90, 4);
			break;
		default:
			break;
		}
		this.addActor(image_roleQuality);
	}
	/**初始化角色的名字
	 * 
	 */
	private void initRoleName() {
		switch (screenId) {
		case 0:
			// Centres are chained: x is the badge x plus half its width plus half the name
			// region's width. For example, a badge at 285 with width 100 and a name 80 wide gives
			// 375.
			image_roleName = new MyImage(MyAssetsTools.getRegion(MyUITools.roleName[roleID]),
					image_roleQuality.getX() + image_roleQuality.getWidth() / 2+MyAssetsTools.getRegion(MyUITools.roleName[roleID]).getRegionWidth()/2, 85, 4);
			break;

		default:
			break;
		}
		this.addActor(image_roleName);
	}
	
	/**初始化角色的心
	 * 
	 */
	private void initHeart() {
		setHeartNums(character);
		switch (screenId) {
		case 0:
			// Hearts are spaced 28 px apart, starting from the name's x plus half its width.
			for (int i = 0; i < heartNums; i++) {
				image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), 
						image_roleName.getX()+image_roleName.getWidth() / 2+ i * 28, 75, 4);
				this.addActor(image_heart);
			}
			break;

		default:
			break;
		}
	}
	
	/**初始化角色等级
	 * 
	 */
	private void initRoleLevel() {
		roleLevel = character.getLev();
		
		switch (screenId) {
		case 0:
			Label label = new Label("等级:"+roleLevel+"级",new Label.LabelStyle(MyAssets.font,Color.GREEN));
			label.setPosition(460, 92);
			this.addActor(label);
			break;

		default:
			break;
		}
	}
	/**设置对应角色的name
	 * @param nameId
	 */
	public void setNameId(int nameId) {
		this.nameId = nameId;
	}
	/**设置对应的角色Quality
	 * @param qualityId
	 */
	public void setQualityId(int qualityId) {
		this.qualityId = qualityId;
	}
	
	public void setScreenId(int screenId){
		this.screenId=screenId;
	}
	
	public void setHeartNums(MyCharacter character){
		// Starts from the base heart count and adds one for each threshold the level has reached.
		// With hpMin 3, thresholds {5, 10, 20} and level 12, the result is 5.
		heartNums=character.getHpMin();
		int[] hplevAdd=character.getHpLevAdd();
		int lh=0;
		for (int i = 0; i < hplevAdd.length; i++) {
			if (character.getLev()>=hplevAdd[i]) {
				lh++;
			}
		}
		heartNums=heartNums+lh;
	}
}
