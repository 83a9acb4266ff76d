/*
 * Desktop entry point: runs PlayMathApp in an 800 by 480 LWJGL window, passing fresh
 * DesktopStarter objects whose store and ad hooks do nothing.
 */
package com.brararex.game.playmath;

import com.brararex.game.playmath.impl.IActivityRequestHandler;
import com.brararex.game.playmath.impl.IAndroidFunctions;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class DesktopStarter implements IAndroidFunctions,IActivityRequestHandler {

	public static IAndroidFunctions starter;
	
	public static void main(String[] args) {
		new LwjglApplication(new PlayMathApp(new DesktopStarter(),
											new DesktopStarter()),
				"TemplateApp", 800, 480, false);
	}

	@Override
	public void openAndroidMarket() {
	}

	@Override
	public void showAds(boolean show) {
	}
}
