package com.gardetra.auscashier.activitys;

import android.view.View;
import android.view.ViewGroup;

import com.gardetra.auscashier.util.Log2;

/**
 * Serves activity.pageViews as pages and reacts to page changes.
 */
class GatheringPagerAdapter extends android.support.v4.view.aj implements android.support.v4.view.cd {

        final GatheringActivity activity;

        GatheringPagerAdapter(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public int a() {
            return activity.pageViews.size();
        }

        @Override
        public Object a(ViewGroup container, int position) {
            // position must index pageViews; an out-of-range index throws.
            View view = activity.pageViews.get(position);
            // Returns the view itself, which is why the overridden a(View, Object) can compare by
            // identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            container.removeView(activity.pageViews.get(position));
        }

        @Override
        public boolean a(View view, Object obj) {
            return view == obj;
        }

        /**
         * On a page change, state is updated and the tab switched before a new order is created
         * for that tab.
         */
        @Override
        public void a_(int position) {
            activity.updateCashierState();
            Log2.info("index ============= > " + position);
            activity.switchTab(position);
            activity.createOrderForTab();
        }

        @Override
        public void a(int arg0, float arg1, int arg2) {

        }

        @Override
        public void b(int arg0) {

        }

    }
