/*
 * Forwards clicks on the cashier button to the banner's BannerButtonListener as
 * onFirstButtonClick. The listener is read at click time, and nothing happens while it is null.
 */
package com.gardetra.auscashier.view;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
    final BannerView banner;

    FirstButtonClickListener(BannerView banner) {
      this.banner = banner;
    }

    public void onClick(View v) {
      if (banner.listener != null) {
        banner.listener.onFirstButtonClick(v);
      }
    }
  }
