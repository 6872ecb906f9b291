/*
 * Lists collection records for today, this month or this week in a refreshable, pageable
 * XListView. selectTab stores the chosen tab, resets the page and totals, clears the adapter and
 * calls loadRecords, which shows a loading dialog and hands a GatheringRecordLoadTask to the main
 * thread pool. prepareQuery turns currentTab and sortMode into the date range and the query codes.
 * Responses arrive in onHandleMessage, where message 1 replaces the adapter's rows and message 2
 * appends them. Both also update the money and count totals and decide whether loading more stays
 * enabled.
 */
package com.gardetra.auscashier.activitys;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.adapter.RecordAdapter;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.OrderUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;
import com.gardetra.auscashier.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class GatheringRecordActivity extends BaseActivity {
	/**
	 * 1-based page number; selectTab and resetList put it back to 1, and calcPageCount's result is
	 * compared against it to stop paging.
	 */
	int pageIndex = 1;
	/**
	 * Rows per page; calcPageCount divides by it, and setLoadMoreState treats a response shorter
	 * than it as the last page.
	 */
	int pageSize = 8;
	boolean isRefreshing = false;
	boolean autoRefresh = true;
	/**
	 * When true, loadRecords shows the loading dialog and empties the list before querying; every
	 * tab switch sets it.
	 */
	boolean showDialog = true;
	private TextView tabWeek;
	private ImageView sortArrowDown;
	private TextView tabMonth;
	private TextView tabToday;
	private XListView listView;
	TextView tvRecordCount;
	private UserSession appContext;
	com.gardetra.auscashier.model.XmlResult resultData;
	private RecordAdapter recordAdapter;
	private TextView tvTotalCount;
	private TextView tvTotalMoney;
	private TitleBar titleBar;
	com.gardetra.auscashier.model.UserInfo userInfo;
	private ImageView sortArrowUp;
	/**
	 * Holds the rows of the most recent response only; each message replaces it, while the adapter
	 * keeps what has been shown.
	 */
	private ArrayList records;
	private int currentTab = 0;
	/**
	 * Sort choice that prepareQuery maps to queryCode; initView sets it to 0.
	 */
	int sortMode = 1;
	String queryType = "1";
	String queryCode;
	String startDate;
	String endDate;

	/**
	 * Turns loading more off when the page came back short or the last page is reached. With
	 * pageSize 8, count 8 and total 17 there are 3 pages, so it stays on at pageIndex 1 and goes
	 * off at pageIndex 3; a count of 5 turns it off at once.
	 */
	private void setLoadMoreState(int pageSize, int count, int totalNumber) {
		LogUtil.info("pageSize = " + pageSize + ", count = " + count + ", totalNumber = " + totalNumber + ", listSize = "
				+ calcPageCount(totalNumber + ""));
		if (pageSize > count || pageIndex >= calcPageCount(totalNumber + "")) {
			listView.setLoadMoreEnabled(false);
		} else {
			listView.setLoadMoreEnabled(true);
		}
	}

	/**
	 * Writes the totals only when both keys are present; otherwise the labels keep their earlier
	 * text, which after a tab switch is the zeros from resetTotals.
	 */
	private void showTotals(HashMap map) {
		if (map.containsKey("totalMoney") && map.containsKey("totalnumber")) {
			tvTotalMoney.setText(StringUtils.formatMoney((String) map.get("totalMoney")) + "元");
			tvTotalCount.setText((String) map.get("totalnumber") + "笔");
		}
	}

	/**
	 * Ceiling division of the total by pageSize: 16 gives 2 pages, 17 gives 3 and 0 gives 0. A
	 * null total returns 0, and a non-numeric one makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private int calcPageCount(String totalNumber) {
		if (totalNumber == null || pageSize == 0) {
			return 0;
		}
		int count = Integer.parseInt(totalNumber);
		if ((count % pageSize) == 0) {
			return count / pageSize;
		} else {
			return count / pageSize + 1;
		}
	}

	/**
	 * Tabs are 0 today, 1 month and 2 week. pageIndex and the totals are reset before
	 * loadRecords starts a new load, so the query always begins at page 1.
	 */
	final void selectTab(int selected) {
		currentTab = selected;
		pageIndex = 1;
		resetTotals();
		switch (selected) {
		case 0:
			// Must be true before loadRecords so the loading dialog shows and the old list
			// is cleared.
			showDialog = true;
			recordAdapter.clear();
			sortArrowUp.setVisibility(View.GONE);
			sortArrowDown.setVisibility(View.VISIBLE);
			loadRecords();
			tabToday.setBackgroundColor(-16208905);
			tabToday.setTextColor(getColorById(R.color.wihte));
			tabMonth.setTextColor(getColorById(R.color.black));
			tabMonth.setBackgroundColor(Color.TRANSPARENT);
			tabWeek.setTextColor(getColorById(R.color.black));
			tabWeek.setBackgroundColor(Color.TRANSPARENT);
			break;

		case 1:
			showDialog = true;
			recordAdapter.clear();
			loadRecords();
			tabToday.setTextColor(getColorById(R.color.black));
			tabToday.setBackgroundColor(Color.TRANSPARENT);
			tabMonth.setTextColor(getColorById(R.color.wihte));
			tabMonth.setBackgroundColor(-16208905);
			tabWeek.setTextColor(getColorById(R.color.black));
			sortArrowUp.setVisibility(View.GONE);
			sortArrowDown.setVisibility(View.GONE);
			tabWeek.setBackgroundColor(Color.TRANSPARENT);

			break;

		case 2:
			showDialog = true;
			recordAdapter.clear();
			loadRecords();
			tabToday.setTextColor(getColorById(R.color.black));
			tabToday.setBackgroundColor(Color.TRANSPARENT);
			tabMonth.setTextColor(getColorById(R.color.black));
			tabMonth.setBackgroundColor(Color.TRANSPARENT);
			tabWeek.setTextColor(getColorById(R.color.wihte));
			tabWeek.setBackgroundColor(-16208905);
			sortArrowUp.setVisibility(View.VISIBLE);
			sortArrowDown.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Does nothing until a response has set records, so the first load after a tab switch relies
	 * on selectTab's own pageIndex reset and adapter clear.
	 */
	private void resetList() {
		if (records != null && recordAdapter != null) {
			records.clear();
			recordAdapter.clear();
			pageIndex = 1;
		}
	}

	final void resetTotals() {
		tvTotalMoney.setText("0.00元");
		tvTotalCount.setText("0笔");
	}

	/**
	 * Ends both the pull-to-refresh and load-more animations and sets the header's last-refreshed
	 * label; each response calls it before its data is checked.
	 */
	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTitle("刚刚");
	}

	/**
	 * Today runs from today to tomorrow with type 1, month from the 1st to today with type 2, and
	 * week from Monday to today with type 3. sortMode 0 to 3 maps to queryCode 4, 2, 1 and 3. A
	 * tab or sortMode outside those values leaves the previous fields in place.
	 */
	final void prepareQuery() {
		switch (currentTab) {
		case 0:
			startDate = getTodayDate();
			endDate = getTomorrowDate();
			queryType = "1";
			break;

		case 1:
			startDate = getFirstDayOfMonth();
			endDate = getTodayDate();
			queryType = "2";
			break;

		case 2:
			startDate = getMondayDate();
			endDate = getTodayDate();
			queryType = "3";
			break;
		}
		switch (sortMode) {
		case 0:
			queryCode = "4";
			break;
		case 1:
			queryCode = "2";
			break;
		case 2:
			queryCode = "1";
			break;
		case 3:
			queryCode = "3";
			break;
		}
	}

	/**
	 * Adds one day through Calendar so month and year ends roll over; the last day of a month
	 * yields the 1st of the next. The result is yyyyMMdd in the default time zone.
	 */
	private String getTomorrowDate() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		java.util.Date date = new Date(System.currentTimeMillis());

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		date = calendar.getTime();
		return sdf.format(date);

	}

	private String getTodayDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		java.util.Date date = new Date(System.currentTimeMillis());
		return sdf.format(date);

	}

	private String getMondayDate() {
		Calendar cc = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Moves to Monday within the current week, counted from Monday whatever the locale,
		// keeping the time of day. Only the date part is formatted.
		cc.setFirstDayOfWeek(Calendar.MONDAY);
		cc.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return sdf.format(cc.getTime());
	}

	/**
	 * Only the day field is set, so year and month stay current and the result is that month's day
	 * 01 in yyyyMMdd.
	 */
	private String getFirstDayOfMonth() {
		Calendar cc = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		cc.set(Calendar.DAY_OF_MONTH, 1);
		return sdf.format(cc.getTime());
	}

	@Override
	protected void onHandleMessage(Message msg) {
		LogUtil.error("flag:" + (resultData == null ? null : (String) resultData.getData().get("flag")) + "what" + msg.what);
		switch (msg.what) {
		default:
			break;

		// Message 1 is a fresh load: this page replaces the adapter's rows.
		case 1:
			stopRefresh();
			if (resultData != null) {
				// flag "213": no further records
				if ("213".equals(resultData.getData().get("flag"))) {
					LogUtil.error("最后一条");
					listView.setLoadMoreEnabled(false);
					if (resultData.getData() != null) {
						showTotals(resultData.getData());
					}
					ToastUtils.showToast(this, "没有更多了");
				} else {
					// The load-more state is only updated when the response carries totalnumber.
					records = OrderUtil.toOrderItemList(resultData);
					if (resultData.getData().containsKey("totalnumber")) {
						String total = (String) resultData.getData().get("totalnumber");
						setLoadMoreState(pageSize, records.size(), Integer.parseInt(total));
					}

					showTotals(resultData.getData());
					// An empty page leaves the adapter as it was and only shows the no-more toast.
					if (records.size() > 0) {
						recordAdapter.setRecords(records);
						recordAdapter.notifyDataSetChanged();
					} else {
						ToastUtils.showToast(this, "没有更多了");
					}
				}
			}
			// The dialog is dismissed on every message 1 or 2, even when resultData is null.
			LoadingDialog.dismiss();
			break;
		// Message 2 is a load-more: the page is appended rather than replacing the list.
		case 2:
			stopRefresh();
			if (resultData != null) {
				if ("213".equals(resultData.getData().get("flag"))) {
					LogUtil.error("最后一条");
					listView.setLoadMoreEnabled(false);
					if (resultData.getData() != null) {
						showTotals(resultData.getData());
					}
					ToastUtils.showToast(this, "没有更多了");
				} else {
					records = OrderUtil.toOrderItemList(resultData);
					showTotals(resultData.getData());
					if (records.size() > 0) {
						if (resultData.getData().containsKey("totalnumber")) {
							String totalNumber = (String) resultData.getData().get("totalnumber");
							setLoadMoreState(pageSize, records.size(), Integer.parseInt(totalNumber));

							// A page past the last computed page is not appended. For example,
							// pageIndex 4 against a total of 17 (3 pages) only shows the toast.
							if (pageIndex > calcPageCount(totalNumber))
								ToastUtils.showToast(this, "没有更多了");
							else {
								recordAdapter.addRecords(records);
								recordAdapter.notifyDataSetChanged();
							}
						} else
							LogUtil.info("测试！");
					} else {
						ToastUtils.showToast(this, "没有更多了");
					}
				}
			}
			LoadingDialog.dismiss();
			break;
		}

	}

	@Override
	protected void initView() {
		// recordAdapter and all views must be assigned before selectTab(0) at the end, since it
		// clears the adapter, sets the arrows and writes the totals.
		setContentView(R.layout.activity_gathering_record);
		recordAdapter = new RecordAdapter(this);
		appContext = UserSession.getInstance();
		userInfo = appContext.getUser();
		titleBar = (TitleBar) findViewById(R.id.gathering_record_titlebar);
		listView = (XListView) findViewById(R.id.lv_listview);
		sortArrowUp = (ImageView) findViewById(R.id.activity_gathering_record_leftline);
		sortArrowDown = (ImageView) findViewById(R.id.activity_gathering_record_rightline);
		// Load-more starts off; setLoadMoreState turns it on after a response if more pages exist.
		listView.setLoadMoreEnabled(false);
		listView.setAdapter(recordAdapter);
		titleBar.setSubtitle("");
		tabToday = (TextView) findViewById(R.id.activity_gathering_record_today);
		tabMonth = (TextView) findViewById(R.id.activity_gathering_record_month);
		tabWeek = (TextView) findViewById(R.id.activity_gathering_record_week);
		tvTotalMoney = (TextView) findViewById(R.id.activity_gathering_record_totelMoney);
		tvTotalCount = (TextView) findViewById(R.id.activity_gathering_record_totelCount);
		tvRecordCount = (TextView) findViewById(R.id.tv_notice);
		tvTotalMoney.setText("0.00元");
		// Set before selectTab so the first query sends queryCode 4.
		sortMode = 0;
		selectTab(0);
	}

	@Override
	protected void initData() {
		setupTitleBar(titleBar);
		titleBar.showDropdown(new GatheringRecordTabSelectListener(this));
		tabMonth.setOnClickListener(new RecordTabOneListener(this));
		tabToday.setOnClickListener(new RecordTabZeroListener(this));
		tabWeek.setOnClickListener(new RecordTabTwoListener(this));
		listView.setRefreshListener(new GatheringRecordRefreshListener(this));

	}

	/**
	 * Submits a new GatheringRecordLoadTask for this activity to ThreadPools.getMainPool(). The
	 * dialog and list reset happen first, on the calling thread.
	 */
	protected void loadRecords() {
		if (showDialog) {
			LoadingDialog.show(this);
			resetList();
		}
		GatheringRecordLoadTask loadTask = new GatheringRecordLoadTask(this);
		ThreadPools.getMainPool().execute(loadTask);
	}

}
