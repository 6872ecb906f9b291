/*
 * Server-side logout for the session user. It calls the logout API with the user's name and posts
 * LogoutResultRunnable with the reply to the UI thread, where the outcome is applied.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.manager.ActivityStack;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.PreferenceUtil;

/**
 * 退出登录任务类
 * <p>
 * 执行退出请求，清理本地登录信息，并更新 UI。
 * </p>
 */
class LogoutTask implements Runnable {
    final LogoutClickListener listener;

    LogoutTask(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // With no session user, no request is sent. The same local clean-up as the success path in
        // LogoutResultRunnable runs here, on the calling thread.
        if (UserSession.getInstance().getUser() != null) {
            try {
                // The result is final so it can be handed to the posted runnable.
                final XmlResult result = listener.activity.apiService.logout(UserSession.getInstance().getUser().getUserName());
                listener.activity.runOnUiThread(new LogoutResultRunnable(this, result));
            } catch (ApiException e) {
                // On an API failure no result runnable is posted; only the activity's handler and
                // the stack trace run.
                listener.activity.handleException(e);
                e.printStackTrace();
            }
        } else {
            UserDao.getInstance(listener.activity).clearUsers();
            UserSession.getInstance().clear(); // 清空用户会话
            PreferenceUtil.putString(listener.activity, "havekey", "");
            listener.activity.showToast("退出成功", 1000);
            listener.activity.openActivity(BootActivity.class);
            ActivityStack.getInstance().finishAll();
            listener.activity.finish();
        }
    }
}
