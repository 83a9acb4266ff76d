/*
 * Holds a level button's position, lock state and best result, and turns the saved record into a 0
 * to 3 star rating when built.
 */
package com.brararex.game.playmath.object;

import com.brararex.game.playmath.tools.Levels;

public class ButtonWorld {
	private int x,y,num;
	public boolean isLock;
	public int nbStar=0,firstXStar=0,record;
	public static final int TYPE1=0;
	public static final int TYPE2=1;
	
	public ButtonWorld(int x, int y, int num, boolean isLock, String record) {
		this.num=num;
		this.x=x;
		this.y=y;
		this.isLock=isLock;
		// An empty string means no record (-1); any other non-numeric text makes parseInt throw.
		if(!record.equals("")) this.record=Integer.parseInt(record);else this.record=-1;
		if(this.record!=-1 && this.record!=-2) {
			// num is 1-based, hence num-1; with a max-try of 5, a record of 5 gives 3 stars, 7
			// gives 2 and 11 gives 1.
			if(this.record<=Levels.getMaxTry(Levels.currentWorld, num-1)) {
				nbStar=3;
			} else if(this.record<=Levels.getMaxTry(Levels.currentWorld, num-1)*2) {
				nbStar=2;
			} else {
				nbStar=1;
			}
		} else {
			nbStar=0;
		}
	}
	
	public void render() {
	}
	
	public void changePosition(int diffX, int diffY) {
		x-=diffX;
		y-=diffY;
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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
