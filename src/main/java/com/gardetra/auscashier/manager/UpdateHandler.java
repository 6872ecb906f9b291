/*
 * Performs the update flow's UI steps for the codes that worker threads post: 1 moves the progress
 * bar, 2 installs, 3 evaluates the check result, and 4 reports a network failure.
 */
package com.gardetra.auscashier.manager;

import android.os.Handler;
import android.os.Message;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.LoadingDialog;

import java.util.HashMap;

class UpdateHandler extends Handler {
	final AppUpdater updater;

	UpdateHandler(AppUpdater updater) {
		this.updater = updater;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.updater.progressBar.setProgress(this.updater.progress);
			break;
		case 2:
			this.updater.installApk();
			break;
		case 3:
			LoadingDialog.dismiss();
			// A null result shows nothing, even when notifyWhenLatest is set.
			if (this.updater.updateInfo != null) {
				int curVersion = this.updater.getVersionCode();
				HashMap data = this.updater.updateInfo.getData();
				LogUtil.info("versionnum : " + (data == null ? null : data.get("versionnum")));
				// The prompt appears only when versionnum is strictly greater. With installed
				// version 12, server 12 counts as latest and 13 opens the dialog.
				if ((data == null)
						|| (Integer.parseInt((String) data.get("versionnum")) <= curVersion)) {
					if (this.updater.notifyWhenLatest) {
						ToastUtils.showToast(this.updater.context,
								this.updater.context.getResources().getString(
										R.string.soft_update_no));
					}
				} else {
					updater.showUpdateDialog(data);
				}
			}
			break;
		case 4:
			LoadingDialog.dismiss();
			ToastUtils.showToast(this.updater.context, "网络异常，请检查您的网络设置");
			break;
		}
	}
}
