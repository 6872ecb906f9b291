/*
 * Menu for the trading password, with a change entry and a set-or-forget entry. The state comes
 * from comparing the "havekey" preference with the session user's phone. Only when they match is
 * changing enabled with black text and the second entry labelled "忘记交易密码". Otherwise changing is
 * disabled and greyed out, and that entry reads "设置交易密码". Clicks on the back button and both
 * entries go to listeners that are given this activity.
 */
package com.gardetra.auscashier.activitys;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.view.TitleBar;

public class ChangePayPwdActivity extends BaseActivity {

	private TitleBar titleBar;
	private RelativeLayout layoutChangePwd;
	private RelativeLayout layoutPayPwd;
	private TextView textPayPwdStatus;
	private UserInfo userInfo;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_change_pay_pwd);

		titleBar = (TitleBar) findViewById(R.id.titlebar);
		titleBar.setSubtitle("修改交易密码");
		layoutChangePwd = (RelativeLayout) findViewById(R.id.change_pwd);
		layoutPayPwd = (RelativeLayout) findViewById(R.id.reset_pay_pwd);
		textPayPwdStatus = (TextView) layoutPayPwd.findViewById(R.id.tv_setangforgetkey);

		userInfo = UserSession.getInstance().getUser();
		String key = PreferenceUtil.getString(this, "havekey");
		if (key == null) { // 未设置
			textPayPwdStatus.setText("设置交易密码");
			layoutChangePwd.setEnabled(false);
			((TextView) layoutChangePwd.findViewById(R.id.tv_changekey)).setTextColor(Color.GRAY);
		} else {
			// Calls getPhone on the session user, so userInfo must be non-null whenever a key is
			// stored.
			if (!key.equals(userInfo.getPhone())) {
				textPayPwdStatus.setText("设置交易密码");
				layoutChangePwd.setEnabled(false);
				((TextView) layoutChangePwd.findViewById(R.id.tv_changekey)).setTextColor(Color.GRAY);
			} else {
				layoutChangePwd.setEnabled(true);
				((TextView) layoutChangePwd.findViewById(R.id.tv_changekey)).setTextColor(Color.BLACK);
				textPayPwdStatus.setText("忘记交易密码");
			}
		}
	}

	@Override
	protected void initData() {
		super.initData();
		titleBar.setThirdClickListener(new ChangePayPwdBackListener(this));
		layoutChangePwd.setOnClickListener(new ChangePayPwdOldListener(this));
		layoutPayPwd.setOnClickListener(new ChangePayPwdCodeListener(this));
	}

}
