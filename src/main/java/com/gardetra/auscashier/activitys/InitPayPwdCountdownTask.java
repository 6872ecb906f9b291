package com.gardetra.auscashier.activitys;

import java.util.TimerTask;

/**
 * Timer tick that advances scrollDelay by one and wakes the handler.
 */
class InitPayPwdCountdownTask extends TimerTask {

        final InitPayPwdActivity activity;

        InitPayPwdCountdownTask(InitPayPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // No tick while a finger is on the pager.
            if (!activity.isAutoScrolling) {
                return;
            }
            // The page listener sets scrollDelay on the UI thread, so the increment holds the lock.
            synchronized (activity) {
                activity.scrollDelay = activity.scrollDelay + 1;
            }
            // The handler ignores this value; any message has the same effect.
            activity.scrollHandler.sendEmptyMessage(10101);
        }
    }
