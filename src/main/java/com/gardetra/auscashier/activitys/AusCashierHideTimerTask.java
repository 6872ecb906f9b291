package com.gardetra.auscashier.activitys;

import java.util.TimerTask;

class AusCashierHideTimerTask extends TimerTask {

	final AusCashierActivity activity;
	
	AusCashierHideTimerTask(AusCashierActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Runs on the Timer thread. Clears exitPending so a new timer can start, then marks
		// timerCancelled.
		activity.exitPending = false;
		activity.timerCancelled = true;
	}
}
