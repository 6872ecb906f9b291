/*
 * Downloads the update package in the background, only when external storage reports mounted. It
 * streams the URL from updateInfo into a file under downloadDir in 1 KB chunks and posts message 1
 * after each read. End of stream posts 2 to install, and an I/O error posts 4. Cancelling exits
 * the loop without message 2.
 */
package com.gardetra.auscashier.manager;

import android.os.Environment;

import com.gardetra.auscashier.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
	final AppUpdater updater;

	DownloadThread(AppUpdater updater) {
		this.updater = updater;
	}

	public void run() {
		try {
			if (Environment.getExternalStorageState().equals("mounted")) {
				updater.downloadDir = StorageUtil.getDownloadDir(updater.context);
				URL url = new URL((String) this.updater.updateInfo.getData()
						.get("updateurl"));
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();

				File file = new File(updater.downloadDir);

				if (!file.exists()) {
					file.mkdirs();
				}
				// The server-supplied name goes through the canonical check, so a name that
				// escapes downloadDir raises IOException and ends with message 4.
				File apkFile = resolveInDir(updater.downloadDir, (String) this.updater.updateInfo.getData().get("name"));
				FileOutputStream fos = new FileOutputStream(apkFile);
				int downloaded = 0;
				byte[] buf = new byte[1024];
				do {
					int downloadedBuf = is.read(buf);

					downloaded += downloadedBuf;

					// Percent of the content length: 1024 of 2048 bytes gives 50, and an unknown
					// length (-1) gives 0.
					this.updater.progress = length > 0 ? ((int) ((float) downloaded / length * 100.0F)) : 0;
					this.updater.handler.sendEmptyMessage(1);
					// read returns -1 at end of stream, which ends the loop and triggers the
					// install.
					if (downloadedBuf <= 0) {
						updater.handler.sendEmptyMessage(2);
						break;
					}

					fos.write(buf, 0, downloadedBuf);
				} while (!updater.cancelled);

				fos.close();
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			this.updater.handler.sendEmptyMessage(4);
		}
		this.updater.progressDialog.dismiss();
	}

	private static File resolveInDir(String dir, String name) throws IOException {
		File base = new File(dir).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		if (!target.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
		return target;
	}
}
