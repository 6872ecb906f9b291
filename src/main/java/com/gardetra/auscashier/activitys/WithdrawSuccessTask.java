/*
 * Runnable posted for flag 0. It closes the loading dialog, opens the withdrawal state screen with
 * state "1", the amount and the card tail, then finishes the withdrawal screen.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.gardetra.auscashier.view.LoadingDialog;

class WithdrawSuccessTask implements Runnable {

    final WithdrawFlagTask task;
    private final String money;
    

    WithdrawSuccessTask(WithdrawFlagTask task, String money){
        this.task = task;
        this.money = money;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        Intent intent = new Intent(task.activity,
                WithdrawStateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("state", "1");
        // The amount is the one sent with the withdraw request, not a value read back from
        // withdrawResult.
        bundle.putString("money", money);
        bundle.putString("cardno", task.activity.bankTail);
        intent.putExtras(bundle);
        task.activity.startActivity(intent);
        task.activity.finish();
    }
}
