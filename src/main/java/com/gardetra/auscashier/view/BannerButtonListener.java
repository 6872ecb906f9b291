/*
 * Callback for the banner's two buttons; each method receives the clicked view.
 */
package com.gardetra.auscashier.view;

import android.view.View;

public interface BannerButtonListener {
  public void onFirstButtonClick(View view);
  public void onSecondButtonClick(View view);
}
