// Stand-in for the obfuscated third-party analytics SDK (its logger): a no-op.
package c.a;

public class gd {

	public static void c(String tag, String msg, Throwable t) {
	}
}
