/*
 * Runnable posted for flag 10. It closes the loading dialog, opens the withdrawal state screen
 * with state "0", the flag and the card tail, then finishes the withdrawal screen. Its extras
 * differ from the flag 11 case only in the flag value.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.gardetra.auscashier.view.LoadingDialog;

class WithdrawPendingTask implements Runnable {

	final WithdrawFlagTask task;
	private final String flag;

	WithdrawPendingTask(WithdrawFlagTask task, String flag) {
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
		task.activity.finish();
	}

}
