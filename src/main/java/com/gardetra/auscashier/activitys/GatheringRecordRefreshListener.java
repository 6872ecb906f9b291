/*
 * List listener that drives paging. Refresh resets pageIndex to 1 and load-more advances it by
 * one; both set autoRefresh before calling loadRecords. GatheringRecordLoadTask reads autoRefresh
 * to pick message 1 or 2. For example, starting from page 1, two load-mores request pages 2 and
 * then 3.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.XListListener;

class GatheringRecordRefreshListener implements XListListener {

        final GatheringRecordActivity activity;

        GatheringRecordRefreshListener(GatheringRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {

            LogUtil.info("==================onRefresh==================");
            activity.autoRefresh = true;
            activity.pageIndex = 1;
            activity.loadRecords();
        }

        @Override
        public void onLoadMore() {
            LogUtil.info("==================onLoadMore==================");
            activity.autoRefresh = false;
            activity.pageIndex += 1;
            activity.loadRecords();
        }
    }
