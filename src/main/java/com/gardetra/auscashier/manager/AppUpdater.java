/*
 * Runs the in-app update flow. checkUpdate starts a background task that fetches update info, and
 * UpdateHandler compares versions and shows the prompt. Confirming the prompt opens a progress
 * dialog and starts a DownloadThread, which writes the package into downloadDir and signals the
 * handler to advance the bar and finally call installApk. The helper classes share state through
 * these package-private fields, so updateInfo is set before any dialog appears.
 */
package com.gardetra.auscashier.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.XmlResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class AppUpdater {
	Context context;
	boolean notifyWhenLatest = false;
	XmlResult updateInfo;
	String downloadDir;
	int progress;
	boolean cancelled = false;
	ProgressBar progressBar;
	Dialog progressDialog;
	/**
	 * Handler's no-argument constructor binds to the constructing thread's Looper, so this object
	 * must be built on a Looper thread, and the dialogs are then updated on that thread.
	 */
	Handler handler = new UpdateHandler(this);

	public AppUpdater(Context context) {
		this.context = context;
	}

	void showUpdateDialog(HashMap info) {
		String content = (String) info.get("updatecontent");
		if (TextUtils.isEmpty(content)) {
			content = context.getResources().getString(R.string.soft_update_info);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.soft_update_title);
		// The server text uses '#' as a line separator.
		builder.setMessage(content.replace("#", "\n"));
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.soft_update_updatebtn, new ConfirmUpdateListener(this));
		builder.setNegativeButton(R.string.soft_update_later, new CancelUpdateListener(this));

		builder.create().show();
	}

	final void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.soft_updating);
		builder.setCancelable(false);

		View rootView = LayoutInflater.from(context).inflate(
				R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.update_progress);

		builder.setView(rootView);
		builder.setNegativeButton(R.string.soft_update_cancel,
				new CancelDownloadListener(this));

		progressDialog = builder.create();
		progressDialog.show();
		// The download starts only after the dialog is shown, so progressBar is set before the
		// first progress message arrives.
		startDownload();
	}

	private void startDownload() {
		new DownloadThread(this).start();
	}

	final void installApk() {
		File file;
		try {
			file = resolveInDir(downloadDir,
					(String) updateInfo.getData().get("name"));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (!file.exists()) {
			return;
		}
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	private static File resolveInDir(String dir, String name) throws IOException {
		File base = new File(dir).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		// Canonical paths resolve ".." segments. For dir "/d" and name "../x.apk" the target is
		// "/x.apk", which lacks the "/d/" prefix and throws. The trailing separator also rejects a
		// name that resolves to the directory itself.
		if (!target.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
		return target;
	}

	public void checkUpdate() {
		ThreadPools.getMainPool().execute(new UpdateCheckTask(this));
	}

	public void setNotifyWhenLatest(boolean notifyWhenLatest) {
		this.notifyWhenLatest = notifyWhenLatest;
	}

	public int getVersionCode() {
		int versionCode = 0;
		try {
			// Returns 0 if the lookup fails, so any positive server version then counts as newer.
			versionCode = context.getPackageManager().getPackageInfo("com.gardetra.auscashier", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}
}
