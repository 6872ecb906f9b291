/*
 * Runs on the UI thread with LogoutTask's server reply. It closes the loading dialog first. On
 * flag "00" it clears local login data, opens BootActivity and finishes all activities; a null
 * result or any other flag only shows a failure toast.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.manager.ActivityStack;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;

class LogoutResultRunnable implements Runnable {
    private final XmlResult result;
    final LogoutTask task;

    LogoutResultRunnable(LogoutTask task, XmlResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        if (result != null) {
            if ("00".equals(result.getFlag())) {
                // The activity is reached through task.listener, because this runnable holds no
                // direct reference to it.
                UserDao.getInstance(task.listener.activity).clearUsers();
                UserSession.getInstance().clear(); // 清空用户会话
                PreferenceUtil.putString(task.listener.activity, "havekey", "");
                task.listener.activity.showToast("退出成功", 1000);
                task.listener.activity.openActivity(BootActivity.class);
                ActivityStack.getInstance().finishAll();
                task.listener.activity.finish();
            } else {
                ToastUtils.showToast(task.listener.activity, "退出失败");
            }
        } else {
            ToastUtils.showToast(task.listener.activity, "退出失败");
        }
    }
}
