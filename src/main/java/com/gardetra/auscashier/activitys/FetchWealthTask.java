/*
 * Worker-thread fetch of the account balance that copies the amounts and the first bank code into
 * MyWealthActivity fields. It then posts WealthUpdateRunnable or NoWealthDataRunnable to the UI
 * thread, depending on the reply flag.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

import java.util.HashMap;

/**
 * 财富数据获取任务
 * <p>
 * 从服务器获取用户账户余额、提现额度、未结金额等财富信息，
 * 并在主线程更新 UI 界面，或在无数据时给出提示。
 * </p>
 */
class FetchWealthTask implements Runnable {
    final MyWealthActivity activity;

    FetchWealthTask(MyWealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Kept on the activity so the runnables posted later read values from the same reply.
            activity.balanceResult = activity.apiService.getAccountBalance();
            if (activity.balanceResult != null) {
                LogUtil.info("aa=" + activity.balanceResult.getFlag());
                String flag = activity.balanceResult.getFlag();
                // Only flag "00" fills the amount fields and posts the update runnable. Flag "022"
                // posts the no-data toast. Any other flag, or a null result, posts no runnable at
                // all.
                if ("00".equals(flag)) {
                    // 获取各类金额数据
                    LogUtil.info("accountblance=" + activity.balanceResult.getData().get("accountblance"));
                    LogUtil.info("withdrawBlance=" + activity.balanceResult.getData().get("withdrawBlance"));
                    // The map values are cast to String, so any value of another type throws
                    // ClassCastException here.
                    activity.accountBalance = (String) activity.balanceResult.getData().get("accountblance");
                    activity.withdrawBalance = (String) activity.balanceResult.getData().get("withdrawBlance");
                    activity.unsettledAmount = (String) activity.balanceResult.getData().get("unsettleAmount");
                    // 获取首个银行账户信息
                    if (activity.balanceResult.getTrades().size() > 0) {
                        // Only the first trade entry is read; with an empty list bankCode keeps
                        // whatever value it had before.
                        LogUtil.info("bankname=" + ((HashMap) activity.balanceResult.getTrades().get(0)).get("bankname"));
                        LogUtil.info("bankcode=" + ((HashMap) activity.balanceResult.getTrades().get(0)).get("bankcode"));
                        activity.bankCode = (String) ((HashMap) activity.balanceResult.getTrades().get(0)).get("bankcode");
                    }
                    // Posted only after every field is assigned, so the UI runnable always sees
                    // the new values.
                    activity.runOnUiThread(new WealthUpdateRunnable(this));
                } else if ("022".equals(flag)) {
                    activity.runOnUiThread(new NoWealthDataRunnable(this));
                }
            }
        } catch (ApiException e) {
            // Exceptions reach the activity's handler, and neither runnable is posted.
            activity.handleException(e);
        }
    }
}
