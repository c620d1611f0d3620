/*
 * Feeds a pager one page per gif in the list. getItem builds a Page fragment holding the gif at
 * that position. When its view is created, the Page makes a bare ImageView and has the gif fill
 * it.
 */
package com.telrano.Adapters;

import android.os.Bundle;
import android.view.*;
import android.widget.ImageView;

import androidx.fragment.app.*;

import com.telrano.gif_yns.gif;

import java.util.List;

public class wallpaperPagerAdapter extends FragmentStatePagerAdapter {
	private final List<gif> gifs;

	public wallpaperPagerAdapter(FragmentManager fm, List<gif> gifs) {
		super(fm);
		this.gifs = gifs;
	}

	@Override
	public Fragment getItem(int position) {
		Page page = new Page();
		page.gif = gifs.get(position);
		return page;
	}

	@Override
	public int getCount() {
		return gifs.size();
	}

	public static class Page extends Fragment {
		gif gif;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView image = new ImageView(getContext());
			// show either loads the cached file into this view at once or starts a download that
			// loads it later.
			gif.show(image);
			return image;
		}
	}
}
