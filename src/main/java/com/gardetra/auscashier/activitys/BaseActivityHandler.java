/*
 * Handler behind sendMessage and handleException. Every message first closes the loading dialog.
 * If obj is "exception", it shows the API error for the code in what; anything else goes to
 * onHandleMessage.
 */
package com.gardetra.auscashier.activitys;

import android.os.Handler;
import android.os.Message;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.view.LoadingDialog;

class BaseActivityHandler extends Handler {
	
	final BaseActivity activity;
	
	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		LoadingDialog.dismiss();// 消息转发前先关闭加载动画
		// Calling equals on the constant keeps a null obj from throwing.
		if ("exception".equals(msg.obj)) {
			ApiException.showError(activity, msg.what);
		} else {
			activity.onHandleMessage(msg);
		}
	}
}
