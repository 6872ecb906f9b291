/*
 * Shows a completed payment's amount, method and time. The data comes either from a cash payment
 * set up through setPayAmount and setCashPay, or from the order map that the host activity returns
 * through getUserInfo. createView binds the views and fills them immediately, so the setters and
 * initData take effect only if they are called before the view is created.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;

import java.util.HashMap;

public class PaySuccessFragment extends BaseFragment {

	private TextView totalFeeView, payMethodView, payTimeView;
	private Button backButton;
	private HashMap orderData;
	private String payAmount;
	private boolean isCashPay;

	// 显示支付结果数据
	private void bindPayResult() {
		// A cash payment ignores orderData. Its amount goes through StringUtils.formatMoney, and
		// its time is today's date formatted as yyyy-MM-dd.
		if (isCashPay) {
			payMethodView.setText("现金支付");
			totalFeeView.setText(StringUtils.formatMoney(payAmount) + " 元");
			payTimeView.setText(StringUtils.formatDate("yyyy-MM-dd"));
		} else if (orderData != null) {
			totalFeeView.setText((String) orderData.get("totalfee") + " 元");
			// When the map has no method field, a tradestate equal to TRADE_SUCCESS in any letter
			// case is shown as "支付宝支付" and anything else as "微信支付". When a method is present,
			// TENSCANCODEPAY maps to "微信支付" and every other value maps to "支付宝支付".
			if (StringUtils.isEmpty((String) orderData.get("method"))) {
				payMethodView
						.setText(((String) orderData.get("tradestate"))
								.equalsIgnoreCase("TRADE_SUCCESS") ? "支付宝支付"
								: "微信支付");
			} else {
				payMethodView.setText(((String) orderData.get("method"))
						.equalsIgnoreCase("TENSCANCODEPAY") ? "微信支付" : "支付宝支付");
			}
			// paydate is preferred; when it is empty, makeorderdate is shown instead.
			payTimeView.setText(StringUtils
					.isEmpty((String) orderData.get("paydate")) ? (String) orderData
					.get("makeorderdate") : (String) orderData.get("paydate"));
		}
	}

	//为返回按钮添加点击事件
	private void bindBackClick() {
		backButton.setOnClickListener(new PaySuccessBackListener(this));
	}

	@Override
	protected void initData() {
		XmlResult result = activity.getUserInfo();
		// An empty data map leaves orderData null, so a non-cash payment shows nothing beyond the
		// layout text.
		if (result != null && result.getData().size() > 0) {
			orderData = result.getData();
			LogUtil.warn("PaySuccessFragment ========== >" + orderData);
		}
	}

	@Override
	protected View createView() {
		View rootView = activity.inflateView(R.layout.fragment_pay_success);
		backButton = (Button) rootView.findViewById(R.id.bt_back);
		totalFeeView = (TextView) rootView
				.findViewById(R.id.tv_pay_money);
		payMethodView = (TextView) rootView
				.findViewById(R.id.tv_pay_method);
		payTimeView = (TextView) rootView
				.findViewById(R.id.tv_trans_date);

		bindPayResult();
		bindBackClick();
		return rootView;
	}

	public void setPayAmount(String money) {
		payAmount = money;
	}

	public void setCashPay(boolean isCashPay) {
		this.isCashPay = isCashPay;
	}
}
