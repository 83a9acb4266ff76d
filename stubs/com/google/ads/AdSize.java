/*
 * Stand-in for the AdMob banner size: only the BANNER constant that DroidStarter names.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
