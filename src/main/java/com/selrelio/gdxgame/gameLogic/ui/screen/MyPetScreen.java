/*
 * Builds the pet screen: a background, a menu bar and the pet dialog go into one group on the map
 * layer, and one listener on that group routes taps by the tapped actor's name. init also records
 * the screen in the shared MyUITools.list_screen history, and may start a tutorial step, a gift
 * panel and an interstitial ad. Every exit slides the dialog up while the menu bar runs its own
 * exit. The screen switch waits in the dialog's action sequence until the slide ends, and going
 * back pops the history and hands its new top entry to MyUITools.goBack.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPetScreen extends GScreen implements MyScreen{

	private Group group;
	
	@Override
	public void init() {
		// backNum is the counter that exitAction(boolean) checks, and zeroing it here lets the
		// first back press on this screen through.
		backNum = 0;
		group = new Group();
		// The listener sits on the group rather than on each button, so touches on any child reach
		// it and are told apart by the child's name.
		group.addListener(new MyInputListener());
		
		initBackGround();
		initMenuBar();
		// Actors added later draw on top, so the dialog is drawn above the menu bar.
		initDialog();
		
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyPet;
		// Appends only when the last entry differs, so entering the screen again does not stack
		// duplicates; this assumes the list already holds at least one entry.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		
		if(!MyData.teach.isPlayFisrtRank()){
			GSound.playSound(PAK_ASSETS.SOUND_SHE_TEACHT_3);
			MyData.teach.teach(146, 252);
		}
		
		if(GMain.payInter.getAB() == 3 && !MyZhongGaoScreen.jifeiSuccess){
			// The GameSpecial flags are set before the gift is built, and the gift goes on the
			// most layer so it covers the map group.
			GameSpecial.isCZorHH = 1;
			GameSpecial.isShowNewLB = true;
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
		}
		//插屏
		if(GMain.payInter.getAB() != 0 && MyUITools.isNoAandAD())
			MyUITools.showInterstitialAd(null);
		
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initBackGround() {
		MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar bar = new MyMenuBar() {};
		bar.setName("menuBar");
		group.addActor(bar);
	}

	@Override
	public void initDialog() {
		MyPetDialog dialog = (MyPetDialog) MyDialogFactory.getInstance().getDialog(12);
		dialog.setName("petDialog");
		group.addActor(dialog);
	}

	/**
	 * Slides the pet dialog 480 units up in 0.3 s, then runs action. A null action becomes one
	 * that switches to nextGScreen, so the switch never happens before the slide ends.
	 */
	public void exitAction(GScreen nextGScreen , GSimpleAction action) {
		MoveByAction a = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		if(action == null){
			action = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}
		group.findActor("petDialog").addAction(Actions.sequence(a, action));
		MyMenuBar bar = (MyMenuBar) group.findActor("menuBar");
		bar.exitAction();
	}
	
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if(pointer == 0)
				return true;
			return false;
		}
		
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if(name == null || pointer > 1)
				return;
			
			if(name.equals("back")){
				// Counted like the back key, so a second tap during the exit slide does nothing.
				exitAction(true);
			}
			else if(name.equals("shop")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyShopDialog.positionID = 0;
				exitAction(new MyShopScreen(), null);
			}
			else if(name.equals("treasure")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyTreasureScreen(), null);
			}
			else if(name.equals("gold")){
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			}
			else if(name.equals("power")){
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			}
			else if(name.equals("diamond")){
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			}
			else if(name.equals("mission")){
				exitAction(new MyTaskScreen(), null);
			}
			
			super.touchUp(event, x, y, pointer, button);
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// When isBack is true, only the first call per screen goes through. Later ones return early
		// until init resets backNum.
		if(backNum >= 1 && isBack)
			return;
		// The current entry is popped now, so the goBack call after the slide reads the screen
		// below this one: a history ending in X, MyPet becomes X, and goBack gets X. With isBack
		// false the guard is skipped, and each call pops again.
		MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
		exitAction(null, new GSimpleAction() {
			
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyPetScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
				return true;
			}
		});
		if(isBack)
			backNum++;
	}
	
}
