/*
 * Checks the code typed into ChangePhoneFragment's codeInput against the code held in smsResult's
 * data under "msg", then against sentCodes for newPhone, before calling submitPhoneChange; every
 * other outcome shows a toast.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;

class VerifyCodeListener implements View.OnClickListener {
    
    VerifyCodeListener(ChangePhoneFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        String smsCode = fragment.codeInput.getText().toString().trim();
        LogUtil.error("输入的手机验证码为：smsCode = ******");
        if (!StringUtils.isEmpty(smsCode)) {
            // A null smsResult counts as a mismatch, so a code typed before any reply is rejected.
            if (fragment.smsResult != null && smsCode.equals(fragment.smsResult.getData().get("msg"))) {
                LogUtil.error("收到的手机验证码为：sms = ******");
                // A code equal to the one stored in sentCodes for newPhone is turned away with a
                // toast; only a matching code not stored there goes on to submitPhoneChange.
                if(smsCode.equals((String) fragment.sentCodes.get(fragment.newPhone))){
                    ToastUtils.showToast(fragment.getActivity(), "验证码已过期，请重新发送");
                } else {
                    fragment.submitPhoneChange();
                }
            } else {
                if(fragment.countDown != null){
                    fragment.countDown.onFinish();
                }
                ToastUtils.showToast(fragment.getActivity(), "验证码错误");
            }
            // This runs after both the match and the mismatch branches, so any non-empty code
            // cancels the countdown, while an empty code leaves it running.
            if(fragment.countDown != null){
                fragment.countDown.cancel();
            }
        } else {
            ToastUtils.showToast(fragment.getActivity(), "请输入验证码");
        }
    }
    
    final ChangePhoneFragment fragment;
}
