/*
 * Platform hook through which game code asks to open the app store.
 */
package com.brararex.game.playmath.impl;

public interface IAndroidFunctions {
	public void openAndroidMarket();
}
