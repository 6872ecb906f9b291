/*
 * Withdrawal request screen. initView reads the bank card number and withdrawable balance from the
 * extras, shows the card's last four digits and the limit, and wires the confirm button.
 * startWithdraw sends a user with no saved password for their phone to InitPayPwdActivity;
 * otherwise checkAmountAndWithdraw validates the amount and opens a password dialog.
 * submitWithdraw queues WithdrawPasswordCheckTask. onHandleMessage reads message 11 with
 * withdrawResult, and on flag "00" calls requestWithdraw, which shows a loading dialog and queues
 * WithdrawFlagTask.
 */
package com.gardetra.auscashier.activitys;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.PasswordDialog;
import com.gardetra.auscashier.view.TitleBar;

public class WithdrawActivity extends BaseActivity {
	private TitleBar titleBar;
	private EditText amountInput;
	private TextView bankTailText;
	private Button submitButton;

	private String bankCode;
	/**
	 * Withdrawable balance as a decimal string from the "withdrawbalance" extra;
	 * checkAmountAndWithdraw uses it as the upper limit.
	 */
	private String maxBalance;
	private UserInfo account;
	/**
	 * Last four characters of bankCode, shown as the card's tail number.
	 */
	String bankTail;
	
	// 接口返回变量
	XmlResult withdrawResult;

	/**
	 * 显示密码输入框
	 */
	private void showPasswordDialog(String amount, String phone) {
		// The listener receives the dialog, amount and phone, so the password entered in the
		// dialog can be submitted together with them.
		PasswordDialog dialog = new PasswordDialog(this);
		dialog.show(amount, new WithdrawPasswordListener(this, dialog, amount, phone));
	}

	/**
	 * 提交提现申请
	 */
	void submitWithdraw(String transactionPassword, String amount, String phone) {
		// Empty input and input shorter than six characters are refused with a toast. Any input of
		// six or more characters queues the check on the default pool.
		if (TextUtils.isEmpty(transactionPassword)) {
			ToastUtils.showToast(this, "密码不能为空");
		} else {
			if (transactionPassword.length() < 6) {
				ToastUtils.showToast(this, "请输入六位密码");
			} else {
				ThreadPools.getDefaultPool().execute(new WithdrawPasswordCheckTask(this, transactionPassword, amount));
			}
		}
	}

	private void requestWithdraw(String amount, String userphone) {
		// The loading dialog is shown on the calling thread before WithdrawFlagTask is queued on
		// the main pool.
		LoadingDialog.show(this);
		ThreadPools.getMainPool().execute(new WithdrawFlagTask(this, amount, userphone));

	}
	/**
	 * 已设置交易密码时校验金额，否则去设置交易密码
	 */
	final void startWithdraw() {
		// Nothing happens unless the inherited cashierState is 11.
		if (cashierState == 11) {
			// A missing "havekey" value, or one saved for a different phone, means this user has
			// not set a transaction password here, so the set-password screen opens instead.
			if (PreferenceUtil.getString(this, "havekey") == null) {
				// 密码还没设置
				openActivity(InitPayPwdActivity.class);
			} else {
				if (PreferenceUtil.getString(this, "havekey").equals(
						UserSession.getInstance().getUser().getPhone())) {
					checkAmountAndWithdraw();
				} else {
					// 密码还没设置
					openActivity(InitPayPwdActivity.class);
				}
			}
		}
	}

	private void checkAmountAndWithdraw() {
		String amount = amountInput.getText().toString();
		account = UserSession.getInstance().getUser();
		// With no user in the session, the phone falls back to an empty string.
		String userphone = "";
		if (account != null) {
			userphone = account.getPhone();
		}
		// Checks run in order: format, then a value above zero, then the limit. The first one that
		// fails shows its toast and stops.
		if (StringUtils.isEmpty(amount) || !StringUtils.isAmount(amount)) {
			ToastUtils.showToast(getApplication(), "请输入正确的提现金额");
		} else if (Float.parseFloat(amount) <= 0) {
			ToastUtils.showToast(getApplication(), "金额必须大于0元");
		} else if (((int) (Float.parseFloat(amount) * 100)) > ((int) (Float
				.parseFloat(maxBalance) * 100))) {
			ToastUtils.showToast(getApplication(), "最多只能提现" + maxBalance);
		} else {
			showPasswordDialog(amount, userphone);
		}
	}
	/*
	 * 回调消息处理
	 */
	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		switch (msg.what) {
		case 11:
			// msg.obj carries the amount the password was checked for.
			String amount = (String) msg.obj;
			// A null withdrawResult counts as a wrong password. Flag "00" continues to the
			// withdrawal, flag "116" is a wrong password, and any other flag shows nothing.
			if (withdrawResult == null) {
				ToastUtils.showToast(this, "交易密码错误");
			} else {
				String flag = (String) withdrawResult.getData().get("flag");
				if ("00".equals(flag)) {
					// The phone comes from account, which checkAmountAndWithdraw set before the
					// password dialog opened.
					requestWithdraw(amount, account == null ? "" : account.getPhone());
				}else if ("116".equals(flag)) {
					ToastUtils.showToast(this, "交易密码错误");
				}
			}
			break;
		}
	}
	
	@Override
	protected void initView(){
		setContentView(R.layout.activity_withdraw);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		amountInput = (EditText) findViewById(R.id.withdraw_money_value);
		bankTailText = (TextView) findViewById(R.id.cardno_value);
		submitButton = (Button) findViewById(R.id.bt_withdraw_confirm);
		Bundle bundle = getIntent().getExtras();
		// With no extras, bankCode and maxBalance stay null, and the card text and hint keep their
		// layout values.
		if (bundle != null) {
			bankCode = bundle.getString("bankcode");
			maxBalance = bundle.getString("withdrawbalance");
			// An empty string in either extra skips showing the card tail and the balance hint.
			if (!"".equals(bankCode) && !"".equals(maxBalance)) {
				bankTail = StringUtils.getLastFour(bankCode);
				bankTailText.setText("尾号 " + bankTail);
				amountInput.setHint("可提现金额:" + StringUtils.formatMoney(maxBalance));
			}
		}
		// initData is called directly here, after the views it uses have been found.
		initData();
	}
	@Override
	protected void initData(){
		titleBar.setSubtitle("申请提现");
		setupTitleBar(titleBar);
		submitButton.setOnClickListener(new WithdrawClickListener(this));
	}
	

}
