/*
 * Runs the game loop and owns the current screen, which is kept as static state read by the input
 * classes and platform starters. Each render adds real elapsed time to an accumulator, runs up to
 * frameskip fixed-size updates and then draws once. setScreen swaps screens: it disposes the old
 * screen, rebuilds the shared sprite batch and calls init on the new one.
 */
package com.brararex.game.playmath;

import com.brararex.game.playmath.impl.IActivityRequestHandler;
import com.brararex.game.playmath.impl.IAndroidFunctions;
import com.brararex.game.playmath.impl.IScreen;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.SplashScreen;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class PlayMathApp implements ApplicationListener {

	public static float accum = 0f;
	/**
	 * Fixed update length in seconds, giving 45 updates per second.
	 */
	public static float step = 1f / 45f;
	public static int frameskip = 5;

	/**
	 * Wall-clock time of the last render. setScreen and the Android onResume reset it, so load or
	 * pause time is not counted as game time.
	 */
	public static long oldTime;
	
	public static boolean SOUND = false;
	
	public static Rectangle viewport;
	
	public static Preferences prefs;

	public static IScreen parent;
	public static IScreen screen;

	public static IActivityRequestHandler myRequestHandler;
	public static IAndroidFunctions starter;
	

	public PlayMathApp(IAndroidFunctions shareClass, IActivityRequestHandler handlerClass) {
		super();
		starter = shareClass;
		myRequestHandler = handlerClass;
	}
	
	@Override
	public void create() {
		viewport = Tools.calculateViewport(800, 480);
		prefs = Gdx.app.getPreferences("PlayMath");
		Gfx.loadSplash();
		setScreen(new SplashScreen());
	}

	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
		if (screen instanceof GameScreen) {

		}
	}

	@Override
	public void render() {
		long nowTime = System.currentTimeMillis();
		long delta =  nowTime - oldTime;
		accum+= delta/1000f;

		// Waits in 1 ms sleeps until at least one step has built up, counting each sleep as 0.001
		// s.
		while (accum < step) {
			try {
				Thread.sleep(1);
				accum += 0.001;
			} catch (InterruptedException i) {
				i.printStackTrace();
			}
		}
		int skippin = 0;
		// Worked example: a 100 ms gap gives accum 0.1, so four updates run (4 × 0.0222 = 0.0889)
		// and 0.0111 carries over. A 200 ms gap is capped at five updates, with about 0.089 left
		// over.
		while (accum > step && skippin < frameskip) {
			if (screen.canWork()) {
				screen.update();
			}
			accum -= step;
			skippin++;
		}
		
		if (screen.canWork()) {
			Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
			screen.render();
		}

        // This is set after drawing, so the frame just drawn used the viewport left by earlier
        // calls; resize only recalculates the rectangle.
        Gdx.gl.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);
		oldTime = nowTime;
	}

	@Override
	public void resize(int width, int height) {
		viewport = Tools.calculateViewport(width,height);
	}

	@Override
	public void resume() {
		
	}

	public static void setScreen(IScreen scr) {
		if (screen != null)
			screen.dispose();
		// The shared sprite batch is disposed on every screen change and made again here, with the
		// default projection, before the new screen's init.
		Gfx.spriteBatch.dispose();
		Gfx.spriteBatch = new SpriteBatch();
		Gfx.setDefaultProjectionMatrix();
		screen = scr;

		if (screen != null)
			screen.init();

		// Counts time from here so that the work done in init is not taken as elapsed game time.
		oldTime = System.currentTimeMillis();
	}
	
	/**
	 * Swaps in scr without calling its init or renewing the sprite batch, so scr is used in
	 * whatever state the caller left it.
	 */
	public static void setScreenNoInit(IScreen scr) {
		if (screen != null)
			screen.dispose();
		screen = scr;

		oldTime = System.currentTimeMillis();
	}

}
