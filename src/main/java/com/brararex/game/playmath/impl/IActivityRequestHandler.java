/*
 * Lets shared game code ask the platform starter to show or hide ads.
 */
package com.brararex.game.playmath.impl;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
}
