/*
 * Builds an ACTION_VIEW intent for a local file through FileProvider, with a MIME type guessed
 * from the file name.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents that open a file with an app that handles its type (a PDF viewer, the package installer).
 */
public class OpenFileUtils {

    /**
     * The file is shared through the app's FileProvider (authority "<package>.fileprovider", see
     * res/xml/file_paths.xml); its MIME type comes from the extension, "*&#47;*" when unknown.
     */
    public static Intent getIntentType(Context context, File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the folders the
        // provider shares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        // The read grant lets the receiving app open the content uri, which it could not read
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK allows starting the intent from a context that is not an activity, such as the
        // one AppUtils holds.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        // Takes the text after the last dot, lower-cased, so "Report.PDF" gives "pdf"; a name
        // without a dot is taken whole.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if ("apk".equals(extension)) {
            // Apk files are given the package-archive type directly, so they always open the
            // package installer.
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }
}
