/*
 * Starts ScanCodeLoginActivity for a result under LoginActivity.REQUEST_QRCode, so LoginActivity
 * can recognise the scan reply in its result callback.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 扫码登录按钮点击监听器
 * 启动扫码登录界面，并等待其返回结果。
 */
class LoginScanClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginScanClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ScanCodeLoginActivity.class);
        activity.startActivityForResult(intent, LoginActivity.REQUEST_QRCode);
    }
}
