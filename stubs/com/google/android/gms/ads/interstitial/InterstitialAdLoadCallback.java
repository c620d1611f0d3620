// Stand-in for the ads SDK.
package com.google.android.gms.ads.interstitial;

public class InterstitialAdLoadCallback {
	public void onAdLoaded(InterstitialAd ad) {
	}
}
