package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Level preparation for normal and inferno mode, between the map and MyloadingScreen: shows the
 * level named by MyGamePlayData.generalModeRankID or infernoRankID (by modeType) with its stars,
 * leads to the role, mount and pet screens, and "start" spends the power a level costs and loads
 * the run.
 */
public class MyGamePrepareScreen extends GScreen implements MyScreen {

	/** Power spent to start a normal or inferno level. */
	private static final int POWER_COST = 1;

	/** Spends and saves the power a normal or inferno level costs; when it is short, hints and spends nothing. */
	static boolean spendPower() {
		if (MyData.gameData.getPower() < POWER_COST) {
			MyHit.hint("体力不足", Color.WHITE, 75);
			return false;
		}
		MyData.gameData.addPowers(-POWER_COST);
		GRecord.writeRecord(0, MyData.gameData);
		return true;
	}

	private Group group;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());

		initBackGround();
		initDialog();
		initMenuBar();

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyGamePrepare;
		// Pushed only when the top differs, so returning here adds no duplicate.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);

		// Tutorial, in the order the normal map leads it: first run, first role upgrade, first pet.
		if (MyGamePlayData.modeType != MyConstant.ModeType.GourdLegend)
			return;
		if (!MyData.teach.isPlayGame())
			MyData.teach.teach(424, 420);
		else if (!MyData.teach.isXslb())
			MyData.teach.teach(424, 290);
		else if (!MyData.teach.isPlayFisrtRank() && !GameSpecial.noPet)
			MyData.teach.teach(517, 290);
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
		boolean inferno = MyGamePlayData.modeType == MyConstant.ModeType.inferno;
		int rankID = inferno ? MyGamePlayData.infernoRankID : MyGamePlayData.generalModeRankID;
		int stars = (inferno ? MyData.gameData.getInfernoStar() : MyData.gameData.getRankStar())[rankID - 1];

		Group dialog = new Group();
		dialog.setName("prepareDialog");
		dialog.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4));

		Label title = new Label((inferno ? "炼狱 " : "") + "第" + rankID + "关",
				new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		title.setFontScale(1.2f);
		title.setPosition(424 - title.getPrefWidth() / 2, 80);
		dialog.addActor(title);

		// Stars won so far on this level, unearned ones greyed.
		int[] starID = { PAK_ASSETS.IMG_SETTLEMENT6, PAK_ASSETS.IMG_SETTLEMENT7, PAK_ASSETS.IMG_SETTLEMENT8 };
		for (int i = 0; i < 3; i++) {
			MyImage star = new MyImage(MyAssetsTools.getRegion(starID[i]), 344 + i * 80, i == 1 ? 160 : 170, 4);
			star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
			star.setScale(0.6f);
			if (i >= stars)
				star.setColor(Color.GRAY);
			dialog.addActor(star);
		}

		dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 331, 290, "mount", 4));
		dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 424, 290, "role", 4));
		if (!GameSpecial.noPet)
			dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 517, 290, "pet", 4));

		Label cost = new Label("消耗体力X" + POWER_COST, new Label.LabelStyle(MyAssets.font, Color.WHITE));
		cost.setPosition(424 - cost.getPrefWidth() / 2, 355);
		dialog.addActor(cost);

		MyImgButton start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 424, 420, "start", 4);
		dialog.addActor(start);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(start.getX(), start.getY(), dialog);

		// Same slide-in as the dialogs of the other screens.
		dialog.setY(480);
		dialog.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		group.addActor(dialog);
	}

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
		group.findActor("prepareDialog").addAction(Actions.sequence(a, action));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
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
			switch (name) {
			case "start":
				GSound.playSound(PAK_ASSETS.SOUND_GUANKAKAISHI);
				if (!spendPower())
					break;
				MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
				// The run returns to the map (quit, settlement), so this screen leaves the history.
				MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
				setScreen(new MyloadingScreen());
				break;
			case "role":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyRoleScreen(), null);
				break;
			case "mount":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyMountScreen(), null);
				break;
			case "pet":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyPetScreen(), null);
				break;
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
		exitAction(null, new GSimpleAction() {

			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyGamePrepareScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;
			}
		});
		if (isBack)
			backNum++;
	}
}
