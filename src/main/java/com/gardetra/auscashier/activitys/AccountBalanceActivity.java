/*
 * Balance screen: each onResume calls loadBalance, which opens the loading dialog and hands an
 * AccountBalanceLoadTask built around this activity to the main thread pool. initData wires the
 * title bar's right button and the withdraw text to their own listeners, each also bound to this
 * activity.
 */
package com.gardetra.auscashier.activitys;

import android.widget.TextView;

import com.bear.risenumbertest.lib.RiseNumberTextView;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

/**
 * @projectName auscashier
 * @package com.gardetra.auscashier.activitys
 * @class AccountBalanceActivity
 * @description：账户余额
 */
public class AccountBalanceActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView detailButton;

	/**
	 * Two RiseNumberTextView widgets, found in initView from the account balance and withdraw
	 * balance ids.
	 */
	RiseNumberTextView totalView, availableView;
	XmlResult xmlResult;

	String sessionId, accountNo, accountName, accountBalance, withdrawBalance;

	/**
	 * Runs on every resume, so each return to the screen shows the dialog again and starts a fresh
	 * load.
	 */
	private void loadBalance() {
		LoadingDialog.show(this);
		AccountBalanceLoadTask task = new AccountBalanceLoadTask(this);
		ThreadPools.getMainPool().execute(task);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_account_balance);

		titleBar = (TitleBar) findViewById(R.id.account_balance_titlebar);
		detailButton = (TextView) findViewById(R.id.tv_withdraw);
		totalView = (RiseNumberTextView) findViewById(R.id.account_balace_value);
		availableView = (RiseNumberTextView) findViewById(R.id.withdraw_balance_value);

	}

	@Override
	protected void initData() {
		setupTitleBar(titleBar);
		titleBar.setSubtitle("账户余额");
		titleBar.setRightClickListener(new AccountBalanceClickListener(this));

		detailButton.setOnClickListener(new AccountBalanceWithdrawListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadBalance();
	}
}
