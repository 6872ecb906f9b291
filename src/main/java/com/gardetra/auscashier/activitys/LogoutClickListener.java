/*
 * Handles the logout tap in SettingActivity according to cashierState. State 11 clears local login
 * data at once. State 12 shows a loading dialog and runs LogoutTask on the default pool, which
 * performs the server logout.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.manager.ActivityStack;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 退出按钮点击监听器
 * <p>
 * 处理不同角色（父账号或子账号）的退出操作。
 * </p>
 */
class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any cashierState other than 11 or 12 makes the tap do nothing.
        if (activity.cashierState == 11) {
            // Stored users, the session and the havekey preference are cleared before BootActivity
            // opens and every tracked activity is finished.
            UserDao.getInstance(activity).clearUsers();
            UserSession.getInstance().clear(); // 清空用户会话
            PreferenceUtil.putString(activity, "havekey", "");
            activity.showToast("退出成功", 1000);
            activity.openActivity(BootActivity.class);
            ActivityStack.getInstance().finishAll();
            activity.finish();
        } else if (activity.cashierState == 12) {
            LoadingDialog.show(activity);
            ThreadPools.getDefaultPool().execute(new LogoutTask(this));
        }
    }
}
