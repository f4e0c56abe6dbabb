package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import org.junit.Test;

public class MyGeneralModeTaskTest {

	private static MyGeneralModeTask level(String name) {
		return new MyGeneralModeTask(new FileHandle("assets/level/" + name + ".txt"));
	}

	/** Every level the normal map offers and all 30 inferno levels load; bosses are on every fifth inferno level. */
	@Test
	public void everyOfferedLevelLoads() {
		int offered = 0;
		for (JsonValue page : new JsonReader().parse(new FileHandle("assets/data/buttonPosition.json"))) {
			offered += page.size;
		}
		for (int i = 1; i <= offered; i++) {
			MyGeneralModeTask level = level("normal_" + i);
			assertTrue(level.getLength() > 0 && level.getObjects().size > 0);
			assertEquals(-1, level.getBossSpine());
		}
		for (int i = 1; i <= 30; i++) {
			assertEquals(i % 5 == 0 ? i / 5 - 1 : -1, level("inferno_" + i).getBossSpine());
		}
	}

	/**
	 * Level 1 has a squat hazard and jump hazards just ahead of the role at the tutorial's marks, and
	 * no other hazard (walls included), so a first run that follows the prompts reaches the end.
	 */
	@Test
	public void tutorialHazardsSitAtTheMarks() {
		int[] marks = {1110, 1808, 2692, 2850};
		int[] flags = {23, 4, 4, 5};
		int hazards = 0;
		for (MyGeneralModeTask.MapObject m : level("normal_1").getObjects()) {
			hazards += MyRankMap.isHazard(m.flag) || m.flag == 1 ? 1 : 0;
		}
		assertEquals(marks.length, hazards);
		for (int k = 0; k < marks.length; k++) {
			boolean found = false;
			for (MyGeneralModeTask.MapObject m : level("normal_1").getObjects()) {
				float ahead = m.x - marks[k] - 180;
				found |= m.flag == flags[k] && ahead > 50 && ahead < 150;
			}
			assertTrue("hazard after " + marks[k], found);
		}
	}
}
