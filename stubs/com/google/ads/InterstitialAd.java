// Stand-in for a full-screen ad: no ad service is reached; it counts the times it was shown.
package com.google.ads;

public class InterstitialAd {
	public int shows;

	public void show() {
		shows++;
	}
}
