/*
 * Adapts a possibly null dialog click listener so a button can always be given one, forwarding
 * clicks only when a listener was supplied.
 */
package com.gardetra.auscashier.util;

import android.content.DialogInterface;

class ClickListenerWrapper implements DialogInterface.OnClickListener {

    private final DialogInterface.OnClickListener listener;

    ClickListenerWrapper(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
