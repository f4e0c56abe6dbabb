/*
 * Shows a confirmation popup for buying one of seven packs, selected by the static lbid. getGroup
 * builds the prompt from parallel price and name arrays, and init scales the panel in. Pressing
 * yes on the cover screen exits the application. On any other screen, yes shrinks and frees the
 * panel and then sends a GMessage code mapped from lbid. No and cancel only shrink and free the
 * panel.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySureDialog extends MyGroup implements MyDialog {
	private Group group;

	/**
	 * Index from 0 to 6 into the price and names arrays and into the message switch. It must be
	 * set before init, because any other value fails in getGroup.
	 */
	public static int lbid = 0;
	/**
	 * Rebuilt by getGroup every time the dialog opens.
	 */
	public static String text;
	public static int starNum;

	public static int rankId;
	public static boolean isMapClock;

	private Label label_text;

	@Override
	public void init() {
		group = new Group();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public Group getGroup() {
		GShapeSprite rect = new GShapeSprite();
		rect.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		rect.setColor(MyGamePlayData.mengBanColor);
		MyImage bgTopic = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				410, 250, 4);
		MyImage bgTopic_Title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0),
				424, 92, 4);

		// The two arrays share the lbid index. For example, lbid 3 gives price 6 and the fourth
		// name.
		int price[] = { 25, 30, 2, 6, 15, 10, 30 };
		String names[] = { "超值礼包", "豪华礼包", "钻石20", "钻石65", "钻石180", "银卡",
				"金卡" };
		MySureDialog.text = "是否花费" + price[lbid] + "元购买" + names[lbid] + "？";
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text));
		label_text.setWrap(true);
		label_text.setPosition(424
				- label_text.getWidth() / 2, 225);
		label_text.setWidth(355);
		MyImgButton bn_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46),
				540, 375, "promptno", 4);
		MyImgButton bn_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON53),
				325, 375, "promptyes", 4);
		MyImgButton tuBiao = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
				670, 92, "promptcancel", 4);
		// The overlay is added to the dialog, so the scale animation on group leaves it at full
		// size.
		this.addActor(rect);
		group.addActor(bgTopic);
		group.addActor(bgTopic_Title);
		group.addActor(tuBiao);
		group.addActor(bn_no);
		group.addActor(bn_yes);
		group.addActor(label_text);
		return group;
	}

	@Override
	public void exit() {

	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer == 0) {
				return true;
			} else
				return false;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String currentName = event.getTarget().getName();
			if (currentName == null)
				return;
			if (pointer > 1)
				return;
			System.out.println(currentName);
			if (currentName.equals("promptyes")) {
				// On the cover screen, yes confirms quitting: the app is asked to exit and then
				// the JVM is stopped.
				if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover) {
					Gdx.app.exit();
					System.exit(0);
				} else {
					ScaleToAction shrink = Actions.scaleTo(0, 0, 0.3f,
							Interpolation.swingIn);
					GSimpleAction ga = new GSimpleAction() {
						public boolean act(float delta) {
							MySureDialog.this.free();
							// The message is sent after the shrink animation and free. lbid maps
							// to codes 0→3, 1→4, 2→0, 3→1, 4→2, 5→11 and 6→12, so the code order
							// does not follow the array order.
							switch (lbid) {
							case 0:
								GMessage.send(3);
								break;
							case 1:
								GMessage.send(4);
								break;
							case 2:
								GMessage.send(0);
								break;
							case 3:
								GMessage.send(1);
								break;
							case 4:
								GMessage.send(2);
								break;
							case 5:
								GMessage.send(11);
								break;
							case 6:
								GMessage.send(12);
								break;
							}
							return true;
						}
					};
					group.addAction(Actions.sequence(shrink, ga));

				}
				// 购买或点击是按钮的音效
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (currentName.equals("promptno")
					|| currentName.equals("promptcancel")) {
				// No and cancel share one path: shrink, free after the animation, then the cancel
				// sound.
				ScaleToAction shrink = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction ga = new GSimpleAction() {
					public boolean act(float delta) {
						MySureDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(shrink, ga));
				// 取消音效
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}
}
