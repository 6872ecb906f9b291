/*
 * Runnable that showToast posts to the handler when it is called off the creating thread. It shows
 * the stored text for the stored duration using the activity's base context.
 */
package com.gardetra.auscashier.activitys;

import android.widget.Toast;

class BaseActivityToastTask implements Runnable {
	
	final BaseActivity activity;
	private final CharSequence text;
	private final int duration;
	
	BaseActivityToastTask(BaseActivity activity, CharSequence text, int duration){
		this.activity = activity;
		this.text = text;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getBaseContext(), text, duration).show();
	}
}
