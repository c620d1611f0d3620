/*
 * Shared base for the app's screens. showGrid wraps each name in a gif and shows them in a
 * three-column grid labelled through gif.toString. On a tap, it hands the whole list and the
 * tapped gif to GifViewer before starting it. view opens a link with any app that handles
 * ACTION_VIEW.
 */
package com.telrano.gif_yns;

import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import java.util.*;

public class BaseActivity extends AppCompatActivity {

	protected void showGrid(Iterable<String> names) {
		final List<gif> list = new ArrayList<>();
		for (String name : names)
			list.add(new gif(name));
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list and choice travel through static fields rather than the intent, so they
				// must be set before startActivity.
				GifViewer.gifs = list;
				GifViewer.currentGif = list.get(position);
				startActivity(new Intent(BaseActivity.this, GifViewer.class));
			}
		});
		setContentView(grid);
	}

	void view(String link) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
