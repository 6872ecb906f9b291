/*
 * Background job that queries records using date, code and paging fields on the activity and
 * stores the result in resultData. It then tells the handler whether to replace or append.
 * Afterwards it posts GatheringRecordDoneCallback, or handleException followed by
 * GatheringRecordErrorCallback when the API throws.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

/**
 * Loads one page of gathering records.
 */
class GatheringRecordLoadTask implements Runnable {

        final GatheringRecordActivity activity;

        GatheringRecordLoadTask(GatheringRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Cleared at the start of every run; GatheringRecordTabSelectListener sets it to true
            // just before calling loadRecords.
            activity.showDialog = false;
            try {
                if (activity.userInfo != null) {
                    // Called before queryCode, startDate and endDate are read below.
                    activity.prepareQuery();

                    // Query code "0" calls queryPayInfo with only the date range and ignores
                    // pageSize and pageIndex. Any other code calls the paged getPayInfo.
                    if ("0".equals(activity.queryCode)) {
                        activity.resultData = activity.apiService.queryPayInfo(activity.startDate, activity.endDate);
                    } else {
                        LogUtil.info("pageNum ======================= >"
                                + activity.pageIndex);
                        String operator;
                        // When cashierState is 12, the logged-in user's name is passed as
                        // operator; otherwise operator is null.
                        if (activity.cashierState == 12) {
                            operator = UserSession.getInstance().getUser().getUserName();
                        } else {
                            operator = null;
                        }
                        activity.resultData = activity.apiService.getPayInfo(activity.pageSize,
                                activity.pageIndex,
                                activity.queryCode,
                                activity.startDate, activity.endDate, activity.queryType, operator);
                    }

                    if (activity.resultData != null) {
                        LogUtil.info("isRefresh ======================= >"
                                + activity.autoRefresh);
                        // GatheringRecordRefreshListener sets autoRefresh to true on refresh,
                        // which sends message 1, and to false on load-more, which sends message 2.
                        if (activity.autoRefresh) {
                            activity.sendMessage(1, null);
                        } else {
                            activity.sendMessage(2, null);
                        }
                    }
                }

                // 通知UI线程停止“刷新”列表项的动画
                activity.runOnUiThread(new GatheringRecordDoneCallback(this));
            } catch (ApiException ex) {
                activity.handleException(ex);

                // 通知UI线程停止“加载中”列表项的动画
                activity.runOnUiThread(new GatheringRecordErrorCallback(this));
            }
        }

    }
