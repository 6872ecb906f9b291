/*
 * Shows one cashier passed in the "cashierinfo" extra as a QR code built from the cashier's
 * encode() string, the cashier name and a "编号：" line with the user name. initView reads the extra
 * and fills the views. initData then attaches the two header layouts to listeners that are given
 * this activity. A result with request code 201 and RESULT_OK replaces the shown name with its
 * "name" extra, the key ChangeCashierNameActivity sets after a rename.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.SessionInfo;
import com.qrcode.encode.util.QRCodeUtil;

public class CashierInfoActivity extends BaseActivity {

	private ImageView imageAvatar;
	private TextView textName;
	private TextView textNumber;
	private LinearLayout layoutName;
	private LinearLayout layoutCode;
	SessionInfo cashier;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_cashier_info);

		cashier = (SessionInfo) getIntent().getSerializableExtra("cashierinfo");
		imageAvatar = (ImageView) findViewById(R.id.iv_qrcode);
		layoutName = (LinearLayout) findViewById(R.id.ll_back);
		layoutCode = (LinearLayout) findViewById(R.id.ll_change);
		textName = (TextView) findViewById(R.id.tv_name);
		textNumber = (TextView) findViewById(R.id.tv_username);

		// Without the extra, the views keep their layout defaults and no QR code is drawn.
		if (cashier != null) {
			imageAvatar.setBackground(new BitmapDrawable(QRCodeUtil.createQRCode(this, cashier.encode(), null)));
			textName.setText(cashier.getTrName());
			textNumber.setText("编号：" + cashier.getUserName());
		}
	}

	@Override
	protected void initData() {
		super.initData();
		layoutName.setOnClickListener(new CashierInfoBackListener(this));
		layoutCode.setOnClickListener(new CashierInfoChangeNameListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 201) {
				// Skips the update if initView has not yet assigned textName.
				if (textName != null) {
					String name = data.getStringExtra("name");
					textName.setText(name);
				}
			}
		}
	}
}
