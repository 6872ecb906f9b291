/*
 * Tab selection handler that clears the previous totals, stores the tag as sortMode, sets
 * showDialog and reloads the records. GatheringRecordLoadTask clears showDialog again when it
 * starts.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.OnTabSelectedListener;

class GatheringRecordTabSelectListener implements OnTabSelectedListener {

        final GatheringRecordActivity activity;

        GatheringRecordTabSelectListener(GatheringRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabSelected(int tag) {
            LogUtil.error("tag:" + tag);
            // 清空上一次的记录总数
            activity.resetTotals();

            activity.sortMode = tag;
            activity.showDialog = true;

            activity.loadRecords();

        }
    }
