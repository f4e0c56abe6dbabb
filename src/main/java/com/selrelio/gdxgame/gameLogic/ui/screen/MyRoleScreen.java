/*
 * Role screen: init builds one group of background, MyRoleDiaog and menu bar on the map layer,
 * records MyRole in MyUITools.list_screen and may start the upgrade tutorial. A single listener on
 * that group dispatches on the name of the touched actor. Skill, upgrade and advance dialogs are
 * added on top without leaving the screen. Shop and task buttons slide the dialog and menu bar
 * out, then switch screen. Back pops the history and, after the slide, hands the new top to
 * MyUITools.goBack.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 角色: hosts MyRoleDiaog and opens its upgrade, advance and skill info dialogs.
 */
public class MyRoleScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		// Touch events bubble up from the touched child, so this one listener sees every button in
		// the group.
		group.addListener(new MyInputListener());

		// The menu bar is added after the dialog, so it draws above it.
		initBackGround();
		initDialog();
		initMenuBar();

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyRole;
		// Pushed only when the top differs, so returning here adds no duplicate.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);

		// Tutorial: until the first role upgrade is done, point at "upgrade"; MyRoleUpgradeDialog
		// carries the tutorial on from there.
		if (!MyData.teach.isXslb())
			MyData.teach.teach(580, 425);
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		// Every stage layer is cleared, not just this group, so anything else put on the stage
		// layers is dropped too.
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
		MyRoleDiaog dialog = new MyRoleDiaog();
		dialog.setName("roleDialog");
		group.addActor(dialog);
	}

	/**
	 * The role dialog moves 480 px along y over 0.3 s and only then runs action; with a null
	 * action the default switches to nextGScreen. The menu bar starts its own exit at the same
	 * moment.
	 */
	public void exitAction(GScreen nextGScreen, GSimpleAction action) {
		MoveByAction a = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		if (action == null) {
			action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}
		// Both lookups depend on the names set in initDialog and initMenuBar; without them
		// findActor returns null here.
		group.findActor("roleDialog").addAction(Actions.sequence(a, action));
		MyMenuBar bar = (MyMenuBar) group.findActor("menuBar");
		bar.exitAction();
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true claims the touch for pointer 0 only, so touchUp is delivered for that
			// pointer alone.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The target is the deepest actor hit, not the group; unnamed actors are ignored.
			String name = event.getTarget().getName();
			if (name == null || pointer > 1)
				return;
			// Skill icons are named "skill" + skill id.
			if (name.startsWith("skill")) {
				// For example "skill3" gives substring "3" and skill id 3; a name with no number
				// after "skill" would make parseInt throw.
				MySkillInfoDialog.setSkillID(Integer.parseInt(name.substring(5)));
				// The skill ID is set before the dialog is built, since dialogs read their statics
				// while being constructed.
				group.addActor(MyDialogFactory.getInstance().getDialog(22));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return;
			}
			switch (name) {
			// The on-screen back takes the same guarded path as the back key.
			case "back":
				exitAction(true);
				break;
			case "power":
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
				break;
			case "gold":
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
				break;
			case "diamond":
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
				break;
			case "mission":
				exitAction(new MyTaskScreen(), null);
				break;
			case "upgrade":
				// At the max level, say 10 of 10, only the hint shows and no dialog opens.
				if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]
						!= MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) {
					group.addActor(new MyRoleUpgradeDialog());
				} else {
					MyHit.hint("您已升至最高等级", Color.WHITE, 25f);
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "advance":
				group.addActor(new MyAdvanceDialog());
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// The back key and the on-screen back act once per visit.
		if (backNum >= 1 && isBack)
			return;
		// Pop this screen first: the completion action goes to the new top.
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		// With history [Map, Prepare, Role], the pop leaves Prepare on top, and that is where
		// goBack leads once the slide ends.
		exitAction(null, new GSimpleAction() {

			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyRoleScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;
			}
		});
		if (isBack)
			backNum++;
	}
}
