/*
 * Click handler for the pie chart screen's button; it asks the host to show its summary and does
 * nothing when the host is not a TransMoneyActicity.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

import com.gardetra.auscashier.activitys.TransMoneyActicity;

class ChartButtonListener implements View.OnClickListener {
    ChartButtonListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.activity instanceof TransMoneyActicity) {
            ((TransMoneyActicity) fragment.activity).showSummary();
        }
    }

    private final StatisticsFragment fragment;
}
