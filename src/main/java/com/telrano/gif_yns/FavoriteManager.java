/*
 * Keeps favorites as keys in the private "favorites" preferences file, one per gif name. The
 * presence of a key, not its value, marks a favorite. Every call needs MainActivity already
 * created, since the preferences come from its instance.
 */
package com.telrano.gif_yns;

import android.content.*;

import java.util.Set;

public class FavoriteManager {

	private static SharedPreferences prefs() {
		return MainActivity.getInstance().getSharedPreferences("favorites", Context.MODE_PRIVATE);
	}

	public static boolean isOnFavorite(gif gif) {
		return prefs().contains(gif.name);
	}

	public static void add(gif gif) {
		prefs().edit().putBoolean(gif.name, true).apply();
	}

	public static void remove(gif gif) {
		prefs().edit().remove(gif.name).apply();
	}

	public static Set<String> getFavorites() {
		return prefs().getAll().keySet();
	}
}
