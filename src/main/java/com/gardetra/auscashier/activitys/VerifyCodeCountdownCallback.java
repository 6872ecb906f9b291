/*
 * Countdown hooks for VerifyCodeActivity. Ticks are ignored, and all the work happens when the
 * countdown ends.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.CountDownListener;

/**
 * 倒计时回调类，用于处理验证码倒计时结束后的操作
 * 实现 CountDownListener 接口以监听倒计时开始和结束事件。
 */
class VerifyCodeCountdownCallback implements CountDownListener {
    final VerifyCodeActivity activity;

    VerifyCodeCountdownCallback(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick() {
        // 每次计时无需处理
    }

    @Override
    public void onFinish() {
        // 倒计时结束后重新启用验证码输入框
        activity.codeEdit.setEnabled(true);
        // Passes the current smsMessage to saveKey; that value can still be null if no code reply
        // has been stored yet.
        activity.saveKey(activity.smsMessage);
    }
}
