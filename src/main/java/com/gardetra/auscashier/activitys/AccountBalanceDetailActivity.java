/*
 * Lists account records page by page in an XListView. loadRecords optionally clears the list, then
 * requestRecords shows the loading dialog and runs AccountBalanceDetailLoadTask on the main pool.
 * onHandleMessage reads the response left in result: message 1 replaces the shown records with a
 * non-empty page, message 2 appends one, and a flag of 213 in either case shows a no-data toast
 * and turns load-more off. records, adapter, currentPage and pageSize are shared by these steps,
 * and updateLoadMore decides from each response whether the list may ask for another page.
 */
package com.gardetra.auscashier.activitys;

import android.os.Message;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.adapter.WithdrawAdapter;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.AuthInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;
import com.gardetra.auscashier.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @projectName auscashier 
 * @package com.gardetra.auscashier.activitys
 * @class AccountBalanceDetailActivity
 * @description：账户明细
 */
public class AccountBalanceDetailActivity extends BaseActivity {

	private TitleBar titleBar;
	private XListView listView;
	private WithdrawAdapter adapter;
	ArrayList<AuthInfo> records;
	XmlResult result;

	boolean firstPage = true;
	// clear the list before loading
	boolean refreshOnLoad = true;
	// display loading dialog
	boolean showLoading = true;

	int currentPage = 0;
	int pageSize = 8;

	/**
	 * Copies each row map into an AuthInfo, reusing its fields by position: timestamp holds the
	 * amount, code the type, message the add time, token the trade number, sign the balance and
	 * nonce the status. An empty list gives an empty result.
	 */
	private ArrayList<AuthInfo> parseRecords(
			ArrayList<HashMap<String, String>> list) {
		ArrayList<AuthInfo> records = new ArrayList<AuthInfo>();

		for (int i = 0; i < list.size(); i++) {
			AuthInfo authinfo = new AuthInfo();
			authinfo.setTimestamp(list.get(i).get("amount"));// 金额
			authinfo.setCode(list.get(i).get("type"));// 类型
			authinfo.setMessage(list.get(i).get("addtime"));// 时间
			authinfo.setToken(list.get(i).get("trano"));// 交易流水号
			authinfo.setSign(list.get(i).get("accountblance"));// 余额
			authinfo.setNonce(list.get(i).get("examflag"));// 状态
			records.add(authinfo);
		}
		return records;
	}

	/**
	 * Load-more stays on only for a full page that is not the whole total. With pageSize 8: 5 rows
	 * gives 8 > 5, off; 8 rows of a total of 8 gives off; 8 rows of a total of 20 gives on.
	 */
	private void updateLoadMore(int pageSize, int count, int totalNumber) {
		LogUtil.info("pageSize = " + pageSize + ", count = " + count
				+ ", totalNumber = " + totalNumber);

		if (pageSize > count || pageSize == totalNumber) {
			listView.setLoadMoreEnabled(false);
		} else {
			listView.setLoadMoreEnabled(true);
		}
	}

	/**
	 * Rounds up: a total of 17 with pageSize 8 gives 2 + 1 = 3 pages, while 16 gives exactly 2. A
	 * non-numeric total throws NumberFormatException.
	 */
	private int pageCount(String totalnum) {
		if (totalnum == null || pageSize == 0) {
			return 0;
		}
		int total = Integer.parseInt(totalnum);
		return total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
	}

	final void loadRecords() {
		if (refreshOnLoad) {
			clearRecords();
		}
		requestRecords();
	}

	/**
	 * Does nothing until initView has created both the list and the adapter; otherwise it also
	 * resets currentPage to 1.
	 */
	private void clearRecords() {
		if (records != null && adapter != null) {
			records.clear();
			adapter.clear();
			currentPage = 1;
		}
	}

