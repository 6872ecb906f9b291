package com.zxing.activity;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.BaseActivity;

/**
 * The app's scanner screen: collects a payment by scanning the payer's own pay code
 * (micropay). Started plainly or with extra "addOrder" (requests 101/102).
 */
public class CaptureActivity extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.camera);
	}
}
