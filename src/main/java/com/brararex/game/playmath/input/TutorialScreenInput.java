/*
 * Handles touch input while the tutorial is shown, turning raw screen coordinates into game
 * coordinates and recording the last touch in public fields with just-down, just-dragged and
 * just-up flags. The first touch ends the tutorial: touchDown restores the parent screen, unpauses
 * the game and hands input to the game screen's processor, so later drag and up events for that
 * touch go there instead.
 */
package com.brararex.game.playmath.input;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class TutorialScreenInput implements InputProcessor{
	public int x,y; // coordonnées X et Y du doigt
	public boolean justDown=false,justUp=false; // si l'event est un new down ou un new up du doigt
	public boolean justDragged=false;
	int lastX,lastY; // anciennes coordonnées X et Y du doigt
	int totalDragged=0; // distance totale parcouru par le doigt depuis le DOWN
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) { // si le doigt descend sur l'écran
		// reinitialisation du total de mouvements du doigt
		totalDragged=0;
		// Conversion subtracts the viewport offset, adds Tools.offsetY to y, then divides by the
		// scale; e.g. viewport.x 40, scaleX 2 and raw x 140 give (140-40)/2 = 50.
		x-=(int)PlayMathApp.viewport.x; // positon X du doigt - position de l'écran = la vrai position du doigt
		y=y-(int)PlayMathApp.viewport.y+Tools.offsetY; // pareil pour la position Y
		// on calcul la position du doit sur l'écran
		x=(int)(x/Tools.getScaleX());
		y=(int)(y/Tools.getScaleY());
		// on applique les données
		this.x=x;
		this.y=y;
		justDown=true; // on considère que l'event est un new down
		// Restores the parent screen without re-initialising it, resumes the game and routes
		// further input to the game screen; lastmillis is reset to the current time cast to int.
		PlayMathApp.setScreenNoInit(PlayMathApp.parent);
		GameScreen.isPaused=false;
		Gdx.input.setInputProcessor(GameScreen.gameScreenInput);
		GameScreen.lastmillis = (int)System.currentTimeMillis();
		return true;
	}
	
	@Override
	public boolean touchDragged(int x, int y, int pointer) { // si le doigt bouge tout en restant sur l'écran
		// meme système que 'touchDown'
		x-=(int)PlayMathApp.viewport.x;
		y=y-(int)PlayMathApp.viewport.y+Tools.offsetY;
		x=(int)(x/Tools.getScaleX());
		y=(int)(y/Tools.getScaleY());
		this.x=x;
		this.y=y;
		justDragged=true;
		return true;
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) { // si le doigt quitte l'écran
		// meme système que 'touchDown',
		// seulement c'est un new up
		x-=(int)PlayMathApp.viewport.x;
		y=y-(int)PlayMathApp.viewport.y+Tools.offsetY;
		x=(int)(x/Tools.getScaleX());
		y=(int)(y/Tools.getScaleY());
		this.x=x;
		this.y=y;
		// Clearing justDown and justDragged here leaves justUp as the only flag set after a
		// release.
		justUp=true;
		justDragged=false;
		justDown=false;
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
	public boolean mouseMoved(int x, int y) {
		return false;
	}
	
	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	
}
