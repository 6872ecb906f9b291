// Stand-in for the obfuscated third-party analytics SDK (its configuration class): a no-op, no network.
package com.d.a;

public class a_2 {

	public static void a(boolean enabled) {
	}
}
