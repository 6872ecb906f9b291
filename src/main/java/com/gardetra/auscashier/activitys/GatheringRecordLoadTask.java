package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

/**
 * Loads one page of gathering records; the field named task holds the activity.
 */
class GatheringRecordLoadTask implements Runnable {

        final GatheringRecordActivity task;

        GatheringRecordLoadTask(GatheringRecordActivity task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Cleared at the start of each load; the tab-select listener sets it back to true.
            task.showDialog = false;
            try {
                if (task.userInfo != null) {
                    task.prepareQuery();

                    // queryCode "0" uses queryPayInfo with only the date range; any other code
                    // uses the paged, filtered getPayInfo.
                    if ("0".equals(task.queryCode)) {
                        task.resultData = task.apiService.queryPayInfo(task.startDate, task.endDate);
                    } else {
                        LogUtil.info("pageNum ======================= >"
                                + task.pageIndex);
                        String operator;
                        if (task.cashierState == 12) {
                            operator = UserSession.getInstance().getUser().getUserName();
                        } else {
                            // No operator is sent outside cashierState 12, so those queries are
                            // not limited to one user.
                            operator = null;
                        }
                        task.resultData = task.apiService.getPayInfo(task.pageSize,
                                task.pageIndex,
                                task.queryCode,
                                task.startDate, task.endDate, task.queryType, operator);
                    }

                    if (task.resultData != null) {
                        LogUtil.info("isRefresh ======================= >"
                                + task.autoRefresh);
                        // autoRefresh is true after a pull-to-refresh (pageIndex reset to 1) and
                        // false after load-more, picking message 1 or 2.
                        if (task.autoRefresh) {
                            task.sendMessage(1, null);
                        } else {
                            task.sendMessage(2, null);
                        }
                    }
                }

                // 通知UI线程停止“刷新”列表项的动画
                task.runOnUiThread(new GatheringRecordDoneCallback(this));
            } catch (ApiException ex) {
                task.handleException(ex);

                // 通知UI线程停止“加载中”列表项的动画
                task.runOnUiThread(new GatheringRecordErrorCallback(this));
            }
        }

    }
