/*
 * Click handler that starts the list's load-more flow: the footer enters its loading state and the
 * XListListener is notified.
 */
package com.gardetra.auscashier.view;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final XListView listView;

    FooterClickListener(XListView listView) {
      this.listView = listView;
    }

    public void onClick(View v) {
      listView.startLoadMore();
    }
  }
