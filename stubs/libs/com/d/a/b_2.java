// Stand-in for the obfuscated third-party analytics SDK (its agent class): every call is a no-op, no network.
package com.d.a;

import android.content.Context;

public class b_2 {

	public static void a(boolean enabled) {
	}

	public static void b(boolean enabled) {
	}

	public static void c(boolean enabled) {
	}

	public static void d(boolean enabled) {
	}

	/** Page paused. */
	public static void a(Context context) {
	}

	/** Page resumed. */
	public static void b(Context context) {
	}

	/** Application context registered. */
	public static void c(Context context) {
	}

	/** Process about to be killed. */
	public static void d(Context context) {
	}
}
