package com.eldetro.jidudiexue;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved progress: ints kept in the app's SharedPreferences. A key never saved reads as 0.
 */
public class CunChu {
	static final String NAME = "jidudiexue";

	public static int getPreference(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		return sp.getInt(key, 0);
	}

	public static void setPreference(Context context, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		sp.edit().putInt(key, value).commit();
	}
}
