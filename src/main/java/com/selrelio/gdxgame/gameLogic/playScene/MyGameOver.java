package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

/**
 * The records a run leaves when it ends: on a quit from the pause menu, and (through the
 * settlement screen) on a win or a failed run.
 */
public class MyGameOver {

	/**
	 * Keeps what the run collected: its gold, the day's run count, its length and score for the
	 * achievements and, in endless mode, the best score and its ranking. Opens no level and gives no
	 * stars.
	 */
	public static void gameOverRecord() {
		MyData.gameData.addGold(MyRank.gold);
		MyData.achieventData.saveAchievementData(TargetType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(TargetType.SingleScore, MyGamePlayData.score);
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			MyData.dailyData.addNormalNum(1);
			break;
		case inferno:
			MyData.dailyData.addInfernoNum(1);
			break;
		case endLess:
			MyData.dailyData.addEndlessNum(1);
			MyData.gameData.setMaxScore(Math.max(MyData.gameData.getMaxScore(), MyGamePlayData.score));
			MyGamePlayData.endlessRanking = getRanking(MyData.gameData.getMaxScore());
			break;
		}
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.achieventData);
	}

	/**
	 * There is no ranking server: the place follows from the score alone, 1 at best, one place
	 * better for every 10 points.
	 */
	public static int getRanking(int score) {
		return Math.max(1, 9999 - score / 10);
	}
}
