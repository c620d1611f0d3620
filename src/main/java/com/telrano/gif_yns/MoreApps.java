/*
 * Screen with no view of its own: it opens the more-apps link and finishes at once.
 */
package com.telrano.gif_yns;

import android.os.Bundle;

public class MoreApps extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view(getString(R.string.more_apps_link));
		finish();
	}
}
