/*
 * Contract for screens: setScreen calls init, and canWork gates update and render.
 */
package com.brararex.game.playmath.impl;

public interface IScreen {
	public void init();
	public void dispose();
	public boolean canWork();
	public void update();
	public void render();
}
