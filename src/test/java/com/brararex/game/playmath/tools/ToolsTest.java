/*
 * Checks the time, date, accent and distance helpers in Tools against fixed inputs.
 */
package com.brararex.game.playmath.tools;

import static org.junit.Assert.*;

import com.brararex.game.playmath.object.Hitbox;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class ToolsTest {

	@Test
	public void timesAreFormattedWithPaddedFields() {
		assertEquals("01:01:01", Tools.timeToHHMMSS(3661000));
		// 90000000 ms is 25 hours, which stays 25 rather than wrapping at a day.
		assertEquals("25:00:00", Tools.timeToHHMMSS(90000000));
		// 61005 ms is 1 minute, 1 second and 5 milliseconds, with the milliseconds padded to three
		// digits.
		assertEquals("01:01.005", Tools.timeToMMSSmm(61005));
		assertEquals("00:00.120", Tools.timeToMMSSmm(120));
	}

	@Test
	public void todayIsDaySlashMonthSlashYearInParisWithJanuaryAsOne() {
		LocalDate today = LocalDate.now(ZoneId.of("Europe/Paris"));
		// Day and month are not zero-padded.
		assertEquals(today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear(), Tools.todayString());
	}

	@Test
	public void unAccentMapsEachAccentedLetterByPosition() {
		assertEquals("Eleve a Noel, Cafe ZURICH, Ziz ou Łodz", Tools.unAccent("Élève à Noël, Café ZÜRICH, Žiž ou Łodz"));
	}

	@Test
	public void distanceIsBetweenHitboxCentresInWholePixels() {
		Hitbox a = new Hitbox(0, 0, 0, 0, 2, 2);
		// Coordinates are passed shifted left by 8 bits, so the centres lie 3 and 4 pixels apart
		// and the distance is 5.
		Hitbox b = new Hitbox(3 << 8, 4 << 8, 0, 0, 2, 2);
		assertEquals(5.0, Tools.getDistance(a, b), 1e-9);
	}
}
