/*
 * Screen for entering a six-digit transaction password in steps. Step 1 asks for the current
 * password, steps 2 and 4 for a new one, step 3 for its confirmation, and -1 marks a missing type
 * extra. The starting step comes from the intent's "type" extra and is kept in originalType, which
 * decides where a mismatch or the back key returns to. Listeners attached in initData drive the
 * input, background tasks fill verifyResult or setResult, and onHandleMessage reacts to messages
 * 520, 521 and 522. After a successful set or change, the user's phone is saved under "havekey",
 * which initView and WithdrawActivity compare with the current user's phone.
 */
package com.gardetra.auscashier.activitys;

import android.os.Message;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.KeyboardUtils;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.PasswordView;
import com.gardetra.auscashier.view.TitleBar;

public class VerifyPasswordActivity extends BaseActivity {
	
	// 创建布局变量

			
		private TitleBar titleBar;
		Button confirmButton;
		/**
		 * Step currently shown: 1 to 4, or -1. showStep renders it, and onKeyDown reads it to
		 * decide what the back key does.
		 */
		int step ;
		/**
		 * Step the screen opened with; it is set once in initView. Step 3's back key and a
		 * confirmation mismatch both return to 4 when it is 4, and to 2 otherwise.
		 */
		private int originalType ;
		private TextView tipText;
		PasswordView passwordView;
		private UserInfo account;
		/**
		 * Preference key that stores the phone of the user who last set or changed a password
		 * here. It holds the same "havekey" literal that initView and WithdrawActivity read.
		 */
		private String prefKey = "havekey";
		 
		// 创建变量
		String oldPassword;
		/**
		 * Starts true. While it is true, submitPassword runs VerifyPasswordChangeTask; when it is
		 * false, submitPassword shows a loading dialog and runs VerifyPasswordSetTask.
		 */
		boolean isSetMode = true;
		String newPassword ;
		
		String confirmPassword;
		int attemptCount = 0;
		
		// 创建接口返回变量
		XmlResult setResult;
		/**
		 * Both results are filled by background tasks and read in onHandleMessage: verifyResult
		 * for message 520, setResult for 521 and 522.
		 */
		XmlResult verifyResult;
		
		// 其他成员函数
		
		/**
		 * 验证密码的有效性
		 * */
		boolean validatePassword(String password) {
			// Rules are checked in order (null or empty, then a length other than six, then any
			// non-digit), with a toast for the first rule broken. For example, "12345a" passes the
			// length check and fails the digit pattern.
			boolean resFlag = false;
			if (password == null || "".equals(password)) {
				ToastUtils.showToast(this, "密码不能为空");
			} else if (password.length() != 6) {
				ToastUtils.showToast(this, "密码位数不对");
			} else if (!password.matches("[0-9]+")) {
				ToastUtils.showToast(this, "密码为纯数字");
			} else {
				resFlag = true;
			}
			return resFlag;
		}
		
