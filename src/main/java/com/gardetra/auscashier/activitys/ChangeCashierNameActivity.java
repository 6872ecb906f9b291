/*
 * One screen serves two jobs, chosen by the "changetype" extra: 21 adds a cashier and 22 renames
 * one. Submitting checks the trimmed name and runs VerifyNewNameTask or ChangeNameRequestTask on
 * the default pool. Which of the two submit methods runs is decided by ChangeNameSubmitListener,
 * which is given this activity. onHandleMessage then reads response: message 2 opens
 * CashierInfoActivity for the new cashier, and message 1 returns the new name to the caller with
 * RESULT_OK.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.SessionInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;

public class ChangeCashierNameActivity extends BaseActivity {

	private LinearLayout layoutBack;
	private LinearLayout layoutSubmit;
	private TextView textSubmit;
	private TextView textTitle;
	private EditText editName;

	/**
	 * 21 or 22 from the intent, or 0 when the extra is absent; any other value leaves the layout's
	 * title and button text.
	 */
	public int changeType;
	XmlResult response;
	SessionInfo cashier;

	final void addCashier() {
		String name = editName.getText().toString().trim();
		// An empty or whitespace-only name stops here with a toast, before any dialog or
		// background work.
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast(this, "昵称不能为空");
			return;
		}

		LoadingDialog.show(this);
		ThreadPools.getDefaultPool().execute(new VerifyNewNameTask(this, name));
	}

	final void updateCashierName() {
		// The cashier field stays null until a rename is submitted, because it is read from the
		// "cashierinfo" extra only here.
		cashier = (SessionInfo) getIntent().getSerializableExtra("cashierinfo");
		String name = editName.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast(this, "昵称不能为空");
			return;
		}

		LoadingDialog.show(this);
		ThreadPools.getDefaultPool().execute(new ChangeNameRequestTask(this, name));
	}

	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		// On flag "00" the reply becomes a SessionInfo for the info screen, and this screen
		// finishes, so going back from the info screen skips this form.
		if (msg.what == 2) {
			// 新建收银员
			if (response != null) {
				String flag = (String) response.getData().get("flag");
				if ("00".equals(flag)) {
					Intent intent = new Intent(this, CashierInfoActivity.class);
					intent.putExtra("cashierinfo", SessionInfo.fromResult(response));
					startActivity(intent);
					finish();
				} else {
					ToastUtils.showToast(this, "新建收银员失败");
				}
			} else {
				ToastUtils.showToast(this, "新建收银员失败");
			}
		} else if (msg.what == 1) {
			// 修改昵称
			if (response != null) {
				String flag = (String) response.getData().get("flag");
				if ("00".equals(flag)) {

					Intent intent = new Intent();
					// Returned under "name", the key CashierInfoActivity reads in
					// onActivityResult.
					intent.putExtra("name", editName.getText().toString().trim());
					setResult(RESULT_OK, intent);
					finish();
				} else {
					ToastUtils.showToast(this, "修改昵称失败");
				}
			} else {
				ToastUtils.showToast(this, "修改昵称失败");
			}
		}
	}

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_change_cashier_name);

		layoutBack = (LinearLayout) findViewById(R.id.ll_back);
		layoutSubmit = (LinearLayout) findViewById(R.id.ll_add);
		textSubmit = (TextView) findViewById(R.id.tv_right_btn);
		textTitle = (TextView) findViewById(R.id.tv_title);
		editName = (EditText) findViewById(R.id.et_name);
		// Defaults to 0 when the extra is missing, which matches neither case below.
		changeType = getIntent().getIntExtra("changetype", 0);
		switch (changeType) {
		// 添加收银员
		case 21:
			// 刷新界面
			textTitle.setText("添加收银员");
			textSubmit.setText("完成");
			break;

		// 修改收银员昵称
		case 22:
			// 刷新界面
			textTitle.setText("修改收银员昵称");
			textSubmit.setText("保存");
			break;
		default:
			break;
		}

	}

	@Override
	protected void initData() {
		super.initData();
		layoutBack.setOnClickListener(new ChangeNameBackListener(this));
		layoutSubmit.setOnClickListener(new ChangeNameSubmitListener(this));
	}

}
