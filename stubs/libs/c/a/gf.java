// Stand-in for the obfuscated third-party analytics SDK (its request): holds a URL only.
package c.a;

import org.json.JSONObject;

public abstract class gf {

	protected String d;

	public gf(String url) {
		this.d = url;
	}

	public void a(String url) {
		this.d = url;
	}

	public abstract JSONObject a();

	public abstract String b();
}
