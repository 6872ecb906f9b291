package com.gardetra.auscashier.view;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final BannerView banner;

    BannerHandler(BannerView banner) {
      this.banner = banner;
    }

    public void handleMessage(Message msg) {
      // Only message 10101 acts: it increments currentPage and passes the new value to
      // viewPager.setCurrentItem.
      if (msg.what == 10101) {
        banner.currentPage++;
        banner.viewPager.setCurrentItem(banner.currentPage);
      }
    }
  }
