/*
 * Countdown listener for the SMS button: ticks do nothing, and when time runs out it unlocks the
 * new-number field and records the current number with the code received for it.
 */
package com.gardetra.auscashier.fragment;

import com.gardetra.auscashier.util.CountDownListener;

class SmsCountdownCallback implements CountDownListener {
    
    SmsCountdownCallback(ChangePhoneFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTick() {
        
    }

    @Override
    public void onFinish() {
        fragment.newPhoneInput.setEnabled(true);
        fragment.recordSentCode(fragment.newPhone, fragment.smsCode);
    }
    
    private final ChangePhoneFragment fragment;
}
