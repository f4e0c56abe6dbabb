/*
 * Shows a fragment dialog over a background with a menu bar, all in one group on the map layer.
 * init builds the group, pushes this screen onto MyUITools.list_screen unless it is already on
 * top, and shows a tutorial pointer at (652, 402) only while the bill hint has not been opened and
 * getAB() is not 0. Named touches either go back through the history stack or leave for the shop
 * or task screen. Each exit slides the dialog up 480 and changes screen only once that slide ends.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyFragmentScreen extends GScreen implements MyScreen {
	private Group group;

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
	public void init() {
		// Reset on every init so each visit allows one back exit again.
		backNum=0;
		group = new Group();

		// Order sets drawing order, so the menu bar draws above the dialog and the background.
		initBackGround();

		initDialog();

		initMenuBar();

		group.addListener(new MyInputListener());

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyFragment;

		// Same history rule as on other screens: list_screen must be non-empty, and the same
		// screen is never pushed twice in a row.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		
		// 教屏幕
		if (!MyData.teach.isHintBillOpen() && GMain.payInter.getAB()!=0) {
			MyData.teach.teach(652, 402);
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		
		// Only one back exit (back key or back button) per visit. The own entry is popped first so
		// the callback finds the previous screen.
		if (backNum < 1||isBack==false) {
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			System.out.println();
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyFragmentScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			});
			if(isBack){backNum++;}
		}
	}

	/**
	 * The dialog slides 480 up over 0.3s with pow5Out while the menu bar runs its own exit. The
	 * screen change is sequenced after the dialog's move alone, so it waits for that slide.
	 */
	public void exitAction(GScreen nextGScreen, GSimpleAction action) {

		MoveByAction action1 = Actions.moveBy(0, 480, 0.3f,
				Interpolation.pow5Out);

		if (action == null) {
			action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};

		}

		// 退出动作

		group.findActor("fragmentDialog").addAction(
				Actions.sequence(action1, action));

		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void initDialog() {

		// Factory id 18 must yield a MyFragmentDialog, or the cast throws ClassCastException.
		MyFragmentDialog fragment = (MyFragmentDialog) MyDialogFactory
				.getInstance().getDialog(18);
		fragment.setName("fragmentDialog");
		group.addActor(fragment);

	}

	@Override
	public void initBackGround() {
		TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG);

		MyImage backGround = new MyImage(region, 0, 0, 0);

		group.addActor(backGround);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menubar = new MyMenuBar() {
		};
		// Spelled "menuBar" here; it must match the name exitAction looks up with findActor.
		menubar.setName("menuBar");
		group.addActor(menubar);
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only pointer 0 is accepted, and scene2d delivers touchUp only for accepted touches.
			return pointer == 0 ? true : false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			}

			if (pointer > 1) {
				return;
			}
			System.out.println(MyUITools.list_screen.get(MyUITools.list_screen
					.size() - 1) + "uuuuuuuuuu");

			switch (name) {
			case "back":
				exitAction(true);
				break;
			case "gold":
				// Static read by the shop dialog; gold sets 1, diamond 2 and power 3 before
				// MyShopScreen is created.
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
				break;
			case "diamond":
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
				break;
			case "power":
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
				break;
			case "mission":
				exitAction(new MyTaskScreen(), null);

			default:
				break;
			}

		}
	}

}
