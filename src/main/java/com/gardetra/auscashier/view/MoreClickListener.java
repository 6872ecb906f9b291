/*
 * Holds the caller's listener; each click sets it on popupText again before showing titlePopup, so
 * the popup text always reports to this instance's listener.
 */
package com.gardetra.auscashier.view;

import android.view.View;

/**
 * Shows the "more" popup under the more button; a tap on its text goes to the listener.
 */
class MoreClickListener implements View.OnClickListener {

  final TitleBar titleBar;
  private final View.OnClickListener listener;

  MoreClickListener(TitleBar titleBar, View.OnClickListener listener) {
    this.titleBar = titleBar;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    titleBar.popupText.setOnClickListener(listener);
    titleBar.titlePopup.showAsDropDown(titleBar.moreButton);
  }
}
