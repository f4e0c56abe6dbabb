package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The player's saved data (records 0, 1 and 3) and the game's tables. loadGameData reads the
 * records at start; loadTables reads the tables under assets/data/.
 */
public class MyData {
	public static MyGameData gameData;
	/** The day's counts; saved with gameData. */
	public static MyDailyData dailyData;
	public static MyAchieventData achieventData;
	public static MyTeachGroup teach;
	/** Derived from gameData and the tables on every call. */
	public static MyPlayerAbility playerAbility;
	public static HashMap<Integer, MyRoleSkill> roleSkillData;
	/** Seconds until the next power point, set by gameData.getPower(). */
	public static float runTime;
	/** Seconds until the pet and shop video ads may be watched again; counted down while the game runs. */
	public static int petADtime;
	public static int shopADtime;
	/** Backgrounds by id. */
	public static ArrayList<MyData.BGData> bgData;
	/** Dialogue scenes by id; -1 is the story before the first game. */
	public static HashMap<Integer, MyData.PlotData> plotData;
	/** The 30 inferno levels' places on the inferno map. */
	public static ArrayList<MyInfernoMapPlace> infernoMapPlace;

	/**
	 * Reads records 0, 1 and 3. A missing or unreadable record starts that part afresh: a new
	 * player, no achievements, no tutorial step done. Also starts the ad cooldown count-down.
	 */
	public static void loadGameData() {
		gameData = new MyGameData();
		if (!GRecord.readRecord(0, gameData)) {
			gameData = new MyGameData();
		}
		dailyData = gameData.dailyData;
		if (gameData.getMaxScore() > 0) {
			MyGamePlayData.endlessRanking = MyGameOver.getRanking(gameData.getMaxScore());
		}
		achieventData = new MyAchieventData();
		if (!GRecord.readRecord(1, achieventData)) {
			achieventData = new MyAchieventData();
		}
		teach = newTeach();
		if (!GRecord.readRecord(3, teach)) {
			teach = newTeach();
		}
		playerAbility = new MyPlayerAbility();
		GStage.registerUpdateService("adTime", new GStage.GUpdateService() {
			private float second;

			@Override
			public boolean update(float delta) {
				second += delta;
				for (; second >= 1; second--) {
					if (petADtime > 0) petADtime--;
					if (shopADtime > 0) shopADtime--;
				}
				return false;
			}
		});
	}

	private static MyTeachGroup newTeach() {
		return new MyTeachGroup(false, false, false, false, false, false, false, false, false);
	}

	/** Reads every table under assets/data/. */
	public static void loadTables() {
		roleSkillData = MyRoleSkill.load();
		MyCharacter.roleData = MyCharacter.load();
		MyClothe.clotheData = MyClothe.load();
		MyMount.mountData = MyMount.load();
		MyPet.petData = MyPet.load();
		MyMagic.magicData = MyMagic.load();
		MyLuck.luckData = MyLuck.load();
		MyOpenWish.openWish = MyOpenWish.load();
		MyMainQuest.mainQuestData = MyMainQuest.load();
		MyDailyTask.load();
		MyAchieventData.loadTable();
		infernoMapPlace = MyInfernoMapPlace.load();
		bgData = loadBG();
		plotData = loadPlot();
	}

	private static ArrayList<BGData> loadBG() {
		HashMap<Integer, ArrayList<BGElement>> byId = new HashMap<Integer, ArrayList<BGElement>>();
		int maxId = -1;
		for (String[] row : MyTable.read("backgrounds.txt")) {
			int id = Integer.parseInt(row[0]);
			BGElement e = new BGElement();
			e.type = Integer.parseInt(row[1]);
			e.loopLength = Integer.parseInt(row[2]);
			e.loopNum = Integer.parseInt(row[3]);
			e.x = Float.parseFloat(row[4]);
			e.y = Float.parseFloat(row[5]);
			e.imageName = row[6];
			if (!byId.containsKey(id)) byId.put(id, new ArrayList<BGElement>());
			byId.get(id).add(e);
			maxId = Math.max(maxId, id);
		}
		ArrayList<BGData> list = new ArrayList<BGData>();
		for (int id = 0; id <= maxId; id++) {
			BGData bg = new BGData();
			bg.bgElement = byId.get(id).toArray(new BGElement[0]);
			list.add(bg);
		}
		return list;
	}

	private static HashMap<Integer, PlotData> loadPlot() {
		HashMap<Integer, ArrayList<PlotElement>> byId = new HashMap<Integer, ArrayList<PlotElement>>();
		for (String[] row : MyTable.read("plot.txt")) {
			int id = Integer.parseInt(row[0]);
			PlotElement e = new PlotElement();
			e.imgtype = Byte.parseByte(row[1]);
			e.imgname = row[2];
			e.weizhi = Byte.parseByte(row[3]);
			e.name = row[4];
			e.font = row[5];
			if (!byId.containsKey(id)) byId.put(id, new ArrayList<PlotElement>());
			byId.get(id).add(e);
		}
		HashMap<Integer, PlotData> map = new HashMap<Integer, PlotData>();
		for (Integer id : byId.keySet()) {
			PlotData plot = new PlotData();
			plot.plotElement = byId.get(id).toArray(new PlotElement[0]);
			map.put(id, plot);
		}
		return map;
	}

	public static class BGData {
		public BGElement[] bgElement;
	}

	public static class PlotData {
		public PlotElement[] plotElement;
	}

	/** One layer of a background: type 0 is an image drawn loopNum times, each loopLength further left. */
	public static class BGElement {
		public int type;
		public int loopLength;
		public int loopNum;
		public float x;
		public float y;
		public String imageName;
	}

	/**
	 * One line of a dialogue: imgtype 0 shows role spine roleInset[imgname], otherwise pet image
	 * petInset[imgname]; weizhi 0 puts it on the left; font is the spoken text.
	 */
	public static class PlotElement {
		public byte imgtype;
		public String imgname;
		public byte weizhi;
		public String name;
		public String font;
	}
}
