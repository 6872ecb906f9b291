/*
 * Runs off the UI thread to fetch the account balance through activity.apiService and copies the
 * balance fields and the first trade's bank code onto the activity. It then posts
 * WealthViewUpdateRunnable to the UI thread. Nothing is posted unless the response is non-null and
 * its flag is "00". An ApiException goes to activity.handleException instead.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

import java.util.HashMap;

    class AccountBalanceLoadTask implements Runnable {

        final AccountBalanceActivity activity;

        AccountBalanceLoadTask(AccountBalanceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                // xmlResult is assigned before any check, so a null or non-"00" reply still
                // replaces the previous one on the activity.
                activity.xmlResult = activity.apiService.getAccountBalance();
                if (activity.xmlResult != null) {
                    LogUtil.info("aa=" + activity.xmlResult.getFlag());
                    if ("00".equals(activity.xmlResult.getFlag())) {

                        LogUtil.info("accountblance="
                                + activity.xmlResult.getData().get("accountblance"));
                        LogUtil.info("withdrawBlance="
                                + activity.xmlResult.getData().get("withdrawBlance"));

                        // Both values are cast to String; a value of another type throws
                        // ClassCastException, which the catch below does not handle.
                        activity.accountBalance = (String) activity.xmlResult.getData().get("accountblance");
                        activity.withdrawBalance = (String) activity.xmlResult.getData().get("withdrawBlance");
                        // Only the first trade entry is read, and its "bankcode" becomes
                        // accountNo. With no trades, accountNo keeps its earlier value.
                        if (activity.xmlResult.getTrades().size() > 0) {
                            LogUtil.info("bankname="
                                    + ((HashMap) activity.xmlResult.getTrades().get(0)).get("bankname"));
                            LogUtil.info("bankcode="
                                    + ((HashMap) activity.xmlResult.getTrades().get(0)).get("bankcode"));
                            activity.accountNo = (String) ((HashMap) activity.xmlResult.getTrades().get(0)).get("bankcode");
                        }
                        // Posted only after accountBalance, withdrawBalance and accountNo have
                        // been assigned.
                        activity.runOnUiThread(new WealthViewUpdateRunnable(this));
                    }
                }
            } catch (ApiException ex) {
                activity.handleException(ex);
            }
        }

    }
