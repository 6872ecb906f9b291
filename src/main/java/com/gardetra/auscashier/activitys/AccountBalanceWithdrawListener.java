/*
 * Handles the withdraw tap. It opens WithdrawActivity with the bound bank code and the
 * withdrawable balance, but only when a bank code exists and the balance is non-zero; otherwise it
 * shows a toast.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardetra.auscashier.util.ToastUtils;

class AccountBalanceWithdrawListener implements View.OnClickListener {

        final AccountBalanceActivity activity;

        AccountBalanceWithdrawListener(AccountBalanceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (!"".equals(activity.accountNo) && activity.accountNo != null) {
                // If either balance string is empty, the tap does nothing and shows no toast.
                if (!"".equals(activity.accountBalance) && !"".equals(activity.withdrawBalance)) {
                    // Zero is matched only as the exact strings "0", "0.0" or "0.00". For example,
                    // "0.000" passes and opens the screen.
                    if (!"0".equals(activity.withdrawBalance) && !"0.00".equals(activity.withdrawBalance) && !"0.0".equals(activity.withdrawBalance)) {
                        Intent intent = new Intent(activity, WithdrawActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bankcode", activity.accountNo);
                        bundle.putString("withdrawbalance", activity.withdrawBalance);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.showToast(activity.getApplicationContext(), "可提现金额0元");
                    }
                }
            } else {
                ToastUtils.showToast(activity.getApplicationContext(), "没有绑定可提现银行卡");
            }
        }

    }
