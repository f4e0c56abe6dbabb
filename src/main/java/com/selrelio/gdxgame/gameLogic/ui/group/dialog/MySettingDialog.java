/*
 * Settings dialog with five toggles (sound, music, tutorial button, combo guide and left/right
 * play mode) shown over a full-screen dimming mask. init builds an inner Group, loads the flags
 * from MyData.gameData, creates every actor, attaches one listener to the dialog and pops the
 * group in by scaling it from 0 to 1. Each touch-up on a named actor flips the matching flag,
 * writes all flags back through setSettings and sets isSettingChanged, so the next act refreshes
 * visibility and knob positions. "sure" or "cancel" scales the group out, then frees the dialog
 * and writes gameData to record slot 0.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MySettingDialog extends MyGroup implements MyDialog {
	private Group group;
	private MyImage image_title;
	private MyImage image_mainBody;
	private MyImage image_soundBG_Green;
	private MyImage image_soundBG_Brown;
	private MyImage image_soundON;
	private MyImage image_soundOFF;
	private MyImage image_ShowBG_Green;
	private MyImage image_ShowBG_Brown;
	private MyImage image_showON;
	private MyImage image_showOFF;

	private MyImage image_MusicBG_Green;
	private MyImage image_MusicBG_Brown;
	private MyImage image_musicON;
	private MyImage image_musicOFF;
	private MyImage image_FluencyBG_Green;
	private MyImage image_FluencyBG_Brown;
	private MyImage image_fluencyON;
	private MyImage image_fluencyOFF;
	private MyImage image_playMode_left; //左右手
	private MyImage image_playMode_right;

	private MyImgButton button_sure;
	private MyImgButton button_sound;
	private MyImgButton button_show;
	private MyImgButton button_music;
	private MyImgButton button_fluency;
	private MyImgButton button_playMode;
	private GGroupEx group_set;

	/** 标识音乐是否关闭 */
	private boolean isMusicOff;
	/** 标识音效是否关闭 */
	private boolean isSoundOff;
	/** 标识教程按钮是否显示 */
	private boolean isShowOff;
	/** 标识连招指南是否显示 */
	private boolean isFluencyOff;
	/** 标识操作模式开关是否关闭 */
	private boolean isPlayModeOff;
	/**标识设置是否发生了改变*/
	private boolean isSettingChanged = true;

	/**读取设置信息*/
	private void getSettings() {
		// Each flag is the negation of its gameData getter, so true means the option is disabled;
		// getGroup reads these flags to place the knobs, so this must run before it.
		isMusicOff = !MyData.gameData.isMusic();
		isSoundOff = !MyData.gameData.isSound();
		isShowOff = !MyData.gameData.isShowButton();
		isFluencyOff = !MyData.gameData.isFluency();
		isPlayModeOff = !MyData.gameData.isOperation();
	}

	private void initGroup() {
		// 设置部分
		group_set = new GGroupEx();
	}

	/**设置数据修改*/
	private void setSettings() {
		// Writes the negated flags back. It runs after every handled touch-up, so gameData changes
		// at once, while the record is only written when the dialog closes.
		MyData.gameData.setMusic(!isMusicOff);
		MyData.gameData.setSound(!isSoundOff);
		MyData.gameData.setShowButton(!isShowOff);
		MyData.gameData.setFluency(!isFluencyOff);
		MyData.gameData.setOperation(!isPlayModeOff);
		// Reads the value just stored, so a music toggle starts or pauses playback immediately
		// instead of waiting for the dialog to close.
		if (MyData.gameData.isMusic()) {//控制音乐播放与取消
			GSound.playMusic(true);//播放
		} else {
			GSound.pauseMusic();//暂时停止
		}
	}

	/**
	 * A single listener on the dialog handles touches on every child and tells buttons apart by
	 * the target actor's name.
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true only for pointer 0 means scene2d delivers touchUp only for that first
			// finger; other pointers are dropped.
			if (pointer == 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			// The mask and plain images are unnamed, so touches on them are ignored.
			if (name == null || pointer > 1) {
				return;
			}
			System.out.println(name);
			// Set for every named target, including close, so the next act redraws the toggles.
			isSettingChanged = true;
			if (name.equals("sure") || name.equals("cancel")) {
				//关闭界面
				ScaleToAction scaleOutAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				// Runs once after the scale-out; returning true ends the action. setSettings runs
				// again here before the dialog is freed and slot 0 is written.
				GSimpleAction action_die = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						setSettings();//数据修改
						free();//销毁自己
						// 写入数据
						GRecord.writeRecord(0, MyData.gameData);
						return true;
					}
				};
				// The sequence makes the teardown wait until the shrink has finished.
				group.addAction(Actions.sequence(scaleOutAction, action_die));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			} else if (name.equals("sound")) {
				// The ternary just inverts the flag, for example false becomes true, which marks
				// sound as off.
				isSoundOff = !isSoundOff ? true : false;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("music")) {
				isMusicOff = !isMusicOff ? true : false;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("show")) {//教程按钮
				isShowOff = !isShowOff ? true : false;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("fluency")) {//连招指南
				isFluencyOff = !isFluencyOff ? true : false;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("mode")) {//操作模式
				isPlayModeOff = !isPlayModeOff ? true : false;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			// Also reached for "sure" and "cancel", so the settings are applied both here and in
			// action_die.
			setSettings();
		}
	}

	@Override
	public Group getGroup() {
		//背景蒙版
		GShapeSprite mengBan = new GShapeSprite();
		// The mask is added to the dialog itself rather than to group, so the scale animations
		// never shrink it.
		mengBan.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengBan.setColor(MyGamePlayData.mengBanColor);

		//主界面背景
		MyImage image_bgColor = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424 - 14, 250, 4);
		//标题
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT6), 424, 92, 4);
		//主体
		image_mainBody = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT7), 424, 235, 4);

		//音效
		image_soundBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 340, 180, 4);
		image_soundBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 340, 180, 4);
		image_soundON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 340 - 17, 180, 4);
		image_soundOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 340 + 16, 180, 4);
		//教程
		image_ShowBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 558, 180, 4);
		image_ShowBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 558, 180, 4);
		image_showON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 558 - 17, 180, 4);
		image_showOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 558 + 15, 180, 4);
		//音乐
		image_MusicBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 340, 220, 4);
		image_MusicBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 340, 220, 4);
		image_musicON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 340 - 17, 220, 4);
		image_musicOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 340 + 15, 220, 4);
		//连招
		image_FluencyBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 558, 220, 4);
		image_FluencyBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 558, 220, 4);
		image_fluencyON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 558 - 17, 220, 4);
		image_fluencyOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 558 + 15, 220, 4);
		
		//操作模式（左右手）
		image_playMode_right = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT14), 424 + 36, 300, 4);
		image_playMode_left = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT15), 424 + 36, 300, 4);

		//确定按钮
		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 375, "sure", 4);
		//音效开关
		button_sound = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), !isSoundOff ? (340 + 17) : (340 + 17 - 52), 180, "sound", 4);
		//教程按钮开关
		button_show = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), !isShowOff ? (558 + 18) : (558 + 18 - 52), 180, "show", 4);
		//音乐开关
		button_music = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), !isMusicOff ? (340 + 17) : (340 + 17 - 52), 220, "music", 4);
		//连招开关
		button_fluency = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), !isFluencyOff ? (558 + 18) : (558 + 18 - 52), 220, "fluency", 4);
		//操作模式开关
		button_playMode = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT9), 424 + 33, 302, "mode", 4);
		//退出按钮
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 424 + 246, 92, "cancel", 4);

		//添加蒙版
		addActor(mengBan);
		//添加背景颜色
		this.group.addActor(image_bgColor);
		//添加标题
		this.group.addActor(image_title);
		//退出按钮
		this.group.addActor(button_cancel);
		//主体背景
		this.group.addActor(image_mainBody);
		//添加音效部分
		group_set.addActor(image_soundBG_Brown);
		group_set.addActor(image_soundBG_Green);
		group_set.addActor(image_soundON);
		group_set.addActor(image_soundOFF);
		group_set.addActor(button_sound);
		//教程显示
		group_set.addActor(image_ShowBG_Brown);
		group_set.addActor(image_ShowBG_Green);
		group_set.addActor(image_showON);
		group_set.addActor(image_showOFF);
		group_set.addActor(button_show);
		//添加音乐部分
		group_set.addActor(image_MusicBG_Brown);
		group_set.addActor(image_MusicBG_Green);
		group_set.addActor(image_musicON);
		group_set.addActor(image_musicOFF);
		group_set.addActor(button_music);
		//连招指南
		group_set.addActor(image_FluencyBG_Brown);
		group_set.addActor(image_FluencyBG_Green);
		group_set.addActor(image_fluencyON);
		group_set.addActor(image_fluencyOFF);
		group_set.addActor(button_fluency);
		//操作模式（左右手）
		group_set.addActor(image_playMode_right);
		group_set.addActor(image_playMode_left);
		group_set.addActor(button_playMode);
		//添加设置部分
		this.group.addActor(group_set);
		//添加确定按钮
		this.group.addActor(button_sure);
		return group;
	}

	@Override
	public void init() {
		// Must be created before getGroup, which adds children to this.group. initGroup must also
		// run first, because getGroup fills group_set.
		this.group = new Group();
		initGroup();
		getSettings();
		// 创建全部控件
		addActor(getGroup());
		addListener(new MyInputListener());
		
		// Starts fully collapsed and grows to full size over 0.3 s with swingOut around the point
		// (424, 240).
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The visuals are refreshed only when a touch marked a change, not every frame. A change
		// made in touchUp appears on the following act.
		if(isSettingChanged){
			image_soundBG_Brown.setVisible(isSoundOff);
			image_soundBG_Green.setVisible(!isSoundOff);
			
			image_soundON.setVisible(!isSoundOff);
			image_soundOFF.setVisible(isSoundOff);
			
			// Left-column knobs sit at x 357 when on and 320 when off, so a sound toggle slides
			// the knob 37 units.
			button_sound.setPosition(!isSoundOff ? (340 + 17) : 320, 180);
			
			image_ShowBG_Brown.setVisible(isShowOff);
			image_ShowBG_Green.setVisible(!isShowOff);
			
			image_showON.setVisible(!isShowOff);
			image_showOFF.setVisible(isShowOff);
			
			// Right-column knobs use x 576 when on and 539 when off, the same 37-unit travel as
			// the left column.
			button_show.setPosition(!isShowOff ? (558 + 18) : 539, 180);
			
			image_MusicBG_Brown.setVisible(isMusicOff);
			image_MusicBG_Green.setVisible(!isMusicOff);
			
			image_musicON.setVisible(!isMusicOff);
			image_musicOFF.setVisible(isMusicOff);
			
			// Music shares the left column's x values, one row lower at y 220.
			button_music.setPosition(!isMusicOff ? (340 + 17) : 320, 220);

			image_FluencyBG_Brown.setVisible(isFluencyOff);
			image_FluencyBG_Green.setVisible(!isFluencyOff);
			
			image_fluencyON.setVisible(!isFluencyOff);
			image_fluencyOFF.setVisible(isFluencyOff);
			
			// Combo guide shares the right column's x values at y 220.
			button_fluency.setPosition(!isFluencyOff ? (558 + 18) : 539, 220);
			
			// Play mode has no sliding knob: the left-hand image shows when the flag is true and
			// the right-hand image when it is false, and button_playMode stays at x 457.
			image_playMode_left.setVisible(isPlayModeOff);
			image_playMode_right.setVisible(!isPlayModeOff);
			// Cleared here so the refresh runs only once per change.
			isSettingChanged=false;
		}
	}

	/**
	 * Nothing to release here. Closing and saving happen in action_die.
	 */
	@Override
	public void exit() {

	}

}