		/**
		 * Sets the hint and button label for a step and clears the field; step 2 also raises the
		 * keyboard. Step -1 hides the hint, field and button, and any other unknown value changes
		 * nothing.
		 */
		final void showStep(int showStep) {
			switch (showStep) {
			case 1:
				tipText.setText("请输入原密码");
				passwordView.setText("");
				confirmButton.setText("下一步");
				break;
			case 2:
				tipText.setText("请输入六位新密码");
				confirmButton.setText("下一步");
				passwordView.setText("");
				KeyboardUtils.showSoftInput(passwordView); // 设置初始化 弹出软件盘
				break;
			case 3:
				tipText.setText("请输入六位确认密码");
				confirmButton.setText("完成");
				passwordView.setText("");
				break;
			case 4:
				tipText.setText("请输入六位密码");
				confirmButton.setText("下一步");
				passwordView.setText("");
				break;
			case -1:
				ToastUtils.showToast(this, "参数错误，请返回后重试！");
				tipText.setVisibility(View.GONE);
				confirmButton.setVisibility(View.GONE);
				passwordView.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		}
		
		/**
		 * 修改软件盘状态
		 */
		private void disableCopyPaste() {
			// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen edit view.
			// Disabling long click and returning false from onCreateActionMode stops the selection
			// menu, so the password cannot be copied or pasted through it.
			passwordView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			passwordView.setLongClickable(false);
			passwordView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
				@Override
				public boolean onCreateActionMode(ActionMode mode, Menu menu) {
					return false;
				}
				@Override
				public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
					return false;
				}
				@Override
				public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
					return false;
				}
				@Override
				public void onDestroyActionMode(ActionMode mode) {
				}
			});
		}
		/**
		 * 提交密码确认设置
		 * */
		final void submitPassword(){
			// newPassword must be set before this call, since equals on null throws. On a mismatch
			// the flow drops back to its own new-password step. Either way showStep clears the field.
			if (newPassword.equals(confirmPassword)) {
				// Only the path taken when isSetMode is false shows a loading dialog before its
				// task is queued.
				if (isSetMode) {
					ThreadPools.getMainPool().execute(new VerifyPasswordChangeTask(this));
				} else {
					LoadingDialog.show(this);
					ThreadPools.getMainPool().execute(new VerifyPasswordSetTask(this));
				}
			} else {
				// For type 4 the new password was typed at step 4, and for the other types at step
				// 2, so the user retypes it there.
				step = (originalType == 4) ? 4 : 2;
				ToastUtils.showToast(this, "两次输入的密码不一致!");
			}
			// On a match the step is unchanged, so this redraws the current step and clears the
			// field while the task runs.
			showStep(step);
		}
		
		/*
		 * 回调消息处理
		 */
		@Override
		protected  void onHandleMessage(Message paramMessage){
			// Message 520 answers the old-password check, 521 a first-time set and 522 a change.
			// In each, flag "00" means success; for 522, flag "115" means the new password equals
			// the old one.
			switch (paramMessage.what) {
			case 520:
				Log.i("mmm", verifyResult.getFlag() + "-----");
				// Success moves from step 1 to step 2. Failure stays on step 1 with the field
				// cleared, so the old password can be retried.
				if (verifyResult.getFlag().equals("00")) {
					step = 2;
					showStep(step);
				}else {
					ToastUtils.showToast(this, "密码错误!");
					passwordView.setText("");
				}
				break;
			case 521:
				Log.i("mmm", setResult.getFlag() + "");
				if (setResult.getFlag().equals("00")) {
					ToastUtils.showToast(this, "设置密码成功");
					// Saving the current user's phone marks them as having a password. Later, a
					// type-4 title reads as "forgot password", and WithdrawActivity lets the
					// withdrawal proceed.
					PreferenceUtil.putString(this, prefKey ,account.getPhone());
					Log.i("wenjian", PreferenceUtil.getString(this, "havekey")+"");
					finish();
				}else{
					ToastUtils.showToast(this, "设置密码失败");
				}
				break;
			case 522:
				Log.i("mmm", setResult.getFlag() + "");
				if (setResult.getFlag().equals("00")) {
					ToastUtils.showToast(this, "修改密码成功");
					PreferenceUtil.putString(this, prefKey ,account.getPhone());
					finish();
				}else{
					if ("115".equals(setResult.getFlag())) {
						ToastUtils.showToast(this, "原密码不能与新密码相同");
						// Sends the user back to step 2 to choose a different new password.
						step = 2;
						showStep(step);
					}else {
						ToastUtils.showToast(this, "修改密码失败");
					}
				}
				break;
			}
		}
		@Override
		protected void initView(){
			super.initView();
			setContentView(R.layout.activity_verify_password);
			// A missing "type" extra gives -1, which showStep turns into the error state with the
			// input hidden.
			step = getIntent().getIntExtra("type", -1);
			originalType  = step ;
			passwordView = (PasswordView) findViewById(R.id.password);
			disableCopyPaste();
			titleBar = (TitleBar) findViewById(R.id.titlebar);
			account = UserSession.getInstance().getUser();
			tipText = (TextView) findViewById(R.id.tv_pwd_desc);
			confirmButton = (Button) findViewById(R.id.btn_verify);
			confirmButton.setEnabled(false);
			showStep(step);
			KeyboardUtils.showSoftInput(passwordView);
			// The title follows the type: 1 is a change and 2 a first set. Type 4 counts as a set
			// unless the saved "havekey" phone matches the current user, in which case it is the
			// forgotten-password flow.
			switch (step) {
			case 1:
				titleBar.setSubtitle("修改交易密码");
				break;
			case 2:
				titleBar.setSubtitle("设置交易密码");
				break;
			case 4:
				if (PreferenceUtil.getString(this, "havekey") == null){
					titleBar.setSubtitle("设置交易密码");
				}else if (!PreferenceUtil.getString(this, "havekey").equals(account.getPhone())) {
					titleBar.setSubtitle("设置交易密码");
				}else {
					titleBar.setSubtitle("忘记交易密码");
				}
				break;
			}
		}
		@Override
		protected void initData(){
			super.initData();
			titleBar.setThirdClickListener(new VerifyPasswordBackListener(this));
			passwordView.addTextChangedListener(new VerifyPasswordTextWatcher(this));
			confirmButton.setOnClickListener(new VerifyPasswordClickListener(this));
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key moves to an earlier step where the flow has one and finishes otherwise.
			// For example, type 1 at step 2 returns to step 1, while type 2 at step 2 closes the
			// screen. Other keys fall through to the default handling.
			switch (step) {
			case 1:
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
				break;

			case 2:
				if (originalType == 1) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						step = 1 ;
						showStep(step);
						return true;
					}
				}else {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						finish();
						return true;
					}
				}
				break;
			// Step 3 returns to wherever the new password was typed: 4 for type 4 flows, 2 for the
			// others.
			case 3:
				if (originalType == 4) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						step = 4 ;
						showStep(step);
						return true;
					}
				}else {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						step = 2 ;
						showStep(step);
						return true;
					}
				}
				break;
			case 4:
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
				break;

			// For unknown steps such as -1, the back key is consumed without finishing the
			// activity.
			default:
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				break;
			}
			return super.onKeyDown(keyCode, event);
		}
}
