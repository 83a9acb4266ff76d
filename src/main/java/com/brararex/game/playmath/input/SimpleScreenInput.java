/*
 * Records touch position and event flags in game coordinates and takes no other action. Key,
 * scroll and mouse-move events are reported as not handled.
 */
package com.brararex.game.playmath.input;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class SimpleScreenInput implements InputProcessor {
	public int x;
	public int y;
	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Subtracts the viewport origin, adds Tools.offsetY, then divides each axis by its scale;
		// the compound assignment truncates the result to int.
		screenX -= (int) PlayMathApp.viewport.x;
		screenY -= (int) PlayMathApp.viewport.y;
		screenY += Tools.offsetY;
		screenX /= Tools.getScaleX();
		screenY /= Tools.getScaleY();
		this.x = screenX;
		this.y = screenY;
		justDown = true;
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
		// Unlike MenuScreenInput, touchUp does not clear justDown or justDragged, and no method
		// here clears justUp, so each flag stays true once set.
		justUp = true;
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
