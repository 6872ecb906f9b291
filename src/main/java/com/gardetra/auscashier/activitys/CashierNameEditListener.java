/*
 * Handles a tap on the cashier list's edit control by opening ChangeCashierNameActivity in
 * add-cashier mode, passing changetype 21 in the intent.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 点击编辑控件的监听器
 */
class CashierNameEditListener implements View.OnClickListener {
    final CashierListActivity activity;

    CashierNameEditListener(CashierListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // changetype 21 makes ChangeNameSubmitListener call addCashier instead of
        // updateCashierName.
        Intent intent = new Intent(activity, ChangeCashierNameActivity.class);
        intent.putExtra("changetype", 21);
        activity.startActivity(intent);
    }
}
