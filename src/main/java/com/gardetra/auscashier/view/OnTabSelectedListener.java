/*
 * Single-method callback; DropdownClickListener calls it right after selectTab, with the same
 * index.
 */
package com.gardetra.auscashier.view;

/**
 * Called by the title bar's dropdown when an option is picked. Index as TitleBar.selectTab uses
 * it: 0 optionOne, 1 optionFour, 2 optionThree, 3 optionTwo.
 */
public interface OnTabSelectedListener {
  void onTabSelected(int index);
}
