/*
 * Pairs with DropdownClickListener, which sets the up arrow on open. This listener resets the
 * arrow however the popup closes, including when selectTab closes it.
 */
package com.gardetra.auscashier.view;

import android.widget.PopupWindow;

import com.gardetra.auscashier.R;

/**
 * Turns the dropdown arrow back down when the filter popup closes.
 */
class DropdownDismissListener implements PopupWindow.OnDismissListener {

  final TitleBar titleBar;

  DropdownDismissListener(TitleBar titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public void onDismiss() {
    titleBar.backIcon.setImageResource(R.drawable.arrow_down);
  }
}
