package com.telrano.gif_yns;

import android.app.Activity;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.*;

// Each ad shows once; the next is loaded when it is closed.
public class MyInterstitial {
    private InterstitialAd ad;
    private String adUnitId;

    public interface MyInterShowCallback {
        void notLoaded();

        void failedToShow(AdError error);

        void closed();
    }

    public void load(Activity activity, String adUnitId, final InterstitialAdLoadCallback listener) {
        this.adUnitId = adUnitId;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ad = interstitialAd;
                if (listener != null)
                    listener.onAdLoaded(interstitialAd);
            }
        });
    }

    public void show(final Activity activity, final MyInterShowCallback callback) {
        if (ad == null) {
            callback.notLoaded();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.failedToShow(error);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                load(activity, adUnitId, null);
                callback.closed();
            }
        });
        InterstitialAd shown = ad;
        ad = null;
        shown.show(activity);
    }
}
