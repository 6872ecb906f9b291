/*
 * Lists cashiers page by page in a swipe-menu list with pull-to-refresh and load-more, and lets
 * the user delete one. Task objects run on the default thread pool. onHandleMessage reads the
 * package-visible response field according to msg.what. Case 1 replaces the rows with a fresh page
 * and case 2 appends another page. Cases 3 and 4 report a delete or reset and, on flag "00",
 * reload from page 1. onResume resets the same state and reloads, so the list is rebuilt each time
 * the screen is shown.
 */
package com.gardetra.auscashier.activitys;

import android.app.Dialog;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.adapter.CardAdapter;
import com.gardetra.auscashier.model.SessionInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CashierListActivity extends BaseActivity {

	/**
	 * Backs CardAdapter; resetList empties it together with the adapter.
	 */
	ArrayList cashierList;
	CardAdapter adapter;
	/**
	 * Last server reply; each message case reads it, and a null value gives a failure toast or
	 * nothing to show.
	 */
	XmlResult response;

	/**
	 * 1-based page index; set back to 1 on resume, after a successful delete or reset, and in
	 * resetList.
	 */
	int currentPage = 1;
	int pageSize = 8;
	/**
	 * When true, loadCashiers shows the loading dialog and empties the list before fetching.
	 */
	boolean needReload = true;
	boolean isRefresh = true;

	private LinearLayout layoutBack;
	private SwipeMenuListView listView;
	private LinearLayout layoutAdd;

	private void updateLoadMoreState(int pageSize, int count, int totalNumber) {
		LogUtil.info("pageSize = " + pageSize + ", count = " + count + ", totalNumber = " + totalNumber);
		// Load-more stays on only when this page came back full and more pages remain. Example:
		// pageSize 8, count 8 and totalNumber 20 give 3 pages, so it stays on at page 2 and turns
		// off at page 3. A short page of 5 rows turns it off at once.
		if (pageSize <= count && currentPage < calculatePageCount(totalNumber + "")) {
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
	}

	/**
	 * Cancel only dismisses the dialog; confirm passes both the dialog and this cashier to
	 * CashierDeleteConfirmListener.
	 */
	void showDeleteDialog(SessionInfo cashier) {
		final Dialog dialog = new Dialog(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
		TextView textCancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView textConfirm = (TextView) view.findViewById(R.id.tv_delet);
		textCancel.setOnClickListener(new DialogDismissListener(this, dialog));
		textConfirm.setOnClickListener(new CashierDeleteConfirmListener(this, dialog, cashier));
		// Android requires window features to be requested before setContentView, or it throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Ceiling division of the total by pageSize: 16 gives 2 and 17 gives 3. A null total or a zero
	 * pageSize gives 0, and non-numeric text makes parseInt throw NumberFormatException.
	 */
	private int calculatePageCount(String totalNumber) {
		if (totalNumber == null || pageSize == 0) {
			return 0;
		}

		int number = Integer.parseInt(totalNumber);
		return number % pageSize == 0 ? number / pageSize : number / pageSize + 1;
	}

	/**
	 * A null cashier only shows the failure toast, with no dialog and no task; the delete toasts
	 * on success are in case 3 of onHandleMessage.
	 */
	void deleteCashier(SessionInfo cashier) {
		if (cashier == null) {
			ToastUtils.showToast(this, "删除收银员失败");
			return;
		}

		LoadingDialog.show(this);
		ThreadPools.getDefaultPool().execute(new CashierDeleteTask(this, cashier));
	}

	/**
	 * Scales dp by the current display density, so 90 dp at density 2.0 gives 180 px; the int cast
	 * drops any fraction.
	 */
	final int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * Serves both a full refresh and the next page. resetList runs only when needReload is set, so
	 * with it false the rows already shown are kept.
	 */
	final void loadCashiers() {
		if (needReload) {
			LoadingDialog.show(this);
			resetList();
		}
		ThreadPools.getDefaultPool().execute(new CashierListRefreshTask(this));
	}

	/**
	 * Stops whichever animation is running, refresh or load-more, and stamps the refresh time as
	 * "刚刚".
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Does nothing until initView has created the list and adapter, and then currentPage is left
	 * as it is too.
	 */
	private void resetList() {
		if (cashierList != null && adapter != null) {
			cashierList.clear();
			adapter.clear();
			currentPage = 1;
		}
	}

	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		switch (msg.what) {
		// First page: the rows replace the adapter content through setCards. Flag "022" is treated
		// as the end, which turns load-more off and shows a toast instead.
		case 1: {

			finishRefresh();
			if (response != null) {
				String flag = (String) response.getData().get("flag");
				if ("022".equals(flag)) {
					LogUtil.error("最后一条");
					listView.setPullLoadEnable(false);
					ToastUtils.showToast(this, "没有更多了");
				} else {
					ArrayList list = response.getTrades();

					ArrayList cashiers = new ArrayList();
					if (list != null) {
						// 1.数据装载
						for (Object object : list) {
							HashMap item = (HashMap) object;
							// Entries that fromMap turns into null are dropped, so cashiers.size()
							// can be below the raw count and can turn load-more off early.
							SessionInfo cashier = SessionInfo.fromMap(item);
							if (cashier != null) {
								cashiers.add(cashier);
							}
						}
					}

					// 3.总数
					String totalnumber = (String) response.getData().get("totalnumber");
					// totalnumber must be present and numeric here, or parseInt throws.
					int count = Integer.parseInt(totalnumber);
					updateLoadMoreState(pageSize, cashiers.size(), count);

					// 4.刷新界面
					if (cashiers.size() > 0) {
						adapter.setCards(cashiers);
						adapter.notifyDataSetChanged();
					} else {
						ToastUtils.showToast(this, "没有更多了");
					}
				}
			}
			// Runs on every path through this case, including a null response.
			LoadingDialog.dismiss();
			break;
		}
		// Next page: parsed as in case 1, but rows are appended with addCards, and only while
		// currentPage is within the page count derived from totalnumber.
		case 2: {
			finishRefresh();

			if (response != null) {
				String flag = (String) response.getData().get("flag");
				Log.i("ooo", flag);
				if ("022".equals(flag)) {
					LogUtil.error("最后一条");
					listView.setPullLoadEnable(false);
					ToastUtils.showToast(this, "没有更多了");
				} else {
					ArrayList list = response.getTrades();

					ArrayList cashiers = new ArrayList();
					if (list != null) {
						// 1.数据装载
						for (Object object : list) {
							HashMap item = (HashMap) object;
							SessionInfo cashier = SessionInfo.fromMap(item);
							if (cashier != null) {
								cashiers.add(cashier);
							}
						}
					}
					// 3.总数
					if (cashiers.size() > 0) {
						String totalnumber = (String) response.getData().get("totalnumber");
						int count = Integer.parseInt(totalnumber);
						updateLoadMoreState(pageSize, cashiers.size(), count);
						// Example: totalnumber 16 with pageSize 8 gives 2 pages, so a reply while
						// currentPage is 3 shows "没有更多了" and adds nothing.
						if (currentPage > calculatePageCount((String) response.getData().get("totalnumber"))) {
							ToastUtils.showToast(this, "没有更多了");
						} else {
							// 4.刷新界面
							adapter.addCards(cashiers);
							adapter.notifyDataSetChanged();
						}
					} else {
						ToastUtils.showToast(this, "没有更多了");
					}
				}
			}
			LoadingDialog.dismiss();
			break;
		}

		// Delete result: a null response or any flag other than "00" only shows a toast. "00"
		// resets to page 1 with needReload set and reloads through loadCashiers.
		case 3: {
			if (response == null) {
				ToastUtils.showToast(this, "删除收银员失败");
				break;
			}

			String flag = (String) response.getData().get("flag");
			if ("00".equals(flag)) {
				ToastUtils.showToast(this, "删除收银员成功");
				currentPage = 1;
				needReload = true;
				adapter.clear();
				loadCashiers();
			} else {
				ToastUtils.showToast(this, "删除收银员失败");
			}
			break;
		}

		// Reset result, handled the same way as a delete with the reset toasts.
		case 4: {
			if (response == null) {
				ToastUtils.showToast(this, "重置收银员失败");
				break;
			}

			String flag = (String) response.getData().get("flag");
			if ("00".equals(flag)) {
				ToastUtils.showToast(this, "重置收银员成功");
				currentPage = 1;
				needReload = true;
				adapter.clear();
				loadCashiers();
			} else {
				ToastUtils.showToast(this, "重置收银员失败");
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_cashierlist);
		layoutAdd = (LinearLayout) findViewById(R.id.ll_add);
		layoutBack = (LinearLayout) findViewById(R.id.ll_back);
		listView = (SwipeMenuListView) findViewById(R.id.lv_cashierlist);

		cashierList = new ArrayList();
		// The adapter is built on cashierList, and resetList relies on this to clear both
		// together.
		adapter = new CardAdapter(this, cashierList);
		listView.setAdapter(adapter);
		// Starts off; only updateLoadMoreState turns it on, after a full page.
		listView.setPullLoadEnable(false);

		// 设置 创建菜单的相关属性
		CashierSwipeMenuCreator creator = new CashierSwipeMenuCreator(this);
		listView.setMenuCreator(creator);
	}

	@Override
	protected void initData() {
		super.initData();
		layoutBack.setOnClickListener(new CashierListBackListener(this));
		layoutAdd.setOnClickListener(new CashierNameEditListener(this));
		// 使用刷新功能的控件
		listView.setXListViewListener(new CashierListRefreshListener(this));
		listView.setOnItemClickListener(new CashierItemClickListener(this));
		// MenuItem点击事件监听
		listView.setOnMenuItemClickListener(new CashierSwipeItemListener(this));
	}

	/**
	 * Runs on first show and on every return, for example after the add screen closes, so the list
	 * always restarts from page 1.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		currentPage = 1;
		needReload = true;
		adapter.clear();
		loadCashiers();
	}

}
