/*
 * Pauses auto scrolling while a finger is down or moving. On any other action, such as up or
 * cancel, it resumes by setting both the instance flag and the static autoScroll flag.
 */
package com.gardetra.auscashier.activitys;

import android.view.MotionEvent;
import android.view.View;

class InitPayPwdTouchListener implements View.OnTouchListener {

        final InitPayPwdActivity activity;

        InitPayPwdTouchListener(InitPayPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent ev) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                activity.isAutoScrolling = false;
                break;
            default:
                activity.isAutoScrolling = true;
                InitPayPwdActivity.autoScroll = true;
                break;
            }
            // Returning false leaves the event unconsumed, so the touched view still receives it.
            return false;
        }
    }
