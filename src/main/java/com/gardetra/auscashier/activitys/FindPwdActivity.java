/*
 * Runs the first step of password recovery: the user types a phone number, a background task
 * checks that an account exists for it, an SMS code is sent, and the typed code is compared with
 * the code the server returned before ResetPwdActivity opens. Background tasks report back through
 * onHandleMessage, which reads responseData: message 24 answers the phone check and message 25
 * carries the sent code. A 60-second countdown runs on the send button while a code is pending.
 * codeCache holds codes that the Next step must reject as expired.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.CountDownHelper;
import com.gardetra.auscashier.util.CountDownListener;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class FindPwdActivity extends BaseActivity implements
		View.OnClickListener {
	private TitleBar titleBar;
	EditText phoneEdit;
	private EditText codeEdit;
	private Button getCodeButton;
	private Button nextButton;
	String phoneNum;
	String smsCode;
	XmlResult responseData;
	private CountDownHelper countDownHelper;
	/**
	 * Raw map from phone number to a code that Next treats as expired; it is created in initView,
	 * so cacheCode and clearCache need initView to have run first.
	 */
	private Map codeCache = null;
	private CountDownListener countDownListener = new FindPwdCallback(this);

	/**
	 * An empty phone or code is ignored, so only complete pairs are stored; a later put for the
	 * same phone replaces the earlier code.
	 */
	void cacheCode(String phoneNum, String smsCode) {
		if (StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(smsCode)) {
			return;
		}
		codeCache.put(phoneNum, smsCode);
	}


	private void queryPhone() {
		LoadingDialog.show(this);
		FindPwdQueryTask task = new FindPwdQueryTask(this);
		ThreadPools.getMainPool().execute(task);
	}

	/**
	 * Reached only after the server confirmed the phone (message 24 with 1). The countdown ticks
	 * every second for 60 seconds on the send button. The phone field is locked so the number the
	 * code was sent to stays the number checked on Next. The cache and smsCode are reset before
	 * sending, so an older code cannot pass until message 25 delivers the new one.
	 */
	private void startCountdown() {
		countDownHelper = new CountDownHelper(60 * 1000, 1000, getCodeButton);
		countDownHelper.start();
		countDownHelper.setListener(countDownListener);
		phoneEdit.setEnabled(false);
		clearCache();
		smsCode = null;
		FindPwdSendTask task = new FindPwdSendTask(this);
		ThreadPools.getMainPool().execute(task);
	}

	private void clearCache() {
		codeCache.clear();
	}

	
	@Override
	public void onHandleMessage(Message msg) {
		switch (msg.what) {
		// Keeps the code the server sent; Next compares the typed code with it.
		case 25:
			smsCode = (String) responseData.getData().get("msg");
			break;

		// msg is parsed as an integer: 0 means no account has this phone and 1 starts the SMS
		// step. Any other number does nothing, and a non-numeric value makes Integer.valueOf
		// throw. merid is stored globally in AppConstants.
		case 24:
			String accountName = (String) responseData.getData().get("msg");
			AppConstants.merId = (String) responseData.getData().get(
					"merid");
			LogUtil.error("手机验证码为：smsCode = " + accountName + "商户号： merid = "
					+ AppConstants.merId);

			switch (Integer.valueOf(accountName)) {
			case 0:
				showToast("没有此手机号！", 1000);

				break;
			case 1:
				startCountdown();
				break;
			}
			break;

		}

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_findpwd);
		titleBar = (TitleBar) findViewById(R.id.find_pwd_titlebar);
		phoneEdit = (EditText) findViewById(R.id.find_username_et);
		codeEdit = (EditText) findViewById(R.id.find_pwd_send_sms_et);
		getCodeButton = (Button) findViewById(R.id.btn_send_sms_findpwd);
		nextButton = (Button) findViewById(R.id.btn_findpwd_next);
		codeCache = new HashMap();
	}

	@Override
	protected void initData() {
		titleBar.setSubtitle("找回登录密码");
		setupTitleBar(titleBar);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Read on every click, so Next checks whatever the field holds now; after startCountdown
		// the field is disabled and cannot change.
		phoneNum = phoneEdit.getText().toString().trim();
		switch (view.getId()) {
		case R.id.btn_send_sms_findpwd:
			if (!StringUtils.isEmpty(phoneNum)) {
				// A valid number must pass isPhoneNumber and be exactly 11 characters long.
				if (StringUtils.isPhoneNumber(phoneNum)
						&& phoneNum.length() == 11) {
					queryPhone();
				} else {
					ToastUtils
							.showToast(getApplicationContext(), "手机号错误，请重新输入！");
				}
			} else {
				ToastUtils.showToast(getApplicationContext(), "请输入手机号！");
			}
			break;
		case R.id.btn_findpwd_next:
			String inputCode = codeEdit.getText().toString().trim();
			if (!StringUtils.isEmpty(phoneNum)) {
				if (StringUtils.isPhoneNumber(phoneNum)
						&& phoneNum.length() == 11) {
					if (StringUtils.isEmpty(inputCode)) {
						ToastUtils.showToast(getApplicationContext(), "请输入验证码！");
					} else {
						String receivedCode = smsCode;
						// The typed code must equal the last code received; until a code arrives
						// smsCode is empty and every input is rejected.
						if (!StringUtils.isEmpty(receivedCode)
								&& inputCode.equals(receivedCode)) {
							// a code cached for this phone is no longer valid
							if (inputCode.equals(codeCache.get(phoneNum))) {
								ToastUtils.showToast(this, "验证码已过期，请重新发送");
							} else {
								Intent intent = new Intent(
										getApplicationContext(),
										ResetPwdActivity.class);
								intent.putExtra("phonenum", phoneNum);
								startActivity(intent);
								// Stops the countdown once the user moves on to ResetPwdActivity.
								countDownHelper.cancel();
							}
						} else {
							ToastUtils
									.showToast(getApplicationContext(), "验证码错误！");
						}
					}
				} else {
					ToastUtils.showToast(getApplicationContext(), "手机号错误，请重新输入！");
				}
			} else {
				ToastUtils.showToast(getApplicationContext(), "请输入手机号！");
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// countDownHelper stays null until a code has been requested. onFinish runs the helper's
		// end-of-countdown handling before the timer is cancelled.
		if (countDownHelper != null) {
			countDownHelper.onFinish();
			countDownHelper.cancel();
		}
	}
}
