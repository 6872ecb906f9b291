/*
 * Pool-thread job that asks the server to send an SMS code to the given number. It stores the
 * reply in the fragment's smsResult, posts MSG_GET_SMS_CODE when the reply is non-null, and passes
 * errors to handleException.
 */
package com.gardetra.auscashier.fragment;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

class RequestSmsTask implements Runnable {
    RequestSmsTask(ChangePhoneFragment fragment, String newPhoneNo){
        this.fragment = fragment;
        this.phone = newPhoneNo;
    }
    
    @Override
    public void run() {
        try {
            fragment.smsResult = fragment.repository.sendSmsCode(phone);
            if (fragment.smsResult != null) {
                LogUtil.error("手机验证码为：smsCode = ******");
                fragment.sendMessageToHandler(ChangePhoneFragment.MSG_GET_SMS_CODE, null);
            }
        } catch (ApiException e) {
            fragment.handleException(e);
        }
    }
    
    final ChangePhoneFragment fragment;
    private final String phone;
}
