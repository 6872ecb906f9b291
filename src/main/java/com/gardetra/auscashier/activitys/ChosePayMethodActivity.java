/*
 * All four items share one click listener. toggleChecked flips a single item and clearSelections
 * unchecks all four, and the listeners given this activity can call both. showPayMethods runs at
 * the end of initView, after every item has been looked up. It first marks all four as
 * unavailable, then clears the mark for each matching method code, and checks at most one item
 * from the saved preference. Confirm is handled by ChosePayMethodConfirmListener.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;
import android.widget.Button;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.model.PayMethod;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.ChosePayItem;
import com.gardetra.auscashier.view.TitleBar;

import java.util.List;

/**
 * Shows four payment methods. Each is marked "未开通" unless the user's pay methods include it, and
 * the one stored under payTypeKey is pre-checked.
 */
public class ChosePayMethodActivity extends BaseActivity {

	private TitleBar titleBar;
	ChosePayItem itemBarcodePay;
	ChosePayItem itemScanCodePay;
	ChosePayItem itemAlipay;
	ChosePayItem itemCreateAndPay;

	private Button buttonConfirm;
	/**
	 * Built when the field is initialised, so it already exists when initData attaches it to all
	 * four items.
	 */
	public View.OnClickListener itemClickListener = new ChosePayMethodClickListener(this);

	void toggleChecked(ChosePayItem item) {
		// A null item is ignored.
		if (item == null) {
			return;
		}

		if (item.isChecked()) {
			item.setChecked(false);
		} else {
			item.setChecked(true);
		}
	}

	private void showPayMethods() {
		UserInfo info = UserSession.getInstance().getUser();

		LogUtil.info(" =========info=========== >" + info + "");
		itemBarcodePay.setSubtitle("未开通");
		itemScanCodePay.setSubtitle("未开通");
		itemAlipay.setSubtitle("未开通");	
		itemCreateAndPay.setSubtitle("未开通");	
		// Matching is exact and case-sensitive, so "alipay" and "Createandpay" must arrive in this
		// casing; unknown codes, and a null method string, change nothing.
		if (info != null && info.getPayMethods() != null) {
			List list = info.getPayMethods();
			for (int i = 0; i < list.size(); i++) {
				PayMethod method = (PayMethod) list.get(i);
				if ("TENBARCODEPAY".equals(method.getMethod())) {
					itemBarcodePay.setSubtitle(null);
				} else if ("TENSCANCODEPAY".equals(method.getMethod())) {
					itemScanCodePay.setSubtitle(null);
				} else if ("alipay".equals(method.getMethod())) {
					itemAlipay.setSubtitle(null);
				} else if ("Createandpay".equals(method.getMethod())) {
					itemCreateAndPay.setSubtitle(null);
				}

			}
		}

		String transType = PreferenceUtil.getString(this, PreferenceUtil.payTypeKey);
		// All four are unchecked first, so a missing, empty or unknown saved type leaves nothing
		// checked.
		clearSelections();
		LogUtil.warn("transType ==================== >" + transType);
		if (!StringUtils.isEmpty(transType)) {
			if ("TENSCANCODEPAY".equals(transType)) {
				itemScanCodePay.setChecked(true);
			} else if ("TENBARCODEPAY".equals(transType)) {
				itemBarcodePay.setChecked(true);
			} else if ("alipay".equals(transType)) {
				itemAlipay.setChecked(true);
			} else if ("Createandpay".equals(transType)) {
				itemCreateAndPay.setChecked(true);
			}
		}

	}

	final void clearSelections() {
		itemBarcodePay.setChecked(false);
		itemScanCodePay.setChecked(false);
		itemCreateAndPay.setChecked(false);
		itemAlipay.setChecked(false);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_chose_pay_method);

		titleBar = (TitleBar) findViewById(R.id.chose_pay_titlebar);
		itemBarcodePay = (ChosePayItem) findViewById(R.id.pay_weixin_scan);
		itemScanCodePay = (ChosePayItem) findViewById(R.id.pay_weixin_qr);
		itemCreateAndPay = (ChosePayItem) findViewById(R.id.pay_alipay_scan);
		itemAlipay = (ChosePayItem) findViewById(R.id.pay_alipay_qr);
		buttonConfirm = (Button) findViewById(R.id.bt_chose_confirm);

		// Must come after the findViewById calls, since it writes to all four items.
		showPayMethods();

	}

	@Override
	protected void initData() {
		titleBar.setSubtitle("支付方式");
		setupTitleBar(titleBar);
		itemBarcodePay.setOnClickListener(itemClickListener);
		itemScanCodePay.setOnClickListener(itemClickListener);
		itemCreateAndPay.setOnClickListener(itemClickListener);
		itemAlipay.setOnClickListener(itemClickListener);

		buttonConfirm.setOnClickListener(new ChosePayMethodConfirmListener(this));
	}

}
