package com.gardetra.auscashier.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 *View holder for the list items of RecordAdapter.
 */

class RecordHolder {
    /**
     * Caches one record row's views so getView skips findViewById when a row is reused.
     */
    final RecordAdapter adapter;

    TextView titleView;
    TextView codeView;
    TextView statusView;
    ImageView iconView;
    TextView amountView;

    RecordHolder(RecordAdapter instance) {
        this.adapter = instance;
    }
}
