/*
 * Builds a modal reward panel for collected characters. It stacks a touch-absorbing overlay, a
 * background and title, and a clipped, draggable list of seven reward rows. Each row's state comes
 * from the counts in MyData.gameData.getFontShujia(). Claiming a row adds diamonds, spends the
 * matching counts and then rebuilds the whole panel on the top layer. The static scroll offset
 * carries the list position across that rebuild.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class ShuJiaFont extends MyGroup {
	Group group2;
	/**
	 * Vertical offset of the scrolling list, kept in a static field so a rebuilt panel opens at
	 * the same spot; exit resets it to 0.
	 */
	public static float shujiafontY;
	GShapeSprite mengban;
	@Override
	public void init() {

		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// Making the full-screen overlay touchable means taps outside the panel land on it instead
		// of on actors behind the panel.
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);

		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 85,"close", 4);
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Closing removes both the overlay and this group, and does not go through the
				// rebuild path used by the reward buttons.
				mengban.remove();
				mengban.clear();
				remove();
				clear();
			}
		});

		MyImage bar = new MyImage(PAK_ASSETS.IMG_GONGGAO001, 410, 240, 4);
		MyImage title = new MyImage(PAK_ASSETS.IMG_YUANDAN00, 424, 80, 4);

		Group group = new Group();
		group.addActor(bar);
		group.addActor(title);

		GClipGroup clip = new GClipGroup();
		// Only the 560 by 267 window starting at (134, 118) is drawn, so rows scrolled outside it
		// are hidden.
		clip.setClip(134, 118, 560, 267);

		group2 = new Group();
		clip.addActor(group2);

		// Invisible touch area so the whole scrolling group can be dragged
		Actor clickLayer = new Actor();
		clickLayer.setTouchable(Touchable.enabled);
		clickLayer.setBounds(0, 0, 848, 848);
		group2.addActor(clickLayer);

		// Restores the offset saved before a rebuild; it is 0 on a fresh open after exit.
		group2.setPosition(0, shujiafontY);
		
		// Rows 0 to 3 need one character each; rows 4 and 5 need a pair and row 6 needs all four.
		// The amounts here must match those added in removeFont.
		this.addbar(30, new int[]{PAK_ASSETS.IMG_YUANDAN03}, 0, group2);
		this.addbar(30, new int[]{PAK_ASSETS.IMG_YUANDAN04}, 1, group2);
		this.addbar(50, new int[]{PAK_ASSETS.IMG_YUANDAN05}, 2, group2);
		this.addbar(50, new int[]{PAK_ASSETS.IMG_YUANDAN06}, 3, group2);
		this.addbar(80, new int[]{PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04}, 4, group2);
		this.addbar(120, new int[]{PAK_ASSETS.IMG_YUANDAN05, PAK_ASSETS.IMG_YUANDAN06}, 5, group2);
		this.addbar(300, new int[]{PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04, PAK_ASSETS.IMG_YUANDAN05, PAK_ASSETS.IMG_YUANDAN06}, 6, group2);
		group2.addListener(MyUItools.getMoveListener(group2, 654, 435, 5f, false));
		addActor(group);
		addActor(clip);
		addActor(close);
	}

	@Override
	public void exit() {
		shujiafontY = 0;
	}

	/**
	 * Rows are stacked 70 units apart by index. For index 4 with two ids, the frame is at y 396,
	 * icons at (202, 407) and (247, 407), and the count and button at y 430.
	 */
	private void addbar(int rewardNum, int[] ids, final int index, Group group) {
		MyImage barGezi = new MyImage(PAK_ASSETS.IMG_YUANDAN02, 173, index*70+116, 0);
		barGezi.setTouchable(Touchable.enabled);
		group.addActor(barGezi);

		for (int i = 0; i < ids.length; i++) {
			group.addActor(new MyImage(ids[i], 202+(i*45), 127+(index*70), 0));
		}

		GNumSprite moneynum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIZI11),  "X" + rewardNum ,"X", 0, 4);
		moneynum.setPosition(512, 150+(index*70));

		// Checked once while the row is built; after a claim the whole panel is rebuilt, so the
		// button image and this flag are refreshed.
		final boolean canGet = this.judgeCanGet(index);
		final MyImgButton getReward;
		if (!canGet) {
			getReward = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, 150+index*70, "", 4);
		}else {
			getReward = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, 150+index*70, "", 4);
		}
		// Centres the origin so any scale or rotation of the button pivots on its middle.
		getReward.setOrigin(getReward.getWidth()/2f, getReward.getHeight()/2f);
		getReward.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Both branches fall through to the rebuild below, so even a refused tap recreates
				// the panel.
				if(!canGet){
					MyHit.hint("还没收集到这个字哦~~", new Color(Color.WHITE), 25f);
				}else{
					MyData.gameData.addDiamond(rewardNum);
					ShuJiaFont.this.removeFont(index);
					MyHit.hint("恭喜：获得" + rewardNum + "钻石!", new Color(Color.WHITE), 25f);
				}
				// Saves the scroll offset before removing this panel, so the replacement's init
				// places group2 at the same spot.
				shujiafontY = group2.getY();
				mengban.remove();
				remove();
				GStage.addToLayer(GLayer.top, new ShuJiaFont());
			}
		});

		group.addActor(moneynum);
		group.addActor(getReward);
	}
	/**
	 * 判断能不能领奖
	 */
	private boolean judgeCanGet(int index){
		int[] fontShujia = MyData.gameData.getFontShujia();
		switch (index) {
		case 0:
			if (fontShujia[0] > 0) {
				return true;
			}
			break;
		case 1:
			if (fontShujia[1] > 0) {
				return true;
			}
			break;
		case 2:
			if (fontShujia[2] > 0) {
				return true;
			}
			break;
		case 3:
			if (fontShujia[3] > 0) {
				return true;
			}
			break;
		case 4:
			if (fontShujia[0] > 0 && fontShujia[1] > 0) {
				return true;
			}
			break;
		case 5:
			if (fontShujia[2] > 0 && fontShujia[3] > 0) {
				return true;
			}
			break;
		case 6:
			if (fontShujia[0] > 0 && fontShujia[1] > 0 && fontShujia[2] > 0 && fontShujia[3] > 0) {
				return true;
			}
			break;
		default:
			break;
		}

		return false;
	}

	/**
	 * 移除对应的数个字
	 */
	private void removeFont(int index){
		switch (index) {
		case 0:
			MyData.gameData.getFontShujia()[0] -= 1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 30);
			break;
		case 1:
			MyData.gameData.getFontShujia()[1] -= 1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 30);
			break;
		case 2:
			MyData.gameData.getFontShujia()[2] -= 1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 50);
			break;
		case 3:
			MyData.gameData.getFontShujia()[3] -= 1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 50);
			break;
		case 4:
			MyData.gameData.getFontShujia()[0] -= 1;
			MyData.gameData.getFontShujia()[1] -= 1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 80);
			break;
		case 5:
			MyData.gameData.getFontShujia()[2] -= 1;
			MyData.gameData.getFontShujia()[3] -= 1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 120);
			break;
		case 6:
			MyData.gameData.getFontShujia()[0] -= 1;
			MyData.gameData.getFontShujia()[1] -= 1;
			MyData.gameData.getFontShujia()[2] -= 1;
			MyData.gameData.getFontShujia()[3] -= 1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 300);
			break;
		default:
			break;
		}
	}
}
