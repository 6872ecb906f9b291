/*
 * Asks the signed-in user for an SMS verification code sent to their phone; initData wires the
 * back, next and resend listeners. sendCode starts a 60-second countdown on the resend text,
 * clears the stored key and runs VerifyCodeTask on the main pool. Message 25 then copies the
 * response's "msg" value into smsMessage. saveKey stores a key only when it is non-empty.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.CountDownHelper;
import com.gardetra.auscashier.util.CountDownListener;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.TitleBar;

/**
 * 验证码
 */
public class VerifyCodeActivity extends BaseActivity {


	/**
	 * 标题
	 */
	private TitleBar titleBar;

	/**
	 * 重发Text
	 */
	private TextView resendText;

	/**
	 * 验证码
	 */
	private TextView hintText;

	EditText codeEdit;

	/**
	 * 发送
	 */
	private Button sendButton;

    XmlResult response;

	UserInfo userInfo;
	
    String smsMessage;
	
	private String key=null;
	
	
	private CountDownHelper countDownTimer;
	
	/**
	 * One callback instance is reused for every countdown that sendCode starts.
	 */
	private CountDownListener timerCallback = new VerifyCodeCountdownCallback(this);
	
	/**
	 * Empty or null keys are ignored, so a key saved earlier is kept.
	 */
	void saveKey(String key) {
		if(!StringUtils.isEmpty(key)){
			this.key=key;
		}
	}

	final void sendCode(){
		// The countdown runs 60000 ms in total with a 1000 ms step; each call replaces
		// countDownTimer with a new helper.
		countDownTimer = new CountDownHelper(60000, 1000, resendText);
		countDownTimer.start();
		countDownTimer.setListener(timerCallback);
		// Clearing the key before the task runs leaves it null until saveKey is called again after
		// this send.
		clearKey();
		VerifyCodeTask task = new VerifyCodeTask(this);
		ThreadPools.getMainPool().execute(task);
	}

	private void clearKey() {
		key = null;
	}

	@Override
	protected void onHandleMessage(Message msg) {
		switch (msg.what) {
		case 25:
			// 发送验证码
			smsMessage = (String) response.getData().get("msg");
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_verify_code);
		
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        
		Intent intent = getIntent();
		// A missing extra gives -1, which takes the preference branch below.
		int type = intent.getIntExtra("type", -1);
		hintText = (TextView) findViewById(R.id.tv_phone_desc);
		codeEdit = (EditText) findViewById(R.id.et_verifycode);
		resendText = (TextView) findViewById(R.id.bt_verifycode);

		sendButton = (Button) findViewById(R.id.btn_verify);
		
		userInfo = UserSession.getInstance().getUser();
		
		StringBuilder builder = new StringBuilder();
		builder.append("请输入");
		// userInfo must be non-null here; the phone passes through maskPhone before it is
		// displayed.
		builder.append(StringUtils.maskPhone(userInfo.getPhone()));
		builder.append("收到的短信验证码");
		hintText.setText(builder.toString());
		if (type == 1) {			
			titleBar.setSubtitle("设置交易密码");
		} else {
			// When type is not 1, the subtitle is "设置交易密码" (set transaction password) unless the
			// stored "havekey" value equals the user's phone, which gives "忘记交易密码" (forgot
			// transaction password).
			if (PreferenceUtil.getString(this, "havekey") == null) {
				titleBar.setSubtitle("设置交易密码");
			} else {
				String havekey = PreferenceUtil.getString(this, "havekey");

				if (!havekey.equals(userInfo.getPhone())) {
					titleBar.setSubtitle("设置交易密码");
				} else {
					titleBar.setSubtitle("忘记交易密码");
				}				
			}
		}
	}

	@Override
	protected void initData() {
		super.initData();
		titleBar.setThirdClickListener(new VerifyCodeBackListener(this));
		
		sendButton.setOnClickListener(new VerifyCodeNextListener(this));
		
		resendText.setOnClickListener(new VerifyCodeResendListener(this));
	}

}
