/*
 * adjustView accepts any view, null included, and returns without touching it.
 */
package com.gardetra.auscashier.util;

import android.view.View;

public class ViewUtils {

	/**
	 * The fragments' views are laid out by their own layout files; nothing is scaled here.
	 */
	public static void adjustView(View view) {
	}
}
