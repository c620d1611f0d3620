/*
 * Launcher screen that records itself as a static instance and starts loading an interstitial. It
 * fetches the reply at Data.dataLink, parses it as an array of gif names and shows it as a grid.
 * It also holds helpers other screens call: showInter, the privacy link and the rate-us dialog.
 */
package com.telrano.gif_yns;

import android.app.*;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.Arrays;

public class MainActivity extends BaseActivity {
	/**
	 * Set in onCreate and never cleared. FavoriteManager and gif read it, so they need this
	 * activity created first.
	 */
	private static MainActivity instance;
	MyInterstitial interstitial = new MyInterstitial();

	public interface callback {
		void call();
	}

	public static MainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		interstitial.load(this, getString(R.string.ADMOB_INTERSTITIAl), null);
		Ion.with(this).load(Data.dataLink).as(String[].class).setCallback(new FutureCallback<String[]>() {
			@Override
			public void onCompleted(Exception e, String[] result) {
				// On a failed fetch the result is null and the screen stays empty, with no retry.
				if (result != null)
					showGrid(Arrays.asList(result));
			}
		});
	}

	/**
	 * Runs the callback once whatever the ad does: not loaded, failed to show, or dismissed. This
	 * lets the caller's next step wait on the ad only when one can actually show.
	 */
	public void showInter(final callback callback, Activity activity) {
		interstitial.show(activity, new MyInterstitial.MyInterShowCallback() {
			@Override
			public void notLoaded() {
				callback.call();
			}

			@Override
			public void failedToShow(AdError error) {
				callback.call();
			}

			@Override
			public void closed() {
				callback.call();
			}
		});
	}

	public void openPrivacy() {
		view(getString(R.string.privacy_link));
	}

	public void showRateUs(Activity activity) {
		new AlertDialog.Builder(activity).setMessage(R.string.rate_us).setNegativeButton(android.R.string.no, null)
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Builds the store page address from this app's own package name.
						view("https://play.google.com/store/apps/details?id=" + getPackageName());
					}
				}).show();
	}
}
