/*
 * Holds the name text and icon views of one list row.
 */
package com.gardetra.auscashier.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViews {
    TextView nameText;
    ImageView iconView;
}
