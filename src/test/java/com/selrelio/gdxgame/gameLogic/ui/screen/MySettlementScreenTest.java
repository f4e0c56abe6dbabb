package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static com.selrelio.gdxgame.GdxTestSupport.saved;
import static com.selrelio.gdxgame.GdxTestSupport.current;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.math.Vector2;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.ModeType;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MyGeneralModeTask;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The end of a run through the real screens; saves go to a temporary folder. */
public class MySettlementScreenTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private void settle(ModeType mode, boolean won, int score) {
		GdxTestSupport.onGdx(() -> {
			run(mode, won, score);
			((Game) Gdx.app.getApplicationListener()).setScreen(new MySettlementScreen());
		});
	}

	/** A fresh save and a run in mode that has just ended. */
	private void run(ModeType mode, boolean won, int score) {
		GdxTestSupport.localFilesIn(dir.getRoot());
		MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
		MyParticleTools.initUIparticle();
		MyData.loadTables();
		MyData.loadGameData();
		MyData.gameData.setMaxScore(50);
		MyGamePlayData.modeType = mode;
		MyGamePlayData.generalModeRankID = 1;
		MyGamePlayData.isRankOver = won;
		MyGamePlayData.score = score;
		MyRank.gold = 30;
		MyRank.generalModeTask = new MyGeneralModeTask("normal_1");
	}

	/** A tap, through the stage's input, on the actor named name. */
	private static void tap(String name) {
		GdxTestSupport.frames(30);
		GdxTestSupport.onGdx(() -> {
			Actor actor = GStage.getStage().getRoot().findActor(name);
			// An image's position is its anchor point, which lies inside it; other actors are hit at their centre.
			Vector2 local = actor.hit(0, 0, true) != null ? new Vector2() : new Vector2(actor.getWidth() / 2, actor.getHeight() / 2);
			Vector2 p = GStage.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(local));
			GStage.getStage().touchDown((int) p.x, (int) p.y, 0, 0);
			GStage.getStage().touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	@Test
	public void wonLevelOpensTheNextAndGoesThroughTheLuckyDrawToTheRanking() {
		GdxTestSupport.frames(1);
		int twoStars = new MyGeneralModeTask("normal_1").getStars()[1];
		settle(ModeType.GourdLegend, true, twoStars);
		assertEquals(1, MyData.gameData.getRankOpen()[1]);
		assertEquals(2, MyData.gameData.getRankStar()[0]);
		assertEquals(twoStars, MyData.gameData.getRankScore()[0]);
		assertEquals(1030, MyData.gameData.getGold());
		assertTrue(MyData.teach.isPlayGame());
		tap("next");
		assertTrue(current() instanceof MyLuckyDrawScreen);
		tap("0");
		GdxTestSupport.frames(150);
		assertTrue(MyData.gameData.getGold() > 1030 || MyData.gameData.getDiamond() > 0);
		// The other seven cards, named last and in slot order, show the gifts shuffled (a shuffle keeps their order 1 time in 1260).
		StringBuilder shown = new StringBuilder();
		GdxTestSupport.onGdx(() -> {
			for (Actor a : GStage.getStage().getRoot().findActor("frame1").getParent().getChildren())
				if (a instanceof Label)
					shown.append(((Label) a).getText()).append(',');
		});
		assertFalse(shown.toString().endsWith("金币,钻石,开局冲刺,金币,护盾,终极冲刺,钻石,"));
		tap("buyAll");
		GdxTestSupport.frames(2);
		// The unpaid level-pass gift ends the draw: on to the ranking, then the normal map.
		assertTrue(current() instanceof MyRankingScreen);
		assertEquals(1, MyRankingScreen.backID);
		// The rival, 700 to 900 below this small total, shows 0, not a negative score.
		assertNull(GdxTestSupport.find(a -> a instanceof GNumSprite && ((GNumSprite) a).getNum() < 0));
		assertFalse(MyLuckyDrawScreen.isGuoGuanGift);
	}

	@Test
	public void failedEndlessRunKeepsTheBestScoreAndReplaysThroughTheRanking() {
		settle(ModeType.endLess, false, 70);
		assertEquals(70, MyData.gameData.getMaxScore());
		assertEquals(0, MyData.gameData.getRankOpen()[1]);
		assertEquals(1, MyData.dailyData.getEndlessNum());
		assertFalse(MyRankingScreen.isGeneralOrEndless);
		assertEquals(70, MyRankingScreen.scoreUp);
		assertTrue(MyRankingScreen.rankingUpNew < MyRankingScreen.rankingUpOld);
		assertEquals(MyRankingScreen.rankingUpNew, MyGamePlayData.endlessRanking);
		tap("again");
		assertTrue(current() instanceof MyRankingScreen);
		assertEquals(2, MyRankingScreen.backID);
	}

	@Test
	public void againReplaysANormalLevelForPowerAndIsRefusedWithout() {
		settle(ModeType.GourdLegend, false, 40);
		GdxTestSupport.onGdx(() -> MyData.gameData.addPowers(1 - MyData.gameData.getPower()));
		tap("again");
		assertTrue(current() instanceof MyRankingScreen);
		MyGameData saved = saved();
		assertEquals(0, saved.getPower());
		// The next run ends on that save, at 0 power.
		settle(ModeType.GourdLegend, false, 40);
		tap("again");
		assertTrue(current() instanceof MySettlementScreen);
		assertEquals(0, MyData.gameData.getPower());
	}

	@Test
	public void quitRunKeepsItsGoldAndOpensNothing() {
		GdxTestSupport.onGdx(() -> {
			run(ModeType.GourdLegend, false, 40);
			MyGameOver.gameOverRecord();
			MyGameData saved = saved();
			assertEquals(1030, saved.getGold());
			assertEquals(0, saved.getRankOpen()[1]);
			assertEquals(1, MyData.dailyData.getNormalNum());
		});
	}
}
