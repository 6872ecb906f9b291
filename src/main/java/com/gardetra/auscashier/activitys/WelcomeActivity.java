/*
 * Splash screen that fades its layout from 0.2 to full opacity over 2000 ms, with
 * WelcomeAnimationListener attached. routeByCashierData opens AusCashierActivity when the local
 * user query returns at least one row and BootActivity otherwise, finishing the splash in both
 * cases.
 */
package com.gardetra.auscashier.activitys;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.db.UserDao;

public class WelcomeActivity extends Activity {
	final void routeByCashierData() {
		Cursor usres = UserDao.getInstance(this).queryUser();
		// A null cursor counts as having no user. The cursor is closed on both branches once it
		// has been checked.
		if (usres != null && usres.getCount() > 0) {
			startActivity(new Intent(this, AusCashierActivity.class));
			finish();
			usres.close();
		} else {
			if (usres != null) {
				usres.close();
			}
			goToBoot();
		}
	}

	private void goToBoot() {
		startActivity(new Intent(this, BootActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		View view = View.inflate(this, R.layout.activity_welcome_splash, null);
		setContentView(view);
		AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
		animation.setDuration(2000);
		view.startAnimation(animation);
		animation.setAnimationListener(new WelcomeAnimationListener(this));
	}
}
