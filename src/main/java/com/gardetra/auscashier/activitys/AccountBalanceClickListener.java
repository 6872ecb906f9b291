/*
 * Click handler for the account balance screen: a tap logs the event and opens
 * AccountBalanceDetailActivity, started from the owning activity.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.util.LogUtil;

class AccountBalanceClickListener implements View.OnClickListener {
	final AccountBalanceActivity activity;

	AccountBalanceClickListener(AccountBalanceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		LogUtil.info("点击啦余额明细");
		Intent intent = new Intent(activity, AccountBalanceDetailActivity.class);
		activity.startActivity(intent);
	}
}
