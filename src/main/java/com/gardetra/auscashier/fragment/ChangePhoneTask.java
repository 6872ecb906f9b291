/*
 * Background job for the phone change. It calls changePhone with the fragment's newPhone, the
 * session uid and the entered code, and stores the reply in smsResult. Success is posted only for
 * a non-null reply.
 */
package com.gardetra.auscashier.fragment;

import com.gardetra.auscashier.exception.ApiException;

class ChangePhoneTask implements Runnable {
    ChangePhoneTask(ChangePhoneFragment fragment, String code){
        this.fragment = fragment;
        this.code = code;
    }
    
    @Override
    public void run() {
        try {
            fragment.smsResult = fragment.repository.changePhone(fragment.newPhone, fragment.user.getUid(), code);
            if (fragment.smsResult != null) {
                fragment.sendMessageToHandler(ChangePhoneFragment.MSG_CHANGE_PHONE_SUCCESS, null);
            }
        } catch (ApiException e) {
            fragment.handleException(e);
        } finally {
            // Posted from finally, so the finish step runs after a success, after an ApiException
            // and after a null reply.
            fragment.getHandler().sendEmptyMessage(ChangePhoneFragment.MSG_CHANGE_PHONE_FINISH);
        }
    }
    
    final ChangePhoneFragment fragment;
    private final String code;
}
