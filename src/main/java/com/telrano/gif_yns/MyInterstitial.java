/*
 * Holds one loaded interstitial and turns the SDK's callbacks into three outcomes for the caller.
 * load stores the ad once the SDK reports it loaded. Until then, show reports notLoaded;
 * afterwards it attaches the full-screen callbacks and shows the ad.
 */
package com.telrano.gif_yns;

import android.app.Activity;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.*;

public class MyInterstitial {
	private InterstitialAd ad;

	public interface MyInterShowCallback {
		void notLoaded();

		void failedToShow(AdError error);

		void closed();
	}

	public void load(Activity activity, String adUnitId, InterstitialAdLoadCallback listener) {
		InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// Only a successful load sets ad, so before this runs, show takes the notLoaded
				// path.
				ad = interstitialAd;
			}
		});
	}

	public void show(Activity activity, final MyInterShowCallback callback) {
		if (ad == null) {
			callback.notLoaded();
			return;
		}
		// The callback is attached before ad.show, so a failure or dismissal during the show
		// reaches the caller.
		ad.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(AdError error) {
				callback.failedToShow(error);
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				callback.closed();
			}
		});
		ad.show(activity);
	}
}
