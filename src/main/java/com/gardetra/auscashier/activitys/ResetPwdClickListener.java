/*
 * Forwards the reset-password tap to ResetPwdActivity.submitPwd; the listener reads no input of
 * its own.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

/**
 * 重置密码点击监听器
 * 当用户点击“重置密码”按钮时，触发密码重置流程。
 */
class ResetPwdClickListener implements View.OnClickListener {
    final ResetPwdActivity activity;

    ResetPwdClickListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPwd();
    }
}
