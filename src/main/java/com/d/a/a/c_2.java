/*
 * Wraps a JSON object with its owning b_2, returning that JSON from a() and the inherited field d
 * from b().
 */
package com.d.a.a;

import c.a.gf;

import org.json.JSONObject;

public class c_2 extends gf {

	final b_2 a;

	private JSONObject e;

	public c_2(b_2 owner, JSONObject json) {
		super(null);
		this.a = owner;
		this.e = json;
	}

	@Override
	public JSONObject a() {
		return e;
	}

	@Override
	public String b() {
		return this.d;
	}

}
