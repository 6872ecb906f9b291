/*
 * Switches to tab 0 with isRefreshing true and the record count view set to GONE, so it takes no
 * layout space. It then clears the previous totals.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class RecordTabZeroListener implements View.OnClickListener {

        final GatheringRecordActivity activity;

        RecordTabZeroListener(GatheringRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.isRefreshing = true;
            activity.selectTab(0);
            activity.tvRecordCount.setVisibility(View.GONE);
            // 清空上一次的记录总数
            activity.resetTotals();
        }
    }
