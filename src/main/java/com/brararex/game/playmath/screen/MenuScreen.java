/*
 * Main menu screen. init shows ads, hands input to MenuScreenInput, lays out the header, play,
 * market and sound buttons, loads the "sound" preference (default true) into Tools.soundEnabled
 * and starts the music when sound is on. update pulses the header's scale between about 0.7 and 1.
 * render draws the background, header and buttons, choosing one of two sound sprites from the
 * flag.
 */
package com.brararex.game.playmath.screen;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.impl.IScreen;
import com.brararex.game.playmath.input.MenuScreenInput;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.res.Sfx;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.Gdx;

public class MenuScreen implements IScreen {

	private boolean headerIsGrowing = false;
	private boolean canWork = false;
	private MenuScreenInput input;

	public MenuScreen() {
		input = new MenuScreenInput();
	}

	@Override
	public void update() {

		if (headerIsGrowing) {
			// At 0.003 per update, each swing between 0.7 and 1 takes about 100 updates.
			Gfx.headermenu.setScale(Gfx.headermenu.getScaleX() + 0.003f);
			if (Gfx.headermenu.getScaleX() >= 1f) {
				headerIsGrowing = false;
			}
		} else {
			Gfx.headermenu.setScale(Gfx.headermenu.getScaleX() - 0.003f);
			if (Gfx.headermenu.getScaleX() <= 0.7f) {
				headerIsGrowing = true;
			}
		}
	}

	@Override
	public void render() {

		// The background is drawn in its own pass with blending off, and the header and buttons
		// are blended over it.
		Gfx.spriteBatch.disableBlending();
		Gfx.spriteBatch.begin();
		Gfx.background.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();

		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();
		Gfx.headermenu.draw(Gfx.spriteBatch);
		Gfx.buttonplay.draw(Gfx.spriteBatch);
		Gfx.buttonmarket.draw(Gfx.spriteBatch);
		if (Tools.soundEnabled) {
			Gfx.buttonsound.draw(Gfx.spriteBatch);
		} else {
			Gfx.buttonsoundlock.draw(Gfx.spriteBatch);
		}
		Gfx.spriteBatch.end();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init() {
		PlayMathApp.myRequestHandler.showAds(true);
		canWork = false;
		Gdx.input.setInputProcessor(input);

		Gfx.background.setPosition(0, 0);
		Gfx.headermenu
				.setPosition(
						(Gfx.background.getWidth() - Gfx.headermenu.getWidth()) / 2,
						50);
		Gfx.buttonplay.setPosition(
				(Gfx.background.getWidth() - Gfx.buttonplay.getWidth()) / 2,
				(Gfx.background.getHeight() - Gfx.buttonplay.getHeight()) / 2);
		// The market button shares the play button's x; it and the sound button sit 250 px from
		// play on y.
		Gfx.buttonmarket.setPosition(Gfx.buttonplay.getX(), Gfx.buttonplay.getY() + 250);
		Gfx.buttonsound.setPosition(Gfx.buttonplay.getX() + Gfx.buttonplay.getWidth() - Gfx.buttonsound.getWidth(), Gfx.buttonplay.getY() + 250);
		// The lock sprite is placed using the sound sprite's width, so the two swap in exactly the
		// same spot.
		Gfx.buttonsoundlock.setPosition(Gfx.buttonplay.getX() + Gfx.buttonplay.getWidth() - Gfx.buttonsound.getWidth(), Gfx.buttonplay.getY() + 250);

		Tools.soundEnabled = PlayMathApp.prefs.getBoolean("sound", true);
		if (Tools.soundEnabled) {
			Sfx.play(Sfx.music);
		}

		canWork = true;
	}

	@Override
	public boolean canWork() {
		return canWork;
	}
}
