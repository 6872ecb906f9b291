package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.Log2;

    /**
     * Loads the account and withdrawable balances and the first bound bank card, then refreshes
     * the view.
     */
    class AccountBalanceLoadTask implements Runnable {

        final AccountBalanceActivity activity;

        AccountBalanceLoadTask(AccountBalanceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                activity.response = activity.apiService.getAccountBalance();
                if (activity.response != null) {
                    Log2.info("aa=" + activity.response.getCode());
                    // Only code "00" updates fields or the view; any other code changes nothing
                    // and shows nothing.
                    if ("00".equals(activity.response.getCode())) {

                        Log2.info("accountblance="
                                + activity.response.getData().get("accountblance"));
                        Log2.info("withdrawBlance="
                                + activity.response.getData().get("withdrawBlance"));

                        // The keys "accountblance" and "withdrawBlance" must match the response
                        // exactly as spelled here.
                        activity.accountBalance = activity.response.getData().get("accountblance");
                        activity.withdrawBalance = activity.response.getData().get("withdrawBlance");
                        // With an empty card list, accountNo keeps its previous value, and the
                        // withdraw click then shows "no bound card".
                        if (activity.response.getList().size() > 0) {
                            Log2.info("bankname="
                                    + activity.response.getList().get(0).get("bankname"));
                            Log2.info("bankcode="
                                    + activity.response.getList().get(0).get("bankcode"));
                            activity.accountNo = activity.response.getList().get(0).get("bankcode");
                        }
                        // View updates are posted to the UI thread, because this task writes only
                        // fields.
                        activity.runOnUiThread(new WealthViewUpdateRunnable(this));
                    }
                }
            } catch (ApiException ex) {
                activity.handleException(ex);
            }
        }

    }
