/*
 * Shows payment-amount analysis for a period in one of two fragments, both created once in
 * initView. showSummary and showDetail set the static currentMode, add the matching fragment to
 * rl_chart_layout through addFragmentIfAbsent, and request fresh data. Message 26 then passes the
 * period and response fields to whichever fragment currentMode selects.
 */
package com.gardetra.auscashier.activitys;

import android.os.Message;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.fragment.StatisticsFragment;
import com.gardetra.auscashier.fragment.TransChartFragment;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

/**
 * 收款额分析图表
 */
public class TransMoneyActicity extends BaseActivity {

    private static String[] periodNames = {"近7天", "本月", "本年"};

    /**
     * 标题
     */
    private TitleBar titleBar;

    TransChartFragment summaryFragment;
    StatisticsFragment detailFragment;
    static int MODE_FIRST = 1;
    private static int MODE_SECOND = 2;

    /**
     * This field is static, so every instance shares the mode; initView resets it to MODE_FIRST
     * through showSummary.
     */
    static int currentMode = MODE_FIRST;

    String period = "1";

    XmlResult response;

    /**
     * MODE_FIRST routes to summaryFragment; any other value routes to detailFragment.
     */
    private void loadCurrentMode() {

        if (currentMode == MODE_FIRST) {
            summaryFragment.showPeriod(this.period, this.response);
        } else {
            detailFragment.updateData(this.period, this.response);
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
        case 26:
            loadCurrentMode();
            break;

        default:
            break;
        }
    }
    
    /**
     * Runs TransMoneyTask on the main pool. The period field is not changed here, so getPeriod
     * still returns the earlier value.
     */
    public void requestData(String period){
        LoadingDialog.show(this);
        TransMoneyTask task = new TransMoneyTask(this,period);
        ThreadPools.getMainPool().execute(task);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_trans_money);
        titleBar = (TitleBar) findViewById(R.id.trans_money_titlebar);
        titleBar.setTitleAndOptions("收款额分析", periodNames);
        summaryFragment = new TransChartFragment();
        detailFragment = new StatisticsFragment();
        showSummary();
    }

    @Override
    protected void initData() {
        setupTitleBar(titleBar);
        titleBar.showDropdown(new TransMoneyTypeListener(this));
    }

    public String getPeriod() {
        return this.period;
    }

    public void showSummary() {

        // The mode is set before the request so that the reply is routed to this fragment.
        currentMode = MODE_FIRST;
        addFragmentIfAbsent(R.id.rl_chart_layout, summaryFragment);
        requestData(this.period);
    }

    public void showDetail() {
        currentMode = MODE_SECOND;
        addFragmentIfAbsent(R.id.rl_chart_layout, detailFragment);
        requestData(this.period);
    }

}
