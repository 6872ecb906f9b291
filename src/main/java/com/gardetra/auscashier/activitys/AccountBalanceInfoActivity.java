/*
 * Shows one account record, passed in the intent extra "model" as an AuthInfo. showInfo runs at
 * the end of initView, once all six text views are found, and fills them from the record, passing
 * money strings through StringUtils.formatMoney and turning type and status codes into Chinese
 * labels.
 */
package com.gardetra.auscashier.activitys;

import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.AuthInfo;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.TitleBar;

/**
 * @projectName auscashier 
 * @package com.gardetra.auscashier.activitys
 * @class AccountBalanceInfoActivity
 * @description：账户明细详情
 */
public class AccountBalanceInfoActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView amountText;
	private TextView typeText;
	private TextView timeText;
	private TextView tradeNoText;
	private TextView balanceText;
	private TextView statusText;

	private void showInfo() {
		// Fields follow the layout parseRecords in AccountBalanceDetailActivity fills: timestamp
		// is the amount, token the trade number, sign the balance, code the type, message the time
		// and nonce the status. With no extra nothing is filled.
		AuthInfo authorizeResult = (AuthInfo) getIntent().getSerializableExtra("model");
		if (authorizeResult != null) {

			String accountmoney = authorizeResult.getTimestamp();
			String tradeno = authorizeResult.getToken();
			String balance = authorizeResult.getSign();
			String type = authorizeResult.getCode();
			String datetime = authorizeResult.getMessage();
			String state = authorizeResult.getNonce();
			LogUtil.info("accountmoney=" + accountmoney);
			LogUtil.info("tradeno=" + tradeno);
			LogUtil.info("balance=" + balance);
			LogUtil.info("type=" + type);
			LogUtil.info("datetime=" + datetime);
			LogUtil.info("state=" + state);
			// An empty amount or balance is shown as a formatted 0; an empty trade number or time
			// leaves that label as laid out.
			if (!"".equals(accountmoney)) {
				amountText.setText(StringUtils.formatMoney(accountmoney));
			} else {
				amountText.setText(StringUtils.formatMoney("0"));
			}
			if (!"".equals(tradeno)) {
				tradeNoText.setText(tradeno);
			}
			if (!"".equals(balance)) {
				balanceText.setText(StringUtils.formatMoney(balance));
			} else {
				balanceText.setText(StringUtils.formatMoney("0"));
			}
			if (!"".equals(type)) {
				// Type 1 is a balance withdrawal and 2 an account settlement; any other code
				// leaves the label unchanged.
				if ("1".equals(type)) {
					typeText.setText("余额提现");
				} else if ("2".equals(type)) {
					typeText.setText("账户结算");
				}
			}
			if (!"".equals(datetime)) {
				timeText.setText(datetime);
			}
			if (!"".equals(state)) {
				// Status 0 is processing, 1 processed and 2 rejected; other codes change nothing.
				if ("0".equals(state)) {
					statusText.setText("处理中");
				} else if ("1".equals(state)) {
					statusText.setText("已处理");
				} else if ("2".equals(state)) {
					statusText.setText("已拒绝");
				}
			}

		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_account_balance_info);

		titleBar = (TitleBar) findViewById(R.id.account_balance_info_titlebar);

		amountText = (TextView) findViewById(R.id.tv_withdraw_value);

		typeText = (TextView) findViewById(R.id.tv_type_value);

		timeText = (TextView) findViewById(R.id.tv_datetime_value);

		tradeNoText = (TextView) findViewById(R.id.tv_tradno_value);

		balanceText = (TextView) findViewById(R.id.tv_balance_value);

		statusText = (TextView) findViewById(R.id.tv_state_value);

		showInfo();
	}

	@Override
	protected void initData() {
		titleBar.setSubtitle("账户明细");
		setupTitleBar(titleBar);
	}
}
