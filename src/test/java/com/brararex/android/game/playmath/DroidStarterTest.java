/*
 * Drives the Android activity through Robolectric and checks how it hosts the game: the layout it
 * builds, showing and hiding the banner, the store link, back-button handling on each screen, and
 * the frame clock on resume. Each test gets a freshly set-up activity from the @Before method. The
 * back-button test also starts the activity's own game listener through GameTestCase so that real
 * screens exist. Work posted to the UI runs only when the main looper is idled, so checks come
 * after each idle call.
 */
package com.brararex.android.game.playmath;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.Array;
import com.brararex.game.playmath.GameTestCase;
import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.MenuScreen;
import com.brararex.game.playmath.screen.ModeScreen;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Starts DroidStarter as Android does. It is never destroyed: onDestroy ends the process. */
@RunWith(RobolectricTestRunner.class)
public class DroidStarterTest extends GameTestCase {
	/**
	 * Kept so a test can move the activity through further lifecycle steps such as pause and
	 * resume.
	 */
	private ActivityController<DroidStarter> controller;
	private DroidStarter activity;
	private RelativeLayout layout;

	@Before
	public void startActivity() {
		// setup() takes the activity through create, start and resume, as a launch does.
		controller = Robolectric.buildActivity(DroidStarter.class).setup();
		activity = controller.get();
		// The activity's own root layout is the first child of the system content view.
		layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startHostsTheGameViewWithTheBannerAdAtTheBottom() {
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof SurfaceView);
		View ad = layout.getChildAt(1);
		assertTrue(ad instanceof AdView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// The activity is expected in three static fields, through which the game code reaches it.
		assertSame(activity, DroidStarter.starter);
		assertSame(activity, PlayMathApp.starter);
		assertSame(activity, PlayMathApp.myRequestHandler);
	}

	@Test
	public void showAdsHidesAndShowsTheBannerOnTheMainThread() {
		View ad = layout.getChildAt(1);
		activity.showAds(false);
		// showAds changes visibility through a posted task, so the looper must run before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, ad.getVisibility());
		activity.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void storeOpensAMarketSearchForThePublisher() {
		activity.openAndroidMarket();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Example Publisher", intent.getDataString());
	}

	@Test
	public void backAsksBeforeQuittingTheMenuPausesAGameAndLeavesTheModeScreen() {
		standIn();
		// Runs the game's create and then frames up to the menu, so back presses land on real
		// screens.
		start(activity.getApplicationListener());
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to quit ?", shadowOf(dialog).getMessage().toString());
		// Choosing No closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		PlayMathApp.setScreen(new GameScreen());
		activity.onBackPressed();
		assertTrue(GameScreen.isPaused);
		// A second back press keeps the game paused rather than toggling it back.
		activity.onBackPressed();
		assertTrue(GameScreen.isPaused);

		PlayMathApp.setScreen(new MenuScreen());
		touch(Gfx.buttonplay);
		activity.onBackPressed();
		assertTrue(PlayMathApp.screen instanceof ModeScreen);
		// On the mode screen, back queues work for the game thread in this private list instead of
		// changing screens at once; running the popped task performs the return to the menu.
		Array<Runnable> onGameThread = ReflectionHelpers.getField(activity, "runnables");
		onGameThread.pop().run();
		assertTrue(PlayMathApp.screen instanceof MenuScreen);

		activity.onBackPressed();
		// Confirming the quit dialog finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resumeResetsTheFrameClock() {
		// Zeroing the clock first shows that resume writes the current time rather than keeping an
		// old one.
		PlayMathApp.oldTime = 0;
		long before = System.currentTimeMillis();
		controller.pause().resume();
		assertTrue(PlayMathApp.oldTime >= before);
	}
}