	/**
	 * Ends both the pull-to-refresh and load-more spinners and sets the header title to 刚刚.
	 */
	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTitle("刚刚");
	}

	private void requestRecords() {
		if (showLoading) {
			LoadingDialog.show(this);
		}

		AccountBalanceDetailLoadTask task = new AccountBalanceDetailLoadTask(this);
		ThreadPools.getMainPool().execute(task);
	}

	@Override
	protected void onHandleMessage(Message msg) {
		LogUtil.error("flag:"+(result == null ? null : result.getData().get("flag"))+"what"+msg.what);
		switch (msg.what) {
		case 1:
			stopListRefresh();

			// Message 1: a response without flag 213 replaces the shown records with the new page.
			if (result != null && !"213".equals(result.getData().get("flag"))) {
				
				ArrayList<HashMap<String, String>> tempList = result.getTrades();
				LogUtil.info("3333333333333333333=" + tempList);
				ArrayList<AuthInfo> recordList = new ArrayList<AuthInfo>();
				recordList = parseRecords(tempList);
				if (recordList.size() > 0) {

					if (result.getData().containsKey("totalnumber")) {
						String totalnumber = (String) result.getData().get(
								"totalnumber");
						
						updateLoadMore(pageSize, recordList.size(),
								Integer.parseInt(totalnumber));
					}

					if (records != null) {
						records.clear();
						records.addAll(recordList);
					} else {
						records.addAll(recordList);
					}
					adapter.setRecords(records);
					adapter.notifyDataSetChanged();
				} else {
					ToastUtils.showToast(this, "没有更多了");
				}
						
			}else if(result != null && "213".equals(result.getData().get("flag"))) {
						// 没有更多了，无数据
						LogUtil.error("最后一条");
						ToastUtils.showToast(this, "暂无数据");
						listView.setLoadMoreEnabled(false);
			}

			break;

		// Message 2: a further page is appended to the records already shown.
		case 2:
			stopListRefresh();

			if (result != null){
				if("213".equals(result.getData().get("flag"))){
					// 没有更多了，无数据
					LogUtil.error("最后一条");
					ToastUtils.showToast(this, "暂无数据");
					listView.setLoadMoreEnabled(false);
				}else {
					ArrayList<HashMap<String, String>> tempList = result.getTrades();
					LogUtil.info("444444444444444444444444="+ tempList);
					ArrayList<AuthInfo> recordList = new ArrayList<AuthInfo>();
					recordList = parseRecords(tempList);
					if (recordList.size() > 0) {

						if (result.getData().containsKey("totalnumber")) {
							String totalnumber = (String) result.getData().get("totalnumber");
							updateLoadMore(pageSize, recordList.size(),Integer.parseInt(totalnumber));

							// A page past the last one, for example currentPage 4 with a total of
							// 20 at 8 per page (3 pages), only toasts and returns before anything
							// is appended.
							if (currentPage > pageCount((String) result.getData().get("totalnumber"))) {
								ToastUtils.showToast(this, "没有更多了");
								return;
							}

							records.addAll(recordList);
							adapter.addRecords(records);
							adapter.notifyDataSetChanged();
						} else {
							
							LogUtil.info("测试！");
							records.addAll(recordList);
							adapter.addRecords(records);
							adapter.notifyDataSetChanged();
						}
				} else {
					ToastUtils.showToast(this, "没有更多了");
				}
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_account_balance_detail);

		titleBar = (TitleBar) findViewById(R.id.account_balance_detail_titlebar);
		listView = (XListView) findViewById(R.id.account_balance_detail_list);

		adapter = new WithdrawAdapter(getApplicationContext());
		records = new ArrayList<AuthInfo>();
		listView.setLoadMoreEnabled(false);
		listView.setAdapter(adapter);

		// Called last so that records and adapter already exist; clearRecords skips both when
		// either is null.
		loadRecords();
	}

	@Override
	protected void initData() {
		titleBar.setSubtitle("账户明细");
		setupTitleBar(titleBar);

		listView.setRefreshListener(new AccountBalanceRefreshListener(this));
		listView.setOnItemClickListener(new AccountBalanceItemClickListener(this));
	}
}
