package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;

/**
 * The lucky draw after a won level: one card of eight is turned and its reward granted (by the
 * dialog). "buyAll" offers the level-pass gift holding the other cards; "undo", or the answer to
 * that purchase, goes on the way the settlement would.
 */
public class MyLuckyDrawScreen extends GScreen implements MyScreen {

	/** Set by the dialog while its gift (AB 3) is offered; GMessage clears it. */
	public static boolean isLuckGift;
	/** Set by GMessage when that gift was bought. */
	public static boolean isLuckGiftBuySuccess;
	/** Set while the level-pass gift is being bought; GMessage clears it. */
	public static boolean isGuoGuanGift;
	/** Set by GMessage once the level-pass purchase has an answer. */
	public static boolean isGuoGuanGiftFailOrSuccess;

	private static MyLuckyDrawScreen me;

	private Group group;

	/** The level-pass purchase was answered (bought or not): the draw is over. */
	public static void buyGGLB() {
		if (me != null) {
			me.leave();
		}
	}

	@Override
	public void init() {
		backNum = 0;
		me = this;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		GStage.addToLayer(GLayer.map, group);
	}

	/** Goes on to the ranking (or the inferno map); the card's reward was saved when granted. */
	private void leave() {
		MySettlementScreen.toNext(this, 1);
	}

	private void buyAll() {
		isGuoGuanGift = true;
		GameSpecial.isCZorHH = GameSpecial.GGLB;
		// As with the other gift offers (MyZP), the larger packs stand in for it where the platform
		// sells them; GMessage answers every one of them with buyGGLB().
		if (GameSpecial.isAddLB && GMain.payInter.getAB() != 0 && GameSpecial.giftType >= 0 && GameSpecial.giftType <= 2) {
			GMessage.send(GMessage.PP_HUOLILB + GameSpecial.giftType);
		} else {
			GMessage.send(GMessage.PP_GGLB);
		}
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		me = null;
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initBackGround() {
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0));
	}

	@Override
	public void initMenuBar() {

	}

	@Override
	public void initDialog() {
		MyLuckyDrawDialog dialog = new MyLuckyDrawDialog();
		dialog.setName("luckyDrawDialog");
		group.addActor(dialog);
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if (name == null || pointer > 1)
				return;
			if (name.equals("buyAll")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				buyAll();
			} else if (name.equals("undo")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				leave();
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		if (backNum >= 1 && isBack)
			return;
		if (isBack)
			backNum++;
	}
}
