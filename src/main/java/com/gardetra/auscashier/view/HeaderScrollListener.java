/*
 * Scroll listener that also gets onListViewScroll whenever XListView resizes its header or
 * animates its header or footer.
 */
package com.gardetra.auscashier.view;

import android.view.View;
import android.widget.AbsListView;

public interface HeaderScrollListener extends AbsListView.OnScrollListener {
  public void onListViewScroll(View scrollView);
}
