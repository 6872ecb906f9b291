/*
 * Background job that sends the feedback text with the app version code and the session user's
 * uid. On success it posts message 200 to the activity's handler, and an ApiException goes to
 * handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.util.LogUtil;

class AdviseFeedbackTask implements Runnable {

	final AdviseBackActivity activity;
	private final String content;
	
	AdviseFeedbackTask(AdviseBackActivity activity, String content){
		this.activity = activity;
		this.content = content;
	}
	
	@Override
	public void run() {
		try {
			// The user is read from the UserSession singleton when the task runs, so the uid is
			// the one logged in at run time, not at creation.
			UserInfo info = UserSession.getInstance().getUser();
			LogUtil.info("info" + info);

			 // The version sent is the app's version code. Message 200 is sent
			 // only for a non-null result.
			 if (activity.api.reportContents( activity.updater.getVersionCode()+"", content,info.getUid(), "saveFeedback") != null) {
				activity.sendMessage(200, null);
			 }
		} catch (ApiException e) {
			activity.handleException(e);
		}
	}
}
