/*
 * Walks the menus as a player does: splash and loading, the menu's store and sound buttons,
 * choosing a mode and difficulty, and how a resize letterboxes the game and maps touches into it.
 * Each test starts the game with GameTestCase, which runs frames until the menu shows. It then
 * touches sprites at their centres and checks the current screen and static state.
 */
package com.brararex.game.playmath;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.res.Sfx;
import com.brararex.game.playmath.screen.DifficultyScreen;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.MenuScreen;
import com.brararex.game.playmath.screen.ModeScreen;
import com.brararex.game.playmath.screen.SplashScreen;
import com.brararex.game.playmath.tools.Tools;

import org.junit.Test;

public class MenuFlowTest extends GameTestCase {

	@Test
	public void startGrowsTheSplashHeaderThenLoadsAndOpensTheMenuWithTheStoredSound() {
		standIn();
		// The sound setting is stored before create, so the loading game has to read it.
		prefs.putBoolean("sound", false);
		app = new PlayMathApp(market, ads);
		app.create();
		assertTrue(PlayMathApp.screen instanceof SplashScreen);
		// The splash header starts at zero scale and grows each frame while loading is still
		// pending.
		assertEquals(0f, Gfx.headermenu.getScaleX(), 0f);
		frame();
		assertTrue(Gfx.headermenu.getScaleX() > 0f);
		assertFalse(Gfx.isLoad);

		// Continues the same game's frames until the menu appears.
		start(app);
		assertTrue(PlayMathApp.screen instanceof MenuScreen);
		verify(Gfx.spriteBatch, never()).dispose();
		// An ortho projection from x 0 to 480 and y 800 to 0 puts the origin at the top left of a
		// 480 by 800 game area.
		verify(Gfx.spriteBatch.getProjectionMatrix()).setToOrtho(0f, 480f, 800f, 0f, 0f, 1f);
		assertTrue(Gfx.isLoad);
		assertNotNull(Gfx.buttonplay);
		assertNotNull(Sfx.button);
		assertSame(music, Sfx.music);
		assertFalse(Tools.soundEnabled);
		// With sound stored as off, the music must not start.
		verify(music, never()).play();
	}

	@Test
	public void menuOpensTheStoreFlipsTheSoundAndPlays() {
		start();
		verify(music).play();
		touch(Gfx.buttonmarket);
		verify(market).openAndroidMarket();

		// The music's playing state is stubbed so the sound button sees it playing and stops it,
		// then sees it stopped and plays it again, saving the setting each time.
		when(music.isPlaying()).thenReturn(true);
		touch(Gfx.buttonsound);
		assertFalse(Tools.soundEnabled);
		assertFalse(prefs.getBoolean("sound", true));
		verify(music).stop();
		when(music.isPlaying()).thenReturn(false);
		touch(Gfx.buttonsound);
		assertTrue(Tools.soundEnabled);
		assertTrue(prefs.getBoolean("sound", false));
		verify(music, times(2)).play();

		touch(Gfx.buttonplay);
		assertTrue(PlayMathApp.screen instanceof ModeScreen);
	}

	@Test
	public void modeButtonsSetTheModeAndBackReturns() {
		start();
		touch(Gfx.buttonplay);
		touch(Gfx.buttonaddition);
		assertEquals(1, GameScreen.mode);
		assertTrue(PlayMathApp.screen instanceof DifficultyScreen);
		touch(Gfx.buttonreturn);
		assertTrue(PlayMathApp.screen instanceof ModeScreen);
		touch(Gfx.buttonmultiplication);
		assertEquals(2, GameScreen.mode);
		assertTrue(PlayMathApp.screen instanceof DifficultyScreen);
		touch(Gfx.buttonreturn);
		// Return goes back one screen at a time: difficulty, then mode, then menu.
		touch(Gfx.buttonreturn);
		assertTrue(PlayMathApp.screen instanceof MenuScreen);
	}

	@Test
	public void difficultiesStartRoundsOf21And16And11Seconds() {
		start();
		Sprite[] buttons = {Gfx.buttoneasy, Gfx.buttonnormal, Gfx.buttonhard};
		int[] seconds = {21, 16, 11};
		for (int i = 0; i < 3; i++) {
			PlayMathApp.setScreen(new DifficultyScreen());
			touch(buttons[i]);
			assertTrue(PlayMathApp.screen instanceof GameScreen);
			assertEquals(i + 1, GameScreen.difficulty);
			// Each round lasts one millisecond less than its whole seconds, for example 21 × 1000
			// − 1 = 20999 for EASY.
			assertEquals(seconds[i] * 1000 - 1, GameScreen.TIME_MAX);
		}
	}

	@Test
	public void resizeLetterboxesTheGameAndTouchesMapIntoIt() {
		start();
		// The 800 by 480 window fits the 480 by 800 game at scale min(800/480, 480/800) = 0.6,
		// giving 288 by 480, centred at x = (800 − 288) / 2 = 256.
		assertEquals(256f, PlayMathApp.viewport.x, 0.01f);
		assertEquals(0f, PlayMathApp.viewport.y, 0.01f);
		assertEquals(288f, PlayMathApp.viewport.width, 0.01f);
		assertEquals(480f, PlayMathApp.viewport.height, 0.01f);

		window(1080, 1920);
		app.resize(1080, 1920);
		// At 1080 by 1920 the scale is min(2.25, 2.4) = 2.25, giving 1080 by 1800 with y = (1920 −
		// 1800) / 2 = 60.
		assertEquals(0f, PlayMathApp.viewport.x, 0.01f);
		assertEquals(60f, PlayMathApp.viewport.y, 0.01f);
		assertEquals(1800f, PlayMathApp.viewport.height, 0.01f);
		// PLAY spans 340 to 460 in game units, 825 to 1095 in window pixels.
		input.touchDown(540, 1090, 0, 0);
		// The pixel maps to game x 540 / 2.25 = 240 and y (1090 − 60) / 2.25 ≈ 458, which lies
		// inside PLAY.
		assertTrue(PlayMathApp.screen instanceof ModeScreen);
	}
}
