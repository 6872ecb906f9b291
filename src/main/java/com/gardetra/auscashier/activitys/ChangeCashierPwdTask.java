/*
 * Worker-thread job that sends the cashier's old and new password, together with a device
 * identifier, and leaves the server reply on SetChangeCashierPwdActivity for its message handler.
 */
package com.gardetra.auscashier.activitys;

import android.text.TextUtils;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.DeviceInfo;

/**
 * 吧台账号密码提交任务
 * <p>
 * 将密码信息和设备标识发送到服务器，并获取处理结果。
 * </p>
 */
class ChangeCashierPwdTask implements Runnable {
    private final String oldPassword;
    private final String newPassword;
    final SetChangeCashierPwdActivity activity;

    ChangeCashierPwdTask(SetChangeCashierPwdActivity activity, String oldPassword, String newPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void run() {
        try {
            // The device ID is tried first; when it is null or empty the Wi-Fi MAC is sent in its
            // place.
            String deviceId = DeviceInfo.getDeviceId(activity);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceInfo.getWifiMac(activity);
            }
            // The reply is stored on the activity before message 10 is posted, so the handler can
            // read it; a null reply posts nothing.
            activity.response = activity.apiService.changeCashierPassword(activity.username, oldPassword, newPassword, deviceId);
            if (activity.response != null) {
                activity.sendMessage(10, null);
            }
        } catch (ApiException e) {
            // On failure only the activity's handler runs and message 10 is not posted.
            activity.handleException(e);
        }
    }
}
