/*
 * Collects a payment amount typed on a custom keypad and starts either a cash or an online payment
 * for it. The shared state is amountBuffer: KeyBoardListener and KeyBoardLongPressListener edit it
 * through appendDigit and deleteDigits, and the two pay buttons call startCashPay or
 * startOnlinePay, which check the text before acting. An online payment posts an order on a pool
 * thread through PayRequestTask, keeps the reply in payResponse, and sends message 23 so
 * handleMessage can open the next screen or show an error for the returned flag. onResume puts the
 * buffer back to "0".
 */
package com.gardetra.auscashier.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.CashPayActiviy;
import com.gardetra.auscashier.activitys.GatheringActivity;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.model.TradeInfo;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.DeviceInfo;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.KeyBoardView;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;
import com.zxing.activity.CaptureActivity;

public class AmountInputFragment extends BaseFragment {

	private TextView amountView, onlinePayButton, cashPayButton;
	private KeyBoardView keyBoardView;
	private TitleBar titleBar;

	/**
	 * Holds the amount text exactly as displayed; it starts as "0" and is put back to "0" rather
	 * than left empty after deletes and in onResume.
	 */
	StringBuilder amountBuffer = new StringBuilder("0");
	XmlResult payResponse;
	UserInfo merchantInfo;
	String channelCode;
	/**
	 * Set by a long press so that deleteDigits, after removing everything, shows "0" instead of a
	 * blank amount.
	 */
	boolean resetPending = false;

	/**
	 * Appends one key's text. A lone "0" is dropped before a non-dot key, so "0" then "5" gives
	 * "5". A dot is refused once the buffer already has one. A digit is refused after two decimal
	 * places or after seven whole digits. The view is refreshed only when the key is accepted or
	 * the key text is empty.
	 */
	void appendDigit(String digit) {
		if (!StringUtils.isEmpty(digit)) {
			int point = amountBuffer.indexOf(".");
			LogUtil.info("point = " + point);
			if (amountBuffer.length() == 1) {
				if (!digit.equals(".")
						&& amountBuffer.toString().startsWith("0")) {
					amountBuffer.deleteCharAt(0);
				}
				if (amountBuffer.toString().startsWith(".")) {
					amountBuffer.deleteCharAt(0);
				}
			}
			// A dot passes only while the buffer has no dot; any other key goes on to the length
			// checks below.
			if ((!amountBuffer.toString().startsWith(".") && point < 1)
					|| !digit.equals(".")) {
				if (point != -1 && amountBuffer.length() > 1) {
					int dotIndex = amountBuffer.toString().indexOf(".");
					int pointLength = amountBuffer.toString()
							.substring(dotIndex, amountBuffer.length()).length();
					LogUtil.info("pointLength = " + pointLength);
					// pointLength counts the dot plus its decimals, so "5.23" gives 3 and a
					// further digit is refused, which caps input at two decimal places.
					if (pointLength > 2) {
						return;
					}
				} else if (!StringUtils.isEmpty(amountBuffer.toString())) {
					if (Integer.parseInt(amountBuffer.toString()) > 9999999) {
						return;
					} else if (amountBuffer.length() >= 7
							&& !digit.equals(".")) {
						return;
					}
				}
				amountBuffer.append(digit);
			} else {
				return;
			}
		}
		amountView.setText(amountBuffer.toString());
	}

	/**
	 * Deletes the characters from start up to length-1 and redisplays. KeyBoardListener passes
	 * (length, length-1) to drop the last character, and KeyBoardLongPressListener passes (length,
	 * 0) with resetPending set to clear everything. A buffer that had one character, or one that
	 * was fully cleared, comes back as "0"; a length of 0 does nothing.
	 */
	void deleteDigits(int length, int start) {
		if (length >= 1) {
			amountBuffer.delete(start, length);
			if (length == 1) {
				amountBuffer = new StringBuilder("0");
				amountView.setText(amountBuffer.toString());
				Log.i("da", length + "//nei--");
				Log.i("da", (amountBuffer.toString()) + "//neizhi--");
			} else {
				if (resetPending) {
					amountBuffer = new StringBuilder("0");
					amountView.setText(amountBuffer.toString());
					resetPending = false;
				} else {
					amountView.setText(amountBuffer.toString());
					Log.i("da", length + "//nei");
					Log.i("da", (amountBuffer.toString()) + "//neizhi");
				}
			}
		}
	}

