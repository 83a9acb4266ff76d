/*
 * Stand-in for the AdMob ad request: an empty request, since the stand-in AdView loads nothing.
 */
package com.google.ads;

public class AdRequest {
}
