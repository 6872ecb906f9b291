/*
 * Sets or changes a cashier's login password, chosen by the integer "type" intent extra read in
 * initView. A submit method checks the fields, shows a loading dialog and starts a background
 * task. The task's result comes back as a message to onHandleMessage, which reads the response
 * field. Message 10 is handled as a change result keyed by the response's "flag" value, and
 * message 11 as a completed set.
 */
package com.gardetra.auscashier.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.manager.ActivityStack;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

public class SetChangeCashierPwdActivity extends BaseActivity {
	
	private TitleBar titleBar;	
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	private Button submitButton;
	private LinearLayout oldPwdLayout;
	
	private UserSession userSession;
	private UserInfo userInfo;
	/**
	 *	0: invalid type  1:set new pwd  2:change  pwd
	 */
	int type;
	String username;
	
	/**
	 * Read by both message handlers; when it is null, neither handler shows a toast or closes the
	 * screen.
	 */
	XmlResult response;
	
	@Override
	public void onHandleMessage(Message msg)
	{
		switch (msg.what) {
		case 10:
			handleChangeResult();
			break;
		// On a non-null response this toasts, returns RESULT_OK to the caller and finishes the
		// activity; a null response skips all three.
		case 11:
			if (response != null) {
				ToastUtils.showToast(this, "\u8bbe\u7f6e\u5bc6\u7801\u6210\u529f\uff01");
				setResult(Activity.RESULT_OK);
				this.finish();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Both request paths show the loading dialog before queuing their task; the change task goes
	 * to the main pool, the set task to the default pool.
	 */
	private void sendChangeRequest(String oldPwd, String newPwd) {
		LoadingDialog.show(this);
		ChangeCashierPwdTask task = new ChangeCashierPwdTask(this, oldPwd, newPwd);
		ThreadPools.getMainPool().execute(task);
	}

	private void sendSetPwdRequest(String newPwd) {
		LoadingDialog.show(this);
		ResetCashierPwdTask task = new ResetCashierPwdTask(this, newPwd);
		ThreadPools.getDefaultPool().execute(task);
	}

	/**
	 * Toasts the field name followed by "不能为空" (cannot be empty) and returns false for empty text;
	 * callers chain calls with ||, so only the first empty field is reported.
	 */
	private boolean checkNotEmpty(String hint, String text) {
		boolean valid = true;
		
		if (StringUtils.isEmpty(text)) {
			ToastUtils.showToast(this, hint + "不能为空");
			valid = false;
		}
		
		return valid;
	
	}

	private void handleChangeResult()
	{
		if(response !=null  ){
			// Flag "047" toasts that the old password is wrong, "00" signs the cashier out, and
			// "221" toasts that the cashier account has expired; any other flag, including null,
			// does nothing.
			String flag = (String)response.getData().get("flag");
			if ("047".equals(flag)){
				ToastUtils.showToast(this, "原密码错误");
			}else if ("00".equals(flag)){
				ToastUtils.showToast(this, "修改密码成功！");
				// On success every stacked activity is finished, the login screen is started with
				// logintype 10, and the stored users are cleared, so the cashier has to sign in
				// again.
				ActivityStack.getInstance().finishAll();
				Intent	intent = new Intent(this, LoginActivity.class);
				intent.putExtra("logintype", 10);
				startActivity(intent);
				UserDao.getInstance(this).clearUsers();
			}else if ("221".equals(flag)){
				ToastUtils.showToast(this, "收银员帐号已过期");
			}
		}
	}
	
	/**
	 * Runs the same checks as submitChangePwd, but without the old-password field and without the
	 * old-versus-new comparison.
	 */
	final void submitNewPwd() {
		String newPwd = newPwdEdit.getText().toString();
		String confirmPwd = confirmPwdEdit.getText().toString();
		
		if (!checkNotEmpty("新密码",newPwd) || !checkNotEmpty("确认密码",confirmPwd))
			return;
		
		if (!newPwd.equals(confirmPwd)) {
			ToastUtils.showToast(this, "确认密码与新密码不一致");
			return;
		}
		
		// Rejects the password when isNumeric or isLetters returns true or isAlphanumeric returns
		// false; this runs before the length check.
		if (StringUtils.isNumeric(confirmPwd)
				|| !StringUtils.isAlphanumeric(confirmPwd)
				|| StringUtils.isLetters(confirmPwd)) {
			ToastUtils.showToast(this, "密码必须是6-20位英文字母加数字的组合");
			return;
		}
		
		// Both bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are rejected.
		if (confirmPwd.length() < 6 || confirmPwd.length() > 20) {
			ToastUtils.showToast(this, "密码必须为6-20位");
			return;
		}
		
		sendSetPwdRequest(newPwd);
	}
	
	final void submitChangePwd() {
		String oldPwd = oldPwdEdit.getText().toString();
		String newPwd = newPwdEdit.getText().toString();
		String confirmPwd = confirmPwdEdit.getText().toString();
		
		if (!checkNotEmpty("原密码",oldPwd) || 
			!checkNotEmpty("新密码",newPwd) ||
			!checkNotEmpty("确认密码",confirmPwd))
			return;
		
		// The old and new passwords are compared exactly with equals, so a change in letter case
		// counts as a different password.
		if (oldPwd.equals(newPwd)) {
			ToastUtils.showToast(this, "新密码与旧密码不能重复");
			return;
		}
		
		if (!newPwd.equals(confirmPwd)) {
			ToastUtils.showToast(this, "确认密码与新密码不一致");
			return;
		}
		
		if (StringUtils.isNumeric(confirmPwd)
				|| !StringUtils.isAlphanumeric(confirmPwd)
				|| StringUtils.isLetters(confirmPwd)) {
			ToastUtils.showToast(this, "密码必须是6-20位英文字母加数字的组合");
			return;
		}
		
		if (confirmPwd.length() < 6 || confirmPwd.length() > 20) {
			ToastUtils.showToast(this, "密码必须为6-20位");
			return;
		}
		
		sendChangeRequest(oldPwd, newPwd);
	}
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_changecashier_pwd);
		userSession = UserSession.getInstance();
		userInfo = userSession.getUser();
		
		// The value is 0 when the extra is absent; then the switch below sets no subtitle and
		// leaves the old-password row as the layout defines it.
		type = getIntent().getIntExtra("type", 0);
		Intent intent = getIntent();
		username = intent.getStringExtra("username");

		titleBar = (TitleBar) findViewById(R.id.chose_pay_titlebar);
		oldPwdEdit = (EditText) findViewById(R.id.old_login_pwd);
		newPwdEdit = (EditText) findViewById(R.id.new_login_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.new_login_pwd_repeat);
		submitButton = (Button) findViewById(R.id.btn_confirm);
		oldPwdLayout = (LinearLayout) findViewById(R.id.ll_oldpwd);

		// Type 1 hides the old-password row because setting a password needs no old one; type 2
		// shows it.
		switch (type) {
		case 1:
			titleBar.setSubtitle( "设置登录密码");
			oldPwdLayout.setVisibility(View.GONE);
			break;
		case 2:
			titleBar.setSubtitle( "修改登录密码");
			oldPwdLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void initData() {
		setupTitleBar(titleBar);
		submitButton.setOnClickListener(new SetChangePwdClickListener(this));
	}

}
