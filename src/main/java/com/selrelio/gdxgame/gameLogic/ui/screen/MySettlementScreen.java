package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.AdDoubleSelect;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The result of a run that was won (MyRank sees ST_OVER after runRankOver, so isRankOver is set)
 * or failed (the revive countdown ran out). It saves the run's records, shows stars, score and
 * gold, and leads on to the lucky draw (after a win), the ranking screen or the inferno map.
 */
public class MySettlementScreen extends GScreen implements MyScreen {

	/** When not -1, the role screen opens on this role instead of the selected one. */
	public static int buyRoleID = -1;
	/** Set by GMessage when the lucky-draw gift or the level-pass gift was bought. */
	public static boolean isLuckGiftSuccess;

	private Group group;
	private AdDoubleSelect adDouble;
	private boolean isWin;
	private int stars;
	private int gold;

	@Override
	public void init() {
		backNum = 0;
		isWin = MyGamePlayData.isRankOver;
		gold = MyRank.gold;
		record();

		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		GStage.addToLayer(GLayer.map, group);
		GSound.playSound(isWin ? PAK_ASSETS.SOUND_WIN : PAK_ASSETS.SOUND_R_GAME_OVER);
	}

	/** Saves the records of the run and sets the statics the ranking screen reads. */
	private void record() {
		boolean isEndless = MyGamePlayData.modeType == MyConstant.ModeType.endLess;
		MyRankingScreen.rankingUpOld = MyGameOver.getRanking(isEndless ? MyData.gameData.getMaxScore() : getGeneralScore());
		MyGameOver.gameOverRecord();
		if (isWin) {
			stars = getStars();
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				recordWin(MyData.gameData.getInfernoOpen(), MyData.gameData.getInfernoStar(), null, MyGamePlayData.infernoRankID);
			} else {
				recordWin(MyData.gameData.getRankOpen(), MyData.gameData.getRankStar(), MyData.gameData.getRankScore(), MyGamePlayData.generalModeRankID);
			}
		}
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.setPlayGame(true);
			GRecord.writeRecord(3, MyData.teach);
		}
		GRecord.writeRecord(0, MyData.gameData);

		MyRankingScreen.isGeneralOrEndless = !isEndless;
		MyRankingScreen.scoreUp = MyGamePlayData.score;
		MyRankingScreen.rankingUpNew = MyGameOver.getRanking(isEndless ? MyData.gameData.getMaxScore() : getGeneralScore());
	}

	/** Level n (1-based) is cleared: the next one opens, and its best stars and score are kept. */
	private void recordWin(int[] open, int[] star, int[] score, int n) {
		if (n < open.length) {
			open[n] = 1;
		}
		star[n - 1] = Math.max(star[n - 1], stars);
		if (score != null) {
			score[n - 1] = Math.max(score[n - 1], MyGamePlayData.score);
		}
	}

	/** The general ranking score: the best scores of all normal levels together. */
	private static int getGeneralScore() {
		int total = 0;
		for (int s : MyData.gameData.getRankScore()) {
			total += s;
		}
		return total;
	}

	/** One star for each of the level's target scores reached; a clear gives at least one. */
	private int getStars() {
		int n = 1;
		for (int i = 1; i < 3; i++) {
			if (MyGamePlayData.score >= MyRank.generalModeTask.getStars()[i]) {
				n = i + 1;
			}
		}
		return n;
	}

	/**
	 * Leaves for the next screen. In normal and endless mode that goes through the ranking screen,
	 * whose "sure" button opens the screen for backID (1 normal map, 2 replay, 4 endless
	 * preparation). The ranking has no way back to the inferno map, so inferno goes there directly.
	 */
	static void toNext(GScreen from, int backID) {
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			from.setScreen(backID == 2 ? new MyloadingScreen() : new MyInfernoMapScreen());
			return;
		}
		MyRankingScreen.backID = backID;
		from.setScreen(new MyRankingScreen());
	}

	/** With the ad-double box ticked, a watched video gives the run's gold once more. */
	private void leave(final int backID) {
		if (adDouble == null || !adDouble.isADdouble()) {
			next(backID);
			return;
		}
		MyUITools.showViodelAd(new ShowAdCallBack() {

			@Override
			public void success() {
				MyData.gameData.addGold(gold);
				GRecord.writeRecord(0, MyData.gameData);
				MyHit.hint("获得金币X" + gold, Color.WHITE, 25);
				next(backID);
			}

			@Override
			public void fail() {
				next(backID);
			}

			@Override
			public void cancel() {
				next(backID);
			}
		}, 0);
	}

	/** After a won level the lucky draw comes first. */
	private void next(int backID) {
		if (backID != 2 && isWin) {
			setScreen(new MyLuckyDrawScreen());
		} else {
			toNext(this, backID);
		}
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
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0));
	}

	@Override
	public void initMenuBar() {

	}

	@Override
	public void initDialog() {
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10), 424, 240, 4));
		group.addActor(new MyImage(MyAssetsTools.getRegion(isWin ? PAK_ASSETS.IMG_SETTLEMENT11 : PAK_ASSETS.IMG_SETTLEMENT14), 424, 70, 4));
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			// Three frames; the stars earned pop in one after the other, each with its sound.
			for (int i = 0; i < 3; i++) {
				group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT17), 344 + i * 80, 150, 4));
				if (i < stars) {
					final MyImage star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT6 + i), 344 + i * 80, 150, 4);
					final int sound = PAK_ASSETS.SOUND_STAR1 + i;
					star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
					star.setScale(0);
					star.addAction(Actions.sequence(Actions.delay(0.3f + 0.4f * i), new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							GSound.playSound(sound);
							return true;
						}
					}, Actions.scaleTo(1, 1, 0.3f)));
					group.addActor(star);
				}
			}
		}
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18), 320, 230, 4));
		GNumSprite score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MyGamePlayData.score, "", -3, 4);
		score.setPosition(450, 230);
		group.addActor(score);
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP14), 320, 290, 4));
		GNumSprite goldNum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), gold, "", -3, 4);
		goldNum.setPosition(450, 290);
		group.addActor(goldNum);
		if (gold > 0) {
			adDouble = new AdDoubleSelect(620, 290);
			group.addActor(adDouble);
		}
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT19), 280, 410, "again", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT20), 568, 410, "next", 4));
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor target = event.getTarget();
			String name = target.getName();
			if (name == null || pointer > 1)
				return;
			if (name.equals("again")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (MyGamePlayData.modeType != MyConstant.ModeType.endLess && !MyGamePrepareScreen.spendPower())
					return;
				leave(2);
			} else if (name.equals("next")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				leave(MyGamePlayData.modeType == MyConstant.ModeType.endLess ? 4 : 1);
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// Like the ranking screen, the back key only counts here: the run's result is left by its
		// buttons.
		if (backNum >= 1 && isBack)
			return;
		if (isBack)
			backNum++;
	}
}
