/*
 * Lays out and draws the difficulty-choice screen. init shows ads, hands input to this screen's
 * DifficultyScreenInput and positions the shared Gfx sprites. render draws those sprites every
 * frame, and update does nothing. canWork stays false from the start of init until every sprite
 * has been positioned.
 */
package com.brararex.game.playmath.screen;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.impl.IScreen;
import com.brararex.game.playmath.input.DifficultyScreenInput;
import com.brararex.game.playmath.res.Gfx;
import com.badlogic.gdx.Gdx;

public class DifficultyScreen implements IScreen {

	private boolean headerIsGrowing = false;
	private boolean canWork = false;
	private DifficultyScreenInput input;

	public DifficultyScreen() {
		input = new DifficultyScreenInput();
	}

	@Override
	public void update() {

	}

	@Override
	public void render() {

		// The background gets its own batch pass with blending off, so everything in the second
		// pass is drawn over it.
		Gfx.spriteBatch.disableBlending();
		Gfx.spriteBatch.begin();
		Gfx.background.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();

		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();
		Gfx.buttoneasy.draw(Gfx.spriteBatch);
		Gfx.buttonnormal.draw(Gfx.spriteBatch);
		Gfx.buttonhard.draw(Gfx.spriteBatch);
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
		// Buttons are centred on the background and stacked downward with 40 px gaps: easy at
		// 40, normal at one button height plus 80, hard at two heights plus 120.
		Gfx.buttoneasy.setPosition(
				(Gfx.background.getWidth() - Gfx.buttoneasy.getWidth()) / 2, 40);
		Gfx.buttonnormal
				.setPosition((Gfx.background.getWidth() - Gfx.buttonnormal
						.getWidth()) / 2, Gfx.buttonnormal.getHeight() + 40 + 40);
		Gfx.buttonhard.setPosition(
				(Gfx.background.getWidth() - Gfx.buttonhard.getWidth()) / 2, 
				Gfx.buttonhard.getHeight()*2 + 40 + 40 + 40);
		// The return button sits 20 px from the left edge, and its far edge lands at 700, just
		// short of the header at 740.
		Gfx.buttonreturn.setPosition(20,  700 - Gfx.buttonreturn.getHeight());
		
		Gfx.headergame.setPosition(
				(Gfx.background.getWidth() - Gfx.headergame.getWidth()) / 2,
				740);

		canWork = true;
	}

	@Override
	public boolean canWork() {
		return canWork;
	}
}
