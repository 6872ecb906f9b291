/*
 * Switches to tab 1 with isRefreshing false and the record count view visible, then clears the
 * previous totals. Tab 0 differs only by setting isRefreshing true and hiding the count.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class RecordTabOneListener implements View.OnClickListener {

        final GatheringRecordActivity activity;

        RecordTabOneListener(GatheringRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.isRefreshing = false;
            activity.selectTab(1);
            activity.tvRecordCount.setVisibility(View.VISIBLE);
            // 清空上一次的记录总数
            activity.resetTotals();
        }
    }
