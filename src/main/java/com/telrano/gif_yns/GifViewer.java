/*
 * Shows a swipeable gallery of gif items, with favorite and share controls and an interstitial ad
 * after a set number of page changes. Callers fill the static gifs list and currentGif before
 * starting the activity, and onCreate hands a copy of the list to the pager adapter and the page
 * listener. Each page selection moves currentGif to that page and attaches a state callback that
 * shows or hides the buttons. It also refreshes the favorite icon and counts down toward an ad.
 * Sharing sends the current gif's file as a FileProvider URI.
 */
package com.telrano.gif_yns;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.telrano.Adapters.wallpaperPagerAdapter;
import com.google.android.gms.ads.AdError;
import com.koushikdutta.ion.future.ResponseFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GifViewer extends BaseActivity {
    /**
     * Must be set together with gifs before the activity starts; after that it follows the
     * selected page.
     */
    public static gif currentGif;
    public static List<gif> gifs;
    MyViewPager viewPager;
    View share;
    View buttons;
    ImageView favorite;
    ResponseFuture<File> write;
    /**
     * Page selections left before an interstitial; it starts at the shared setting and is restored
     * only when an ad is closed.
     */
    int slidesAmount = Data.slideShowSlides_before_interstitial;

    MyInterstitial interstitial = new MyInterstitial();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without both statics there is nothing to show, so the activity closes at once.
        if (gifs == null || currentGif == null) {
            finish();
            return;
        }
        // Snapshot of the static list; the adapter and the page listener both index this copy, so
        // positions stay consistent even if the static list is replaced later.
        List<gif> gifs = new ArrayList<>(GifViewer.gifs);
        interstitial.load(this,getString(R.string.ADMOB_INTERSTITIAl),null);
        setContentView(R.layout.activity_gif);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        share = findViewById(R.id.share);
        buttons = findViewById(R.id.buttons);
        favorite = findViewById(R.id.favorite);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new wallpaperPagerAdapter(getSupportFragmentManager() , gifs));
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                int paddingLeft = viewPager.getPaddingLeft();

                // Offset of the page from the visible start in page widths: 0 when centered, -1 or
                // 1 when a full page away.
                float transformPos = (float) (page.getLeft() - (viewPager.getScrollX() + paddingLeft)) / pageWidth;
                if (transformPos < -1) {
                    page.setScaleX(0.8f);
                    page.setScaleY(0.8f);
                    page.setAlpha(0.8f);
                } else if (transformPos <= 1) {
                    // shrink and fade pages as they move away from the center, down to 0.8
                    float scaleFactor = 1 - Math.abs(transformPos);
                    // Example: at transformPos 0.1 the page gets scale and alpha 0.9; at 0.5 the
                    // raw factor 0.5 is lifted to 0.8, the same value pages further off get.
                    if (scaleFactor < 0.8f)
                        scaleFactor = 0.8f;
                    page.setAlpha(scaleFactor);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                } else { // (1,+Infinity]
                    page.setScaleX(0.8f);
                    page.setScaleY(0.8f);
                    page.setAlpha(0.8f);
                }
            }
        });
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // With the default of 5, the sixth selection (the first one included) takes the
                // count to -1 and asks for an interstitial.
                slidesAmount--;
                // Detach the previous gif's callback so its download events no longer change this
                // screen's buttons.
                if(currentGif!=null)
                    currentGif.callback = null;
                currentGif = gifs.get(position);
                currentGif.callback = new gifStateCallback() {
                    @Override
                    public void downloaded() {
                        buttons.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void ready() {
                        buttons.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void failed() {
                        buttons.setVisibility(View.GONE);
                    }
                };
                // The buttons show only when the gif file is on disk; otherwise they wait for
                // downloaded or ready from the callback.
                if(!currentGif.getFile().exists()){
                    buttons.setVisibility(View.GONE);
                }
                else
                    buttons.setVisibility(View.VISIBLE);
                // Until an ad is closed the count stays below zero, so every later selection tries
                // again.
                if(slidesAmount < 0)
                    showInter();
                updateButtons();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(gifs.indexOf(currentGif));
        // ViewPager reports no selection when the requested item is already current, so the first
        // page is selected by hand to attach its callback and set the buttons.
        if (viewPager.getCurrentItem() == 0)
            pageChangeListener.onPageSelected(0);
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(FavoriteManager.isOnFavorite(currentGif))
                    FavoriteManager.remove(currentGif);
                else
                    FavoriteManager.add(currentGif);
                updateButtons();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button goes through the main activity's interstitial first and shares
                // in its callback, while the menu share item shares directly.
                MainActivity.getInstance().showInter(new MainActivity.callback() {
                    @Override
                    public void call() {
                        share();
                    }
                },GifViewer.this);                }
        });

        buttons.setEnabled(false);
        updateButtons();

    }

    private void updateButtons() {
        if(FavoriteManager.isOnFavorite(currentGif))
            favorite.setImageResource(R.drawable.round_favorite_24);
        else
            favorite.setImageResource(R.drawable.round_favorite_border_24);

    }

    private void showInter() {
        interstitial.show(this,new MyInterstitial.MyInterShowCallback() {
            @Override
            public void notLoaded() {

            }

            @Override
            public void failedToShow(AdError error) {

           }

            @Override
            public void closed() {
                // Closing the ad restarts the countdown; notLoaded and failedToShow leave it below
                // zero.
                slidesAmount = Data.slideShowSlides_before_interstitial;
            }
        });
    }

    private void share() {
        File file = currentGif.getFile();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/gif");
        // The authority must match a FileProvider declared under the package name plus
        // ".provider", or getUriForFile fails.
        i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() +".provider", file));
        startActivity(Intent.createChooser(i , "Gif from app : https://play.google.com/store/apps/details?id="+getPackageName()));    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(write!=null)
            write.cancel();
        write=null;
        // Drop the callback so a download finishing after the activity is gone does not touch its
        // views.
        if(currentGif!=null)
            currentGif.callback = null;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the viewer; the home id matches no case below and falls through to
        // the default handling.
        if (item.getItemId() == android.R.id.home)
            finish();

        switch (item.getItemId()) {
            case R.id.share:
                share();
                return true;
            case R.id.favorites:
                startActivity(new Intent(this, FavoriteActivity.class));

                return true;
            case R.id.privacy:
                MainActivity.getInstance().openPrivacy();
                return true;
            case R.id.rate:
                MainActivity.getInstance().showRateUs(this);
                return true;
            case R.id.moreapps:
                startActivity(new Intent(this, MoreApps.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
