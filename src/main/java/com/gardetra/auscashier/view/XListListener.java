/*
 * Callbacks that XListView fires when a pull-down refresh or a load-more is started.
 */
package com.gardetra.auscashier.view;

public interface XListListener {
  void onRefresh();
  void onLoadMore();
}
