package com.selrelio.gdxgame.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.files.FileHandle;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.ModeType;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGeneralModeTask;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The end of a run through the real screens; saves go to a temporary folder. */
public class MySettlementScreenTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private void settle(ModeType mode, boolean won, int score) {
		GdxTestSupport.onGdx(() -> {
			Files real = new Lwjgl3Files();
			Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class },
					(proxy, m, a) -> m.getName().equals("local") ? new FileHandle(new File(dir.getRoot(), (String) a[0]))
							: m.invoke(real, a));
			MyData.loadGameData();
			MyData.gameData.setMaxScore(50);
			MyGamePlayData.modeType = mode;
			MyGamePlayData.generalModeRankID = 1;
			MyGamePlayData.isRankOver = won;
			MyGamePlayData.score = score;
			MyRank.gold = 30;
			MyRank.generalModeTask = new MyGeneralModeTask("normal_1");
			((Game) Gdx.app.getApplicationListener()).setScreen(new MySettlementScreen());
		});
	}

	private static void tap(float x, float y) {
		GdxTestSupport.frames(30);
		GdxTestSupport.onGdx(() -> {
			GStage.getStage().touchDown((int) x, (int) y, 0, 0);
			GStage.getStage().touchUp((int) x, (int) y, 0, 0);
		});
	}

	private static Object screen() {
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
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
		tap(568, 410);
		assertTrue(screen() instanceof MyLuckyDrawScreen);
		tap(284, 435);
		// The unpaid level-pass gift ends the draw: on to the ranking, then the normal map.
		assertTrue(screen() instanceof MyRankingScreen);
		assertEquals(1, MyRankingScreen.backID);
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
		tap(280, 410);
		assertTrue(screen() instanceof MyRankingScreen);
		assertEquals(2, MyRankingScreen.backID);
	}
}
