/*
 * Shows a failed payment's amount, reason and date, taken from the order map that the host
 * activity returns through getUserInfo. initData stores that map, and createView binds the three
 * text views and fills them at once. The data therefore appears only if initData has already run.
 * The back button returns through PayFailBackListener.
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

public class PayFailFragment extends BaseFragment {

	private TextView totalFeeView, statusView, dateView;
	private Button backButton;
	private HashMap orderData;

	//绑定订单数据
	private void bindOrderData() {
		if (orderData != null) {
			totalFeeView.setText((String) orderData.get("totalfee") + " 元");
			// When the map has no value, the reason falls back to "未知" (unknown) and the date
			// falls back to today's date formatted as yyyy-MM-dd. The amount is shown as given,
			// with the 元 suffix.
			statusView
					.setText(StringUtils.isEmpty((String) orderData.get("returnmsg"))
							? "未知"
							: (String) orderData.get("returnmsg"));
			dateView.setText(StringUtils.isEmpty((String) orderData
					.get("makeorderdate")) ? StringUtils.formatDate("yyyy-MM-dd")
					: (String) orderData.get("makeorderdate"));
		}
	}

	//为返回按钮添加点击事件
	private void bindBackClick() {
		backButton.setOnClickListener(new PayFailBackListener(this));
	}

	@Override
	protected void initData() {
		XmlResult result = activity.getUserInfo();
		// A null result leaves orderData null, so bindOrderData leaves all three views with their
		// layout text.
		if (result != null) {
			orderData = result.getData();
			LogUtil.warn("PayFailFragment ========== >" + orderData);
		}
	}

	@Override
	protected View createView() {
		View rootView = activity.inflateView(R.layout.fragment_pay_fail);
		totalFeeView = (TextView) rootView
				.findViewById(R.id.tv_pay_money);
		statusView = (TextView) rootView.findViewById(R.id.tv_pay_reason);
		dateView = (TextView) rootView
				.findViewById(R.id.tv_trans_date);
		backButton = (Button) rootView.findViewById(R.id.bt_back);
		bindOrderData();
		bindBackClick();
		return rootView;
	}
}
