package com.gardetra.auscashier.activitys;

import android.os.Handler;
import android.os.Message;

    /**
     * Every message, whatever its what, calls viewPager.setCurrentItem with the current currentPage.
     */
    class InitPayPwdHandler extends Handler {

        final InitPayPwdActivity activity;

        InitPayPwdHandler(InitPayPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            activity.viewPager.setCurrentItem(activity.currentPage);
        }

    }
