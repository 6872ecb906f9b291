/*
 * Maps a selected tab to a period string, stores it on TransBusinessActicity and requests business
 * data for that period.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.OnTabSelectedListener;

class TransBusinessTypeListener implements OnTabSelectedListener {
    final TransBusinessActicity activity;

    TransBusinessTypeListener(TransBusinessActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int type) {
        LogUtil.error("TAG" + type);
        // Tab 3 gives period "1", tab 2 gives "2", and any other value, such as 1, gives "3".
        if (3 == type) {
            activity.period = "1";
        } else if (2 == type) {
            activity.period = "2";
        } else {
            activity.period = "3";
        }
        activity.requestBusinessData(activity.period);
    }
}
