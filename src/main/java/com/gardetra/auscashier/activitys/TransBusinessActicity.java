/*
 * Shows the number of payments over a chosen period as a line chart plus a one-line summary.
 * initView sets up the title dropdown and calls requestBusinessData at once. That method updates
 * the summary, shows a loading dialog and runs TransBusinessTask on the main pool. The reply
 * arrives as message 27, after which showBusinessChart reads the response field, refreshes the
 * count text and builds chart data from the response's trades list.
 */
package com.gardetra.auscashier.activitys;

import android.graphics.Color;
import android.os.Message;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * 收款笔数分析图表
 */
public class TransBusinessActicity extends BaseActivity {

    /**
     * 筛选类型
     */
    private static String[] periodNames = {"近7天", "本月", "本年"};

    /**
     *
     * 统计天数 1 近七天 2 本月 3 本年
     */
    String period = "1";

    /**
     * Holds the last count read from a response; it is null before the first reply, and
     * updateCountText prints that as 0.
     */
    private String businessCount;
    /**
     * 标题
     */
    private TitleBar titleBar;

    /**
     * 笔数分析图表
     */
    private LineChart chart;

    /**
     * 笔数
     */
    private TextView countText;

    /**
     * Read by showBusinessChart on message 27; a null response leaves the chart and the text
     * unchanged.
     */
    XmlResult response;

    private void setChartData(com.github.mikephil.charting.d.i data) {
        // A null data object returns before any chart setting is touched.
        if (data == null) return;

        chart.a("");

        chart.a(false);

        com.github.mikephil.charting.c.j xAxis = chart.u();
        xAxis.a(com.github.mikephil.charting.c.k.BOTTOM);
        xAxis.a(typeface);
        xAxis.a(false);
        xAxis.b(true);

        com.github.mikephil.charting.c.l leftAxis = chart.s();
        leftAxis.a(typeface);
        leftAxis.a(5);

        com.github.mikephil.charting.c.l rightAxis = chart.t();
        rightAxis.a(typeface);
        rightAxis.a(5);
        rightAxis.a(false);

        // set data
        chart.a(data);

        chart.b(750);
    }

    private void updateCountText(String period, String businessCount) {
        // Any period other than "1" or "2", including null, takes the yearly label. Example:
        // period "2" with count "15" gives "本月(不含当日),累计交易笔数15笔", and an empty or null count prints
        // 0.
        String dateRangeTitleText;
        if ("1".equals(period)) {
            dateRangeTitleText = "近7天(不含当日)";
        } else if ("2".equals(period)) {
            dateRangeTitleText = "本月(不含当日)";
        } else {
            dateRangeTitleText = "本年(不含当日)";
        }
        countText.setText(dateRangeTitleText + "," + "累计交易笔数" + (StringUtils.isEmpty(businessCount) ? "0" : businessCount) + "笔");
    }

    private void showBusinessChart() {

        if (response != null) {
            businessCount = (String) response.getData().get("countbusiness");
            updateCountText(period, businessCount);
            ArrayList<com.github.mikephil.charting.d.h> yVals = new ArrayList<com.github.mikephil.charting.d.h>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<HashMap<String, String>> trades = response.getTrades();
            // Each trade map yields exactly one y entry, and keys are matched case-insensitively,
            // so "Dates" and "dates" are treated alike.
            for (int i = 0; i < trades.size(); i++) {
                String dates = null;
                HashMap<String, String> trade = trades.get(i);
                // A trade with none of the three business keys is charted as 0.
                String value = "0";
                Set<String> keys = trade.keySet();
                for (String key : keys) {
                    if (key.equalsIgnoreCase("weekBusiness") || key.equalsIgnoreCase("monthBusiness") || key.equalsIgnoreCase("yearBusiness")) {
                        value = trade.get(key);
                    } else if (key.equalsIgnoreCase("dates")) {
                        dates = trade.get(key);
                        // A label is added only when the trade has a dates key, so xVals can end
                        // up shorter than yVals.
                        xVals.add(dates);
                    }
                }
                // The value must parse as a float; the loop index i is passed with it as the
                // second argument.
                yVals.add(new com.github.mikephil.charting.d.h(Float.parseFloat(value), i));
            }
            // create a dataset
            com.github.mikephil.charting.d.j set1 = new com.github.mikephil.charting.d.j(yVals, "全部 ");
            set1.c(2.5f);
            set1.b(4.5f);
            set1.a(Color.rgb(244, 117, 117));
            set1.a(false);

            ArrayList<com.github.mikephil.charting.d.j> dataSets = new ArrayList<com.github.mikephil.charting.d.j>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            com.github.mikephil.charting.d.i data = new com.github.mikephil.charting.d.i(xVals, dataSets);
            setChartData(data);
        }

    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
        case 27:
            // 收款笔数
            showBusinessChart();
            break;

        default:
            break;
        }
    }

    /**
     * The period parameter feeds the summary text and the task, but this method does not assign
     * the period field that showBusinessChart later uses for its label. The previous count stays
     * on screen next to the new period label until the reply arrives.
     */
    public void requestBusinessData(String period) {
        updateCountText(period, businessCount);
        LoadingDialog.show(this);
        TransBusinessTask task = new TransBusinessTask(this, period);
        ThreadPools.getMainPool().execute(task);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_trans_business);
        titleBar = (TitleBar) findViewById(R.id.trans_business_titlebar);
        titleBar.setTitleAndOptions("收款笔数分析", periodNames);
        chart = (LineChart) findViewById(R.id.chart_business);
        countText = (TextView) findViewById(R.id.tv_line_chart_des);
        // The first request starts here in initView, before initData attaches the dropdown
        // listener.
        requestBusinessData(this.period);
    }

    @Override
    protected void initData() {
        setupTitleBar(titleBar);
        titleBar.showDropdown(new TransBusinessTypeListener(this));
    }
}
