package com.gardetra.auscashier.activitys;

import java.util.TimerTask;

class AusCashierHideTimerTask extends TimerTask {

	final AusCashierActivity activity;
	
	AusCashierHideTimerTask(AusCashierActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Runs on the Timer thread. Clears timerStarted so a new timer can start, then marks
		// hidden.
		activity.timerStarted = false;
		activity.hidden = true;
	}
}
