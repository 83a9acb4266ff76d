/*
 * Shows a splash while assets load. init lays out a stretched white background, a centred header
 * scaled to zero and a logo, and reads the sound setting. update grows the header by 0.01 scale
 * per call. Once the scale passes 1, every call runs the graphics and sound loaders until
 * Gfx.isLoad is set, then switches to a new MenuScreen and stores the current time in
 * PlayMathApp.oldTime.
 */
package com.brararex.game.playmath.screen;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.impl.IScreen;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.res.Sfx;
import com.brararex.game.playmath.tools.Tools;

public class SplashScreen implements IScreen {
	private boolean headerIsGrowing = false;

	private boolean canWork = false;

	public SplashScreen() {

	}

	@Override
	public void update() {
		if (Gfx.headermenu.getScaleX() <= 1) {
			Gfx.headermenu.setScale(Gfx.headermenu.getScaleX() + 0.01f);
		} else {
			Gfx.loadGFX();
			Sfx.load();
		}
		if (Gfx.isLoad)
		{
			PlayMathApp.setScreen(new MenuScreen());
			PlayMathApp.oldTime=System.currentTimeMillis();
		}
	}

	@Override
	public void render() {
		Gfx.spriteBatch.begin();
		Gfx.backgroundwhite.draw(Gfx.spriteBatch);
		Gfx.headermenu.draw(Gfx.spriteBatch);
		Gfx.logosplash.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void init() {
		PlayMathApp.myRequestHandler.showAds(false);
		canWork = false;

		Gfx.backgroundwhite.setOrigin(0f, 0f);
		// With the origin at the lower-left corner, scaling by WIDTH and HEIGHT stretches the
		// sprite from (0, 0) over the 480 by 800 screen.
		Gfx.backgroundwhite.setScale(Tools.WIDTH, Tools.HEIGHT);
		Gfx.backgroundwhite.setPosition(0, 0);
		Gfx.headermenu.setPosition((Tools.WIDTH - Gfx.headermenu.getWidth()) / 2,
				(Tools.HEIGHT - Gfx.headermenu.getHeight()) / 2);
		// Starting at scale 0 lets update grow the header from nothing, so it reaches scale 1
		// after about 100 updates.
		Gfx.headermenu.setScale(0);

		Gfx.logosplash.setPosition(0, 750);

		Tools.soundEnabled = PlayMathApp.prefs.getBoolean("sound", true);

		canWork = true;
	}

	public boolean canWork() {
		return canWork;
	}
}
