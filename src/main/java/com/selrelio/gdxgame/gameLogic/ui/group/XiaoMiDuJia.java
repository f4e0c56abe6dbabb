/*
 * Shows a claim panel of six reward rows, each tied to a level number, inside a clipped area that
 * can be dragged. A row's claim button is usable only when that level's open flag equals 1 and the
 * row's claimed flag is false. Claiming grants the row's items, sets the flag and saves the game
 * data. The close button removes the panel.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

public class XiaoMiDuJia extends MyGroup{

	

	private Group groupBar;
	// 奖励领取
	private void addreward(int index) {
		switch (index) {
		case 0:
		case 1:
		case 2:
		case 3:
			MyData.gameData.addItemDeathFly(1);
			MyData.gameData.addItemShield(1);
			MyData.gameData.addItemRelay(1);
			MyHit.hint("恭喜：获得终极冲刺X1，护盾X1，生命接力X1", new Color(Color.WHITE), 25);
			break;
		case 4:
		case 5:
			MyData.gameData.addDiamond(50);
			MyData.gameData.addGold(500);
			MyData.gameData.addItemDeathFly(1);
			MyHit.hint("恭喜：获得钻石*50，金币*500，终极冲刺*1", new Color(Color.WHITE), 25);
			break;

		default:
			break;
		}
		MyData.gameData.getXiaoMihuodong()[index] = true;
		GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * Builds one row, with its top at y = row × 67 + 213 (row 2 → 347). Icons are spaced 64 px
	 * from x = 285 and scaled to fit a 50×50 box: a 100×80 icon gets min(0.5, 0.625) = 0.5.
	 */
	private void getBar(final int row, final int rank, int[] id, int[] num) {
		MyImage image = new MyImage(PAK_ASSETS.IMG_XIAOMI2, 340, row * 67 + 213, 4);
		image.setTouchable(Touchable.enabled);
		Label label = new Label("通关第" + rank + "关", new Label.LabelStyle(
				MyAssets.font, new Color(new Color(
						Color.YELLOW))));
		label.setPosition(175, row * 67 + 202);
		label.setFontScale(.8f);
		
		groupBar.addActor(image);
		groupBar.addActor(label);
		for (int j = 0; j < id.length; j++) {
			MyImage icon = new MyImage(id[j], j * 64 + 285, row * 67 + 213,
					4);
			icon.setOrigin(icon.getWidth() / 2, icon.getHeight() / 2);
			float scale = Math.min(50f / icon.getWidth(), 50f / icon.getHeight());
			icon.setScale(scale);
			groupBar.addActor(icon);
		}
		for (int j = 0; j < id.length; j++) {
			GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15),"x"+num[j], "x",-3,0);
			numSprite.setPosition(j * 64 + 285, row * 67 + 220);
			numSprite.setScale(.8f);
			groupBar.addActor(numSprite);

		}
		final MyImgButton button = new MyImgButton(PAK_ASSETS.IMG_XIAOMI1, 480, row * 67 + 213,
				"get" + row, 4);
		groupBar.addActor(button);
		

		
		// Dims the button at build time if the level is not open or the reward was already taken.
		// The listener checks again on each tap, because either flag can change while the panel is
		// open.
		if(MyData.gameData.getRankOpen()[rank] != 1){
			button.setCanNotChangeColor(true);
			button.setColor(1, 1, 1, .5f);
		}
		else if(MyData.gameData.getXiaoMihuodong()[row]){
			button.setCanNotChangeColor(true);
			button.setColor(1, 1, 1, .5f);
		}
		
		button.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int buttonCode) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
				if(MyData.gameData.getRankOpen()[rank] != 1){
					MyHit.hint("还未通关第"+rank+"关", new Color(Color.WHITE), 25);
				}
				else if (MyData.gameData.getXiaoMihuodong()[row]) {
					MyHit.hint("已领取", new Color(Color.WHITE), 25);
				}else {
					// Dims the button immediately after claiming, since the build-time check does
					// not run again.
					addreward(row);
					button.setCanNotChangeColor(true);
					button.setColor(1, 1, 1, .5f);
				}
			}
		});

	}

	/**
	 * @功能 返回剪切区
	 */
	private GClipGroup getClipGroup() {
		
		GClipGroup clipGroup = new GClipGroup();
		// Only the region at (153, 177), 388×215 px, is drawn, so rows dragged outside it are
		// hidden.
		clipGroup.setClip(153, 177, 388, 215);
		groupBar = new Group();

		// Gives the row group a 480×848 hit area, so drags that start between rows still reach the
		// move listener.
		Actor a = new Actor();
		a.setBounds(0, 0, 480, 848);
		groupBar.addActor(a);

		int[] id = { PAK_ASSETS.IMG_EQUIPMENT41, PAK_ASSETS.IMG_EQUIPMENT42, PAK_ASSETS.IMG_EQUIPMENT43 };
		int[] num = { 1, 1, 1 };

		int[] id2 = { PAK_ASSETS.IMG_SHOP17, PAK_ASSETS.IMG_SHOP14, PAK_ASSETS.IMG_EQUIPMENT41 };
		int[] num2 = { 50, 500, 1 };
		// The row index selects the reward and claimed flag, and the second argument is the level
		// whose open flag gates the claim.
		getBar(0, 1, id, num);
		getBar(1, 3, id, num);
		getBar(2, 8, id, num);
		getBar(3, 12, id, num);
		getBar(4, 18, id2, num2);
		getBar(5, 20, id2, num2);

		groupBar.addListener(MyUItools.getMoveListener(groupBar, 440, 220, 5,
				false));
		clipGroup.addActor(groupBar);
		return clipGroup;
	}

	
	@Override
	public void exit() {
	}

	@Override
	public void init() {

		GShapeSprite bg = new GShapeSprite();
		bg.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		bg.setColor(MyGamePlayData.mengBanColor);
		// Makes the full-screen dim layer touchable so taps on it land on the overlay.
		bg.setTouchable(Touchable.enabled);
		addActor(bg);
		
		
		

		Group group = new Group();
		MyImage bgPic = new MyImage(PAK_ASSETS.IMG_XIAOMI3, 424, 240, 4);
		group.addActor(bgPic);

		group.addActor(getClipGroup());

		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 656, 80, "x", 4);
		group.addActor(close);
		addActor(group);

		close.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				XiaoMiDuJia.this.remove();
			}
		});

	}

}