	/**
	 * Checks run in order: text that is not an amount gets a "please enter a correct amount"
	 * toast; "0.", "0.0", "0.00" or a non-positive integer gets "must be greater than 0"; a
	 * decimal of 8 or more characters, an integer of 8 or more, or any text of 11 or more gets
	 * "out of range". For example, "1234.56" passes and "12345.67" is refused when
	 * StringUtils.isDecimal accepts it. Only an amount that passes every check opens
	 * CashPayActiviy with the text as "money".
	 */
	final void startCashPay() {
		String amountInput = amountBuffer.toString();
		if (StringUtils.isEmpty(amountInput) || !StringUtils.isAmount(amountInput)) {
			ToastUtils.showToast(activity, "请输入正确的金额");
		}else if((amountInput.equals("0.")||amountInput.equals("0.0")||amountInput.equals("0.00")||(StringUtils.isNumeric(amountInput)&&Integer.parseInt(amountInput)<=0))){
			 ToastUtils.showToast(activity, "金额必须大于0元");
		} else if(StringUtils.isDecimal(amountInput)&&amountInput.length()>=8){
			ToastUtils.showToast(activity, "交易金额超出范围");
		}else if(amountInput.indexOf(".") < 0&&amountInput.length()>=8){
			 ToastUtils.showToast(activity, "交易金额超出范围");
		}
	    else if(amountInput.length()>=11){
	    	ToastUtils.showToast(activity, "交易金额超出范围");
		}
	    else {
				Intent intent = new Intent(activity, CashPayActiviy.class);
				intent.putExtra("money", amountInput);
				startActivity(intent);
		}
	}
		

	/**
	 * Uses the same checks as startCashPay except the length limit on decimals, so "12345.67"
	 * passes here. A passing amount shows LoadingDialog and hands PayRequestTask to the main pool;
	 * the outcome arrives later through handleMessage.
	 */
	final void startOnlinePay() {
		String amountInput = amountBuffer.toString();
		if (StringUtils.isEmpty(amountInput) || !StringUtils.isAmount(amountInput)) {
			ToastUtils.showToast(activity, "请输入正确的金额");
		}else if(amountInput.equals("0.")||amountInput.equals("0.0")||amountInput.equals("0.00")||(StringUtils.isNumeric(amountInput)&&Integer.parseInt(amountInput)<=0)){
			 ToastUtils.showToast(activity, "金额必须大于0元");
		}
	    else if(amountInput.indexOf(".") < 0&&amountInput.length()>=8){
			 ToastUtils.showToast(activity, "交易金额超出范围");
		}
	    else if(amountInput.length()>=11){
			 ToastUtils.showToast(activity, "交易金额超出范围");
		}
		 else {
				LoadingDialog.show(activity);
				PayRequestTask payRequest = new PayRequestTask(amountInput);
				ThreadPools.getMainPool().execute(payRequest);
		}
	}
	

	private void bindListeners() {
		titleBar.setConfirmListener(new SettingsOrRefreshListener(this));
		titleBar.setLeftClickListener(new GatheringRecordListener(this));
		onlinePayButton.setOnClickListener(new OnlinePayClickListener(this));
		cashPayButton.setOnClickListener(new CashPayClickListener(this));
		keyBoardView.setKeyListener(new KeyBoardListener(this));
		keyBoardView.setLongPressListener(new KeyBoardLongPressListener(this));
	}

