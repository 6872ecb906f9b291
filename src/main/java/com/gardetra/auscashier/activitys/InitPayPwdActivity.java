/*
 * Shows a looping image banner with page dots and a button wired to InitPayPwdNextListener, and
 * leaves at once when the saved havekey preference equals the signed-in user's phone. onCreate
 * builds one ImageView per BannerDrawables entry, puts the pager at item 20000 and swaps in a 400
 * ms FixedDurationScroller. It then marks the first dot and starts a Timer that runs
 * InitPayPwdAutoScrollTask every 3 seconds. finish cancels that timer.
 */
package com.gardetra.auscashier.activitys;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.adapter.ViewPagerAdapter;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.view.BannerDrawables;
import com.gardetra.auscashier.view.FixedDurationScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

//初始化支付密码
public class InitPayPwdActivity extends BaseActivity {

	private static String TAG = "MainActivity";

	ViewPager viewPager;// ViewPager
	private ViewPagerAdapter pagerAdapter;// Adapter

	private List<View> pageViews;// 视图数组

	private ImageView[] indicators;
	private Button enterButton;

	private Timer autoScrollTimer;

	Handler scrollHandler;

	boolean isAutoScrolling = true;
	public static boolean skippable = true;

	/**
	 * Starting pager item, the same 20000 that onCreate passes to setCurrentItem.
	 */
	int currentPage = 20000;

	private int currentIndex;
	static boolean autoScroll = true;

	/**
	 * Moves the selected dot: the new dot is disabled and the previous one re-enabled. Indices
	 * outside the array are ignored.
	 */
	final void setCurrentPage(int index) {
		if (index >= 0 && index <= indicators.length - 1) {
			indicators[index].setEnabled(false);
			indicators[currentIndex].setEnabled(true);
			currentIndex = index;
		}
	}

	/**
	 * Uses the first two children of the dot layout, tags each with its index and marks dot 0 as
	 * current by disabling it.
	 */
	private void initIndicators() {

		LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.llyt_welcome_dot);
		indicators = new ImageView[BannerDrawables.drawableIds.length];
		for (int i = 0; i < 2; i++) {
			indicators[i] = (ImageView) mLinearLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(i);
		}
		currentIndex = 0;
		indicators[currentIndex].setEnabled(false);

	}

	/**
	 * Closes the screen when the stored havekey matches the current user's phone; a missing
	 * preference or phone keeps it open.
	 */
	private void checkPayPwdSet() {
		String havekey = PreferenceUtil.getString(this,"havekey");
		String phone = UserSession.getInstance().getUser().getPhone();
		if (havekey != null && phone != null && havekey.equals(phone)) {
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Timer.cancel stops further scroll ticks; it is skipped when no timer has been created.
		if (autoScrollTimer != null)
			autoScrollTimer.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_initpay_pwd);
		enterButton = (Button) findViewById(R.id.btn_set);
		enterButton.setOnClickListener(new InitPayPwdNextListener(this));

		pageViews = new ArrayList<View>();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		Resources res = getResources();

		for (int i = 0; i < BannerDrawables.drawableIds.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(params);
			iv.setImageBitmap(BitmapFactory.decodeResource(res,
					BannerDrawables.drawableIds[i]));
			pageViews.add(iv);
		}

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// Keeps one page on either side of the current one in memory.
		viewPager.setOffscreenPageLimit(1);

		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(20000);
		viewPager.setOnPageChangeListener(new InitPayPwdPageListener(this));
		viewPager.setOnTouchListener(new InitPayPwdTouchListener(this));
		// swap the pager's internal scroller to control the page switch duration
		try {

			Field mScroller;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedDurationScroller scroller = new FixedDurationScroller(
					viewPager.getContext(), new AccelerateInterpolator());
			scroller.setDuration(400);
			mScroller.set(viewPager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}

		initIndicators();

		// The handler is assigned before the timer starts its task.
		scrollHandler = new InitPayPwdHandler(this);

		autoScrollTimer = new Timer();

		InitPayPwdAutoScrollTask autoScrollTask = new InitPayPwdAutoScrollTask(
				this);
		// First tick after 3 seconds, then every 3 seconds on the Timer's own thread.
		autoScrollTimer.schedule(autoScrollTask, 3000, 3000);
		// after the timer exists, so that finish() here cancels it
		checkPayPwdSet();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key press, so the back key cannot leave this screen.
		return true;
	}

}
