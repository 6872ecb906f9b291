/*
 * Resolves and creates app directories, preferring a "gardetra" folder on mounted external storage
 * and falling back to the app cache directory.
 */
package com.gardetra.auscashier.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储工具类
 */
public class StorageUtil {

    /**
     * 获取下载文件夹路径
     * 
     * @param context
     */
    public static String getDownloadDir(Context context) {
        return getDirPath(context, "download");
    }

    /**
     * 获取文件夹路径
     * 
     * @param context
     * @param dir
     * @return 结束为"/"的路径文件名
     */
    public static String getDirPath(Context context, String dir) {
        // With external storage mounted, getDownloadDir yields the external root plus
        // "/gardetra/download/"; otherwise it yields the cache path plus "download/".
        String rootDir = isSdCardMounted() ? getSdCardRootPath() : getCachePath(context);
        String destDir = rootDir + dir + "/";

        // null means the directory could not be created.
        return ensureDir(destDir) ? destDir : null;
    }

    public static boolean isSdCardMounted() {
        String sdCardStatus = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(sdCardStatus);
    }

    public static boolean ensureDir(String dirPath) {
        File dir = new File(dirPath);
        // An existing directory returns true untouched; otherwise mkdirs decides, and it fails
        // when a plain file occupies the path.
        return dir.exists() && dir.isDirectory() ? true : dir.mkdirs();
    }

    public static String getSdCardRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/gardetra/";
    }

    public static String getCachePath(Context context) {
        File file = context.getCacheDir();

        return file == null ? null : file.getAbsolutePath() + "/";
    }
}
