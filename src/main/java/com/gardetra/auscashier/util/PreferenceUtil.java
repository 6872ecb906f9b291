/*
 * Static helpers that store and read int and string values in one private SharedPreferences file
 * named by AppConstants.prefsName, opened from the given Context on each call. Writes use commit,
 * which saves before returning; its success result is not checked.
 */
package com.gardetra.auscashier.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardetra.auscashier.AppConstants;

public class PreferenceUtil {
	/**
	 * SharedPreferences保存的文件名
	 */
	private final static String prefName = AppConstants.prefsName;
	// 付款方式
	public static String payTypeKey = "PAY_TENSTYPE";
	// 付款方式Code
	public static String payTypeCodeKey = "PAY_TENSTYPE_CODE";

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences pref = getPrefs(context);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt(key, value);
		editor.commit();
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences pref = getPrefs(context);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString(key, value);
		editor.commit();
	}

	public static int getInt(Context context, String key) {
		SharedPreferences pref = getPrefs(context);
		// A missing key reads as 0, so a stored 0 and an absent value look the same.
		return pref.getInt(key, 0);
	}

	public static String getString(Context context, String key) {
		SharedPreferences pref = getPrefs(context);
		// A missing key reads as null.
		return pref.getString(key, null);
	}

}
