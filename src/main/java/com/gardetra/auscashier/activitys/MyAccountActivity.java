/*
 * Shows the signed-in user's account screen: initView binds the views, initData wires the click
 * handlers, and onClick opens one of four follow-up screens by view id. onResume re-reads the
 * session user and the saved pay-type preference each time the screen comes back, so changes made
 * on those screens show when the user returns.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.CommonMenuItem;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
	private ImageView avatarView;
	private CommonMenuItem profileItem;
	private CommonMenuItem wealthItem;
	private CommonMenuItem payMethodItem;
	private CommonMenuItem changePwdItem;

	private TextView nicknameView;
	private TextView phoneView;

	private UserInfo userInfo;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_account);

		// The avatar field is bound to the iv_goto_back view, and initData gives it its own
		// listener instead of this class, so its taps never reach onClick.
		avatarView = (ImageView)findViewById(R.id.iv_goto_back);

		profileItem = (CommonMenuItem) findViewById(R.id.menu_edit);
		wealthItem = (CommonMenuItem) findViewById(R.id.menu_account_balance);
		payMethodItem = (CommonMenuItem) findViewById(R.id.menu_pay_method);
		changePwdItem = (CommonMenuItem) findViewById(R.id.menu_change_pwd);

		nicknameView = (TextView) findViewById(R.id.myaccount_nickname);
		phoneView = (TextView) findViewById(R.id.myaccount_phone);

	}

	@Override
	protected void initData() {

		avatarView.setOnClickListener(new MyAccountBackListener(this));// 头像监听事件设置
		profileItem.setOnClickListener(this);
		wealthItem.setOnClickListener(this);
		payMethodItem.setOnClickListener(this);
		changePwdItem.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Any id without a case does nothing.
		switch (v.getId()) {
		case R.id.menu_edit:
			openActivity(ChangeUserInfoActivity.class);
			break;
		case R.id.menu_account_balance:
			openActivity(MyWealthActivity.class);
			break;
		case R.id.menu_pay_method:
			openActivity(ChosePayMethodActivity.class);
			break;
		case R.id.menu_change_pwd:
			openActivity(ChangePwdActivity.class);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// This runs in onResume rather than initView so the name and phone refresh after
		// ChangeUserInfoActivity returns. A null user leaves both text views as they were, and an
		// empty phone leaves the phone view unchanged.
		userInfo = UserSession.getInstance().getUser();// 从userser对象中获取该用户信息
		if (userInfo != null) {// 用户信息不为空
			if (!StringUtils.isEmpty(userInfo.getPhone())) {// 获取该用户手机号是否为空
				String masked = StringUtils.maskPhone(userInfo.getPhone());// 给手机号加*
				phoneView.setText(masked);// 启用星号
			}
			if (!StringUtils.isEmpty(userInfo.getTrName())) {// 判断该用户名字字符串是否为空
				nicknameView.setText(userInfo.getTrName());// 显示该用户中的名字
			} else {
				nicknameView.setText("未设置昵称");// 显示未设置昵称
			}
		}
/**
 * 支付方式设置
 */
		// transType支付方式
		String transType = PreferenceUtil.getString(MyAccountActivity.this,
				PreferenceUtil.payTypeKey);// 获取保存的支付类型
		LogUtil.warn("transType ==================== >" + transType);
		
		// Only these four exact, case-sensitive values change the subtitle. An empty or
		// unrecognised value keeps whatever subtitle the item already shows.
		if (!StringUtils.isEmpty(transType)) {

			if ("TENSCANCODEPAY".equals(transType)) {

				payMethodItem.setSubtitle("微信二维码支付");

			} else if ("TENBARCODEPAY".equals(transType)) {

				payMethodItem.setSubtitle("微信扫码支付");

			} else if ("alipay".equals(transType)) {

				payMethodItem.setSubtitle("支付宝二维码支付");

			} else if ("Createandpay".equals(transType)) {

				payMethodItem.setSubtitle("支付宝扫码支付");

			}
		}
	}
}
