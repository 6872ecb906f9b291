/*
 * Timer task scheduled by BannerPageListener; each run posts message 10101 to the banner's handler
 * to advance the pager.
 */
package com.gardetra.auscashier.view;

import java.util.TimerTask;

class ResetAutoPlayTask extends TimerTask {
    final BannerPageListener owner;

    ResetAutoPlayTask(BannerPageListener owner) {
      this.owner = owner;
    }

    public void run() {
      owner.banner.handler.sendEmptyMessage(10101);
    }
  }
