/*
 * Click listener bound to one row position; it reports option 1 with that position to the owning
 * ActionAdapter's listener.
 */
package com.gardetra.auscashier.adapter;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {

    private final int position;
    final ActionAdapter owner;

    PrimaryClickListener(ActionAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemAction(1, position);
    }

}
