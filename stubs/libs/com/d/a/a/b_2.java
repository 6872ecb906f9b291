// Stand-in for the obfuscated third-party analytics/update SDK (its update agent): no-ops, no network.
package com.d.a.a;

import android.content.Context;

import org.json.JSONObject;

public class b_2 {

	/** Listener told of an update result; never set in this app. */
	public interface UpdateListener {
		void a(String status, String info);
	}

	public UpdateListener e;

	public JSONObject b(Context context) {
		return new JSONObject();
	}

	public void a(Context context, e response) {
	}

	public void b(Context context, e response) {
	}

	public static void access$300(b_2 owner, Object result) {
	}
}
