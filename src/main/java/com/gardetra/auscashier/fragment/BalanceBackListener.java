/*
 * Click handler for the withdrawal-success button: it starts AccountBalanceActivity from the
 * fragment's host and then finishes that host, so going back does not return to the result screen.
 */
package com.gardetra.auscashier.fragment;

import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.activitys.AccountBalanceActivity;

class BalanceBackListener implements View.OnClickListener {
    
    BalanceBackListener(BalanceFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), AccountBalanceActivity.class);
        fragment.startActivity(i);
        fragment.getActivity().finish();
    }
    
    private final BalanceFragment fragment;
}
