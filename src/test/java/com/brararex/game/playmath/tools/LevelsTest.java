/*
 * Checks the level tables and stored records in Levels, and the star rating that ButtonWorld
 * derives from them, with preferences mocked to supply the record strings.
 */
package com.brararex.game.playmath.tools;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Preferences;
import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.object.ButtonWorld;

import org.junit.Test;

public class LevelsTest {

	@Test
	public void levelsGiveMapsTriesAndStoredRecords() {
		Levels.fillWorldList();
		assertEquals(3, Levels.worldList.size());
		assertEquals(30, Levels.getMaxLevelInWorld(0));
		assertEquals("111111111", Levels.getMapObj(0, 0));
		assertEquals("001010100", Levels.getMapPlay(0, 1));
		assertEquals(2, Levels.getMaxTry(0, 1));
		assertEquals(4, Levels.getMaxTry(2, 29));

		PlayMathApp.prefs = mock(Preferences.class);
		when(PlayMathApp.prefs.getString("score0", "")).thenReturn("5//12");
		when(PlayMathApp.prefs.getString("score1", "")).thenReturn("");
		// The record string is read per level: 5 for level 0, an empty field giving -1 for level
		// 1, and 12 for level 2; a level past the string, or a world whose string is empty, also
		// gives -1.
		assertEquals(5, Levels.getRecord(0, 0));
		assertEquals(-1, Levels.getRecord(0, 1));
		assertEquals(12, Levels.getRecord(0, 2));
		assertEquals(-1, Levels.getRecord(0, 3));
		assertEquals(-1, Levels.getRecord(1, 0));
	}

	@Test
	public void buttonWorldRatesTheRecordAgainstTheLevelsTries() {
		Levels.fillWorldList();
		Levels.currentWorld = 0;
		// Level 2 of the first world allows 2 tries.
		assertEquals(3, new ButtonWorld(0, 0, 2, false, "2").nbStar);
		// Against 2 allowed tries, a record of 2 earns three stars, 4 earns two and 5 earns one;
		// an empty record reads as -1 with no stars.
		assertEquals(2, new ButtonWorld(0, 0, 2, false, "4").nbStar);
		assertEquals(1, new ButtonWorld(0, 0, 2, false, "5").nbStar);
		ButtonWorld none = new ButtonWorld(0, 0, 2, false, "");
		assertEquals(-1, none.record);
		assertEquals(0, none.nbStar);
	}
}
