/*
 * Forwards clicks on the manager button to the banner's BannerButtonListener as
 * onSecondButtonClick. The listener is read at click time, and nothing happens while it is null.
 */
package com.gardetra.auscashier.view;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
    final BannerView banner;

    SecondButtonClickListener(BannerView banner) {
      this.banner = banner;
    }

    public void onClick(View v) {
      if (banner.listener != null) {
        banner.listener.onSecondButtonClick(v);
      }
    }
  }
