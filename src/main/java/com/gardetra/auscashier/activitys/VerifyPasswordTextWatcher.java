/*
 * Enables the confirm button when the field holds exactly six characters or when attemptCount
 * equals 6, and disables it otherwise. onTextChanged keeps that counter.
 */
package com.gardetra.auscashier.activitys;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码修改文本框监听器
 * 
 */
class VerifyPasswordTextWatcher implements TextWatcher {

    final VerifyPasswordActivity activity;

    VerifyPasswordTextWatcher(VerifyPasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        if(activity.attemptCount == 6
                || ( !"".equals(activity.passwordView.getText().toString()) && activity.passwordView.getText().toString().length()==6)){
               activity. confirmButton.setEnabled(true);
        }else{
        	  activity.confirmButton.setEnabled(false);

        }
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	
    	// count is the number of characters just inserted. Typing one adds 1, while a deletion
    	// (count 0) or a paste of several characters subtracts 1. Example: typing six digits one
    	// by one raises the counter by 6.
    	if(count == 1) {
    		++activity.attemptCount;
    	} else {
    		--activity.attemptCount;
    	}
    }

}
