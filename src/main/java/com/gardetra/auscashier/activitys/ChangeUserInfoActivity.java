/*
 * Edits the user's nickname in a ChangePhoneEntryFragment, reaching the fragment's input through
 * its static inputField. The title bar's static text view acts as the save button. Saving reads
 * the field, rejects empty text and runs ChangeUserInfoTask on the main pool. When a handler
 * message arrives and response is set, the new name is written to the local user table under
 * "uname" and the screen closes.
 */
package com.gardetra.auscashier.activitys;

import android.content.ContentValues;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.fragment.ChangePhoneEntryFragment;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

public class ChangeUserInfoActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView buttonSave;
	private ChangePhoneEntryFragment profileFragment;
	UserInfo userInfo;

	String nickName;
	XmlResult response;

	private boolean checkFieldNotEmpty(String name, String field) {
		if (StringUtils.isEmpty(field)) {
			ToastUtils.showToast(this, name + "不能为空");
			return false;
		}

		return true;
	}

	private void onNickNameChanged() {
		// Only the content values of the local database row are updated here; the reply's content
		// is not checked, so any non-null reply counts as success.
		if (response != null) {
			ContentValues cv = new ContentValues();
			cv.put("uname", nickName);
			UserDao userDao = UserDao.getInstance(this);
			userDao.updateUser(cv);
			LogUtil.error("==== nickName = " + nickName);
			ToastUtils.showToast(this, "修改昵称成功！");
			finish();
			buttonSave.setVisibility(View.GONE);
		}
	}

	final void submitNickName() {
		// Reads ChangePhoneEntryFragment's static inputField rather than going through
		// profileFragment.
		nickName = ChangePhoneEntryFragment.inputField.getText().toString();
		if (checkFieldNotEmpty("用户昵称", nickName)) {
			LoadingDialog.show(this);
			ChangeUserInfoTask task = new ChangeUserInfoTask(this);
			ThreadPools.getMainPool().execute(task);
		}
	}

	@Override
	public void onHandleMessage(Message msg) {
		onNickNameChanged();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_change_userinfo);

		titleBar = (TitleBar) findViewById(R.id.change_titlebar);
		// Taken from TitleBar's static titleView after the layout is set, rather than looked up by
		// id.
		buttonSave = TitleBar.titleView;
		profileFragment = new ChangePhoneEntryFragment();
		addFragmentIfAbsent(R.id.ll_change_content, profileFragment);
	}

	@Override
	protected void initData() {
		titleBar.setSubtitle("修改个人信息");
		setupTitleBar(titleBar);
		buttonSave.setOnClickListener(new ChangeUserInfoSaveListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refilled from the session user on every resume. An empty nickname shows placeholder
		// text as a hint, so it is never saved, and a null user leaves the field unchanged.
		userInfo = UserSession.getInstance().getUser();
		String uname = "";
		if (userInfo != null) {
			uname = userInfo.getTrName();
			if (StringUtils.isEmpty(uname)) {
				ChangePhoneEntryFragment.inputField.setHint("未设置昵称");
			}
			ChangePhoneEntryFragment.inputField.setText(uname);
		}
	}

}
