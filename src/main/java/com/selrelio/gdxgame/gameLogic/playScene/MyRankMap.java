package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.MyTrackAction;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayerGroup;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * The play world (MyRank.playMap): the level's objects on a map that scrolls left by the scroll
 * speed in px per frame, and the background of MyData.bgData scrolling behind it. Objects are laid
 * as they come within 300 px of the right edge, on a floor of ground tiles, and freed once they
 * are 100 px past the left edge.
 * Endless play chains random endless chunks without end.
 */
public class MyRankMap extends Group {

	/** Effects that do not scroll (screen space). */
	public static Group group_particle1_stop;
	/** Effects that follow the role (screen space). */
	public static Group group_particle1_Role;
	/** Coin bursts (map space). */
	public static Group group_mapUp;
	/** Bursts on map objects (map space). */
	public static Group group_move;

	static final int ENDLESS_CHUNKS = 5;
	private static final float SPAWN_AHEAD = GMain.GAME_WIDTH + 300;
	private static final int[] HAZARDS = {3, 4, 5, 6, 12, 13, 15, 23, 24, 25};

	private final MyMapGroup map = new MyMapGroup();
	private final GLayerGroup mapbg = new GLayerGroup();
	private final boolean endless;
	private MyGeneralModeTask part;
	private int next;
	private float partX;
	private float floorX;
	private float partEnd;
	private float runOverX;
	private float curSpeed;
	private float tempSpeed;
	private final float baseSpeed;

	public MyRankMap(MyGeneralModeTask level, boolean endless) {
		this.endless = endless;
		part = level;
		partEnd = level.getLength() * 50f;
		baseSpeed = tempSpeed = curSpeed = level.getSpeed();
		group_mapUp = new Group();
		group_move = new Group();
		group_particle1_Role = new Group();
		group_particle1_stop = new Group();
		map.addLayers(group_mapUp, group_move);
		addActor(map);
		initBg(level.getBg());
		layOut();
	}

	/**
	 * Each background element is an image repeated loopNum times, stepping loopLength to the left
	 * (as the loading screen draws it). Element i of n scrolls at (i+1)/n of the map's speed, and a
	 * copy that leaves on the left goes round to the right.
	 */
	private void initBg(int bg) {
		MyData.BGData data = MyData.bgData.get(bg);
		final int n = data.bgElement.length;
		for (int i = 0; i < n; i++) {
			final MyData.BGElement e = data.bgElement[i];
			if (e.type != 0) {
				continue;
			}
			final Group layer = new Group();
			for (int j = 0; j < e.loopNum; j++) {
				layer.addActor(MyPoolImage.getInstance(MyAssetsTools.getRegion(e.imageName + ".png"),
						e.x - j * e.loopLength, e.y, 0, null, 0));
			}
			final float factor = (i + 1f) / n;
			layer.addAction(Actions.forever(Actions.run(new Runnable() {
				@Override
				public void run() {
					for (Actor img : layer.getChildren()) {
						img.moveBy(-curSpeed * factor, 0);
						if (img.getX() + e.loopLength <= 0) {
							img.moveBy(e.loopNum * e.loopLength, 0);
						}
					}
				}
			})));
			mapbg.addActor(layer);
		}
	}

	/** One frame of play: scroll, lay out the coming objects and free the passed ones. */
	public void update() {
		runOverX += curSpeed;
		map.setX(-runOverX);
		MyGamePlayData.distance = (int) (runOverX / 50);
		if (endless) {
			tempSpeed = Math.min(baseSpeed + runOverX / 25000f, baseSpeed + 4);
			if (MyGamePlayData.itemTime_rush <= 0 && MyGamePlayData.itemTime_speedTime <= 0 && !MyGamePlayData.isRankOver) {
				curSpeed = tempSpeed;
			}
		}
		layOut();
		for (int g = 0; g < 3; g++) {
			SnapshotArray<Actor> children = map.getGroup(g).getChildren();
			for (int i = 0; i < children.size; i++) {
				Actor a = children.get(i);
				if (g == 1) {
					MyPoolSprite spr = (MyPoolSprite) a;
					if (spr.getX() + spr.getArea(0) + spr.getArea(2) < runOverX - 100) {
						if (spr.coinRow != null) {
							spr.coinRow[1]++;
						}
						spr.free();
						i--;
					}
				} else {
					MyPoolImage img = (MyPoolImage) a;
					if (img.getX() + img.getArea(0) + img.getArea(2) < runOverX - 100) {
						img.free();
						i--;
					}
				}
			}
		}
	}

