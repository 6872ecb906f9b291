/*
 * Startup screen: shows a BannerView whose choice goes to BootChoiceListener, and makes back call
 * ActivityStack's finishAll.
 */
package com.gardetra.auscashier.activitys;

import android.view.KeyEvent;

import com.gardetra.auscashier.manager.ActivityStack;
import com.gardetra.auscashier.view.BannerView;

/**
 * @projectName auscashier 
 * @package com.gardetra.auscashier.activitys
 * @class BootActivity
 * @description：程序启动页面
 */
public class BootActivity extends BaseActivity {
	@Override
	protected void initView() {
		super.initView();
		BannerView bannerView = new BannerView(this);
		setContentView(bannerView);
		bannerView.setBannerListener(new BootChoiceListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityStack.getInstance().finishAll();
			// Returning true consumes the key, so the default back handling does not also run.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
