/*
 * Shows payment QR codes for Alipay and WeChat Pay in a ViewPager and watches for the payment
 * result. initListener loads the user config, the store order info and the page list, all of which
 * initView needs. initView inflates a panel for each configured method, and setupViewPager picks
 * the first page and starts an order task. That task answers with message 13 or 14; the QR is
 * drawn from shorturl and a timer is started for outtradeno. Messages 15 and 16 then check
 * responseData for the trade state, and polling stops on a result, after maxPollCount checks, on
 * pause or on back.
 */
package com.gardetra.auscashier.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.fragment.PayFailFragment;
import com.gardetra.auscashier.fragment.PaySuccessFragment;
import com.gardetra.auscashier.model.PayMethod;
import com.gardetra.auscashier.model.TradeInfo;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.OrderUtil;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtil;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;
import com.qrcode.encode.util.QRCodeUtil;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

public class GatheringActivity extends BaseActivity {

	/**
	 * Static, so the count is shared by every instance. Each setPayType call sets it back to 0,
	 * and the query methods give up once it reaches maxPollCount.
	 */
	static int pollCount = 0;
	private TextView wxHintText;
	private TextView alipayHintText;

	private ImageView alipayQrImage;
	private PaySuccessFragment paySuccessFragment;
	private PayFailFragment payFailFragment;

	private LinearLayout wxLayout;
	// 微信支付二维码
	private ImageView wxQrImage;
	private LinearLayout alipayLayout;
	private String payUrl;
	private UserInfo payConfig;
	// 订单信息
	TradeInfo orderInfo;

	/**
	 * Set in initView from the configured pay methods; setupViewPager uses them to decide which
	 * panels become pages.
	 */
	private boolean hasAlipay;
	private boolean hasWx;
	private View wxPanel;
	private View alipayPanel;

	private PowerManager.WakeLock wakeLock;
	/**
	 * True while a shown QR can still be paid. Because it is cleared on timeout, the timeout toast
	 * appears only once; onPause also clears it.
	 */
	private boolean polling;
	TimerTask pollTask;
	TitleBar titleBar;
	private ViewPager viewPager;
	List<View> pageViews;
	XmlResult responseData;

	/**
	 * These are page indices, not constants. switchTab swaps them so the preferred method is
	 * always page 0: with WeChat preferred, WX_TAB becomes 0 and ALIPAY_TAB becomes 1.
	 */
	private int ALIPAY_TAB = 0;
	private int WX_TAB = 1;

	private int currentTab = ALIPAY_TAB;

	/**
	 * Stores the chosen method under payTypeKey so that restoreTab reopens it, then asks for a new
	 * order. The type string passed on ('wx' or 'alipay') is the value message 23 compares msg.obj
	 * with.
	 */
	final void createOrderForTab() {
		if (currentTab == WX_TAB) {
			PreferenceUtil.putString(this, PreferenceUtil.payTypeKey, "TENSCANCODEPAY");
			createOrder("wx");
		} else if (currentTab == ALIPAY_TAB) {
			PreferenceUtil.putString(this, PreferenceUtil.payTypeKey, "alipay");
			createOrder("alipay");
		}
	}

	/**
	 * The QR encodes shortUrl with the logo bitmap passed to QRCodeUtil. tradeNo, not the URL, is
	 * what showPayCode keeps and polls for.
	 */
	private void renderQrCode(Context context, ImageView iv, String shortUrl,
			String tradeNo, Bitmap bitmap) {
		Bitmap qrCode = QRCodeUtil.createQRCode(context, shortUrl, bitmap);
		iv.setBackgroundDrawable(new BitmapDrawable(qrCode));
		showPayCode(tradeNo);
		polling = true;
	}

	// 生成新订单
	void createOrder(String payType) {
		// Resets pollCount and stops any running timer so the old trade is no longer queried.
		// Clearing payUrl keeps onResume from restarting a poll for the old trade until a new QR
		// is drawn.
		setPayType(currentTab);
		stopPolling();

		LogUtil.info("===============" + payType + " -> 生成一个新订单===============");
		polling = true;
		payUrl = null;
		GatheringNewOrderTask task = new GatheringNewOrderTask(this, payType);
		ThreadPools.getMainPool().execute(task);
	}

