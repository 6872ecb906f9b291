/*
 * Draws a pie chart of takings by payment type over a chosen period. updateData turns the server
 * totals for cash, Alipay and WeChat into chart entries and relabels the chart and caption with
 * the period. createView starts the chart with no data, using the period code from the host
 * TransMoneyActicity, and the button asks the host for its summary.
 */
package com.gardetra.auscashier.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.TransMoneyActicity;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.LogUtil;
import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.d.l;
import com.github.mikephil.charting.d.m;
import com.github.mikephil.charting.h.a_2;
import com.github.mikephil.charting.h.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class StatisticsFragment extends BaseFragment {

    private String period = "近7天";
    private PieChart chart;
    private Button button;
    private TextView totalText;

    /**
     * The order fixes the names by position: cash at 0, Alipay at 1 and WeChat at 2, matching the
     * index numbers given to the entries in setupChartData.
     */
    private ArrayList createPaymentList(){
        ArrayList paymentTypeList = new ArrayList();
        paymentTypeList.add("现金");
        paymentTypeList.add("支付宝");
        paymentTypeList.add("微信");
        return paymentTypeList;
    }
    
    private void bindListeners() {
        button.setOnClickListener(new ChartButtonListener(this));
    }
    private void setupChartData(XmlResult result){
        
        // A null result, as createView passes, leaves the chart data untouched, so only the period
        // labels change.
        if (result != null ){
            ArrayList entries = new ArrayList();
            HashMap<String, String> map = result.getData();
            Set<String> keys = map.keySet();
            // Keys are matched ignoring case and other keys are skipped; each value must parse as
            // a float or parseFloat throws. Map order decides the order of the entries, so each
            // entry carries an explicit index that matches its name's position in
            // createPaymentList.
            for (String key : keys) {
                if(key.equalsIgnoreCase("alipaytotalmoney")) {
                    entries.add(new h(Float.parseFloat(map.get(key)), 1));
                }else if(key.equalsIgnoreCase("wxtotalmoney")){
                    entries.add(new h(Float.parseFloat(map.get(key)), 2));
                }else if(key.equalsIgnoreCase("cashtotalmoney")){
                    entries.add(new h(Float.parseFloat(map.get(key)), 0));
                }
            }
            m dataSet = new m(entries,"");
            dataSet.b(2f);
            dataSet.a(a_2.f);
            ArrayList typeList = this.createPaymentList();
            l data = new l(typeList, dataSet);
            this.styleChart(data);
        }
    }
    
    private void styleChart(l data){
        
        chart.a("");
        chart.c(52f);
        chart.d(57f);
        chart.b(period);
        chart.a(activity.typeface);
        chart.b(18f);
        chart.a(true);
        data.a(new e());
        data.a(activity.typeface);
        data.a(11f);
        data.b(Color.WHITE);
        chart.a(data);
        chart.I().a(f.RIGHT_OF_CHART);
        chart.a(900, 900);
    }

    @Override
    protected View createView() {
        
        View view = activity.inflateView(R.layout.fragment_trans_money_pie_chart);
        
        chart = (PieChart) view.findViewById(R.id.pie_chart_money);
        button = (Button) view.findViewById(R.id.bt_pie_chart);
        totalText = (TextView) view.findViewById(R.id.tv_pie_chart_des);
        bindListeners();
        updateData(((TransMoneyActicity)activity).getPeriod(), null);
        return view;
    }
    
    public void updateData(String typeMethod, XmlResult result) {
        
        LogUtil.error("typeMethod:" + typeMethod);
        setupChartData(result);
        // Codes "1", "2" and "3" choose the last 7 days, this month and this year; any other code
        // keeps the previous period.
        if("1".equals(typeMethod)){
            period = "近7天";
            chart.b(period);
        }else if("2".equals(typeMethod)){
            period = "本月";
        }else if("3".equals(typeMethod)){
            period = "本年";
        }
        // This call follows every branch, so it replaces the plain period set for code "1", and
        // the text always carries the not-including-today suffix.
        chart.b(period + "(不含当日)");
        if(totalText != null){
            totalText.setText(period +"，收款方式占比统计");
        }
    }
}
