/*
 * Main cashier screen: an amount input fragment in the content area and a user drawer at the start
 * edge. initView builds the drawer, adds the fragment, checks for an app update and sets the
 * drawer lock from cashierState; onResume refreshes the drawer with the session's user and, in
 * state 11, may open InitPayPwdActivity. Back presses go through handleBackPress, which shares
 * lastBackTime, exitPending, timerCancelled and one Timer that onDestroy cancels.
 */
package com.gardetra.auscashier.activitys;

import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.fragment.AmountInputFragment;
import com.gardetra.auscashier.manager.AppUpdater;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.drawer.UserDrawerItem;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;

import java.util.Timer;

/**
 * @projectName auscashier
 * @package com.gardetra.auscashier.activitys
 * @class AusCashierActivity
 * @description：收款界面
 */
public class AusCashierActivity extends BaseActivity {
	private DrawerLayout drawerLayout;
	private FrameLayout contentFrame;
	private UserDrawerItem userDrawer;

	private AmountInputFragment amountFragment;

	boolean exitPending = false;
	boolean timerCancelled = false;

	private long lastBackTime = 0;

	Timer timer = new Timer();
	private UserInfo userInfo;

	private void checkUpdate() {

		AppUpdater updater = new AppUpdater(this);
		updater.setNotifyWhenLatest(false);
		updater.checkUpdate();
	}

	// a second back press within two seconds exits the app
	private void handleBackPress() {
		// A TimerTask can be scheduled only once, so a new one is built on each press; only the
		// first press schedules it.
		AusCashierHideTimerTask task = new AusCashierHideTimerTask(this);

		if (!exitPending) {
			exitPending = true;

			Toast.makeText(this, "再按一次退出快捷收银", Toast.LENGTH_SHORT).show();

			lastBackTime = System.currentTimeMillis();

			if (!timerCancelled) {
				timer.schedule(task, 2000L);
			}
		} else {
			// Second press: 1500 ms after the first exits; 2500 ms after shows the toast again and
			// clears both flags, so the next press starts over.
			if (System.currentTimeMillis() - lastBackTime < 2000L) {
				exitApp();
			} else {
				Toast.makeText(this, "再按一次退出快捷收银", Toast.LENGTH_SHORT).show();

				exitPending = false;
				timerCancelled = false;
			}
		}
	}

	/**
	 * Opens InitPayPwdActivity when the havekey preference is absent or differs from the current
	 * user's phone, and only in cashierState 11.
	 */
	private void checkPayPwd() {
		if (cashierState == 11) {
			if (PreferenceUtil.getString(this, "havekey") == null) {
				openActivity(InitPayPwdActivity.class);
			} else {
				if (!PreferenceUtil.getString(this, "havekey").equals(userInfo.getPhone())) {
					openActivity(InitPayPwdActivity.class);
				}
			}
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_auscashier);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.addDrawerListener(new AusCashierDrawerListener(this));
		drawerLayout.setDrawerShadow(R.drawable.ic_drawer_shadow, Gravity.START);
		contentFrame = (FrameLayout) findViewById(R.id.start_drawer);

		userDrawer = new UserDrawerItem(this, null);
		userDrawer.setDrawerLayout(drawerLayout);
		contentFrame.addView(userDrawer.getView());

		amountFragment = new AmountInputFragment();
		addFragmentIfAbsent(R.id.content, amountFragment);
		Log.i("wenjian", "" + (PreferenceUtil.getString(this, "havekey")));
		checkUpdate();

		userInfo = UserSession.getInstance().getUser();

		// State 11 unlocks the drawer and 12 locks it closed; any other value keeps the layout's
		// default.
		if (cashierState == 11) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		} else if (cashierState == 12) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
	}

	@Override
	protected void initListener() {
		// Stores alipay as the pay type only when none is saved, keeping an earlier choice.
		if (StringUtils.isEmpty(
				PreferenceUtil.getString(this, PreferenceUtil.payTypeKey))) {
			PreferenceUtil.putString(this, PreferenceUtil.payTypeKey, "alipay");
		}

	}

	public void openDrawer() {
		// Returns quietly if called before initView has found the views.
		if (drawerLayout == null || contentFrame == null) {
			return;
		} else {
			drawerLayout.openDrawer(contentFrame);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();

			// Back is handled by handleBackPress and not passed to super.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the timer's thread with the screen.
		timer.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (userDrawer != null) {
			// The user is read again from the session on each resume, so the drawer shows the
			// current one.
			UserInfo user = UserSession.getInstance().getUser();
			userDrawer.setData(user);
		}

		if (cashierState == 11) {
			checkPayPwd();
		}
	}

}
