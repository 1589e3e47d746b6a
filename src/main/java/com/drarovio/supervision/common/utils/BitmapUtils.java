/*
 * Saves a bitmap to a file path, choosing the format from the extension and creating the folder
 * first.
 */
package com.drarovio.supervision.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps written to files (signatures before they are uploaded).
 */
public class BitmapUtils {

    /**
     * Writes the bitmap to the path: PNG when the path ends with .png, otherwise JPEG at full
     * quality. The parent folder is made when missing.
     */
    public static void bitmapToFile(String path, Bitmap bitmap) {
        // A null bitmap writes nothing and leaves no file.
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Lower-casing makes ".PNG" count as PNG too.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value; 100 matters only for JPEG.
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            // A failure is only logged, so the caller gets no sign that the file was not written.
            LogUtils.e("bitmapToFile " + path + ": " + e);
        }
    }
}
