/*
 * Builds the prop screen from a background, the prop dialog and a menu bar in one group on the map
 * layer, and routes taps on that group by the tapped actor's name. Most buttons jump straight to
 * another screen with setScreen. Only the back button uses the slide-out exit, which pops the
 * shared screen history and calls MyUITools.goBack once the dialog has moved off. The start button
 * picks general play mode and reaches the loading screen in one of three ways: at once, after an
 * interstitial ad, or when a gift panel resolves or is closed.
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
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPropScreen extends GScreen implements MyScreen{

	private Group group;

	/**
	 * Set to true when the start button opens the gift panel, so the gift's cancel and close
	 * buttons continue into the level instead of only closing it. Being static, it is not tied to
	 * one screen instance.
	 */
	public static boolean isStartLB = false;
	
	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		
		initBackGround();
		initDialog();
		// The menu bar is added after the dialog, so on this screen it draws above the dialog.
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyProp;
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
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
		MyPropDialog dialog = (MyPropDialog) MyDialogFactory.getInstance().getDialog(15);
		dialog.setName("propDialog");
		group.addActor(dialog);
	}
	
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
		group.findActor("propDialog").addAction(Actions.sequence(a, action));
		MyMenuBar bar = (MyMenuBar) group.findActor("menuBar");
		bar.exitAction();
	}
	
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is claimed, and scene2d delivers touchUp only to listeners
			// that returned true from touchDown.
			if(pointer == 0)
				return true;
			return false;
		}
		
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if(name == null || pointer > 1)
				return;
			System.out.println(name);
			if(name.equals("back")){
				exitAction(true);
			}
			else if(name.equals("start")){
				GSound.playSound(PAK_ASSETS.SOUND_GUANKAKAISHI);
				MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
				// When getAB() is 0, there is no SDK, or the game is not in game, no ad or gift is
				// shown and the level loads at once.
				if(GMain.payInter.getAB() == 0 || GameSpecial.isNoSdk || !GameSpecial.inGame){
					toRank();
				}
				else{
					if(MyUITools.isNoAandAD()){
						// Every outcome of the ad (success, fail or cancel) still leads into the
						// level.
						MyUITools.showInterstitialAd(new ShowAdCallBack() {
							
							@Override
							public void success() {toRank();}
							
							@Override
							public void fail() {toRank();}
							
							@Override
							public void cancel() {toRank();}
						});
						// Returning here also skips super.touchUp for this tap.
						return;
					}
					isStartLB = true;
					// This gift goes into this screen's group rather than the most layer, and both
					// send results proceed to the level.
					MyGift lb = new MyGift() {
						@Override
						public void sendSuccess() {
							toRank();
						}
						@Override
						public void sendFail() {
							toRank();
						}
					};
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					group.addActor(lb.getGift(MyGift.gift.jsdlb));
				}
			}
			else if(name.equals("role")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Unlike back, these buttons switch screens directly, with no dialog slide and no
				// change to the screen history in this method.
				setScreen(new MyRoleScreen());
			}
			else if(name.equals("shop")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyShopDialog.positionID = 0;
				setScreen(new MyShopScreen());
			}
			else if(name.equals("treasure")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyTreasureScreen());
			}
			else if(name.equals("pet")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyPetScreen());
			}
			else if(name.equals("mount")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyMountScreen());
			}
			else if(name.equals("gold")){
				// positionID is set before the shop screen is built: 0 from the shop button, 1
				// from gold, 2 from diamond and 3 from power.
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
			}
			else if(name.equals("power")){
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());
			}
			else if(name.equals("diamond")){
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
			}
			else if(name.equals("mission")){
				setScreen(new MyTaskScreen());
			}
			else if(name.equals("giftCancel") || name.equals("giftX")){
				// Closing the gift leads into the level only when the start button opened it.
				if(isStartLB)
					toRank();
			}
			super.touchUp(event, x, y, pointer, button);
		}
	}

	private void toRank() {
		// Entering a level always goes through MyloadingScreen.
		setScreen(new MyloadingScreen());
	}
	
	@Override
	public void exitAction(boolean isBack) {
		// With isBack true, repeated back presses after the first are ignored until init runs again.
		if(backNum >= 1 && isBack)
			return;
		MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
		// The pop comes first so that the callback, which runs after the dialog's 0.3 s slide,
		// reads the screen below this one as the new last entry.
		exitAction(null, new GSimpleAction() {
			
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyPropScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
				return true;
			}
		});
		
		if(isBack)
			backNum++;
	}
	
}
