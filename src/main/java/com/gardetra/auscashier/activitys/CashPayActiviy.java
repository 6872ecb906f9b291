/*
 * Cash payment screen: takes the amount from the intent's money extra and gives it to a new
 * PaymentFragment in the cashpayfragment container. A later message whose what is that container's
 * id passes its Fragment to addFragmentIfAbsent for the same container.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.fragment.PaymentFragment;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.TitleBar;

/**
 * @projectName auscashier
 * @package com.gardetra.auscashier.activitys
 * @class CashPayActiviy
 * @description：现金支付界面
 */
public class CashPayActiviy extends BaseActivity {
	private PaymentFragment paymentFragment;
	private TitleBar titleBar;

	private String money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cashpay);
		Intent in = getIntent();

		titleBar = (TitleBar) findViewById(R.id.titlebar_cashpay);
		titleBar.setSubtitle("现金支付");

		if (in != null) {
			// money stays null when the extra is absent, and is still passed to the fragment.
			money = in.getStringExtra("money");
			LogUtil.info("money:" + money);
		}
		paymentFragment = new PaymentFragment();		
		paymentFragment.setMoney(money);
		addFragmentIfAbsent(R.id.cashpayfragment, paymentFragment);
		// The title bar's third button goes to CashPayBackListener.
		titleBar.setThirdClickListener(new CashPayBackListener(this));

	}

	@Override
	protected void onHandleMessage(Message msg) {
		// PaymentFragment sends its PaySuccessFragment here; it replaces the payment view.
		if (msg.what == R.id.cashpayfragment) {
			// msg.obj must be a Fragment; any other object throws ClassCastException here.
			addFragmentIfAbsent(R.id.cashpayfragment, (Fragment) msg.obj);
		}
	}
	
}
