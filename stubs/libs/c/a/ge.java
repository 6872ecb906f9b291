// Stand-in for the obfuscated third-party analytics SDK (its request client): sends nothing, no network.
package c.a;

public abstract class ge {

	public abstract boolean a();

	/** Would send the request; the stand-in sends nothing and returns null. */
	protected <T> T a(gf request, Class<T> responseClass) {
		return null;
	}
}
