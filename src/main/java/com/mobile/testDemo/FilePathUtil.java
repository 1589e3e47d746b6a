/*
 * Gives the folders where snapshots and recordings are saved, each a testDemo folder inside the
 * shared Pictures or Movies directory, created on first request.
 */
package com.mobile.testDemo;

import android.os.Environment;

import java.io.File;

/**
 * @Description 抓图、录像文件的保存目录
 */
public class FilePathUtil {

    private static final String DIR_NAME = "testDemo";

    /**
     * Pictures/testDemo on the shared storage, made when missing.
     */
    public static File getPictureDirPath() {
        return dir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Movies/testDemo on the shared storage, made when missing.
     */
    public static File getVideoDirPath() {
        return dir(Environment.DIRECTORY_MOVIES);
    }

    private static File dir(String type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), DIR_NAME);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; when it fails, the same File is returned
            // anyway, so callers can get a folder that does not exist.
            dir.mkdirs();
        }
        return dir;
    }
}
