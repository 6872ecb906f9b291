/*
 * Changes the login password. validateAndSubmit checks the three fields in a fixed order and, if
 * all pass, shows the loading dialog and runs ChangePwdTask on the main pool. When a handler
 * message arrives and response is set, the user is sent to LoginActivity with logintype 11 and the
 * stored users are cleared.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

public class ChangePwdActivity extends BaseActivity {

	UserInfo userInfo;
	private TitleBar titleBar;
	private EditText editOldPwd;
	private EditText editNewPwd;
	private EditText editConfirmPwd;
	private Button buttonSubmit;

	XmlResult response;
	private UserSession session;

	private void changePassword(String oldPwd, String newPwd) {
		LoadingDialog.show(this);
		ChangePwdTask task = new ChangePwdTask(this, oldPwd, newPwd);
		ThreadPools.getMainPool().execute(task);
	}

	private boolean checkFieldNotEmpty(String name, String field) {
		if (StringUtils.isEmpty(field)) {
			ToastUtils.showToast(this, name + "不能为空");
			return false;
		}

		return true;
	}

	private void onPasswordChanged() {
		if (response != null) {

			ToastUtils.showToast(this, "修改密码成功！");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("logintype", 11);
			startActivity(intent);
			finish();
			// These lines still run, because finish() only marks the activity to close.
			UserDao userDao = UserDao.getInstance(this);
			userDao.clearUsers();
		}
	}

	final void validateAndSubmit() {
		String oldPwd = editOldPwd.getText().toString();
		String newPwd = editNewPwd.getText().toString();
		String confirmPwd = editConfirmPwd.getText().toString();
		// Because && stops at the first false check, only the first empty field gets a toast.
		if (checkFieldNotEmpty("原密码", oldPwd) && checkFieldNotEmpty("新密码", newPwd)
				&& checkFieldNotEmpty("确认密码", confirmPwd)) {
			if (oldPwd.equals(newPwd)) {
				ToastUtils.showToast(this, "新密码与旧密码不能重复");
				return;
			}

			if (!newPwd.equals(confirmPwd)) {
				ToastUtils.showToast(this, "确认密码与新密码不一致");
				return;
			}

			// confirmPwd equals newPwd by this point, so testing either gives the same result.
			if (StringUtils.isNumeric(confirmPwd) || !StringUtils.isAlphanumeric(confirmPwd)
					|| StringUtils.isLetters(confirmPwd)) {
				ToastUtils.showToast(this, "密码必须是6-20位英文字母加数字的组合");
				return;
			}

			// Both bounds are inclusive: 6 and 20 characters pass, while 5 and 21 fail.
			if (confirmPwd.length() < 6 || confirmPwd.length() > 20) {
				ToastUtils.showToast(this, "密码必须为6-20位");
				return;
			}

			changePassword(oldPwd, newPwd);
		}
	}

	/**
	 * msg.what is not checked, so any message is handled as the result of the password change.
	 */
	@Override
	public void onHandleMessage(Message msg) {
		onPasswordChanged();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_change_pwd);
		session = UserSession.getInstance();
		userInfo = session.getUser();
		titleBar = (TitleBar) findViewById(R.id.chose_pay_titlebar);
		editOldPwd = (EditText) findViewById(R.id.old_login_pwd);
		editNewPwd = (EditText) findViewById(R.id.new_login_pwd);
		editConfirmPwd = (EditText) findViewById(R.id.new_login_pwd_repeat);
		buttonSubmit = (Button) findViewById(R.id.btn_confirm);
	}

	@Override
	protected void initData() {
		titleBar.setSubtitle("修改登录密码");
		setupTitleBar(titleBar);
		buttonSubmit.setOnClickListener(new ChangePwdSubmitListener(this));

	}

}