	private void layOut() {
		while (floorX - runOverX < SPAWN_AHEAD) {
			map.getGroup(0).addActor(MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("ground"), floorX, MyRoleSprite3.FLOOR_Y, 0, null, 0));
			floorX += 848;
		}
		while (true) {
			Array<MyGeneralModeTask.MapObject> objects = part.getObjects();
			if (next < objects.size) {
				MyGeneralModeTask.MapObject m = objects.get(next);
				if (partX + m.x - runOverX > SPAWN_AHEAD) {
					return;
				}
				lay(m, partX);
				next++;
			} else if (endless && partEnd - runOverX < SPAWN_AHEAD) {
				part = new MyGeneralModeTask("endless_" + MathUtils.random(1, ENDLESS_CHUNKS));
				partX = partEnd;
				partEnd += part.getLength() * 50f;
				next = 0;
			} else {
				return;
			}
		}
	}

	private void lay(MyGeneralModeTask.MapObject m, float baseX) {
		int[] row = m.group == 1 && m.flag == 2 && m.n > 1 ? new int[] {m.n, 0} : null;
		for (int i = 0; i < m.n; i++) {
			float x = baseX + m.x + i * m.dx;
			float y = m.y + i * m.dy;
			if (m.group == 1) {
				MyPoolSprite spr = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS], m.name, (int) x, (int) y, m.area, m.flag);
				spr.setScore(m.score);
				spr.coinRow = row;
				switch (m.flag) {
				case 6:
				case 15:
					// Missiles fly toward the role faster than the map scrolls.
					spr.addAction(Actions.forever(Actions.moveBy(-240, 0, 1)));
					GSound.playSound(PAK_ASSETS.SOUND_R_ALERT);
					break;
				case 9:
				case 11:
				case 16:
					spr.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, -10, 0.4f), Actions.moveBy(0, 10, 0.4f))));
					break;
				default:
					break;
				}
				map.getGroup(1).addActor(spr);
			} else {
				map.getGroup(m.group).addActor(MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion(m.name), x, y, 0, m.area, m.flag));
			}
		}
	}

	/** Adds a map object laid by play itself (a boss projectile), x in map pixels. */
	public void addObject(MyPoolSprite spr) {
		map.getGroup(1).addActor(spr);
	}

	public float getRunOverX() {
		return runOverX;
	}

	public float getCurScorllSpeed() {
		return curSpeed;
	}

	/** The speed to go back to after a rush or a speed item: the level's own speed. */
	public float getTempCurScorllSpeed() {
		return tempSpeed;
	}

	public void setScorllSpeed(float speed, boolean p1, boolean p2) {
		curSpeed = speed;
	}

	public MyMapGroup getMap() {
		return map;
	}

	public GLayerGroup getMapbg() {
		return mapbg;
	}

	/** A knocked-away copy of spr flies off; spr itself is freed by the caller. */
	public void flyThing(MyPoolSprite spr, int distance) {
		final MyPoolSprite copy = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS], spr.getName(), (int) spr.getX(), (int) spr.getY(), null, 0);
		copy.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(distance, -distance / 2f, 0.8f), Actions.rotateBy(-720, 0.8f)),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						copy.free();
					}
				})));
		group_move.addActor(copy);
	}

	/** Clears the hazards on screen (and, with items, the pickups too) so the role is safe. */
	public void clearScreen(boolean flyCoin, boolean items) {
		SnapshotArray<Actor> children = map.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite spr = (MyPoolSprite) children.get(i);
			float sx = spr.getX() - runOverX;
			if (sx < -100 || sx > 948) {
				continue;
			}
			int f = spr.getFlag();
			if (flyCoin && (f == 2 || f == 10) && spr.getActions().size == 0) {
				spr.addAction(MyTrackAction.absorb(MyGamePlayData.role, 900, true));
			}
			if (isHazard(f) || items && (f == 9 || f == 11 || f == 16)) {
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(spr.getX(), spr.getY(), group_move);
				}
				spr.free();
				i--;
			}
		}
		SnapshotArray<Actor> terrain = map.getGroup(0).getChildren();
		for (int i = 0; i < terrain.size; i++) {
			MyPoolImage img = (MyPoolImage) terrain.get(i);
			float sx = img.getX() - runOverX;
			if (img.getFlag() == 1 && sx > -100 && sx < 948) {
				img.free();
				i--;
			}
		}
	}

	public void clearScreen() {
		clearScreen(false, false);
	}

	static boolean isHazard(int flag) {
		for (int h : HAZARDS) {
			if (h == flag) {
				return true;
			}
		}
		return false;
	}
}
