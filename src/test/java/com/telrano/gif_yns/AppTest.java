package com.telrano.gif_yns;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.GridView;
import androidx.appcompat.app.AlertDialog;
import com.sun.net.httpserver.HttpServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer host;
    MainActivity main;

    // The app, started over a.gif, b.gif and c.gif on the content host's stand-in.
    @Before
    public void start() throws Exception {
        for (String name : new String[]{"a.gif", "b.gif", "c.gif"})
            Files.write(folder.newFile(name).toPath(), name.getBytes());
        host = contenthost.ContentHost.start(folder.getRoot());
        String address = "http://127.0.0.1:" + host.getAddress().getPort() + "/";
        Data.dataLink = address + "get_data.php";
        Data.assetsFolder = address + "assets/";
        main = buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        host.stop(0);
    }

    static void settle() throws Exception {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(File file) throws Exception {
        for (int i = 0; i < 300 && !file.exists(); i++)
            settle();
    }

    static GridView grid(Activity activity) throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < 300 && content.getChildCount() == 0; i++)
            settle();
        return (GridView) content.getChildAt(0);
    }

    // Taps the gif at the position and starts the viewer that the tap asks for.
    static GifViewer open(Activity activity, int position) throws Exception {
        grid(activity).performItemClick(null, position, 0);
        return buildActivity(GifViewer.class, next(activity)).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheGifsAndTheViewerPagesThem() throws Exception {
        assertEquals(3, grid(main).getCount());
        GifViewer viewer = open(main, 1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("b.gif", GifViewer.currentGif.name);
        viewer.viewPager.setCurrentItem(2);
        File file = GifViewer.currentGif.getFile();
        waitFor(file);
        assertEquals("c.gif", new String(Files.readAllBytes(file.toPath())));
        assertEquals(View.VISIBLE, viewer.buttons.getVisibility());
    }

    @Test
    public void buttonsHideOnAMissingGifAndShowOnAFetchedOne() throws Exception {
        grid(main);
        new File(folder.getRoot(), "a.gif").delete();
        GifViewer viewer = open(main, 0);
        waitFor(GifViewer.gifs.get(1).getFile());
        assertEquals(View.GONE, viewer.buttons.getVisibility());
        viewer.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, viewer.buttons.getVisibility());
    }

    @Test
    public void viewerWithoutGifsCloses() {
        GifViewer.gifs = null;
        assertTrue(buildActivity(GifViewer.class).create().get().isFinishing());
    }

    @Test
    public void interstitialShowsWhenTheSlidesRunOut() throws Exception {
        Data.slideShowSlides_before_interstitial = 1;
        GifViewer viewer = open(main, 0);
        Data.slideShowSlides_before_interstitial = 5;
        viewer.viewPager.setCurrentItem(1);
        assertEquals(5, viewer.slidesAmount);
    }

    @Test
    public void favoritesAreKeptAndListed() throws Exception {
        GifViewer viewer = open(main, 1);
        for (int drawable : new int[]{R.drawable.round_favorite_24, R.drawable.round_favorite_border_24, R.drawable.round_favorite_24}) {
            viewer.favorite.performClick();
            assertEquals(drawable, shadowOf(viewer.favorite.getDrawable()).getCreatedFromResId());
        }
        buildActivity(MainActivity.class).setup();
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.favorites));
        open(buildActivity(FavoriteActivity.class, next(viewer)).setup().get(), 0);
        assertEquals(1, GifViewer.gifs.size());
        assertEquals("b.gif", GifViewer.currentGif.name);
    }

    @Test
    public void shareSendsTheGifFile() throws Exception {
        GifViewer viewer = open(main, 1);
        waitFor(GifViewer.currentGif.getFile());
        viewer.share.performClick();
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        for (int i = 0; i < 2; i++) {
            Intent send = next(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/gif", send.getType());
            assertEquals("content://com.sad.DP.pictures.provider/gifs/b.gif", send.getExtras().get(Intent.EXTRA_STREAM).toString());
        }
    }

    @Test
    public void menuOpensLinksAndHomeCloses() throws Exception {
        GifViewer viewer = open(main, 1);
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.privacy));
        assertEquals(main.getString(R.string.privacy_link), next(main).getDataString());
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("https://play.google.com/store/apps/details?id=com.sad.DP.pictures", next(main).getDataString());
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.moreapps));
        Activity more = buildActivity(MoreApps.class, next(viewer)).setup().get();
        assertEquals(main.getString(R.string.more_apps_link), next(more).getDataString());
        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }
}
