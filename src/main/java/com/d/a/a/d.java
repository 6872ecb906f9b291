/*
 * Runnable that sends the owner's JSON to each address in k.b in turn and keeps the first non-null
 * e. It then calls b_2.access$300 with result.a on success, or with null when no address answers
 * or the b flag is false.
 */
package com.d.a.a;

import android.content.Context;

import c.a.gd;
import c.a.ge;

import com.d.a.k;

import org.json.JSONObject;

public class d extends ge implements Runnable{
	
	final b_2 b;

	Context a;

	public d(b_2 owner, Context context) {
		this.b = owner;
		this.a = context.getApplicationContext();
	}

	@Override
	public boolean a() {
		return false;
	}

	private void b() {

		JSONObject json = b.b(a);

		e result = null;

		c_2 response = new c_2(b, json);

		String[] urls = k.b;

		// 依次请求各地址，取第一个有效结果
		for (int i = 0; i < urls.length; i++) {
			response.a(urls[i]);
			result = (e) this.a(response, e.class);
			if (result != null) {
				break;
			}
		}

		if (result == null) {
			b_2.access$300(b, null);
			return;
		}

		if (result.b) {
			if (b.e != null) {
				b.e.a(result.c_3, result.d);
			}
			b.a(a, result);
			b.b(a, result);
			b_2.access$300(b, result.a);
		} else {
			b_2.access$300(b, null);
		}

	}

	@Override
	public void run() {
		// Exceptions thrown anywhere in b() are caught here, reported to the owner as a null
		// result, and logged.
		try {
			b();
		} catch (Exception e) {
			b_2.access$300(b, null);
			gd.c("MobclickAgent", "reques update error", e);
		}

	}
	

}
