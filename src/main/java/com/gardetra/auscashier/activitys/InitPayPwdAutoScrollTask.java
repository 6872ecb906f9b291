/*
 * TimerTask that drives InitPayPwdActivity's auto-scroll from the timer thread: while
 * isAutoScrolling is set, each tick bumps currentPage under the activity's lock and then signals
 * scrollHandler.
 */
package com.gardetra.auscashier.activitys;

import java.util.TimerTask;

/**
 * Timer tick that advances currentPage by one and wakes the handler.
 */
class InitPayPwdAutoScrollTask extends TimerTask {

        final InitPayPwdActivity activity;

        InitPayPwdAutoScrollTask(InitPayPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // No tick while a finger is on the pager.
            if (!activity.isAutoScrolling) {
                return;
            }
            // The page listener sets currentPage on the UI thread, so the increment holds the lock.
            synchronized (activity) {
                // No bound is applied here, so 4 simply becomes 5 and keeping the page in range is
                // left to whoever reads it.
                activity.currentPage = activity.currentPage + 1;
            }
            // The handler ignores this value; any message has the same effect.
            activity.scrollHandler.sendEmptyMessage(10101);
        }
    }
