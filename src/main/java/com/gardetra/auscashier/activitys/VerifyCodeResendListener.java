/*
 * Resend button handler that calls VerifyCodeActivity.sendCode and adds no throttling or input
 * checks of its own.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

/**
 * 重新发送验证码按钮点击监听器
 * 触发验证码的重新发送流程。
 */
class VerifyCodeResendListener implements View.OnClickListener {
    final VerifyCodeActivity activity;

    VerifyCodeResendListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCode();
    }
}
