/*
 * Runs the messages posted by a BaseFragment's workers: every message first dismisses the loading
 * dialog. A message whose obj is "exception" shows the error code held in what, and every other
 * message goes to the fragment's handleMessage.
 */
package com.gardetra.auscashier.fragment;

import android.os.Handler;
import android.os.Message;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.view.LoadingDialog;

class BaseFragmentHandler extends Handler {
    BaseFragmentHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        LoadingDialog.dismiss();
        if ("exception".equals(msg.obj)) { 
            ApiException.showError(fragment.getActivity(), msg.what);
        } else {
            fragment.handleMessage(msg);
        }   
    }

    private final BaseFragment fragment;
}
