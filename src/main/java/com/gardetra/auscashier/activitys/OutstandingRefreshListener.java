/*
 * Pull-to-refresh and load-more callbacks for OutstandingAmountActivity. Each one sets isRefresh
 * and currentPage before calling loadOrders, because LoadOutstandingTask reads both to pick the
 * page and the message it posts.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.XListListener;

/**
 * 下拉刷新与加载更多事件监听器
 * 处理下拉刷新及加载更多操作，调整页码并触发数据加载。
 */
class OutstandingRefreshListener implements XListListener {
    final OutstandingAmountActivity activity;

    OutstandingRefreshListener(OutstandingAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        LogUtil.info("==================onRefresh==================");
        // 下拉刷新
        activity.isRefresh = true; // 标记为刷新
        activity.currentPage = 1; // 重置页码
        activity.loadOrders();
    }

    @Override
    public void onLoadMore() {
        LogUtil.info("==================onLoadMore==================");
        // 加载更多
        activity.isRefresh = false; // 标记为加载更多
        // Counts on from the last requested page, for example 3 becomes 4; a refresh first resets
        // it to 1.
        activity.currentPage = activity.currentPage + 1; // 递增页码
        activity.loadOrders();
    }

}
