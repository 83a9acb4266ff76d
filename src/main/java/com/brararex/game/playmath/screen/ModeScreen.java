/*
 * Sets up and draws the game-mode menu: init shows ads, routes input to a ModeScreenInput and lays
 * out the background, the addition, multiplication and return buttons and a header on the shared
 * Gfx sprites, and render draws them each frame with the background first. canWork is false while
 * init places the sprites and true once it has finished.
 */
package com.brararex.game.playmath.screen;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.impl.IScreen;
import com.brararex.game.playmath.input.ModeScreenInput;
import com.brararex.game.playmath.res.Gfx;
import com.badlogic.gdx.Gdx;

public class ModeScreen implements IScreen {
	private boolean headerIsGrowing = false;

	private boolean canWork = false;

	private ModeScreenInput input = new ModeScreenInput();

	public ModeScreen() {

	}

	@Override
	public void update() {
	}

	@Override
	public void render() {
		// The background gets its own batch pass with blending off, as an opaque bottom layer.
		// Blending is switched back on before the buttons and header so they are drawn over it.
		Gfx.spriteBatch.disableBlending();
		Gfx.spriteBatch.begin();
		Gfx.background.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();
		Gfx.buttonaddition.draw(Gfx.spriteBatch);
		Gfx.buttonmultiplication.draw(Gfx.spriteBatch);
		Gfx.buttonreturn.draw(Gfx.spriteBatch);
		Gfx.headergame.draw(Gfx.spriteBatch);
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

		// Centres the button across the background's width, e.g. a 480-wide background and a
		// 200-wide button give x = 140, and puts it at y = 50.
		Gfx.buttonaddition.setPosition((Gfx.background.getWidth() - Gfx.buttonaddition.getWidth()) / 2,
		50);
		// Stacks the multiplication button 50 units below the bottom edge of the addition button,
		// so it must be placed after that one.
		Gfx.buttonmultiplication.setPosition((Gfx.background.getWidth() - Gfx.buttonmultiplication.getWidth()) / 2,
		Gfx.buttonaddition.getY() + Gfx.buttonaddition.getHeight() + 50);

		// Puts the bottom edge of the return button at y = 700.
		Gfx.buttonreturn.setPosition(20, 700 - Gfx.buttonreturn.getHeight());

		// The header is centred the same way as the buttons, at a fixed y of 740.
		Gfx.headergame.setPosition((Gfx.background.getWidth() - Gfx.headergame.getWidth()) / 2, 740);
		canWork = true;
	}

	public boolean canWork() {
		return canWork;
	}
}
