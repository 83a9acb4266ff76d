/*
 * Draws a timed tutorial over a live game screen. render draws the given GameScreen first, then a
 * fading black overlay and hint sprites chosen by flags that update sets from a frame counter.
 * Each update adds one to time, capped at 900, and moves through four phases. A flag set true in
 * an earlier phase stays true, so the hints pile up. init places the sprites, starts the overlay
 * at zero alpha and routes input to a new TutorialScreenInput kept in a static field.
 */
package com.brararex.game.playmath.screen;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.impl.IScreen;
import com.brararex.game.playmath.input.TutorialScreenInput;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.Gdx;

public class TutorialScreen implements IScreen{
	int time=0;
	boolean drawArrowObjective = false;
	boolean drawTxtCombo = false;
	boolean drawArrowCombo = false;
	boolean drawTxtAdd = false;
	boolean drawTxtClick = false;
	public static TutorialScreenInput tutorialScreenInput;
	public boolean canWork=false;
	private GameScreen gameBg;
	public TutorialScreen(GameScreen gameBg){
		this.gameBg=gameBg;
	}
	
	@Override
	public void update() {
		// Alpha rises by 0.08 per update until it reaches 0.5: from 0 it takes 7 updates and stops
		// near 0.56.
		if (Gfx.backgroundblack.getColor().a<0.5f){
			Gfx.backgroundblack.setColor(1f, 1f, 1f, Gfx.backgroundblack.getColor().a+0.08f);
		}
		if (time<900){
			time++;
		}
		if (time<=210){
			// time / 30 switches between even and odd every 30 updates, so the arrow shows for 30
			// updates and hides for 30, e.g. time 45 gives 1 and hides it.
			if (time/30%2==0)
				drawArrowObjective = true;
			else drawArrowObjective = false;
		}
		else if (time>210 && time <=420){
			// From here the objective arrow stops blinking and the combo text appears, while the
			// combo arrow blinks on the same 30-update rhythm.
			drawArrowObjective = true;
			drawTxtCombo = true;
			if (time/30%2==0)
				drawArrowCombo = true;
			else drawArrowCombo=false;
		}
		else if (time >420 && time <=600){
			// After 420 the combo arrow stays on and the mode text appears; past 600 the touch
			// prompt is added as well.
			drawArrowCombo=true;
			drawTxtAdd = true;
		}
		else drawTxtClick=true;
	}

	@Override
	public void render() {
		gameBg.render();
		Gfx.spriteBatch.begin();
		Gfx.backgroundblack.draw(Gfx.spriteBatch);
		Gfx.txtobjective.draw(Gfx.spriteBatch);
		if (drawArrowObjective)
			Gfx.arrowobjective.draw(Gfx.spriteBatch);
		if (drawArrowCombo)
			Gfx.arrowcombo.draw(Gfx.spriteBatch);
		if (drawTxtClick)
			Gfx.txttouch.draw(Gfx.spriteBatch);
		if (drawTxtAdd)
		{
			// Mode 1 shows the addition text and mode 2 the multiplication text; any other mode
			// shows neither.
			if (GameScreen.mode==1){
				Gfx.txtadd.draw(Gfx.spriteBatch);
			}
			else if (GameScreen.mode==2){
				Gfx.txtmultiply.draw(Gfx.spriteBatch);
			}
		}
		if (drawTxtCombo)
			Gfx.txtcombo.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void init() {
		PlayMathApp.myRequestHandler.showAds(true);
		
		Gfx.backgroundblack.setOrigin(0f, 0f);
		Gfx.backgroundblack.setScale(Tools.WIDTH, Tools.HEIGHT);
		Gfx.backgroundblack.setPosition(0, 0);
		// White tint with zero alpha makes the overlay invisible at first, so update can fade it
		// in.
		Gfx.backgroundblack.setColor(1f, 1f, 1f, 0f);
		
		Gfx.txtobjective.setPosition(30, 60);
		Gfx.arrowobjective.setPosition(240, 60);
		
		Gfx.txtcombo.setPosition(100, 170);
		Gfx.arrowcombo.setPosition(260, 170);
		
		Gfx.txtadd.setPosition((Tools.WIDTH-Gfx.txtadd.getWidth())/2,340);
		Gfx.txtmultiply.setPosition((Tools.WIDTH-Gfx.txtmultiply.getWidth())/2,340);
		
		Gfx.txttouch.setPosition((Tools.WIDTH - Gfx.txttouch.getWidth())/2,550);
		
		
		
		tutorialScreenInput = new TutorialScreenInput();
		Gdx.input.setInputProcessor(tutorialScreenInput);
		
		canWork=true;
	}

	@Override
	public boolean canWork() {
		return canWork;
	}
}
