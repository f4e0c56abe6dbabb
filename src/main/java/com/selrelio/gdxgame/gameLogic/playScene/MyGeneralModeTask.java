package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * One level's data, read from assets/level/NAME.json: its length in metres, base scroll speed in
 * px per frame, background (MyData.bgData index), boss, star scores and the objects laid on the
 * map, sorted by x. An object entry with "n" stands for n copies stepped by "dx"/"dy"; a coin
 * row laid this way pays a bonus when all of it is eaten.
 */
public class MyGeneralModeTask {

	/** One entry of the level's object list; x is in map pixels from the level's start. */
	public static class MapObject {
		public int group, flag, score, n, dx, dy;
		public String name;
		public float x, y;
		public float[] area;
	}

	private final int length;
	private final float speed;
	private final int bg;
	private final int bossSpine;
	private final int bossBlood;
	private final int[] stars;
	private final Array<MapObject> objects = new Array<MapObject>();

	public MyGeneralModeTask(String name) {
		this(Gdx.files.internal("level/" + name + ".json"));
	}

	public MyGeneralModeTask(FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		length = root.getInt("length");
		speed = root.getFloat("speed");
		bg = root.getInt("bg", 0);
		JsonValue boss = root.get("boss");
		bossSpine = boss == null || boss.isNull() ? -1 : boss.getInt("spine");
		bossBlood = bossSpine == -1 ? 0 : boss.getInt("blood");
		stars = root.has("stars") ? root.get("stars").asIntArray() : new int[3];
		for (JsonValue o = root.get("objects").child; o != null; o = o.next) {
			MapObject m = new MapObject();
			m.group = o.getInt("group");
			m.flag = o.getInt("flag");
			m.name = o.getString("name");
			m.x = o.getFloat("x");
			m.y = o.getFloat("y");
			m.area = o.get("area").asFloatArray();
			m.score = o.getInt("score", 0);
			m.n = o.getInt("n", 1);
			m.dx = o.getInt("dx", 0);
			m.dy = o.getInt("dy", 0);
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
