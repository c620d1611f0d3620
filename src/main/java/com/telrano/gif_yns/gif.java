/*
 * One gif known by name and cached as a file of that name in the app's cache folder. show loads a
 * cached file into the ImageView at once. Otherwise it downloads Data.assetsFolder plus the name
 * into a .part file, renames it into place on HTTP 200, then loads it. The optional callback hears
 * ready, downloaded or failed.
 */
package com.telrano.gif_yns;

import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.*;

import java.io.File;

public class gif {
	public final String name;
	public gifStateCallback callback;

	public gif(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	public File getFile() {
		return new File(MainActivity.getInstance().getCacheDir(), name);
	}

	public void show(final ImageView image) {
		final File file = getFile();
		if (file.exists()) {
			Ion.with(image).load("file://" + file);
			if (callback != null)
				callback.ready();
			return;
		}
		// Writing to .part and renaming afterwards means an interrupted download never leaves a
		// file that the exists check would treat as complete.
		final File part = new File(file + ".part");
		Ion.with(image.getContext()).load(Data.assetsFolder + name).write(part).withResponse().setCallback(new FutureCallback<Response<File>>() {
			@Override
			public void onCompleted(Exception e, Response<File> result) {
				// An exception, any status but 200, or a failed rename all count as failure. e is
				// checked first, so result is not read after an error.
				if (e == null && result.getHeaders().code() == 200 && part.renameTo(file)) {
					Ion.with(image).load("file://" + file);
					if (callback != null)
						callback.downloaded();
				} else if (callback != null)
					callback.failed();
			}
		});
	}
}
