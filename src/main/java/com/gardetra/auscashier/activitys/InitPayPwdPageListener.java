package com.gardetra.auscashier.activitys;

class InitPayPwdPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        final InitPayPwdActivity activity;

        InitPayPwdPageListener(InitPayPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {

            // Maps any position onto two pages; for example, position 5 gives page 1.
            int numPage = position % 2;

            activity.setCurrentPage(numPage);

            // Resets the tick counter to the page the user reached, so the next tick continues
            // from it; from position 5 it becomes 6. Held under the lock the timer tick takes.
            synchronized (activity) {
                activity.currentPage = position;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }
