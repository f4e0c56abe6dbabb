/*
 * Shows a scrollable list of four spending tiers: 30, 50, 80 and 120. Each tier has a claim button
 * whose image reflects the player's spend and the claim flag for that tier. Claiming gives the
 * tier's reward and sets its flag. Every tap on a claim button removes this panel and adds a new
 * one to the top layer, so the buttons are redrawn from the updated data. The static chongzhiY
 * keeps the scroll offset across that rebuild.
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

public class ChongZhi extends MyGroup {

	/**
	 * Static, so the scroll offset carries over to the new instance made after a button tap; a new
	 * panel starts at this offset.
	 */
	public static float chongzhiY;
	Group group2;
	GShapeSprite mengban;

	@Override
	public void init() {
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// The mask is touchable so that taps outside the panel do not reach anything underneath
		// it.
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);

		MyImgButton backBtn = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 85, "close", 4);
		backBtn.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The mask is cleared and removed first, then this group is cleared and removed
				// from its parent.
				mengban.clear();
				mengban.remove();
				clear();
				remove();

			}
		});

		MyImage panel = new MyImage(PAK_ASSETS.IMG_GONGGAO001, 410, 240,
				4);
		MyImage title = new MyImage(PAK_ASSETS.IMG_YUANDAN07, 424, 80,
				4);
		Group group = new Group();
		group.addActor(panel);
		group.addActor(title);

		GClipGroup clipGroup = new GClipGroup();
		// Only the part of group2 inside this rectangle is drawn, which makes the rows scroll
		// within the panel.
		clipGroup.setClip(134, 118, 560, 267);

		group2 = new Group();
		group2.setPosition(0, chongzhiY);
		clipGroup.addActor(group2);
		Actor actor = new Actor();
		actor.setTouchable(Touchable.enabled);
		// An invisible 848×848 touchable actor gives group2 a drag surface, so dragging works
		// between rows as well as on them.
		actor.setBounds(0, 0, 848, 848);
		group2.addActor(actor);

		addbar(0, 30, group2);
		addbar(1, 50, group2);
		addbar(2, 80, group2);
		addbar(3, 120, group2);

		group2.addListener(MyUItools.getMoveListener(group2, 380, 377, 5,
				false));

		addActor(group);
		addActor(clipGroup);
		addActor(backBtn);
	}

	@Override
	public void exit() {

	}

	/**
	 * Adds row i for the tier whose threshold is needRMB. Rows are 70 px apart: for i = 2 the
	 * background is at y 256, the number at 287 and the button at 290. Cases 0 to 3 each add a
	 * different set of decoration images.
	 */
	private void addbar(int i, int needRMB, Group group) {
		boolean isFin = false;

		MyImage rowBg = new MyImage(PAK_ASSETS.IMG_YUANDAN08, 173,
				i * 70 + 116, 0);
		rowBg.setTouchable(Touchable.enabled);

		final GNumSprite label = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_YUANDAN01),
				needRMB, "", -2, 4);
		label.setTouchable(Touchable.enabled);
		label.setPosition(275, i * 70 + 147);

		group.addActor(rowBg);
		group.addActor(label);

		switch (i) {
		case 0: {
			MyImage line = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, i
					* 70 + 120, 0);
			group.addActor(line);
			line.setTouchable(Touchable.enabled);
			break;
		}
		case 1: {
			MyImage line = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, i
					* 70 + 120, 0);
			group.addActor(line);
			line.setTouchable(Touchable.enabled);
			MyImage line1 = new MyImage(PAK_ASSETS.IMG_YUANDAN10, 380, i
					* 70 + 120, 0);
			group.addActor(line1);
			line1.setTouchable(Touchable.enabled);
			break;
		}
		case 2: {
			MyImage line = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, i
					* 70 + 120, 0);
			group.addActor(line);
			line.setTouchable(Touchable.enabled);
			MyImage line1 = new MyImage(PAK_ASSETS.IMG_YUANDAN11, 380, i
					* 70 + 120, 0);
			group.addActor(line1);
			line1.setTouchable(Touchable.enabled);
			MyImage line2 = new MyImage(PAK_ASSETS.IMG_YUANDAN12, 435, i
					* 70 + 120, 0);
			group.addActor(line2);
			line2.setTouchable(Touchable.enabled);
			MyImage line3 = new MyImage(PAK_ASSETS.IMG_YUANDAN13, 490, i
					* 70 + 120, 0);
			group.addActor(line3);
			line3.setTouchable(Touchable.enabled);
			break;
		}
		case 3: {
			MyImage line = new MyImage(PAK_ASSETS.IMG_YUANDAN14, 320, i
					* 70 + 120, 0);
			group.addActor(line);
			line.setTouchable(Touchable.enabled);
			break;
		}
		default:
			break;
		}

		// isFin is copied into the final isFina so that the anonymous listener below can read it.
		final boolean isFina;
		// A row is reached when the total spend is at least needRMB. With a spend of 50, rows 0
		// and 1 are reached and rows 2 and 3 are not.
		if (MyData.gameData.getSpendRMB() >= needRMB) {
			isFin = true;
		}
		isFina = isFin;

		MyImgButton getBtn;

		// Button image: JIZI09 not reached, JIZI08 reached and unclaimed, JIZI10 claimed.
		if (!isFin) {
			getBtn = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, i * 70 + 150, "", 4);
		} else {
			if (!MyData.gameData.getFanliGet()[i]) {
				getBtn = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, i * 70 + 150, "",
						4);
			} else {
				getBtn = new MyImgButton(PAK_ASSETS.IMG_JIZI10, 585, i * 70 + 150, "",
						4);
			}
		}

		getBtn.setOrigin(getBtn.getWidth() / 2, getBtn.getHeight() / 2);
		getBtn.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isFina) {
					MyHit.hint("还没达到要求哦~~", new Color(Color.WHITE), 25);
				} else {

					if (!MyData.gameData.getFanliGet()[i]) {
						addReward(i);
					} else {
						MyHit.hint("已领取", new Color(Color.WHITE), 25);
					}
				}

				// The scroll offset is saved, this panel is removed and a new ChongZhi is added to
				// the top layer. This runs after every tap, including the hint-only ones, so the
				// row images always match the latest claim flags.
				chongzhiY = group2.getY();
				mengban.remove();
				remove();
				GStage.addToLayer(GLayer.top, new ChongZhi());
			}
		});
		group.addActor(getBtn);
	}

	/**
	 * Gives the reward for tier i and sets getFanliGet()[i] to true. Any index outside 0 to 3 does
	 * nothing.
	 */
	private void addReward(int i) {
		switch (i) {
		case 0:
			MyData.gameData.addGold(5000);
			MyData.gameData.getFanliGet()[0] = true;
			MyHit.hint("获得5000金币~~", new Color(Color.WHITE), 25);
			break;
		case 1:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(100);
			MyData.gameData.getFanliGet()[1] = true;
			MyHit.hint("获得5000金币、100钻石~~", new Color(Color.WHITE), 25);
			break;
		case 2:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(200);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.getFanliGet()[2] = true;
			MyHit.hint("获得5000金币、200钻石、5个护盾、5个终极冲刺~~",
					new Color(Color.WHITE), 25);
			break;
		case 3:
			// If role 3 is already owned, tier 3 gives 400 diamonds instead. The claim flag is set
			// in both cases.
			if (!MyData.gameData.getRolePurchased()[3]) {
				MyData.gameData.getRolePurchased()[3] = true;
				MyHit.hint("获得警长~~", new Color(Color.WHITE), 25);
			} else {
				MyData.gameData.addDiamond(400);
				MyHit.hint("已有警长~~获得400钻石~~", new Color(Color.WHITE), 25);
			}
			MyData.gameData.getFanliGet()[3] = true;
			break;

		default:
			break;
		}
	}

}
