/*
 * Hosts the libGDX game on Android in a full-screen activity and supplies the platform services
 * that the shared game code calls through IAndroidFunctions and IActivityRequestHandler. onCreate
 * builds a RelativeLayout that holds the game view, with an optional banner ad pinned to its
 * bottom edge, and passes itself to PlayMathApp as both service objects. Ad visibility requests
 * arrive through showAds and are passed to a Handler, so the view change runs on the activity's
 * thread. The back key reads PlayMathApp.screen to decide between pausing, asking to quit and
 * returning to the menu.
 */
package com.brararex.android.game.playmath;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.impl.IActivityRequestHandler;
import com.brararex.game.playmath.impl.IAndroidFunctions;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.MenuScreen;
import com.brararex.game.playmath.screen.ModeScreen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DroidStarter extends AndroidApplication implements IAndroidFunctions,IActivityRequestHandler{
	
	/**
	 * Set to this activity as the last step of onCreate.
	 */
	public static IAndroidFunctions starter;
	
	/**
	 * When false, no AdView is created and onDestroy does not stop one.
	 */
	private boolean adsVersion = true;
	private AdView adView;
	private RelativeLayout layout;
	
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlayMathApp app = new PlayMathApp(this, this);
		// Window features must be requested before setContentView adds content, so these calls
		// come before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		layout = new RelativeLayout(this);
		setContentView(layout);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useCompass = false;
		cfg.useAccelerometer = true;
		cfg.useWakelock = true;
		View gameView = initializeForView(app, cfg);
		
        // The game view is added first, so the ad view added later is drawn over it along the
        // bottom edge.
        layout.addView(gameView);
        gameView.setKeepScreenOn(true);
        
		if(adsVersion){
			adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			
			layout.addView(adView,adParams);
			adView.loadAd(new AdRequest());
			adView.setVisibility(View.VISIBLE);
		}
		starter = this;
	}	
	
    /**
     * Bound to the thread that constructs the activity. showAds posts here so that view visibility
     * only changes on that thread, whichever thread made the request. Message codes other than
     * SHOW_ADS and HIDE_ADS are ignored.
     */
    protected Handler handler = new Handler(){
    	public void handleMessage(android.os.Message msg) {
			switch(msg.what){
				case SHOW_ADS:
					adView.setVisibility(View.VISIBLE);
					break;
				case HIDE_ADS:
					adView.setVisibility(View.GONE);
					break;
			}
		};
    };
    
	@Override
	public void onBackPressed(){
		// This toggle runs before the chain below. For a GameScreen that chain then sets isPaused
		// to true, so pressing back during play always leaves the game paused.
		if(PlayMathApp.screen instanceof GameScreen){
    		GameScreen.isPaused= !GameScreen.isPaused;
    	}
		
		if(PlayMathApp.screen instanceof MenuScreen){
			// Yes ends the activity, which leads to onDestroy and the process exit there; No only
			// closes the dialog.
			new AlertDialog.Builder(this) // use 'this' for the Activity context
		    .setIcon(android.R.drawable.ic_dialog_alert)
		    .setTitle("Exit application")
		    .setMessage("Do you really want to quit ?")
		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		            finish();
		        }
		    })
		    .setNegativeButton("No", null)
		    .show();
			} else if (PlayMathApp.screen instanceof GameScreen){
						GameScreen.isPaused = true;
					} else if (PlayMathApp.screen instanceof ModeScreen){
								// The screen and its batch are changed on the game thread, which renders them.
								postRunnable(new Runnable() {
									public void run() {
										PlayMathApp.setScreen(new MenuScreen());
									}
								});
							} 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the frame clock so that the next render does not add the time spent in the
		// background to the update accumulator.
		PlayMathApp.oldTime = System.currentTimeMillis();
	}
	
	@Override
	protected void onDestroy() {
		if(adsVersion){
			adView.stopLoading();
		}
		super.onDestroy();
		// Ends the whole process after teardown, so static game state such as PlayMathApp.screen
		// does not carry over into the next launch.
		System.exit(0);
	}

	@Override
	public void openAndroidMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No app store is installed: the link is not opened.
		}
	}
	
	@Override
	public void showAds(boolean show) {
		// Picks one of the two message codes; the visibility change itself happens later, when the
		// handler processes the message.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
}
