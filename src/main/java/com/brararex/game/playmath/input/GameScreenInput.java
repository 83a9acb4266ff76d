/*
 * Handles touches during play. While the game is neither paused nor finished, a touch toggles the
 * selection of each active box under it and changes GameScreen.totalSum by that box's value: by
 * addition in mode 1 and by multiplication in mode 2. While the game is paused or finished, the
 * retry and menu buttons work instead. The pause button toggles the pause in either state.
 */
package com.brararex.game.playmath.input;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.object.Box;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.res.Sfx;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.MenuScreen;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class GameScreenInput implements InputProcessor {
	public int x;
	public int y;
	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		screenX -= (int) PlayMathApp.viewport.x;
		screenY -= (int) PlayMathApp.viewport.y;
		screenY += Tools.offsetY;
		screenX /= Tools.getScaleX();
		screenY /= Tools.getScaleY();
		this.x = screenX;
		this.y = screenY;
		justDown = true;
		
		if((!GameScreen.isPaused) && (!GameScreen.isFinish)){
			for(Box b : GameScreen.boxList){
				// Bounds are strict and use the buttoncase sprite size for every box. The loop
				// does not stop at a hit, so overlapping boxes all toggle.
				if(screenX > b.getX() && screenX < b.getX()+Gfx.buttoncase.getWidth() &&
						screenY > b.getY() && screenY < b.getY()+Gfx.buttoncase.getHeight() && b.isActive){
					// Deselecting undoes the change. In mode 2 with totalSum 6, selecting a 3
					// gives 18, and deselecting it gives 6 again.
					if(GameScreen.mode == 1){
						if(!b.isSelect){
							GameScreen.totalSum+=b.getValue();
							b.isSelect = true;
						} else {
							GameScreen.totalSum-=b.getValue();
							b.isSelect = false;
						}
					} else if(GameScreen.mode == 2){
						if(!b.isSelect){
							GameScreen.totalSum*=b.getValue();
							b.isSelect = true;
						} else {
							GameScreen.totalSum/=b.getValue();
							b.isSelect = false;
						}
					}

					// Plays for every box hit, whatever the mode.
					Sfx.play(Sfx.button);
				}
			}
		} else {
			if(Tools.pointInSprite(x, y, Gfx.buttonretry)){
				// Restarts the current screen by calling its init directly, without the dispose
				// and new sprite batch that setScreen would add.
				PlayMathApp.screen.init();
				GameScreen.isPaused = false;
			} else if(Tools.pointInSprite(x, y, Gfx.buttonmenu)){
				PlayMathApp.setScreen(new MenuScreen());
				GameScreen.isPaused = false;
			} 
		}
		
		// Checked after the branches above on every touch, so it works both during play and while
		// the game is paused or finished.
		if(Tools.pointInSprite(x, y, Gfx.buttonpause)){
			GameScreen.isPaused = !GameScreen.isPaused;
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
		// Unlike the menu inputs, touchUp leaves justDown and justDragged set.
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
