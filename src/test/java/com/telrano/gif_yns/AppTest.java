/*
 * Robolectric tests that run the app against a local ContentHost serving src/test/resources/gifs.
 * Before each test, the data and assets links point at that host, MainActivity is built, and the
 * main looper is pumped until the grid appears. The first gif is then opened in a GifViewer.
 * Helpers find the grid, tap a cell, build the activity its intent started, and click menu items
 * in the viewer.
 */
package com.telrano.gif_yns;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.*;

import android.content.Intent;
import android.widget.*;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	MainActivity main;
	GifViewer viewer;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, and the real one is read back from the server's
		// address.
		String host = "http://127.0.0.1:" + contenthost.ContentHost.start(new File("src/test/resources/gifs")).getAddress().getPort();
		Data.dataLink = host + "/get_data.php";
		Data.assetsFolder = host + "/assets/";
		main = buildActivity(MainActivity.class).setup().get();
		// The name fetch is asynchronous, so this polls up to 250 rounds of 20 ms (about five
		// seconds) until showGrid has set the grid.
		for (int i = 0; grid(main) == null && i++ < 250;)
			idle();
		viewer = open(main, 0);
	}

	static void idle() throws Exception {
		Thread.sleep(20);
		ShadowLooper.idleMainLooper();
	}

	static GridView grid(BaseActivity activity) {
		// The grid is the only child of the content frame, because showGrid passes it straight to
		// setContentView.
		return (GridView) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static GifViewer open(BaseActivity activity, int position) {
		grid(activity).performItemClick(null, position, 0);
		// performItemClick fires BaseActivity's listener, which under Robolectric only records the
		// started intent; the viewer is then built from that intent.
		return buildActivity(GifViewer.class, next(activity)).setup().get();
	}

	static Intent next(BaseActivity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	void select(int id) {
		shadowOf(viewer).clickMenuItem(id);
	}

	@Test
	public void startListsTheGifsAndOpensTheTappedOne() {
		// The test folder holds three gifs, and tapping position 2 must open the pager on item 2.
		assertEquals(3, grid(main).getCount());
		assertEquals(2, open(main, 2).viewPager.getCurrentItem());
	}

	@Test
	public void buttonsShowOnlyWhileTheCurrentGifHasItsFile() throws Exception {
		assertFalse(viewer.buttons.isShown());
		viewer.viewPager.setCurrentItem(2);
		assertFalse(viewer.buttons.isShown());
		// The download finishes off the main thread, so this polls until the buttons appear.
		for (int i = 0; !viewer.buttons.isShown() && i++ < 250;)
			idle();
		assertTrue(viewer.buttons.isShown());
		viewer.viewPager.setCurrentItem(0);
		assertFalse(viewer.buttons.isShown());
		viewer.viewPager.setCurrentItem(2);
		assertTrue(viewer.buttons.isShown());
		GifViewer.gifs = null;
		// With the static list cleared, a freshly created viewer must finish itself at once.
		assertTrue(buildActivity(GifViewer.class).create().get().isFinishing());
	}

	@Test
	public void interstitialRestartsTheCount() {
		viewer.slidesAmount = 0;
		viewer.viewPager.setCurrentItem(1);
		// With the count at zero, one slide must leave it at
		// Data.slideShowSlides_before_interstitial. The stub ad shows and closes within the same
		// call, so nothing needs waiting for.
		assertEquals(Data.slideShowSlides_before_interstitial, viewer.slidesAmount);
	}

	@Test
	public void favoritesAreKeptAndListed() {
		viewer.favorite.performClick();
		assertEquals(R.drawable.round_favorite_24, shadowOf(viewer.favorite.getDrawable()).getCreatedFromResId());
		// Building another MainActivity replaces the static instance that FavoriteManager and gif
		// read.
		buildActivity(MainActivity.class).setup();
		select(R.id.favorites);
		open(buildActivity(FavoriteActivity.class, next(viewer)).setup().get(), 0);
		// Only a.gif was favorited, so the favorites grid opens the viewer with a one-item list.
		assertEquals("[a.gif]", GifViewer.gifs.toString());
		viewer.favorite.performClick();
		assertFalse(FavoriteManager.isOnFavorite(GifViewer.currentGif));
		viewer.viewPager.setCurrentItem(1);
		// The earlier viewer still pages over the full list, and paging it sets the shared
		// currentGif to b.gif.
		assertEquals("b.gif", GifViewer.currentGif.name);
	}

	@Test
	public void shareSendsTheGifFile() {
		viewer.viewPager.setCurrentItem(1);
		viewer.share.performClick();
		select(R.id.share);
		// Both the share button and the share menu item start a chooser. Each started intent is
		// read in turn and must wrap the same send intent for b.gif.
		for (int i = 0; i < 2; i++) {
			Intent send = next(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("image/gif", send.getType());
			assertEquals("content://com.sad.DP.pictures.provider/gifs/b.gif", send.getExtras().get(Intent.EXTRA_STREAM).toString());
		}
	}

	@Test
	public void menuOpensTheLinksAndHomeCloses() {
		select(R.id.privacy);
		assertEquals(main.getString(R.string.privacy_link), next(main).getDataString());
		select(R.id.rate);
		// button1 is the dialog's positive button; its handler runs through the main looper, so
		// the looper is idled before the intent is read.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("https://play.google.com/store/apps/details?id=com.sad.DP.pictures", next(main).getDataString());
		select(R.id.moreapps);
		// MoreApps is built from the intent the menu item started, and the link it opens is read
		// from MoreApps itself.
		assertEquals(main.getString(R.string.more_apps_link), next(buildActivity(MoreApps.class, next(viewer)).create().get()).getDataString());
		select(android.R.id.home);
		// Selecting home must finish the viewer.
		assertTrue(viewer.isFinishing());
	}
}
