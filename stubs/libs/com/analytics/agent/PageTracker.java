// Stand-in for the third-party analytics SDK's page tracker: no-ops, no network.
package com.analytics.agent;

public class PageTracker {

	public static void pageStart(String page) {
	}

	public static void pageEnd(String page) {
	}
}
