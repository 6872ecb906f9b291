// Stand-in for the obfuscated third-party analytics/update SDK (its server address list): no addresses, so nothing is contacted.
package com.d.a;

public class k {

	public static String[] b = new String[0];
}
