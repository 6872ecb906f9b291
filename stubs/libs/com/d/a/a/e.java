// Stand-in for the obfuscated third-party analytics/update SDK (its update response): plain fields only.
package com.d.a.a;

public class e {

	public Object a;

	public boolean b;

	public String c_3;

	public String d;
}
