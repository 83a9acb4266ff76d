/*
 * A rectangle with position, velocity and pixel size; move adds the velocity to the position once
 * per call.
 */
package com.brararex.game.playmath.object;

public class Hitbox {
	public int x;
	public int y;
	public int vx;
	public int vy;
	public int pX;
	public int pY;
	
	public Hitbox() {
		this(0,0,0,0,0,0);
	}
	
	public Hitbox(Hitbox hbox) {
		this(hbox.x,hbox.y,hbox.vx,hbox.vy,hbox.pX,hbox.pY);
	}
	
	
	public Hitbox(int x, int y, int vx, int vy, int pX, int pY) {
		this.x=x;
		this.y=y;
		this.vx=vx;
		this.vy=vy;
		this.pX=pX;
		this.pY=pY;
	}
	
	
	public void addVY(int value) {
		vy+=value;
	}
	
	public void addVX(int value) {
		vx+=value;
	}
	
	public void reverseVY() {
		vy=-vy;
	}
	
	public void reverseVX() {
		vx=-vx;
	}
	
	public void move() {
		x+=vx;
		y+=vy;
	}
	
	public void move(int x, int y) {
		this.x+=x;
		this.y+=y;
	}

	public void moveTo(int x, int y) {
		this.x=x;
		this.y=y;
	}
	
	public int left() {
		return x;
	}
	
	public int right() {
		// pX and pY are shifted left by 8, so x and y use units 256 times finer; pX 16 gives
		// right() = x + 15*256 = x + 3840.
		return x+((pX-1)<<8);
	}
	
	public int top() {
		return y;
	}
	
	public int bottom() {
		return y+((pY-1)<<8);
	}
	
	public int centerY() {
		// pY is halved by integer shift first, so an odd pY of 5 gives y + 2*256.
		return y+((pY>>1)<<8);
	}
	
	public int centerX() {
		return x+((pX>>1)<<8);
	}
	
}
