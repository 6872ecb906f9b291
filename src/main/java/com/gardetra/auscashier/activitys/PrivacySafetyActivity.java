/*
 * Shows the privacy and security menu with two rows, one for changing the login password and one
 * for the pay password, each handled by its own listener class.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.view.TitleBar;

public class PrivacySafetyActivity extends BaseActivity {
    
    private TitleBar titleBar;
    private RelativeLayout firstItem;
    private RelativeLayout secondItem;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_privacy_safety);
        titleBar = (TitleBar)findViewById(R.id.titlebar);
        titleBar.setSubtitle("隐私与安全");
        firstItem = (RelativeLayout)findViewById(R.id.change_login_pwd);
        secondItem = (RelativeLayout)findViewById(R.id.change_pay_pwd);
        
        // cashierState comes from BaseActivity. A value of 12 hides the pay-password row, 11 shows
        // it, and any other value keeps the layout's own visibility.
        if (cashierState == 12) {
            secondItem.setVisibility(View.GONE);
        } else if(cashierState == 11) {
            secondItem.setVisibility(View.VISIBLE);
        }
	}

	@Override
	protected void initData() {
		super.initData();
        titleBar.setThirdClickListener(new PrivacyBackListener(this));
        firstItem.setOnClickListener(new PrivacyChangePwdListener(this));
        secondItem.setOnClickListener(new PrivacyChangePayPwdListener(this));	
		
	}
}
