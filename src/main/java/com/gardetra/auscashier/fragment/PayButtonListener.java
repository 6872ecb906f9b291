/*
 * Passes the pay button click to PaymentFragment.submitPayment, which does all the validation and
 * starts the request.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

class PayButtonListener implements View.OnClickListener {
    
    PayButtonListener(PaymentFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.submitPayment();
    }

    private final PaymentFragment fragment;
    
}
