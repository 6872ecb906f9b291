/*
 * Dispatches the submit tap by activity.type: 1 calls submitNewPwd and 2 calls submitChangePwd.
 * Any other value makes the tap do nothing; the settings listeners always pass type 2.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

/**
 * 吧台账号密码设置与修改按钮点击监听器
 * 根据类型判断是提交新密码还是修改原有密码。
 */
class SetChangePwdClickListener implements View.OnClickListener {
    final SetChangeCashierPwdActivity activity;

    SetChangePwdClickListener(SetChangeCashierPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (activity.type) {
            case 1: // 提交新密码操作
                activity.submitNewPwd();
                break;
            case 2: // 修改密码操作
                activity.submitChangePwd();
                break;
        }
    }
}
