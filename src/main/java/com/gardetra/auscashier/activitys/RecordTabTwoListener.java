/*
 * Switches to tab 2 with isRefreshing false and the record count view visible, the same settings
 * as RecordTabOneListener, then clears the previous totals.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class RecordTabTwoListener implements View.OnClickListener {

        final GatheringRecordActivity activity;

        RecordTabTwoListener(GatheringRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.isRefreshing = false;
            activity.selectTab(2);
            activity.tvRecordCount.setVisibility(View.VISIBLE);
            // 清空上一次的记录总数
            activity.resetTotals();
        }
    }
