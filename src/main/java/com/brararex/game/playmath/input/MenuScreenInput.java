/*
 * Handles touches on the main menu. Each touch is mapped into game coordinates and stored along
 * with event flags, and a touch down on a button acts at once. Play opens ModeScreen, the store
 * button calls the platform starter's openAndroidMarket, and the sound button flips
 * Tools.soundEnabled, saves the setting and starts or stops the music.
 */
package com.brararex.game.playmath.input;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.res.Sfx;
import com.brararex.game.playmath.screen.ModeScreen;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class MenuScreenInput implements InputProcessor {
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
		screenX -= (int) PlayMathApp.viewport.x;
		screenY -= (int) PlayMathApp.viewport.y;
		screenY += Tools.offsetY;
		// Same mapping as the other input classes: the offset is removed, Tools.offsetY is added,
		// then the value is scaled and narrowed to int.
		screenX /= Tools.getScaleX();
		screenY /= Tools.getScaleY();
		this.x = screenX;
		this.y = screenY;
		justDown = true;
		
		if(Tools.pointInSprite(x, y, Gfx.buttonplay)){
			PlayMathApp.setScreen(new ModeScreen());
		} else if(Tools.pointInSprite(x, y, Gfx.buttonmarket)){
			// On desktop, DesktopStarter implements this as a no-op.
			PlayMathApp.starter.openAndroidMarket();
		} else if(Tools.pointInSprite(x, y, Gfx.buttonsound)){
			Tools.soundEnabled = !Tools.soundEnabled;
			// Saved under the key "sound"; flush writes the preferences out so the choice survives
			// a restart.
			PlayMathApp.prefs.putBoolean("sound",Tools.soundEnabled);
			PlayMathApp.prefs.flush();
			if(Tools.soundEnabled){
				Sfx.play(Sfx.music);
			} else {
				Sfx.stop(Sfx.music);
			}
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
