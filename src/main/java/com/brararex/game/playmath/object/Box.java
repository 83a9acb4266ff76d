/*
 * A numbered tile drawn with the shared buttoncase sprite. While active it shows its value in a
 * colour chosen by type, or grey when selected; once inactive it shows its score, which shrinks on
 * every update until it disappears. render must run between Gfx.spriteBatch begin and end.
 */
package com.brararex.game.playmath.object;

import com.brararex.game.playmath.res.Gfx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Box {
	private int type,x,y,value;
	private float currentScale=0.7f;
	private int score=0;
	public boolean isSelect,isActive;
	public static final int TYPE0=0;
	public static final int TYPE1=1;
	public static final int TYPE2=2;
	public static final int TYPE3=3;
	
	public Box(int type, int x, int y, int value) {
		this.type=type;
		this.x=x;
		this.y=y;
		this.value=value;
		isSelect=false;
		isActive=true;
	}

	public void render() {
		// buttoncase is shared by every Box, so position and colour are set again before each
		// draw.
		Gfx.buttoncase.setPosition(x, y);
		if(!isSelect) {
			
			switch(type) {
				case TYPE0: Gfx.buttoncase.setColor(1f, 0f, 1f, 1f); break;
				case TYPE1: Gfx.buttoncase.setColor(1f, 0f, 0f, 1f); break;
				case TYPE2: Gfx.buttoncase.setColor(0f, 1f, 0f, 1f); break;
				case TYPE3: Gfx.buttoncase.setColor(0f, 0f, 1f, 1f); break;
				// An unknown type is reset to TYPE0 and keeps whatever colour the sprite last had
				// for this frame.
				default: type=TYPE0; break;
			}
			
		} else {
			Gfx.buttoncase.setColor(0.5f, 0.5f, 0.5f, 1f);
		}
		if(isActive) {
			Gfx.buttoncase.draw(Gfx.spriteBatch);
		
			Gfx.font.setScale(0.6f);
	
			Gfx.font.setColor(0, 0, 0, 0.5f);
			// Text is drawn twice: first a half-transparent black copy 2 pixels right and down as
			// a shadow, then white on top.
			Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(value), x+2, y+10+2, Gfx.buttoncase.getWidth(), BitmapFont.HAlignment.CENTER);
			Gfx.font.setColor(1, 1, 1, 1);
			Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(value), x, y+10, Gfx.buttoncase.getWidth(), BitmapFont.HAlignment.CENTER);
		} else {
			if(currentScale>0f) {
				Gfx.font.setScale(currentScale);
				
				Gfx.font.setColor(0, 0, 0, 0.5f);
				// The score is centred in a field twice the sprite width, starting half a width to
				// the left; with a 55-wide case that spans x-27.5 to x+82.5, centred on x+27.5
				// like the box.
				Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(score), x+2-Gfx.buttoncase.getWidth()/2f, y+10+2, Gfx.buttoncase.getWidth()*2, BitmapFont.HAlignment.CENTER);
				Gfx.font.setColor(1, 1, 1, 1);
				Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(score), x-Gfx.buttoncase.getWidth()/2f, y+10, Gfx.buttoncase.getWidth()*2, BitmapFont.HAlignment.CENTER);
			}
		}
	}
	
	public void update() {
		// Shrinks only once a score is set; from 0.7 at 0.02 per call the text vanishes after
		// about 35 updates.
		if(score!=0 && currentScale>0f) {
			currentScale-=0.02f;
		}
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public float getCurrentScale() {
		return currentScale;
	}

	public void setCurrentScale(float currentScale) {
		this.currentScale = currentScale;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
	
}
