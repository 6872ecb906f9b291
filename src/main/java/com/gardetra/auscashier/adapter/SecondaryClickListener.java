package com.gardetra.auscashier.adapter;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {

    private final int position;

    final ActionAdapter owner;

    SecondaryClickListener(ActionAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports option 2, an icon tap, with the position captured when the row was bound.
        owner.listener.onItemAction(2, position);
    }

}
