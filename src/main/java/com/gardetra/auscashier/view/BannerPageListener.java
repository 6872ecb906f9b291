/*
 * Keeps the banner in step with each page change, whether from a swipe or from auto-play. On every
 * selection it records the page, redraws the dots and restarts the 3-second auto-play timer.
 */
package com.gardetra.auscashier.view;

import android.support.v4.view.ViewPager;

import java.util.Timer;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final BannerView banner;

    BannerPageListener(BannerView banner) {
      this.banner = banner;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
      banner.currentPage = position;
      banner.updateIndicator(banner.currentPage);

      // A cancelled java.util.Timer cannot accept new tasks, so a new Timer is built. Restarting
      // here means the next automatic advance comes a full 3000 ms after any selection.
      banner.timer.cancel();
      banner.timer = new Timer();
      banner.autoPlayTask = new ResetAutoPlayTask(this);
      banner.timer.schedule(banner.autoPlayTask, 3000, 3000);
    }

    public void onPageScrollStateChanged(int state) {
    }
  }
