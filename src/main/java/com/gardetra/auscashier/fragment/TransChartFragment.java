/*
 * Draws a line chart of takings for a period chosen by the host TransMoneyActicity, together with
 * a title that names the period. createView binds the views and calls showPeriod with the
 * activity's period and no data, so at first only the title is set. Later showPeriod calls with a
 * query result turn each trade map into one chart point and one date label and draw them. The
 * button forwards clicks to the activity through ChartRefreshListener.
 */
package com.gardetra.auscashier.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.TransMoneyActicity;
import com.gardetra.auscashier.model.XmlResult;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class TransChartFragment extends BaseFragment {

	private LineChart trendChart;
	private Button actionButton;
	private TextView chartTitleView;

	//为按钮添加点击事件
	private void bindButton() {
		actionButton.setOnClickListener(new ChartRefreshListener(this));
	}

	//填充图表数据
	@SuppressWarnings("unchecked")
	private void fillChartData(XmlResult queryResponse) {
		if (queryResponse != null) {
			// Reads each trade map's keys without regard to letter case. A "totalmoney" value
			// becomes the point's value, or "0" when that key is absent, paired with the item's
			// index. Each "dates" value is added to the label list.
			ArrayList<com.github.mikephil.charting.d.h> orderEntries = new ArrayList<com.github.mikephil.charting.d.h>();
			ArrayList<String> dateLabels = new ArrayList<String>();
			ArrayList<HashMap> tradeItems = queryResponse.getTrades();

			for (int i = 0; i < tradeItems.size(); i++) {
				HashMap tradeItem = tradeItems.get(i);
				String amount = "0";
				Set keys = tradeItem.keySet();
				for (Object name : keys) {
					String key = (String) name;
					if (key.equalsIgnoreCase("totalmoney")) {
						amount = (String) tradeItem.get(key);
					} else {
						if (key.equalsIgnoreCase("dates")) {
							dateLabels.add((String) tradeItem.get(key));
						}
					}
				}
				// For example, an item with totalmoney "12.5" at index 3 adds 12.5 at position 3.
				// A value that is not a number makes Float.parseFloat throw NumberFormatException
				// out of this method.
				orderEntries.add(new com.github.mikephil.charting.d.h(Float.parseFloat(amount), i));
			}

			// 创建数据集
			com.github.mikephil.charting.d.j od = new com.github.mikephil.charting.d.j(orderEntries, "全部 ");
			od.c(2.5f);
			od.b(4.5f);
			// 设置线颜色
			od.a(Color.rgb(244, 117, 117));
			od.a(false);

			ArrayList<com.github.mikephil.charting.d.j> dataSets = new ArrayList<com.github.mikephil.charting.d.j>();
			dataSets.add(od);

			com.github.mikephil.charting.d.i data = new com.github.mikephil.charting.d.i(dateLabels, dataSets);

			// 绘制图表
			drawChart(data);
		}
	}

	//绘制图表
	private void drawChart(com.github.mikephil.charting.d.i data) {
		// A null argument leaves the chart untouched. Otherwise the activity's shared typeface is
		// applied to the axis objects returned by u(), s() and t() before the data is handed to
		// the chart.
		if (data != null) {
			trendChart.a("");
			trendChart.a(false);
			com.github.mikephil.charting.c.j xl = trendChart.u();
			xl.a(com.github.mikephil.charting.c.k.BOTTOM);
			xl.a(activity.typeface);

			xl.a(false);

			xl.b(true);

			com.github.mikephil.charting.c.l leftAxis = trendChart.s();
			leftAxis.a(activity.typeface);
			leftAxis.a(5);

			com.github.mikephil.charting.c.l rightAxis = trendChart.t();
			rightAxis.a(activity.typeface);
			rightAxis.a(5);
			rightAxis.a(false);

			trendChart.a(data);
			trendChart.b(750);
		}
	}

	@Override
	protected View createView() {
		View rootView = activity.inflateView(R.layout.fragment_trans_money_line_chart);
		trendChart = (LineChart) rootView.findViewById(R.id.line_chart_money);
		actionButton = (Button) rootView.findViewById(R.id.bt_line_chart);
		chartTitleView = (TextView) rootView.findViewById(R.id.tv_line_chart_des);
		bindButton();
		// The cast requires the host to be a TransMoneyActicity; any other host throws
		// ClassCastException. The null data means only the title is set until a later showPeriod
		// call supplies results.
		showPeriod(((TransMoneyActicity) activity).getPeriod(), null);
		return rootView;
	}

	public void showPeriod(String period, XmlResult queryResponse) {
		// A null result is skipped inside fillChartData, so the chart keeps whatever it already
		// shows.
		fillChartData(queryResponse);

		// Period "1" names the last 7 days and "2" names the current month; any other value, null
		// included, names the current year. Each title excludes the current day.
		String title = "1".equals(period) ? "近7天(不含当日)" : "2".equals(period)
				? "本月(不含当日)"
				: "本年(不含当日)";
		// The title view is null until createView has bound it, so a call made before that updates
		// only the chart data.
		if (chartTitleView != null) {
			chartTitleView.setText(title + ",收款趋势图");
		}
	}
}
