/*
 * Builds the treasure-draw screen and turns its taps into diamond-priced draws or navigation.
 * init() creates a root group and fills it with a background, a menu bar, two sliding panels with
 * particle effects and two fading buttons. It then attaches one touch listener, puts the group on
 * the map layer and records the screen on the MyUITools navigation list. Released touches are
 * routed by the tapped actor's name: draws deduct diamonds, set static flags on
 * MyTreausureDisplay, add a new display and save records. exitAction finds actors by the names the
 * init helpers give them, so it must only run after init().
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTreasureScreen extends GScreen implements MyScreen {
	/**
	 * Root of every actor on this screen; it is created fresh in init() and detached and emptied
	 * by dispose().
	 */
	private Group group;

	/**
	 * Both buttons start fully transparent and fade in over 0.3s; their names are the keys the
	 * touch listener switches on, and the group's name lets exitAction fade them out together.
	 */
	private void initButton() {
		Group buttonGroup = new Group();
		buttonGroup.setName("buttonGroup");

		TextureRegion region = null;

		// The normal-draw button shows a different texture until the tutorial's role-up step is
		// done. Tapping it during the tutorial swaps in IMG_BUTTON36.
		if (MyData.teach.isRoleUp()) {
			region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON36);
		} else {
			region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON59);
		}

		// The name "treasure" selects the normal-draw case in touchUp, and that case's tutorial
		// branch casts this actor back to MyImage to swap its texture.
		MyImage image_treasure = new MyImage(region, 227, 437, "treasure", 4,Touchable.enabled);
		MyImage image_rareTreasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON37),
				604, 437, "rareTreasure", 4,Touchable.enabled);
		buttonGroup.addActor(image_treasure);
		buttonGroup.addActor(image_rareTreasure);

		image_rareTreasure.setColor(1, 1, 1, 0);
		image_treasure.setColor(1, 1, 1, 0);

		image_treasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		image_rareTreasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));

		group.addActor(buttonGroup);

	}

	/**
	 * Each panel starts partly off screen and slides 500px inward, e.g. the normal panel goes from
	 * x -270 to 230 and the rare one from 1145 to 645; exitAction reverses these moves by name.
	 */
	private void initPanel() {
		Group panelGroup = new Group();
		
		GEffectGroup effectGroup = new GEffectGroup();
		
		MyImage image_treasure = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT2), -270, 276, 4);
		image_treasure.setName("imagetreasure");
		MyImage image_rareTreasure = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT3), 1145, 256, 4);
		image_rareTreasure.setName("imagerareTreasure");
		panelGroup.addActor(image_treasure);
		panelGroup.addActor(image_rareTreasure);

		image_treasure.addAction(Actions.moveBy(500, 0, 0.3f,
				Interpolation.bounceOut));
		
		// getX() is read before the move action has run, so the effect starts at x -270 and, given
		// the same 500px move, travels with the panel.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO1).create(image_treasure.getX(), image_treasure.getY(), effectGroup).addAction(Actions.moveBy(500, 0, 0.3f,Interpolation.bounceOut));
		
		image_rareTreasure.addAction(Actions.moveBy(-500, 0, 0.3f,
				Interpolation.bounceOut));
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO2).create(image_rareTreasure.getX(), image_rareTreasure.getY(), effectGroup).addAction(Actions.moveBy(-500, 0, 0.3f,Interpolation.bounceOut));
		
		panelGroup.addActor(effectGroup);

		group.addActor(panelGroup);

	}
	

	@Override
	public void dispose() {
		// The group is detached from the stage before its children are cleared, and then every
		// layer is emptied as well.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * If action is null, a default action switches to nextGScreen; otherwise nextGScreen is
	 * ignored and the given action runs instead.
	 */
	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		AlphaAction alpha = Actions.alpha(0, 0.3f, Interpolation.pow5In);

		MoveByAction moveBy = Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In);
		MoveByAction moveBy2 = Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In);

		GSimpleAction setscreen = null;

		if (action == null) {
			setscreen = new GSimpleAction() {
	
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		} else {
			setscreen = action;
		}

		group.findActor("imagetreasure").addAction(moveBy);
		group.findActor("imagerareTreasure").addAction(moveBy2);

		// Only the button fade is sequenced with the switch, so the screen changes after the 0.3s
		// fade, while the panel slides run alongside it.
		group.findActor("buttonGroup").addAction(Actions.sequence(alpha, setscreen));
		
		((MyMenuBar)group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// A back press with isBack true is honoured once per init, since init resets backNum. A call
		// with isBack false always goes back.
		if (backNum < 1 || !isBack) {	
			// The current screen's ID is popped first, so the later goBack reads the previous
			// screen from the new top of the list.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() -1);
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					// This runs only after the button fade, and it reads the list top at that
					// moment.
					MyUITools.goBack(MyTreasureScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() -1));
					return true;
				}
			});
			if(isBack){
				backNum ++;
			}
		}
	}
	
	

	@Override
	public void init() {

		backNum = 0;
		// Child order sets draw order: the background is added first so it sits beneath the menu
		// bar, panels and buttons.
		group = new Group();

		
		initBackGround();

		initMenuBar();

		initPanel();

		initButton();
		
		// One listener on the root handles taps on every child, because events bubble up carrying
		// the original target actor.
		group.addListener(new MyInputListener());
		
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		
		// The ID is pushed only when it differs from the current top, so re-initialising this
		// screen does not stack duplicate entries; the list must be non-empty or get() throws.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		if(!MyData.teach.isRoleUp()){
			// The tutorial pointer is placed at (229, 440), next to the normal-draw button at
			// (227, 437).
			MyData.teach.teach(229, 440);
		}

	}

	@Override
	public void initBackGround() {
		MyImage bg = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(bg);
	}
	
	@Override
	public void run() {
	}

	@Override
	public void initMenuBar() {
			// An anonymous subclass that overrides nothing; the name set below is how exitAction
			// finds it.
			MyMenuBar menuBar = new MyMenuBar() {
		
			};
			menuBar.setName("menuBar");
			
			group.addActor(menuBar);
		}

	@Override
	public void initDialog() {
		
	}

	/**
	 * touchDown accepts only pointer 0, and scene2d sends touchUp only to listeners that accepted
	 * the touchDown, so only the first finger reaches the switch.
	 */
	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			if(pointer == 0){
				return true;
			}
			return false;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor actor = event.getTarget();
			String id = actor.getName();
			// Actors without a name, such as the background, are ignored.
			if(id == null || pointer > 1){
				return;
			}
			System.out.println(id);
			switch (id) {
			case "back":
				exitAction(true);
				break;
				
			case "mission":
				setScreen(new MyTaskScreen());
				break;
				
			case "treasure":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				
				// During the tutorial the draw is free whatever the balance; e.g. with 20 diamonds
				// and role-up not done it passes and deducts nothing, while afterwards 30 are
				// required and taken.
				if (MyData.gameData.getDiamond() >= 30||!MyData.teach.isRoleUp()) {
					if(MyData.teach.isRoleUp()){
						MyData.gameData.addDiamonds(-30);
					} else {
						// Finishing the tutorial here gives the button its regular texture,
						// removes the hint and marks role-up done, so later taps are charged.
						MyImage image = (MyImage) actor;
						image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON36));
						MyData.teach.removeTeach();
						MyData.teach.setRoleUp(true);
					}
					
					// These flags are static fields on the display class and are set just before
					// each new display is built.
					MyTreausureDisplay.isRare =false;
					MyTreausureDisplay.isOneOrTen =true;
					MyTreausureDisplay treausureDisplay= new MyTreausureDisplay();
					group.addActor(treausureDisplay);
					// Slot 0 saves the diamond change and slot 3 saves the tutorial state; the
					// rare draw writes only slot 0 because it never touches the tutorial.
					GRecord.writeRecord(0, MyData.gameData);
					GRecord.writeRecord(3, MyData.teach);
				}else{
					// With too few diamonds, a hint is shown and then lockOfDG() is called.
					MyHit.hint("钻石不足", Color.WHITE,75);
					MyUITools.lockOfDG();
				}
				break;
				
			case "rareTreasure":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if(MyData.gameData.getDiamond() >= 270){
					MyData.gameData.addDiamonds( -270);
					
					MyTreausureDisplay.isRare =true;
					MyTreausureDisplay.isOneOrTen =false;
					MyTreausureDisplay treausureDisplay= new MyTreausureDisplay();
					group.addActor(treausureDisplay);
					GRecord.writeRecord(0, MyData.gameData);
				} else{
					MyHit.hint("钻石不足", Color.WHITE,75);
					MyUITools.lockOfDG();
				}
				break;
				
			case "gold" :
				// The static shop position is set before the shop screen is created, with 1, 2 and
				// 3 for gold, diamond and power.
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
				break;
				
			case "diamond" :
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
				break;
				
			case "power" :
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());
				break;
				

			}
			
			
		
		}	
	}
}
