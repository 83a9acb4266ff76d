/*
 * Static helpers shared across the game, built around a fixed 480 by 800 virtual screen. They
 * cover scale and letterbox sizes from the real screen size, point-in-area tests, angle, trig and
 * distance helpers, a time-seeded random range, time and date formatting, and accent stripping.
 * WIDTH, HEIGHT, soundEnabled and random are mutable static state used from other classes, such as
 * SplashScreen setting soundEnabled from the preferences.
 */
package com.brararex.game.playmath.tools;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.object.Hitbox;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class Tools {
	// info
	public static boolean ISDEBUG = false;

	// gameplay
	public static final int GRAVITY = 100;

	// ecran
	public static int offsetX = 0;
	public static int offsetY = 0;

	public static int WIDTH = 480;
	public static int HEIGHT = 800;

	public static Random random = new Random(new Date().getTime());

	public static boolean soundEnabled = true;

	public static float getScale() {
		float scaleX = (float) Gdx.graphics.getWidth() / WIDTH;
		float scaleY = (float) Gdx.graphics.getHeight() / HEIGHT;
		// Takes the smaller ratio so the whole virtual screen fits, e.g. a 1080 by 1920 display
		// gives 2.25 against 2.4 and returns 2.25.
		return Math.min(scaleX, scaleY);
	}

	public static float getScaleX() {
		return PlayMathApp.viewport.width / WIDTH;
	}

	public static float getScaleY() {
		return PlayMathApp.viewport.height / HEIGHT;
	}

	public static Rectangle calculateViewport(int desiredWidth, int desiredHeight) {
		Rectangle viewport = new Rectangle();
		float aspect = getScale();
		viewport.width = WIDTH * aspect;
		viewport.height = HEIGHT * aspect;
		// Centres the scaled area between equal bars: for 1080 by 1920 the area is 1080 by 1800 at
		// x = 0 and y = 960 - 900 = 60. getWidth() / 2 uses integer division.
		viewport.x = Gdx.graphics.getWidth() / 2 - viewport.width / 2f;
		viewport.y = Gdx.graphics.getHeight() / 2 - viewport.height / 2f;
		return viewport;
	}

	public static boolean pointInSprite(float x, float y, Sprite spr) {
		float x2 = spr.getX();
		float y2 = spr.getY();
		// Edges count as inside, using the sprite's width and height measured from its position.
		return x >= x2 && x <= spr.getWidth() + x2 && y >= y2 && y <= spr.getHeight() + y2;
	}

	public static boolean inScreen(int x, int y) {
		// Upper bounds are exclusive here, so x = 480 is outside, unlike the inclusive edges of
		// pointInSprite and pointInZone.
		return x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT;
	}

	public static double getCos(float x1, float y1, float x2, float y2) {
		double adj = x1 - x2;
		double opp = y1 - y2;
		double hyp = Math.sqrt((adj * adj) + (opp * opp));
		// Cosine of the direction from point 2 to point 1. If the points coincide, hyp is 0 and
		// the result is NaN.
		return adj / hyp;
	}

	public static double getSin(float x1, float y1, float x2, float y2) {
		double adj = x1 - x2;
		double opp = y1 - y2;
		double hyp = Math.sqrt((adj * adj) + (opp * opp));
		return opp / hyp;
	}

	public static float getAngle(int x1, int y1, int x2, int y2) {
		// Angle from (x1, y1) to (x2, y2) in degrees between -180 and 180, e.g. (0, 0) to (0, 10)
		// gives 90.
		return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}

	public static double getDistance(Hitbox b1, Hitbox b2) {
		// Each centre is shifted right by 8 bits, dividing by 256 and rounding down, before the
		// integer distance is taken.
		int x1 = b1.centerX() >> 8;
		int y1 = b1.centerY() >> 8;
		int x2 = b2.centerX() >> 8;
		int y2 = b2.centerY() >> 8;
		return getDistance(x1, y1, x2, y2);
	}

	public static double getDistance(int x1, int y1, int x2, int y2) {
		int adj = x1 - x2;
		int opp = y1 - y2;
		return Math.sqrt((adj * adj) + (opp * opp));
	}

	// random entre 2 valeurs
	public static int randMinMax(int min, int max) {
		// Returns min up to max - 1, e.g. randMinMax(1, 4) gives 1, 2 or 3. max must be greater
		// than min, or nextInt throws IllegalArgumentException.
		return random.nextInt(max - min) + min;
	}

	public static boolean pointInZone(int x, int y, int x2, int y2, int w, int h) {
		return x >= x2 && x <= x2 + w && y >= y2 && y <= y2 + h;
	}

	// formate time ms en HH:MM:SS
	public static String timeToHHMMSS(long time) {
		int sec = (int) (time / 1000);
		int min = sec / 60;
		int hr = min / 60;
		// e.g. 3725000 ms gives sec 3725, min 62 and hr 1, then sec 5 and min 2, so the result is
		// 01:02:05; hours are not wrapped.
		sec -= min * 60;
		min -= hr * 60;
		String hrS = (hr < 10 ? "0" : "") + hr;
		String minS = (min < 10 ? "0" : "") + min;
		String secS = (sec < 10 ? "0" : "") + sec;
		return hrS + ":" + minS + ":" + secS;
	}

	// formate time ms en MM:SS.mmm
	public static String timeToMMSSmm(long time) {
		int sec = (int) (time / 1000);
		int min = sec / 60;
		// ms is the remainder under a second: 83045 gives sec 83, min 1 and ms 45, so the result
		// is 01:23.045; minutes are not wrapped at 60.
		int ms = (int) time - (sec * 1000);
		sec -= min * 60;
		String minS = (min < 10 ? "0" : "") + min;
		String secS = (sec < 10 ? "0" : "") + sec;
		String msS = (ms < 10 ? "00" : (ms < 100 ? "0" : "")) + ms;
		return minS + ":" + secS + "." + msS;
	}

	// retourne la date sous la forme d/m/y
	public static String todayString() {
		int d, m, y;
		// Day, month and year come from the Europe/Paris time zone and are not zero-padded.
		d = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is 0-based, so 1 is added for January to come out as 1.
		m = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).get(Calendar.MONTH) + 1;
		y = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).get(Calendar.YEAR);
		return d + "/" + m + "/" + y;
	}

	// supprime accent de la chaine
	public static String unAccent(String strAccents) {
		String strAccentsOut = "";
		String accents =
				"ÀÁÂÃÄÅàáâãäåÒÓÔÕÕÖØòóôõöøÈÉÊËèéêëðÇçÐÌÍÎÏìíîïÙÚÛÜùúûüÑñŠšŸÿýŽž";
		String accentsOut =
				"AAAAAAaaaaaaOOOOOOOooooooEEEEeeeeeCcDIIIIiiiiUUUUuuuuNnSsYyyZz";
		for (int i = 0; i < strAccents.length(); i++) {
			// Each accented character maps to the character at the same index in accentsOut, so
			// the two strings must stay aligned, e.g. É becomes E; other characters are copied
			// unchanged.
			if (accents.indexOf(strAccents.charAt(i)) != -1) {
				strAccentsOut += accentsOut.charAt(accents.indexOf(strAccents.charAt(i)));
			} else strAccentsOut += strAccents.charAt(i);
		}
		return strAccentsOut;
	}
}
