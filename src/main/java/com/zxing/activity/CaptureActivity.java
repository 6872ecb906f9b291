/*
 * Ties the ZXing camera pieces to payment. The camera opens once the preview surface exists and
 * the screen is resumed, and CaptureActivityHandler delivers a decoded code to onImageLoaded.
 * MicropayTask then runs the payment on the main pool; it writes payResult on its own thread and
 * then sends MSG_PAY_RESULT, so onHandleMessage reads the value afterwards. onResume and onPause
 * pair the wake lock and the camera, and the surface callbacks keep surfaceCreated in step with
 * the preview.
 */
package com.zxing.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RadioGroup;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.BaseActivity;
import com.gardetra.auscashier.activitys.ChosePayMethodActivity;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.TradeInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.DeviceInfo;
import com.gardetra.auscashier.util.DialogUtil;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.HashMap;

/**
 * The scanner screen: collects a payment by scanning the payer's own pay code (micropay).
 * Started plainly (the order placed on the keypad screen is paid) or with extra "addOrder"
 * (a new order is placed first for the stored amount). The checked radio picks the channel:
 * rb_weixin_pay is WeChat (TENBARCODEPAY), rb_alipay is Alipay (Createandpay). While the payer
 * confirms on the phone, the order is queried every 5 s; the result shows in dialog_pay_success
 * or dialog_pay_failed.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
		View.OnClickListener {

	/**
	 * The only what value onHandleMessage acts on; MicropayTask sends it right after writing
	 * payResult.
	 */
	static final int MSG_PAY_RESULT = 1;
	/**
	 * Milliseconds between order queries; with MAX_QUERY_COUNT at 20 the polling lasts at most 20
	 * × 5000 ms = 100 s, plus request time.
	 */
	static final long QUERY_PERIOD = 5000;
	static final int MAX_QUERY_COUNT = 20;

	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
	 * the camera now and waiting for the callback.
	 */
	private boolean surfaceCreated;
	private InactivityTimer inactivityTimer;
	private PowerManager.WakeLock wakeLock;
	private RadioGroup radioGroup;
	/**
	 * Taken from the "addOrder" extra, false when absent; MicropayTask reads it on its worker
	 * thread.
	 */
	boolean addOrder;
	XmlResult payResult;

	@Override
	protected void initView() {
		setContentView(R.layout.camera);
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		inactivityTimer = new InactivityTimer(this);
		addOrder = getIntent().getBooleanExtra("addOrder", false);
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on while scanning; it is acquired in onResume
		// and released in onPause, so the two calls stay balanced.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyTag");
	}

	@Override
	protected void initData() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_show_more).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			onBackPressed();
		} else if (v.getId() == R.id.iv_show_more) {
			openActivity(ChosePayMethodActivity.class);
		}
	}

	@Override
	public ViewfinderView getViewfinder() {
		return viewfinderView;
	}

	@Override
	public void onScanReady() {
		viewfinderView.drawViewfinder();
	}

	@Override
	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
		// The scan method chosen in the picker: its value is the id of the radio to check.
		int checkedId = PreferenceUtil.getInt(this, PreferenceUtil.payTypeCodeKey);
		// Any other stored value keeps the current check, and the first radio is checked by
		// default only when none is checked.
		if (checkedId == R.id.rb_weixin_pay || checkedId == R.id.rb_alipay) {
			radioGroup.check(checkedId);
		} else if (radioGroup.getCheckedRadioButtonId() == -1) {
			radioGroup.check(R.id.rb_weixin_pay);
		}
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		if (surfaceCreated) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
		// The handler is cleared so the next initCamera builds a new one after the camera reopens.
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		CameraManager.getInstance().closeDriver();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException | RuntimeException e) {
			// If the camera cannot be opened no handler is created, so nothing is decoded and no
			// payment can start.
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, null, null);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// The guard keeps a repeated callback from opening the driver twice.
		if (!surfaceCreated) {
			surfaceCreated = true;
			initCamera(surfaceHolder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		surfaceCreated = false;
	}

	/**
	 * The payer's pay code was read: pay the order with it on the checked channel.
	 */
	@Override
	public void onImageLoaded(com.google.zxing.Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		// The channel is read at scan time, so switching radios while a payment runs does not
		// change it.
		boolean wechat = radioGroup.getCheckedRadioButtonId() == R.id.rb_weixin_pay;
		LoadingDialog.show(this);
		// The decoded text is passed as the auth code.
		ThreadPools.getMainPool().execute(new MicropayTask(this, result.getText(), wechat));
	}

	@Override
	protected void onHandleMessage(Message msg) {
		if (msg.what != MSG_PAY_RESULT) {
			return;
		}
		String flag = payResult.getFlag();
		HashMap data = payResult.getData();
		View.OnClickListener back = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtil.dismiss();
				finish();
			}
		};
		// Success needs both flag "00" and tradestate TRADE_SUCCESS; a reply still USERPAYING
		// after the last query falls to the failure dialog.
		if ("00".equals(flag) && "TRADE_SUCCESS".equals(data.get("tradestate"))) {
			String method = "TENBARCODEPAY".equals(data.get("method")) ? "微信支付" : "支付宝支付";
			DialogUtil.showConfirm(this, data.get("totalfee") + " 元", method, "返回", back);
		} else {
			String reason;
			if ("221".equals(flag)) {
				reason = "该收银员已绑定其他设备，请到店长端重置该收银员绑定状态";
			} else if ("222".equals(flag)) {
				reason = "收银员已过期";
			} else if (!StringUtils.isEmpty((String) data.get("returnmsg"))) {
				reason = (String) data.get("returnmsg");
			} else {
				reason = "支付失败";
			}
			// When the reply has no totalfee, the stored order's getTradeStatus value is shown,
			// which is the same value MicropayTask sent as the amount.
			String amount = data.get("totalfee") != null ? (String) data.get("totalfee")
					: UserSession.getInstance().getStore().getTradeStatus();
			DialogUtil.showFailure(this, amount + " 元", reason, "返回", back);
		}
	}

	/**
	 * Places the order first when asked, pays it by micropay, and while the payer confirms
	 * (USERPAYING) queries it every 5 s, at most 20 times; the last reply goes to the screen.
	 */
	static class MicropayTask implements Runnable {
		private final CaptureActivity activity;
		private final String authCode;
		private final boolean wechat;

		MicropayTask(CaptureActivity activity, String authCode, boolean wechat) {
			this.activity = activity;
			this.authCode = authCode;
			this.wechat = wechat;
		}

		@Override
		public void run() {
			CashierApi api = activity.apiService;
			// The session's store object is the order; its getTradeStatus value is the amount
			// string for both placing and paying.
			TradeInfo order = UserSession.getInstance().getStore();
			String amount = order.getTradeStatus();
			try {
				if (activity.addOrder) {
					String orderNo = StringUtils.generateOrderNo();
					String creator = activity.cashierState == 12
							? UserSession.getInstance().getUser().getUserName() : "00";
					String imei = DeviceInfo.getWifiMac(activity);
					if (TextUtils.isEmpty(imei)) {
						imei = DeviceInfo.getDeviceId(activity);
					}
					XmlResult reply = api.addOrder(orderNo, amount, creator, imei);
					// A non-"00" flag from addOrder is shown through the same result message and
					// no micropay is attempted; the order keeps its previous trade number.
					if (!"00".equals(reply.getFlag())) {
						activity.payResult = reply;
						activity.sendMessage(MSG_PAY_RESULT, null);
						return;
					}
					order.setTradeNo(orderNo);
				}
				// This is read after the optional setTradeNo, so a freshly placed order is the one
				// that gets paid.
				String orderNo = order.getTradeNo();
				XmlResult reply = wechat
						? api.wechatMicropay(orderNo, amount, AppConstants.appTitle, authCode)
						: api.aliMicropay(orderNo, amount, AppConstants.appTitle, authCode);
				// The loop ends on any non-"00" flag, on a tradestate other than USERPAYING, when
				// the activity is finishing, or after 20 queries. For example, if the third query
				// returns TRADE_SUCCESS, the check at i = 3 fails and that reply is reported.
				for (int i = 0; i < MAX_QUERY_COUNT && !activity.isFinishing()
						&& "00".equals(reply.getFlag())
						&& "USERPAYING".equals(reply.getData().get("tradestate")); i++) {
					Thread.sleep(QUERY_PERIOD);
					reply = wechat ? api.queryWechatOrder(orderNo) : api.queryAliOrder(orderNo);
				}
				activity.payResult = reply;
				activity.sendMessage(MSG_PAY_RESULT, null);
			} catch (ApiException e) {
				// An ApiException sends no MSG_PAY_RESULT; handleException deals with it instead.
				activity.handleException(e);
			} catch (InterruptedException e) {
				// An interrupted sleep restores the interrupt flag and ends the task without a
				// result message.
				Thread.currentThread().interrupt();
			}
		}
	}
}
