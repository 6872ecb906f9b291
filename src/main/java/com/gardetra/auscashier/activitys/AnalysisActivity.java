/*
 * Shows today's income totals and links to three report screens. initView finds the views and
 * starts loadData, which shows the loading dialog and runs AnalysisLoadTask on the main pool; a
 * message with what 200 then makes showTotals copy four amounts out of result. initData attaches a
 * listener to each of the three menu items.
 */
package com.gardetra.auscashier.activitys;

import android.os.Message;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.CommonMenuItem;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

import java.util.HashMap;

/**
 * @projectName auscashier
 * @package com.gardetra.auscashier.activitys
 * @class AnalysisActivity
 * @description：收入分析
 */
public class AnalysisActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView totalView;
	private TextView alipayView;
	private TextView wechatView;
	private TextView cashView;
	private CommonMenuItem transMoneyItem;
	private CommonMenuItem transBusinessItem;
	private CommonMenuItem gatheringItem;

	XmlResult result;

	/**
	 * The dialog is shown before the task is queued, so it is up while the request runs.
	 */
	private void loadData() {
		LoadingDialog.show(this);
		AnalysisLoadTask task = new AnalysisLoadTask(this);
		ThreadPools.getMainPool().execute(task);
	}

	private void showTotals() {
		// While result is null the labels keep their laid-out text.
		if (result != null) {
			HashMap<String, String> items = result.getData();
			// Each total is shown with a ￥ prefix. A key missing from the response passes null to
			// formatMoney.
			totalView.setText("￥" + StringUtils.formatMoney(items.get("todaytotalmoney")));
			alipayView.setText("￥" + StringUtils.formatMoney(items.get("todayzhifubaomoney")));
			wechatView.setText("￥" + StringUtils.formatMoney(items.get("todayweixinmoney")));
			cashView.setText("￥" + StringUtils.formatMoney(items.get("todayxinjinmoney")));
		}
	}

	@Override
	protected void onHandleMessage(Message msg) {
		switch (msg.what) {
		// Only what 200 updates the view; every other message is ignored.
		case 200:
			showTotals();
			break;

		default:
			break;
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_analysis);

		titleBar = (TitleBar) findViewById(R.id.analysis_titlebar);
		titleBar.setSubtitle("收入报表");

		totalView = (TextView) findViewById(R.id.tv_total_money);
		alipayView = (TextView) findViewById(R.id.tv_ali_money);
		wechatView = (TextView) findViewById(R.id.tv_wechat_money);
		cashView = (TextView) findViewById(R.id.tv_casher_money);

		transMoneyItem = (CommonMenuItem) findViewById(R.id.menu_trans_money);

		transBusinessItem = (CommonMenuItem) findViewById(R.id.menu_trans_business);

		gatheringItem = (CommonMenuItem) findViewById(R.id.menu_trans_record);

		// Loading starts from initView, so it runs once per creation, not on each resume.
		loadData();
	}

	@Override
	protected void initData() {
		super.initData();
		setupTitleBar(titleBar);
		// Each of the three menu items gets its own listener bound to this activity.
		transMoneyItem.setOnClickListener(new AnalysisTransMoneyListener(this));
		transBusinessItem.setOnClickListener(new AnalysisTransBusinessListener(this));

		gatheringItem.setOnClickListener(new AnalysisGatheringListener(this));
	}
}
