/*
 * Keeps one process-wide registry of activities keyed by simple class name, so that one screen can
 * be finished by name or all registered screens at once.
 */
package com.gardetra.auscashier.manager;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ActivityStack {
	private HashMap activities = new HashMap();
	private static ActivityStack instance = null;

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		if (activities != null) {
			// A second instance of the same class replaces the first under its key, so only the
			// latest one can be finished through this map.
			activities.put(activity.getClass().getSimpleName(), activity);
		}
	}

	public void finishActivity(String activityName) {
		if (activities != null && activities.containsKey(activityName)) {
			((Activity) activities.get(activityName)).finish();
		}
	}

	public void finishAll() {
		if (activities != null) {
			Set keys = activities.keySet();
			for (Iterator i = keys.iterator(); i.hasNext();) {
				String key = (String) i.next();
				finishActivity(key);
			}
		}
	}

}
