// Stand-in for the ads SDK.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
	public void onAdShowedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError error) {
	}

	public void onAdDismissedFullScreenContent() {
	}
}
