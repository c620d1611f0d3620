package com.telrano.gif_yns;

import android.content.SharedPreferences;

import java.util.*;

public class FavoriteManager {

	private static SharedPreferences prefs() {
		return MainActivity.getInstance().getSharedPreferences("favorites", 0);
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

	public static List<gif> getFavorites() {
		List<gif> list = new ArrayList<>();
		for (String name : prefs().getAll().keySet())
			list.add(new gif(name));
		return list;
	}
}
