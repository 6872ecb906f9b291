/*
 * Tab handler for TransMoneyActicity that sets the period, clears the visible fragment with null
 * data and then requests fresh data for that period.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.OnTabSelectedListener;

class TransMoneyTypeListener implements OnTabSelectedListener {
    final TransMoneyActicity activity;

    TransMoneyTypeListener(TransMoneyActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int type) {
        LogUtil.error("type:" + type);
        // Uses the same mapping as the business tabs: 3 gives "1", 2 gives "2", and anything else
        // gives "3".
        if (3 == type) {
            activity.period = "1";
        } else if (2 == type) {
            activity.period = "2";
        } else {
            activity.period = "3";
        }
        // currentMode is static, so the choice between the summary and the detail fragment follows
        // the class-wide mode, not this instance.
        if (TransMoneyActicity.currentMode == TransMoneyActicity.MODE_FIRST) {
            activity.summaryFragment.showPeriod(activity.period, null);
        } else {
            activity.detailFragment.updateData(activity.period, null);
        }
        activity.requestData(activity.period);
    }
}
