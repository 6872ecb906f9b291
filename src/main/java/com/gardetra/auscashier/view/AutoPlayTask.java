/*
 * Runs on the timer's thread and posts message 10101 to the banner's handler, which then advances
 * the pager.
 */
package com.gardetra.auscashier.view;

import java.util.TimerTask;

class AutoPlayTask extends TimerTask {
    final BannerView banner;

    AutoPlayTask(BannerView banner) {
      this.banner = banner;
    }

    public void run() {
      banner.handler.sendEmptyMessage(10101);
    }
  }