	@Override
	protected View createView() {

		View rootView = activity.inflateView(R.layout.fragment_home);

		onlinePayButton = (TextView) rootView
				.findViewById(R.id.tv_gathering);
		cashPayButton = (TextView) rootView
				.findViewById(R.id.tv_cashpay);
		amountView = (TextView) rootView
				.findViewById(R.id.tv_input);
		titleBar = (TitleBar) rootView.findViewById(R.id.titlebar);
		keyBoardView = (KeyBoardView) rootView.findViewById(R.id.keyboard);

		// Without a uid, channelCode is the user name and the title icon is the settings image.
		// With a uid, channelCode is "00" and the icon is the menu image. channelCode is sent with
		// every order, and SettingsOrRefreshListener makes the same uid test.
		merchantInfo = UserSession.getInstance().getUser();
		if (TextUtils.isEmpty(merchantInfo.getUid())) {
			channelCode = merchantInfo.getUserName();
			titleBar.setIconResource(R.drawable.img_shezhi);
		} else {
			channelCode = "00";
			titleBar.setIconResource(R.drawable.img_menu_click);
		}

		bindListeners();
		return rootView;
	}
	
	
	 /**
	  * A merchant with no pay methods gets a "no payment channel opened" toast. Otherwise a
	  * non-zero saved pay-type code opens the zxing CaptureActivity scanner, and zero opens
	  * GatheringActivity.
	  */
	 private void openCashierOrScan(){
	     if(merchantInfo == null || merchantInfo.getPayMethods() == null){
	            ToastUtils.showToast(activity, "您暂未开通支付通道！");
	       }else{
	            if(PreferenceUtil.getInt(activity,PreferenceUtil.payTypeCodeKey)!=0){
	              activity.openActivity(CaptureActivity.class);
	            }else{
	              activity.openActivity(GatheringActivity.class);
	            }
	        }
	 }
	
	@Override
	protected void handleMessage(Message msg) {
		// 收款请求已返回
		if (msg.what == 23) {
			// payResponse was assigned on the worker thread before message 23 was sent. Flag "00"
			// goes on to payment, "123" means the user does not exist, "221" means the cashier is
			// bound to another device, and "222" means the cashier has expired; any other flag
			// shows nothing.
			String flag = payResponse.getFlag();
			if ("00".equals(flag)) {
			     openCashierOrScan();
			}else if("123".equals(flag)){
				ToastUtils.showToast(activity, "用户不存在");
			}else if("221".equals(flag)){
				ToastUtils.showToast(activity, "该收银员已绑定其他设备，请到店长端重置该收银员绑定状态");
			}else if("222".equals(flag)){
				ToastUtils.showToast(activity, "收银员已过期");
			}
		}
	}
	
	/**
	 * Runs on a pool thread. It generates an order number, identifies the device by its id or,
	 * when that is empty, by the Wi-Fi MAC, and calls repository.addOrder. A non-null reply is
	 * stored and a trade record is saved in UserSession before message 23 is sent, so
	 * handleMessage finds both. A null reply sends no message, and an ApiException goes to
	 * handleException.
	 */
	private class PayRequestTask implements Runnable {
		private final String amount;

		PayRequestTask(String money) {
			this.amount = money;
		}

		@Override
		public void run() {
			try {
				String tradeNo = StringUtils.generateOrderNo();
				String deviceId = DeviceInfo.getDeviceId(activity);
				if(TextUtils.isEmpty(deviceId)){
					deviceId = DeviceInfo.getWifiMac(activity);
				}
				payResponse = repository.addOrder(tradeNo, amount,
						channelCode,deviceId);
				if (payResponse != null) {
					// The record holds the order number, the amount in its tradeStatus field and
					// AppConstants.appTitle in its tradeTime field.
					TradeInfo tradeInfo = new TradeInfo();
					tradeInfo.setTradeNo(tradeNo);
					tradeInfo.setTradeStatus(amount);
					tradeInfo.setTradeTime(AppConstants.appTitle);
					UserSession.getInstance().setStore(tradeInfo);
					sendMessageToHandler(23, null);
				}
			} catch (ApiException e) {
				handleException(e);
			}
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Coming back to this screen always starts from "0" and discards any amount left from an
		// earlier payment.
		if(amountBuffer!=null&&amountBuffer.length()>0){
			amountBuffer.delete(0, amountBuffer.length());
			amountBuffer = new StringBuilder("0");
			amountView.setText(amountBuffer.toString());
		}
	}
}
