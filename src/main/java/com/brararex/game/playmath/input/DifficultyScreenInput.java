/*
 * Handles touches on the difficulty screen. Each touch is mapped from window pixels into the
 * game's coordinate space and stored along with event flags, and a touch down on a button switches
 * screens at once. Easy, normal and hard store 1, 2 or 3 in GameScreen.difficulty before starting
 * a GameScreen; return goes back to ModeScreen.
 */
package com.brararex.game.playmath.input;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.ModeScreen;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class DifficultyScreenInput implements InputProcessor {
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
		// Removes the viewport offset, applies Tools.offsetY, then scales. The compound division
		// narrows the result back to int: with viewport.x 40, a touch at x 440 and a scale of 1.5,
		// 400 / 1.5 = 266.67 is stored as 266.
		screenX -= (int) PlayMathApp.viewport.x;
		screenY -= (int) PlayMathApp.viewport.y;
		screenY += Tools.offsetY;
		screenX /= Tools.getScaleX();
		screenY /= Tools.getScaleY();
		this.x = screenX;
		this.y = screenY;
		justDown = true;
		
		// Buttons are tested in this order, and only the first hit acts.
		if(Tools.pointInSprite(x, y, Gfx.buttonreturn)){
			PlayMathApp.setScreen(new ModeScreen());
		} else if(Tools.pointInSprite(x, y, Gfx.buttoneasy)){
			// Stored before setScreen, which runs the new GameScreen's init.
			GameScreen.difficulty = 1;
			PlayMathApp.setScreen(new GameScreen());
		} else if(Tools.pointInSprite(x, y, Gfx.buttonnormal)){
			GameScreen.difficulty = 2;
			PlayMathApp.setScreen(new GameScreen());
		} else if(Tools.pointInSprite(x, y, Gfx.buttonhard)){
			GameScreen.difficulty = 3;
			PlayMathApp.setScreen(new GameScreen());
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
		// A touch up clears the down and drag flags; nothing in this class clears justUp.
		justUp = true;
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
