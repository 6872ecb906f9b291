/*
 * Base screen that sets up shared services in onCreate, then calls initListener, initView and
 * initData in that order. Background work reports back through sendMessage and handleException,
 * which both post to one Handler. That handler closes the loading dialog and either shows the API
 * error for the code or passes the message to onHandleMessage. The id of the creating thread is
 * kept so showToast can toast directly there and post through the Handler from elsewhere. A static
 * field tracks the resumed screen, and the merchant id is saved and restored across recreation.
 */
package com.gardetra.auscashier.activitys;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.manager.ActivityStack;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.TitleBar;
import com.zxing.view.ViewfinderView;

/**
 * 基础Activity类，用于实现一些基本功能
 *
 */
public class BaseActivity extends android.support.v4.app.FragmentActivity {

	/**
	 * Set in onResume and cleared in onPause, so it is null between one screen's pause and the
	 * next screen's resume.
	 */
	protected static BaseActivity currentActivity = null;
	private Handler handler;
	private XmlResult userInfo;
	protected ActivityStack appManager;
	public Typeface typeface;
	public CashierApi apiService;
	// 10: 无本地用户, 11: 用户已有uid, 12: 用户无uid
	public int cashierState = 10;
	private LayoutInflater layoutInflater;
	protected android.support.v4.app.FragmentManager fragmentManager;

	private long threadId;

	public BaseActivity() {
		super();
		// Built in the constructor, before onCreate, so sendMessage and runOnHandler work as soon
		// as the object exists. A no-argument Handler binds to the looper of the constructing
		// thread.
		handler = new BaseActivityHandler(this);
	}

	protected void initView() {
		// to override
	}

	protected void initData() {
		// to override
	}

	protected void initListener() {
		// to override
	}

	/**
	 * Any user row loads that user into UserSession and then picks 12 or 11 by whether the uid is
	 * empty. A null cursor or zero rows gives 10. The cursor is closed whenever it is not null.
	 */
	private void updateCashierState() {
		UserDao dao = UserDao.getInstance(this);
		Cursor cursor = dao.queryUser();
		if (cursor != null && cursor.getCount() > 0) {
			dao.loadUser();
			if (TextUtils.isEmpty(UserSession.getInstance().getUser().getUid())) {
				cashierState = 12;
			} else {
				cashierState = 11;
			}
		} else {
			cashierState = 10;
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * The inflater is created on first use. Inflating with a null parent means the root's layout
	 * params are not applied until the view is attached.
	 */
	public View inflateView(int layoutId) {
		if (layoutInflater == null) {
			layoutInflater = LayoutInflater.from(getContext());
		}
		return layoutInflater.inflate(layoutId, null);
	}

	/**
	 * The tag is the fragment's simple class name, so a second fragment of the same class is
	 * skipped even when it is a different instance. A null fragment does nothing, and replace
	 * removes whatever already sits in the container.
	 */
	public void addFragmentIfAbsent(int contentLayoutId, Fragment fragment) {
		if (fragment != null) {
			android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
			String tag = fragment.getClass().getSimpleName();
			if (fragmentManager.findFragmentByTag(tag) == null) {
				android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(contentLayoutId, fragment, tag);
				transaction.commit();
			}
		}
	}

	/**
	 * Message.obtain reuses pooled messages. The message reaches onHandleMessage on the handler's
	 * thread, after the loading dialog is closed.
	 */
	public void sendMessage(int what, Object data) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = data;
		handler.sendMessage(message);
	}

	protected void onHandleMessage(Message message) {
	}

	public void onImageLoaded(com.google.zxing.Result view, Bitmap res) {
	}

	/**
	 * Puts the error code in what and the marker "exception" in obj. BaseActivityHandler checks
	 * that marker to show the error instead of calling onHandleMessage, so normal messages must
	 * not carry that string.
	 */
	public void handleException(ApiException exception) {
		Message message = Message.obtain();
		message.what = exception.getErrorCode();
		message.obj = "exception";
		handler.sendMessage(message);
	}

	public void setUserInfo(XmlResult userInfo) {
		this.userInfo = userInfo;
	}

	public void setupTitleBar(TitleBar titleBar) {
		titleBar.setThirdClickListener(new BaseActivityBackListener(this));
	}

	/**
	 * 显示Toast
	 *
	 * @param text
	 * @param duration
	 */
	public void showToast(CharSequence text, int duration) {
		// threadId is the thread that last ran onCreate or onNewIntent. Calls from any other
		// thread post a BaseActivityToastTask through the handler instead.
		if (android.os.Process.myTid() == threadId) {
			Toast.makeText(getBaseContext(), text, duration).show();
		} else {
			runOnHandler(new BaseActivityToastTask(this, text, duration));
		}
	}

	/**
	 * 打开Activity
	 *
	 * @param clazz
	 */
	public void openActivity(Class clazz) {
		startActivity(new Intent(this, clazz));
	}

	protected void applyExitAnimation() {
		overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
	}

	protected void applyEnterAnimation() {
		overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
	}

	public XmlResult getUserInfo() {
		return userInfo;
	}

	public Context getContext() {
		return this;
	}

	/**
	 * Returns false when the handler's looper is exiting, as Handler.post does.
	 */
	public boolean runOnHandler(Runnable action) {
		return handler.post(action);
	}

	public int getColorById(int resId) {
		return getContext().getResources().getColor(resId);
	}

	public Handler getHandler() {
		return handler;
	}

	public ViewfinderView getViewfinder() {
		return null;
	}

	public void onScanReady() {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		applyExitAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		threadId = android.os.Process.myTid();
		// Each created screen is registered with ActivityStack, which exitApp later uses to finish
		// them all.
		appManager = ActivityStack.getInstance();
		appManager.addActivity(this);
		fragmentManager = getSupportFragmentManager();
		apiService = CashierApi.getInstance();
		typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
		// Runs before the init hooks so subclasses can already read cashierState inside them.
		updateCashierState();
		initListener();
		initView();
		initData();

		// merId is restored after the init hooks, so they still see the static value from
		// before the restore.
		if(savedInstanceState != null){
			AppConstants.merId = savedInstanceState.getString("merid");

			LogUtil.info("savedInstanceState ================== > " 
					+ AppConstants.merId
					);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Records the current thread again when an existing instance receives a new intent.
		threadId = android.os.Process.myTid();
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		currentActivity = null;
		com.d.a.b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentActivity = this;
		com.d.a.b_2.b(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// An empty merchant id is not saved, so the key may be missing on restore.
		if(!StringUtils.isEmpty(AppConstants.merId)){
			outState.putString("merid", AppConstants.merId);
		}

	}
	
	/**
	 * 退出应用
	 */
	public void exitApp(){
		// Closes the user database first, then finishes every screen tracked in ActivityStack
		// before ending the process.
		UserDao.getInstance(this).close();
		// 关闭所有activity
		ActivityStack.getInstance().finishAll();
		com.d.a.b_2.d(this);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

}
