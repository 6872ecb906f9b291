/*
 * Compares the typed code with the stored smsMessage. On an exact match it opens
 * VerifyPasswordActivity, passing on the incoming type extra, and closes this screen.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.util.ToastUtils;

/**
 * 点击“下一步”按钮的事件监听器
 * 验证用户输入的验证码是否正确，若正确则进入下一页面。
 */
class VerifyCodeNextListener implements View.OnClickListener {
    final VerifyCodeActivity activity;

    VerifyCodeNextListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null smsMessage means no code has been stored, so the user is asked to send one again.
        if (activity.smsMessage != null) {
            // String.equals is exact, so case and any surrounding spaces must match.
            if (activity.codeEdit.getText().toString().equals(activity.smsMessage)) {
                Intent intent = new Intent(activity, VerifyPasswordActivity.class);
                // Forwards the type extra unchanged, or -1 when this screen received none.
                intent.putExtra("type", activity.getIntent().getIntExtra("type", -1));
                activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtils.showToast(activity, "请输入正确的验证码");
            }
        } else {
            ToastUtils.showToast(activity, "请重新点击发送验证码");
        }
    }
}
