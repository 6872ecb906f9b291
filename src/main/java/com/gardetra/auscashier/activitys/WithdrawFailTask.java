/*
 * Runnable posted for flag 11. It closes the loading dialog and opens the withdrawal state screen
 * with state "0", the flag and the card tail.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.gardetra.auscashier.view.LoadingDialog;

class WithdrawFailTask implements Runnable {

	final WithdrawFlagTask task;
	private final String flag;

	WithdrawFailTask(WithdrawFlagTask task, String flag) {
		this.task = task;
		this.flag = flag;
	}

	@Override
	public void run() {
		LoadingDialog.dismiss();
		Intent intent = new Intent(task.activity,
				WithdrawStateActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("state", "0");
		bundle.putString("flag", flag);
		bundle.putString("cardno", task.activity.bankTail);
		intent.putExtras(bundle);
		task.activity.startActivity(intent);
		// Finishing removes the withdrawal screen, so back from the state screen does not return
		// to it.
		task.activity.finish();
	}

}
