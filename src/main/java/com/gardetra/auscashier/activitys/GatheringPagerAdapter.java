package com.gardetra.auscashier.activitys;

import android.view.View;
import android.view.ViewGroup;

import com.gardetra.auscashier.util.LogUtil;

/**
 * Serves activity.pageViews as pages and reacts to page changes.
 */
class GatheringPagerAdapter extends android.support.v4.view.PagerAdapter implements android.support.v4.view.ViewPager.OnPageChangeListener {

        final GatheringActivity activity;

        GatheringPagerAdapter(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position must index pageViews; an out-of-range index throws.
            View view = activity.pageViews.get(position);
            // Returns the view itself, which is why the overridden isViewFromObject(View, Object) can compare by
            // identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(activity.pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * On a page change, polling stops and the page's method is set before a new order is
         * created for it.
         */
        @Override
        public void onPageSelected(int position) {
            activity.stopPolling();
            LogUtil.info("index ============= > " + position);
            activity.setPayType(position);
            activity.createOrderForTab();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }
