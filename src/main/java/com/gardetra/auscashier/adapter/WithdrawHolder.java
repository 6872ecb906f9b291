package com.gardetra.auscashier.adapter;

import android.widget.TextView;

/**
 *View holder for the list items of WithdrawAdapter.
 */

class WithdrawHolder {
    /**
     * Caches one row's TextViews so getView skips findViewById when a row is reused.
     */
    final WithdrawAdapter adapter;

    TextView titleView;
    TextView amountView;
    TextView accountView;
    TextView statusView;
    TextView detailView;

    WithdrawHolder(WithdrawAdapter instance) {
        this.adapter = instance;
    }
}