	/**
	 * payUrl holds the trade number of the QR now shown; onResume passes it back here to restart
	 * polling.
	 */
	private void showPayCode(String tradeNo) {
		payUrl = tradeNo;
		if (currentTab == WX_TAB) {
			startWxPoll(tradeNo);
		} else if (currentTab == ALIPAY_TAB) {
			startAlipayPoll(tradeNo);
		}
	}

	private int maxPollCount = 20;



	/**
	 * index is compared with the current ALIPAY_TAB and WX_TAB values, so callers pass those
	 * fields before the swap below. Both panels are appended to pageViews in the chosen order, and
	 * the order task for the chosen method starts at once.
	 */
	void switchTab(int index) {
		ImageView iconA = (ImageView) alipayPanel
				.findViewById(R.id.iv_ali_left_dot);
		ImageView checkA = (ImageView) alipayPanel
				.findViewById(R.id.iv_ali_right_dot);

		ImageView iconW = (ImageView) wxPanel.findViewById(R.id.iv_wx_left_dot);
		ImageView checkW = (ImageView) wxPanel.findViewById(R.id.iv_wx_right_dot);

		if (index == ALIPAY_TAB) {
			iconA.setImageResource(R.drawable.img_pager_selected);
			checkA.setImageResource(R.drawable.img_pager_normal);

			iconW.setImageResource(R.drawable.img_pager_normal);
			checkW.setImageResource(R.drawable.img_pager_selected);

			// 支付宝放第一个tab中，微信放第二个。
			pageViews.add(alipayPanel);
			pageViews.add(wxPanel);
			ALIPAY_TAB = 0;
			WX_TAB = 1;

			setPayType(ALIPAY_TAB);
			startAlipayTask();

		} else if (index == WX_TAB) {
			iconA.setImageResource(R.drawable.img_pager_normal);
			checkA.setImageResource(R.drawable.img_pager_selected);

			iconW.setImageResource(R.drawable.img_pager_selected);
			checkW.setImageResource(R.drawable.img_pager_normal);

			// 微信放第一个tab。
			pageViews.add(wxPanel);
			pageViews.add(alipayPanel);
			WX_TAB = 0;
			ALIPAY_TAB = 1;

			setPayType(WX_TAB);
			startWxTask();
		}
	}

	private void startAlipayPoll(final String orderId) {
		pollTask = new GatheringAlipayQueryTimer(this, orderId);
		TaskScheduler.getInstance(pollTask).start();
	}

	/**
	 * Any value other than WX_TAB selects Alipay, so the argument is a page index as the two tab
	 * fields currently stand.
	 */
	void setPayType(int payType) {
		GatheringActivity.pollCount = 0;
		currentTab = (payType == WX_TAB) ? WX_TAB : ALIPAY_TAB;
	}

	private void startWxPoll(String orderId) {
		pollTask = new GatheringWxQueryTimer(this, orderId);
		TaskScheduler.getInstance(pollTask).start();
	}

