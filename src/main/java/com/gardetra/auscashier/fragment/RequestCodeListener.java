/*
 * Handles the send-code tap. It copies the new number into the fragment and checks, in order, that
 * it is not empty, that it differs from the session user's phone, and that it is an 11-character
 * phone number. Only then does it start a 60,000 ms countdown that ticks every 1,000 ms on the
 * send button, lock the number field, clear recorded codes and request the SMS.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

import com.gardetra.auscashier.util.CountDownHelper;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;

class RequestCodeListener implements View.OnClickListener {
    
    RequestCodeListener(ChangePhoneFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.newPhone = fragment.newPhoneInput.getText().toString();
        if(StringUtils.isEmpty(fragment.newPhone)){
            ToastUtils.showToast(fragment.getActivity(),"请输入手机号");
        }else if(fragment.newPhone.equals(fragment.user.getPhone())){
            ToastUtils.showToast(fragment.getActivity(),"新手机号不能与旧手机号重复");
        }else if(StringUtils.isPhoneNumber(fragment.newPhone)&&fragment.newPhone.length()==11){
            fragment.countDown = new CountDownHelper(1000*60,1000, fragment.sendCodeButton);
            fragment.countDown.setListener(fragment.timerCallback);
            fragment.countDown.start();
            fragment.newPhoneInput.setEnabled(false);
            fragment.clearSentCodes();
            fragment.requestSmsCode(fragment.newPhone);
        }else{
            ToastUtils.showToast(fragment.getActivity(),"您输入的手机号有误！");
        }
    }
    
    final ChangePhoneFragment fragment;
}
