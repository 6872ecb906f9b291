/*
 * Listens both for the dropdown button's click and for changes in filterGroup. A click registers
 * this object on filterGroup, opens filterPopup and flips backIcon to the up arrow. A checked
 * radio is then turned into an index for selectTab and the caller's listener.
 */
package com.gardetra.auscashier.view;

import android.view.View;
import android.widget.RadioGroup;

import com.gardetra.auscashier.R;

/**
 * Opens the filter popup under the dropdown button; a picked option is passed to selectTab and
 * to the listener with selectTab's index.
 */
class DropdownClickListener implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

  final TitleBar titleBar;
  private final OnTabSelectedListener listener;

  DropdownClickListener(TitleBar titleBar, OnTabSelectedListener listener) {
    this.titleBar = titleBar;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // The listener is registered on each open rather than once, so it is in place before any radio
    // can be checked.
    titleBar.filterGroup.setOnCheckedChangeListener(this);
    titleBar.filterPopup.showAsDropDown(titleBar.dropdownButton);
    titleBar.backIcon.setImageResource(R.drawable.arrow_up);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // selectTab closes the popup before it sets the buttons, so its own changes end here.
    if (!titleBar.filterPopup.isShowing()) {
      return;
    }
    // Mapping: rb_wx 1, rb_zfb 2, rb_xj 3, any other id 0. For example, checking rb_zfb calls
    // selectTab(2) and then onTabSelected(2).
    int index;
    if (checkedId == R.id.rb_wx) {
      index = 1;
    } else if (checkedId == R.id.rb_zfb) {
      index = 2;
    } else if (checkedId == R.id.rb_xj) {
      index = 3;
    } else {
      index = 0;
    }
    titleBar.selectTab(index);
    listener.onTabSelected(index);
  }
}