	/**
	 * The timeout check comes first, then orderInfo's trade number is looked up in responseData. A
	 * null lookup means there is no result yet, so polling continues. Any trade state other than
	 * TRADE_SUCCESS, compared ignoring case, counts as a failure. In both outcomes polling stops,
	 * payUrl is cleared so onResume will not restart it, and the result fragment is added to
	 * gathering_content.
	 */
	private void queryWxOrder() {
		LogUtil.warn("weixinOrderId ==================== >" + orderInfo.getTradeNo());
		if (pollCount >= maxPollCount) {
			stopPolling();
			LogUtil.info("======================支付超时======================");
			if (polling) {
				polling = false;
				ToastUtil
						.show(this, "支付超时，请点击刷新二维码", 1000);
			}
			return;
		}
		
		HashMap orderSearchResult = OrderUtil.findOrderById(responseData,
				orderInfo.getTradeNo());

		if (orderSearchResult != null) {
			String tradeStatus = (String) orderSearchResult.get("tradestate");
			responseData.setData(orderSearchResult);
			setUserInfo(responseData);
			ToastUtil.cancel();
			payUrl = null;
			if (!StringUtils.isEmpty(tradeStatus)
					&& "TRADE_SUCCESS".equalsIgnoreCase(tradeStatus)) {
				stopPolling();
				ToastUtils.showCenterToast(this, "支付成功");
				paySuccessFragment = new PaySuccessFragment();
				addFragmentIfAbsent(R.id.gathering_content, paySuccessFragment);
			} else {
				stopPolling();
				ToastUtils.showCenterToast(this, "支付失败");
				payFailFragment = new PayFailFragment();
				addFragmentIfAbsent(R.id.gathering_content, payFailFragment);
			}
		}
	}

	/**
	 * Same flow as queryWxOrder, used for the Alipay timer.
	 */
	private void queryAlipayOrder() {
		LogUtil.warn("alipayOrderId ==================== >" + orderInfo.getTradeNo());
		if (pollCount >= maxPollCount) {
			LogUtil.info("======================支付超时======================");
			stopPolling();
			if (polling) {
				polling = false;
				ToastUtil
						.show(this, "支付超时，请点击刷新二维码", 1000);
			}
			return;
		}

		HashMap orderSearchResult = OrderUtil.findOrderById(responseData,
				orderInfo.getTradeNo());
		if (orderSearchResult != null) {
			String tradeStatus = (String) orderSearchResult.get("tradestate");
			responseData.setData(orderSearchResult);
			setUserInfo(responseData);
			ToastUtil.cancel();
			payUrl = null;
			if (!StringUtils.isEmpty(tradeStatus)
					&& "TRADE_SUCCESS".equalsIgnoreCase(tradeStatus)) {
				stopPolling();
				ToastUtils.showCenterToast(this, "支付成功");
				paySuccessFragment = new PaySuccessFragment();
				addFragmentIfAbsent(R.id.gathering_content, paySuccessFragment);
			} else {

				stopPolling();
				ToastUtils.showCenterToast(this, "支付失败");
				payFailFragment = new PayFailFragment();
				addFragmentIfAbsent(R.id.gathering_content, payFailFragment);
			}
		}
	}

