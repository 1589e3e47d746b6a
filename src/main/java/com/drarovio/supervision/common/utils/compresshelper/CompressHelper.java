/*
 * Works in two stages. Decoding with a power-of-two inSampleSize cuts memory, then a Matrix
 * applies the remaining fractional scale and the EXIF rotation in one createBitmap. Both bounds
 * are applied to the upright picture's long and short sides, so portrait and landscape photos fit
 * the same way. When a step fails (no image bounds, a null decode or a failed write), the input
 * file is returned instead, so callers get a file back in each case.
 */
package com.drarovio.supervision.common.utils.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.drarovio.supervision.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes photos smaller before they are uploaded: scaled down to fit 720 x 960 (either way round),
 * turned upright by their EXIF orientation and written as JPEG at quality 80 into the cache folder.
 */
public class CompressHelper {

    private final Context mContext;
    private final float maxWidth = 720;
    private final float maxHeight = 960;
    private final int quality = 80;

    private CompressHelper(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * A helper with the default settings above, writing into this context's cache folder.
     */
    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /**
     * @return the compressed copy (cache/compress/&lt;name&gt;.jpg), or the file itself when it is not
     * a picture or cannot be written
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // After a bounds-only decode, outWidth and outHeight stay non-positive when BitmapFactory
        // cannot read the file as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int degree = readDegree(file);
        // Width and height as the picture will stand once it is turned upright
        int width = degree % 180 == 0 ? options.outWidth : options.outHeight;
        int height = degree % 180 == 0 ? options.outHeight : options.outWidth;
        float longMax = Math.max(maxWidth, maxHeight);
        float shortMax = Math.min(maxWidth, maxHeight);
        // Example: a 4000 x 3000 upright photo gives min(960/4000, 720/3000) = 0.24. The outer min
        // with 1 means small pictures are never enlarged.
        float scale = Math.min(1f, Math.min(longMax / Math.max(width, height), shortMax / Math.min(width, height)));

        // Decode at the largest power-of-two reduction that still leaves at least the target size
        int sampleSize = 1;
        // In the example the target long side is 4000 * 0.24 = 960. Halving gives 2000, then 1000
        // (still at least 960), then 500 (too small), so sampleSize ends at 4 and the decoded
        // bitmap is 1000 x 750.
        while (Math.max(width, height) / (sampleSize * 2) >= Math.max(width, height) * scale) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        Matrix matrix = new Matrix();
        // The sampled bitmap is already 1/sampleSize of the original, so the leftover scale is
        // scale * sampleSize. In the example 0.24 * 4 = 0.96 turns 1000 x 750 into 960 x 720.
        float finalScale = scale * sampleSize;
        // A finalScale of exactly 1 means sampling alone reached the size, or the picture was
        // small enough already, so no resize is added.
        if (finalScale < 1f) {
            matrix.postScale(finalScale, finalScale);
        }
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        // When neither scaling nor rotation is needed, the decoded bitmap is written as it is.
        // Otherwise filtering smooths the resize.
        Bitmap result = matrix.isIdentity() ? bitmap
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File dir = new File(mContext.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Keeps the input's base name with a .jpg extension, so compressing the same file again
        // overwrites the earlier copy.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            result.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            LogUtils.e("compressToFile " + file + ": " + e);
            return file;
        } finally {
            // result is a separate bitmap only when the matrix was applied. Both are recycled
            // after the write, even when it fails.
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
        return out;
    }

    private static int readDegree(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            // getRotationDegrees turns the EXIF orientation tag into 0, 90, 180 or 270. A file
            // whose EXIF cannot be read counts as upright.
            return exif.getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
