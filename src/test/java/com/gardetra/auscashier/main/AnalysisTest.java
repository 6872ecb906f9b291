/*
 * Checks the owner's income report and its two analysis screens against orders paid through the
 * server on chosen days. pastOrders and paidOrder set up the data, and openReport reaches
 * AnalysisActivity from the drawer. Each test waits with waitFor for the figures or chart data,
 * which load after the screen opens, before reading them. The trend charts cover the seven days
 * before today, so an order paid today counts only in the report's own totals.
 */
package com.gardetra.auscashier.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AnalysisActivity;
import com.gardetra.auscashier.activitys.GatheringRecordActivity;
import com.gardetra.auscashier.activitys.TransBusinessActicity;
import com.gardetra.auscashier.activitys.TransMoneyActicity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.d.h;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class AnalysisTest extends MainTestBase {

    /** The income report as the owner reaches it: the drawer's record row. */
    private AnalysisActivity openReport() {
        return open(startApp(), R.id.menu_record, AnalysisActivity.class);
    }

    /** Yesterday 20 by Alipay, two days ago 10 by WeChat, three days ago 5 cash, today 7 by Alipay. */
    private void pastOrders() throws Exception {
        paidOrder("20", "alipay", 1);
        paidOrder("10", "TENSCANCODEPAY", 2);
        paidOrder("5", "cash", 3);
        // Today's 7 is there to show that the seven-day charts leave today out.
        paidOrder("7", "alipay", 0);
    }

    /**
     * Turns each entry into "x:value" with getXIndex and getVal, so a whole data set can be
     * compared as one list.
     */
    private static List<String> points(ArrayList<h> entries) {
        List<String> out = new ArrayList<>();
        for (h entry : entries) {
            out.add(entry.getXIndex() + ":" + entry.getVal());
        }
        return out;
    }

    /**
     * Gives the days from seven days ago to yesterday, oldest first, formatted MM-dd to match the
     * chart labels; index 0 is seven days ago and index 6 is yesterday.
     */
    private static List<String> lastWeek() {
        List<String> days = new ArrayList<>();
        for (int d = 7; d >= 1; d--) {
            days.add(LocalDate.now().minusDays(d).format(DateTimeFormatter.ofPattern("MM-dd")));
        }
        return days;
    }

    @Test
    public void incomeReportShowsTodaysTotalsPerChannel() throws Exception {
        signInOwner();
        paidOrder("12.50", "alipay", 0);
        paidOrder("8", "TENSCANCODEPAY", 0);
        paidOrder("3", "cash", 0);
        paidOrder("100", "cash", 1);
        AnalysisActivity report = openReport();
        // Only today's orders count: 12.50 + 8 + 3 = 23.50, while yesterday's cash 100 is left
        // out.
        assertTrue(waitFor(() -> "￥23.50".equals(text(report, R.id.tv_total_money))));
        assertEquals("￥12.50", text(report, R.id.tv_ali_money));
        assertEquals("￥8.00", text(report, R.id.tv_wechat_money));
        assertEquals("￥3.00", text(report, R.id.tv_casher_money));

        // Each analysis row of the report must open its own screen.
        open(report, R.id.menu_trans_money, TransMoneyActicity.class);
        open(report, R.id.menu_trans_business, TransBusinessActicity.class);
        open(report, R.id.menu_trans_record, GatheringRecordActivity.class);
    }

    @Test
    public void amountAnalysisTrendAndPie() throws Exception {
        signInOwner();
        pastOrders();
        TransMoneyActicity money = open(openReport(), R.id.menu_trans_money, TransMoneyActicity.class);
        LineChart line = (LineChart) money.findViewById(R.id.line_chart_money);
        assertTrue(waitFor(() -> line.getData() != null));
        assertEquals("近7天(不含当日),收款趋势图", text(money, R.id.tv_line_chart_des));
        assertEquals(lastWeek(), line.getData().getXVals());
        // Per day: the 5 from three days ago sits at index 4, the 10 from two days ago at index 5
        // and yesterday's 20 at index 6; today's 7 does not appear.
        assertEquals(List.of("0:0.0", "1:0.0", "2:0.0", "3:0.0", "4:5.0", "5:10.0", "6:20.0"),
                points(line.getData().getDataSets().get(0).getEntries()));

        // The button swaps the line chart for the pie, so the pie view is looked up again and may
        // be null until it is shown.
        money.findViewById(R.id.bt_line_chart).performClick();
        assertTrue(waitFor(() -> money.findViewById(R.id.pie_chart_money) != null
                && ((PieChart) money.findViewById(R.id.pie_chart_money)).getData() != null));
        PieChart pie = (PieChart) money.findViewById(R.id.pie_chart_money);
        List<String> labels = pie.getData().getXVals();
        List<String> slices = new ArrayList<>();
        for (h entry : pie.getData().getDataSet().getEntries()) {
            slices.add(labels.get(entry.getXIndex()) + "=" + entry.getVal());
        }
        // The slice order is not fixed, so the label=value pairs are sorted before they are
        // compared.
        slices.sort(null);
        // These are the same three days summed by method (cash 5, WeChat 10, Alipay 20), with
        // today's Alipay 7 left out.
        assertEquals(List.of("微信=10.0", "支付宝=20.0", "现金=5.0"), slices);
        assertEquals("近7天(不含当日)", pie.getCenterText());
        assertEquals("近7天，收款方式占比统计", text(money, R.id.tv_pie_chart_des));

        money.findViewById(R.id.bt_pie_chart).performClick();
        assertTrue(waitFor(() -> money.findViewById(R.id.line_chart_money) != null
                && ((LineChart) money.findViewById(R.id.line_chart_money)).getData() != null));
        // Picking the rb_zfb option reloads the trend for another period, which shows in the
        // changed description.
        pickOption(money, R.id.rb_zfb);
        assertTrue(waitFor(() -> "本月(不含当日),收款趋势图".equals(text(money, R.id.tv_line_chart_des))));
    }

    @Test
    public void countAnalysisLine() throws Exception {
        signInOwner();
        pastOrders();
        // A second order yesterday makes that day's count 2 although its amounts differ, so this
        // chart counts orders and does not sum amounts.
        paidOrder("1", "cash", 1);
        TransBusinessActicity count = open(openReport(), R.id.menu_trans_business, TransBusinessActicity.class);
        LineChart line = (LineChart) count.findViewById(R.id.chart_business);
        assertTrue(waitFor(() -> line.getData() != null));
        // Counted over the seven days before today: 2 yesterday, 1 two days ago and 1 three days
        // ago, 4 in total.
        assertEquals("近7天(不含当日),累计交易笔数4笔", text(count, R.id.tv_line_chart_des));
        assertEquals(lastWeek(), line.getData().getXVals());
        assertEquals(List.of("0:0.0", "1:0.0", "2:0.0", "3:0.0", "4:1.0", "5:1.0", "6:2.0"),
                points(line.getData().getDataSets().get(0).getEntries()));

        // The rb_wx option changes the period; only the start of the description is checked, since
        // older orders may fall outside the current year depending on the run date.
        pickOption(count, R.id.rb_wx);
        assertTrue(waitFor(() -> text(count, R.id.tv_line_chart_des).startsWith("本年(不含当日),累计交易笔数")));
    }
}
