/*
 * Confirm button handler for a step-driven password screen. It reads the trimmed input into the
 * field for the current step and acts only when validatePassword accepts it. Step 1 checks the old
 * password on a background thread, steps 2 and 4 move to step 3, and step 3 submits the new
 * password. Any other step value does nothing.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 点击确定的监听器
 * 
 */
class VerifyPasswordClickListener implements View.OnClickListener {

    final VerifyPasswordActivity activity;

    VerifyPasswordClickListener(VerifyPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.step) {
        case 1:
            activity.oldPassword = activity.passwordView.getText().toString().trim(); // 原密码
            if (activity.validatePassword(activity.oldPassword)) {
            	
                LoadingDialog.show(activity);
                // The task reaches the activity through this listener and reports back with
                // message 520. The base handler closes the loading dialog shown just before when
                // any message arrives.
                ThreadPools.getMainPool().execute(new VerifyPasswordSubmitTask(this));
            }
            break;
        case 2:
            activity.confirmPassword = activity.passwordView.getText().toString().trim();
            
            if (activity.validatePassword(activity.confirmPassword)) {
            	
            	// Step 2 sets isSetMode true and step 4 sets it false. Both then show step 3, so
            	// the only difference left between the two paths is isSetMode.
            	activity.isSetMode = true;
            	
            	activity.step = 3;
            	activity.showStep(activity.step);
            }
            break;
        case 3:
            activity.newPassword = activity.passwordView.getText().toString().trim();
            if (activity.validatePassword(activity.newPassword)) {
                activity.submitPassword();
            }
            break;
        case 4:
            activity.confirmPassword = activity.passwordView.getText().toString().trim();
            if (activity.validatePassword(activity.confirmPassword)) {
            	activity.isSetMode = false;
            	activity.step = 3;
            	activity.showStep(activity.step);
            	
            	
            }
            break;
        }
    }

}
