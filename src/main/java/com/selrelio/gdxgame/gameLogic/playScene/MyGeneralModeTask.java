package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

/**
 * One level's data, read from assets/level/NAME.txt (tab-separated, "#" lines are comments): a
 * first line with the length in metres, base scroll speed in px per frame, background
 * (MyData.bgData index), boss (MyUITools.bossSpine index, -1 for none) and its blood, and the
 * scores for one, two and three stars; then one line per object laid on the map: group, flag,
 * animation or region name, x (map px from the level's start), y, hit area (x, y, width, height
 * from x, y), score, and n copies stepped by dx, dy. A coin row laid as n copies pays a bonus when
 * all of it is eaten. Objects are kept sorted by x.
 */
public class MyGeneralModeTask {

	/** One object line of the level. */
	public static class MapObject {
		public int group, flag, score, n, dx, dy;
		public String name;
		public float x, y;
		public float[] area;
	}

	private int length;
	private float speed;
	private int bg;
	private int bossSpine;
	private int bossBlood;
	private final int[] stars = new int[3];
	private final Array<MapObject> objects = new Array<MapObject>();

	public MyGeneralModeTask(String name) {
		this(Gdx.files.internal("level/" + name + ".txt"));
	}

	public MyGeneralModeTask(FileHandle file) {
		boolean head = true;
		for (String line : file.readString("UTF-8").split("\n")) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] v = line.split("\t");
			if (head) {
				head = false;
				length = Integer.parseInt(v[0]);
				speed = Float.parseFloat(v[1]);
				bg = Integer.parseInt(v[2]);
				bossSpine = Integer.parseInt(v[3]);
				bossBlood = Integer.parseInt(v[4]);
				for (int i = 0; i < 3; i++) {
					stars[i] = Integer.parseInt(v[5 + i]);
				}
				continue;
			}
			MapObject m = new MapObject();
			m.group = Integer.parseInt(v[0]);
			m.flag = Integer.parseInt(v[1]);
			m.name = v[2];
			m.x = Float.parseFloat(v[3]);
			m.y = Float.parseFloat(v[4]);
			m.area = new float[] {Float.parseFloat(v[5]), Float.parseFloat(v[6]), Float.parseFloat(v[7]), Float.parseFloat(v[8])};
			m.score = Integer.parseInt(v[9]);
			m.n = Integer.parseInt(v[10]);
			m.dx = Integer.parseInt(v[11]);
			m.dy = Integer.parseInt(v[12]);
			objects.add(m);
		}
		objects.sort((a, b) -> Float.compare(a.x, b.x));
	}

	/** Metres to run; the finish is 11 m short of it, where MyRevive shows 0 m left. */
	public int getLength() {
		return length;
	}

	public float getSpeed() {
		return speed;
	}

	public int getBg() {
		return bg;
	}

	/** Index into MyUITools.bossSpine, or -1 for a level without a boss. */
	public int getBossSpine() {
		return bossSpine;
	}

	public int getBossBlood() {
		return bossBlood;
	}

	/** Scores needed for one, two and three stars. */
	public int[] getStars() {
		return stars;
	}

	public Array<MapObject> getObjects() {
		return objects;
	}
}
