/*
 * Builds paths inside the app's own picture and download folders and creates each folder on first
 * use; both public methods go through getDir.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files: pictures it makes and files it downloads, in its own folders
 * (no storage permission needed).
 */
public class FileUtils {

    private final Context mContext;

    public FileUtils(Context context) {
        mContext = context;
    }

    /**
     * A new picture file path for a signature drawn on the pad, e.g. ".../Pictures/IMG_20240508_143000123.png" (bitmapToFile writes PNG for this extension).
     */
    public String getPicName(Context context) {
        // Uses the context passed as the argument, not the one given to the constructor.
        File dir = getDir(context, Environment.DIRECTORY_PICTURES);
        // Milliseconds in the name keep apart two signatures saved in the same second.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date()) + ".png";
        return new File(dir, name).getPath();
    }

    /**
     * The download folder, ending with a separator so a file name can be appended.
     */
    public String getDownloadPath() {
        return getDir(mContext, Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
    }

    /**
     * The app's external folder of the type, or a folder in its internal storage when there is no
     * external storage.
     */
    private static File getDir(Context context, String type) {
        // getExternalFilesDir returns null when shared storage is not available, so the fallback
        // is a folder of the same type name under internal files, e.g. files/Download.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            // Created here so callers can write into the folder at once.
            dir.mkdirs();
        }
        return dir;
    }
}
