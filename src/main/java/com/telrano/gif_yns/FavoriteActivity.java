/*
 * Rebuilds the grid from stored favorites on every resume, picking up changes made elsewhere.
 */
package com.telrano.gif_yns;

public class FavoriteActivity extends BaseActivity {
	@Override
	protected void onResume() {
		super.onResume();
		showGrid(FavoriteManager.getFavorites());
	}
}