	private void setupViewPager() {
		// 设置默认支付类型
		if (hasWx && hasAlipay) {
			String type = PreferenceUtil.getString(this, PreferenceUtil.payTypeKey);
			if ("alipay".equals(type)) {
				switchTab(ALIPAY_TAB);
			} else {
				
				switchTab(WX_TAB);
				PreferenceUtil.putString(this, PreferenceUtil.payTypeKey, "TENSCANCODEPAY");
			}
		} else if (hasAlipay) {
	
			setPayType(ALIPAY_TAB);
			pageViews.add(alipayPanel);
			PreferenceUtil.putString(this, PreferenceUtil.payTypeKey, "alipay");

			startAlipayTask();
		} else if (hasWx) {
			
			setPayType(WX_TAB);
			pageViews.add(wxPanel);
			PreferenceUtil.putString(this, PreferenceUtil.payTypeKey, "TENSCANCODEPAY");

			startWxTask();
		}

		// The same adapter object also serves as the page change listener.
		GatheringPagerAdapter pagerAdapter = new GatheringPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pagerAdapter);
	}

	/**
	 * Runs on every resume, and a missing or unknown preference lands on WX_TAB. setPayType also
	 * resets pollCount, so a resumed poll gets a fresh 20 checks.
	 */
	private void restoreTab() {
		if (viewPager != null) {
			String type = PreferenceUtil.getString(this, PreferenceUtil.payTypeKey);
			if ("alipay".equals(type)) {
				viewPager.setCurrentItem(ALIPAY_TAB, false);
				setPayType(ALIPAY_TAB);
			} else {
				viewPager.setCurrentItem(WX_TAB, false);
				setPayType(WX_TAB);
			}
		}

	}

	private void startWxTask() {
		setPayType(WX_TAB);
		
		LoadingDialog.show(getHostActivity());
		GatheringWxOrderTask task = new GatheringWxOrderTask(this); 
		ThreadPools.getMainPool().execute(task);
	}

	/**
	 * When this activity runs inside a parent activity, the loading dialog is shown on the parent
	 * instead.
	 */
	private Activity getHostActivity() {
		return getParent() != null ? getParent() : this;
	}

	private void startAlipayTask() {
		setPayType(ALIPAY_TAB);
		LoadingDialog.show(getHostActivity());
		GatheringAlipayOrderTask task = new GatheringAlipayOrderTask(this);
		ThreadPools.getMainPool().execute(task);
	}

	@Override
	protected void onHandleMessage(Message msg) {
		switch (msg.what) {
		// 微信二维码
		case 13:
			// The WeChat QR encodes shorturl; outtradeno is the trade number that polling will
			// look up.
			String shorturl = (String) responseData.getData().get("shorturl");
			String code = (String) responseData.getData().get("outtradeno");
			Bitmap wxLogo = BitmapFactory.decodeResource(getResources(),
					R.drawable.img_gathering_weixin_pay_logo);
			renderQrCode(this, wxQrImage, shorturl, code, wxLogo);
			break;

		// 支付宝二维码
		case 14:
			shorturl = (String) responseData.getData().get("shorturl");
			code = (String) responseData.getData().get("outtradeno");
			Bitmap alipayLogo = BitmapFactory.decodeResource(getResources(),
					R.drawable.img_gathering_alipay_logo);

			renderQrCode(this, alipayQrImage, shorturl, code, alipayLogo);
			break;

		case 15:
			queryAlipayOrder();
			break;
		case 16:
			queryWxOrder();
			break;

		// Answers createOrder. Flag 00 means the order was accepted, and msg.obj ('wx' or
		// 'alipay') picks which order task fetches the new QR. Any other flag stops polling, and
		// flags 221 and 222 get their own messages.
		case 23:
			String flag = responseData.getFlag();
			if ("00".equals(flag)) {
				String newOrderType = (String) msg.obj;
				if ("wx".equals(newOrderType)) {
					startWxTask();

				} else if ("alipay".equals(newOrderType)) {
					startAlipayTask();

				}
			} else {

				stopPolling();
				if ("221".equals(flag)) {
					ToastUtils
							.showToast(
									this,
									"该收银员已绑定其他设备，请到店长端重置该收银员绑定状态");
				} else if ("222"
						.equals(flag)) {
					ToastUtils.showToast(this, "收银员不存在");
				} else {
					ToastUtils.showToast(this, "下单失败");
				}

			}
			break;
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_gathering);
		titleBar = (TitleBar) findViewById(R.id.gathering_titlebar);
		viewPager = (ViewPager) findViewById(R.id.gathering_viewpager);
		titleBar.setSubtitle("快速收银台");
		// Without a user config or a method list, no panel is inflated and setupViewPager is never
		// called, so the pager stays empty.
		if (payConfig == null || payConfig.getPayMethods() == null) {
			return;
		}
		List<PayMethod> payMethods = payConfig.getPayMethods();
		for (int i = 0; i < payMethods.size(); i++) {
			// The test runs from the literal: the configured method must be contained in "alipay",
			// so method 'alipay' matches.
			if ("alipay".contains(payMethods.get(i)
					.getMethod())) {
				hasAlipay = true;
				alipayPanel = inflateView(R.layout.fragment_alipaypay);
				alipayQrImage = (ImageView) alipayPanel
						.findViewById(R.id.siv_alipay_qr_code);
				alipayLayout = (LinearLayout) alipayPanel
						.findViewById(R.id.ll_ailpay_reload);
				alipayHintText = (TextView) alipayPanel
						.findViewById(R.id.tv_alipay_money);
				alipayHintText.setText(StringUtils.formatMoney(orderInfo
						.getTradeStatus()));
				alipayLayout
						.setOnClickListener(new GatheringAlipayTabListener(
								this));
			} else if ("TENSCANCODEPAY".contains(payMethods.get(i)
					.getMethod())) {
				hasWx = true;
				wxPanel = inflateView(R.layout.fragment_weixinpay);
				wxLayout = (LinearLayout) wxPanel
						.findViewById(R.id.ll_weixin_pay_reload);
				wxQrImage = (ImageView) wxPanel
						.findViewById(R.id.siv_wxpay_qr_code);
				// The WeChat layout reuses the tv_alipay_money id for its amount text.
				wxHintText = (TextView) wxPanel
						.findViewById(R.id.tv_alipay_money);
				wxHintText.setText(StringUtils.formatMoney(orderInfo
						.getTradeStatus()));
				wxLayout.setOnClickListener(new GatheringWxTabListener(this));
			}
		}
		setupViewPager();
	}

	@Override
	protected void initData() {
		setupTitleBar(titleBar);
		titleBar.setMoreClickListener(new GatheringChoosePayClickListener(this));
		// only the configured pay methods have a QR image
		if (alipayQrImage != null) {
			alipayQrImage.setOnClickListener(new GatheringAlipayButtonListener(this));
		}
		if (wxQrImage != null) {
			wxQrImage.setOnClickListener(new GatheringWxButtonListener(this));
		}
	}

	@Override
	protected void initListener() {
		// Must run before initView, which reads payConfig, orderInfo and pageViews.
		pageViews = new ArrayList();
		payConfig = UserSession.getInstance().getUser();
		orderInfo = UserSession.getInstance().getStore();

		// The screen-bright wake lock is acquired in onResume and released in onPause, which keeps
		// the screen lit while a QR is on display.
		wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyTag");
	}

	/**
	 * Does nothing until a poll has started, and it stops only the scheduler for the latest
	 * pollTask.
	 */
	public void stopPolling() {
		// 关闭定时查询
		if (pollTask != null) {
			TaskScheduler.getInstance(pollTask).stop();
			LogUtil.warn("mAutoExcuteTask ========== > stop");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 100 with result 200 is handled. The barcode methods open CaptureActivity
		// with addOrder set and close this screen. The QR methods only move the pager to that
		// method's current page index.
		if (requestCode == 100 && resultCode == 200) {
			String payMethod = data.getStringExtra("pay_method");
			if ("TENBARCODEPAY".equals(payMethod)) {
				Intent intent = new Intent(GatheringActivity.this,
						CaptureActivity.class);
				intent.putExtra("addOrder", true);
				startActivityForResult(intent, 101);
				GatheringActivity.this.finish();
			} else if ("Createandpay".equals(payMethod)) {
				Intent intent = new Intent(GatheringActivity.this,
						CaptureActivity.class);
				intent.putExtra("addOrder", true);
				startActivityForResult(intent, 102);
				GatheringActivity.this.finish();
			} else {
				if ("TENSCANCODEPAY".equals(payMethod)) {
					viewPager.setCurrentItem(WX_TAB, false);
				} else {
					if ("alipay".equals(payMethod)) {
						viewPager.setCurrentItem(ALIPAY_TAB, false);
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		stopPolling();
		LogUtil.info("onBackPressed ======================== > stopTask");
	}

	@Override
	protected void onPause() {
		// The wake lock is released and polling is marked inactive and stopped. payUrl is kept, so
		// the QR still on screen can be polled again on return.
		super.onPause();
		if (wakeLock != null) {
			wakeLock.release();
		}
		polling = false;
		stopPolling();
		ToastUtil.cancel();
		LogUtil.info("onPause ======================== > stopTask");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (wakeLock != null) {
			wakeLock.acquire();
		}
		// restoreTab runs before showPayCode, so currentTab matches the page whose QR is polled.
		this.restoreTab();
		// onPause stopped the polling: the QR still shown polls again
		if (payUrl != null) {
			showPayCode(payUrl);
		}
		LogUtil.info("==================onResume==================");
	}
}
