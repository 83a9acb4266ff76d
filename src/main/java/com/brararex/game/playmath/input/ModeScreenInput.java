/*
 * Handles touches on the mode selection screen, mapping each one into game coordinates and
 * recording event flags. Addition and multiplication store mode 1 or 2 in GameScreen.mode and open
 * DifficultyScreen; return opens MenuScreen. GameScreenInput reads that mode to choose between
 * adding and multiplying box values.
 */
package com.brararex.game.playmath.input;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.screen.DifficultyScreen;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.MenuScreen;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class ModeScreenInput implements InputProcessor {
	int lastX;
	int lastY;
	public int x;
	public int y;
	int totalDragged = 0;
	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		totalDragged = 0;
		// Offsets by the viewport and Tools.offsetY, then scales; the compound division truncates
		// to int.
		screenX -= (int) PlayMathApp.viewport.x;
		screenY -= (int) PlayMathApp.viewport.y;
		screenY += Tools.offsetY;
		screenX /= Tools.getScaleX();
		screenY /= Tools.getScaleY();
		this.x = screenX;
		this.y = screenY;
		justDown = true;
		
		// The first match wins. A touch outside every button only updates x, y and the flags.
		if(Tools.pointInSprite(x, y, Gfx.buttonreturn)){
			PlayMathApp.setScreen(new MenuScreen());
		} else if(Tools.pointInSprite(x, y, Gfx.buttonaddition)){
			// Set before the screen change so that the value holds through the difficulty choice
			// and into the game.
			GameScreen.mode = 1;
			PlayMathApp.setScreen(new DifficultyScreen());
		} else if(Tools.pointInSprite(x, y, Gfx.buttonmultiplication)){
			GameScreen.mode = 2;
			PlayMathApp.setScreen(new DifficultyScreen());
		} 
		
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		screenX -= (int) PlayMathApp.viewport.x;
		screenY -= (int) PlayMathApp.viewport.y;
		screenY += Tools.offsetY;
		screenX /= Tools.getScaleX();
		screenY /= Tools.getScaleY();
		this.x = screenX;
		this.y = screenY;
		justDragged = true;
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		screenX -= (int) PlayMathApp.viewport.x;
		screenY -= (int) PlayMathApp.viewport.y;
		screenY += Tools.offsetY;
		screenX /= Tools.getScaleX();
		screenY /= Tools.getScaleY();
		this.x = screenX;
		this.y = screenY;
		justUp = true;
		// Clears the down and drag flags; nothing in this class clears justUp.
		justDragged = false;
		justDown = false;
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

}
