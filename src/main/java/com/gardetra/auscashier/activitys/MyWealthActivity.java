/*
 * Shows the wealth screen with a balance item and an outstanding-amount item. It shows a loading
 * dialog and starts a FetchWealthTask on the main thread pool as soon as the layout is set.
 * Tapping the balance item forwards the stored balance fields to AccountBalanceActivity.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.view.CommonMenuItem;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

public class MyWealthActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	CommonMenuItem balanceItem;
	CommonMenuItem outstandingItem;
	XmlResult balanceResult;

	/**
	 * These fields are not assigned in this class and are only read when the balance item is
	 * tapped, so each extra is null if nothing has filled it by then.
	 */
	String accountBalance;
	String withdrawBalance;
	String unsettledAmount;
	String bankCode;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_mywealth);
		titleBar = (TitleBar) findViewById(R.id.analysis_titlebar1);
		titleBar.setSubtitle("我的财富");
		balanceItem = (CommonMenuItem) findViewById(R.id.menu_account_balance);
		outstandingItem = (CommonMenuItem) findViewById(R.id.menu_outstanding_amount);

		loadWealth();
	}

	@Override
	protected void initData() {
		super.initData();
		setupTitleBar(titleBar);
		balanceItem.setOnClickListener(this);
		outstandingItem.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_account_balance:
				Intent intent = new Intent(MyWealthActivity.this,
						AccountBalanceActivity.class);
				Bundle bundle = new Bundle();
				// The extra keys keep their exact spelling, "accountblance" and "withdrawBlance",
				// because the receiving screen can only read extras under identical key strings.
				bundle.putString("accountblance", accountBalance);
				bundle.putString("withdrawBlance", withdrawBalance);
				bundle.putString("bankcode", bankCode);
				intent.putExtras(bundle);
				startActivity(intent);// 根据用户点击进行页面跳转
			break;
		case R.id.menu_outstanding_amount:
				openActivity(OutstandingAmountActivity.class);
			break;
		}
	}

	/**
	 * 加载用户资产数据
	 */
	private void loadWealth() {
		LoadingDialog.show(this);// 开启一个动态视觉效果（加载进行时）
		FetchWealthTask loadWealthTask = new FetchWealthTask(this);
		ThreadPools.getMainPool().execute(loadWealthTask);
	}
}
