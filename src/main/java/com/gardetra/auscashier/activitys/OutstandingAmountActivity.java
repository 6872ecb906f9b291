/*
 * Lists unsettled transactions with their total amount. initView builds the list and calls
 * resetList at once, which resets state and runs loadOrders; that starts a LoadOutstandingTask on
 * the main pool, and the reply is read from responseData in onHandleMessage. Message 1 replaces
 * the rows and message 2 appends them, and both decide from the reported total whether load-more
 * stays on.
 */
package com.gardetra.auscashier.activitys;

import android.os.Message;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.adapter.PayTypeAdapter;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.OrderUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;
import com.gardetra.auscashier.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class OutstandingAmountActivity extends BaseActivity {

	private TextView totalAmountView;
	private XListView listView;
	private PayTypeAdapter listAdapter;

	private ArrayList itemList;

	/**
	 * currentPage counts from 1, and pageSize 8 is the page length used for the page-count maths.
	 * firstLoad makes loadOrders show the dialog and clear the old rows.
	 */
	int currentPage = 1;
	int pageSize = 8;
	boolean firstLoad = true;
	boolean isRefresh = true;
	XmlResult responseData;

	private TitleBar titleBar;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_outstandingamount);
		titleBar = (TitleBar) findViewById(R.id.analysis_titlebar2);
		titleBar.setSubtitle("未结算金额");
		totalAmountView = (TextView) findViewById(R.id.activity_gathering_outstanding_amountt);
		listView = (XListView) findViewById(R.id.lv_listview1);
		listAdapter = new PayTypeAdapter(this);
		listView.setLoadMoreEnabled(false);
		listView.setAdapter(listAdapter);
		totalAmountView.setText("0.00元");
		resetList();
	}

	@Override
	protected void initData() {
		setupTitleBar(titleBar);
		listView.setRefreshListener(new OutstandingRefreshListener(this));
		super.initData();
	}

	/**
	 * 加载交易
	 */
	protected void loadOrders() {

		if (firstLoad) {
			LoadingDialog.show(this);
			clearList();
		}
		LoadOutstandingTask loadOutstandingTask = new LoadOutstandingTask(this);
		ThreadPools.getMainPool().execute(loadOutstandingTask);
	}

	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTitle("刚刚");

	}

	private void resetList() {
		currentPage = 1;
		resetTotal();
		firstLoad = true;
		listAdapter.clearItems();
		// 加载交易
		loadOrders();
	}

	private void clearList() {
		// itemList is null until the first response is converted, so on the first load this does
		// nothing and only resetList's own adapter clear takes effect.
		if (itemList != null && listAdapter != null) {
			itemList.clear();
			listAdapter.clearItems();
			currentPage = 1;
		}
	}

	private void resetTotal() {
		totalAmountView.setText("0.00元");
	}

	/**
	 * Rounds up: a count of 17 with pageSize 8 gives 17/8 = 2 plus 1 for the remainder, so 3
	 * pages, while 16 gives exactly 2. A null count returns 0, and a non-numeric string makes
	 * parseInt throw NumberFormatException.
	 */
	private int calcPageCount(String totalNumber) {
		int totalPageCount = 0;
		if (totalNumber != null && pageSize != 0) {
			int totalCount = Integer.parseInt(totalNumber);
			if (totalCount % pageSize == 0) {
				totalPageCount = totalCount / pageSize;
			} else {
				totalPageCount = totalCount / pageSize + 1;
			}
		}
		return totalPageCount;
	}

	private void showTotal(HashMap map) {
		// Without a totalmoney key the previous text stays on screen, which is "0.00元" after a
		// reset.
		if (map.containsKey("totalmoney")) {
			totalAmountView.setText(StringUtils.formatMoney(((String) map
					.get("totalmoney")))
					+ "元");
		}
	}

	private void updateLoadMore(int pageSize, int listsize, int totalNumber) {
		LogUtil.info("pageSize = " + pageSize + ", count = " + listsize
				+ ", totalNumber = " + totalNumber);
		// Load-more is switched off when the page came back shorter than pageSize or the current
		// page is already the last one. Example: page 1 with 8 rows and a total of 17 gives 3
		// pages; 1 < 3 and 8 is not more than 8, so load-more stays on.
		if (pageSize > listsize
				|| currentPage >= calcPageCount(String.valueOf(totalNumber))) {
			listView.setLoadMoreEnabled(false);
		} else {
			listView.setLoadMoreEnabled(true);
		}
	}

	@Override
	protected void onHandleMessage(Message msg) {
		LogUtil.error("flag:" + (responseData == null ? null : (String) responseData.getData().get("flag"))
				+ "what" + msg.what);
		switch (msg.what) {
		case 1:
			stopRefresh();
			if (responseData != null) {
				// Flag "213" skips all list handling: load-more is turned off, only the total is
				// refreshed, and a "no more" toast is shown.
				if("213".equals(responseData.getData().get("flag"))){
					LogUtil.error("最后一条");
					listView.setLoadMoreEnabled(false);
					if(responseData.getData() != null){
						showTotal(responseData.getData());
					}
					ToastUtils.showToast(this, "没有更多了");
				}else{
					itemList = OrderUtil.toOrderItemList(responseData);

					if (responseData.getData().containsKey("totalnumber")) {
						String totalNumber = (String) responseData.getData()
								.get("totalnumber");
	
						int tNumber = Integer.parseInt(totalNumber);
	
						updateLoadMore(pageSize, itemList.size(), tNumber);
					}
					showTotal(responseData.getData());
					// setItems replaces the rows, so case 1 shows exactly this page. An empty page
					// keeps the old rows and only shows the toast.
					if (itemList.size() > 0) {
						listAdapter.setItems(itemList);
						listAdapter.notifyDataSetChanged();
					}else {
						ToastUtils.showToast(this, "没有更多了");
					}
				}
			}
			LoadingDialog.dismiss();
			break;
		case 2:
			stopRefresh();
			if (responseData != null) {
				if("213".equals(responseData.getData().get("flag"))){
					LogUtil.error("最后一条");
					listView.setLoadMoreEnabled(false);
					if(responseData.getData() != null){
						showTotal(responseData.getData());
					}
					ToastUtils.showToast(this, "没有更多了");

				}else{
					itemList = OrderUtil.toOrderItemList(responseData);
					// 显示合计金额
					showTotal(responseData.getData());
					if (itemList.size() > 0) {
						// 列表合计笔数
						if (responseData.getData().containsKey("totalnumber")) {// 查询结果集中包含交易笔数字段
							String totalNumber = (String) responseData.getData()
									.get("totalnumber");
							int tNumber = Integer.parseInt(totalNumber);
							// 更新是否显示加载更多功能
							updateLoadMore(pageSize, itemList.size(), tNumber);
							// Rows are appended only while currentPage is within the page count
							// from totalnumber. A response without totalnumber appends nothing.
							if (currentPage > calcPageCount(totalNumber)) {
								ToastUtils.showToast(this, "没有更多了");
							} else {
								listAdapter.addItems(itemList);
								listAdapter.notifyDataSetChanged();
							}
						} else {
							LogUtil.info("测试！");
						}
					}else {
						ToastUtils.showToast(this, "没有更多了");
					}
				}
			}
			LoadingDialog.dismiss();
			break;
		}
	}
}
