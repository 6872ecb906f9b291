/*
 * Holds a CardAdapter row's three text views so getView can skip findViewById on reuse.
 */
package com.gardetra.auscashier.adapter;

import android.widget.TextView;

/**
 *功能意图：CardAdapter列表项组件的持有者
 */

class CardHolder {
    final CardAdapter adapter;

    TextView nameView;
    TextView numberView;
    TextView statusView;

    CardHolder(CardAdapter instance) {
        adapter = instance;
    }
}
