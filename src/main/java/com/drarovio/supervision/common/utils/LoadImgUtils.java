/*
 * Resolves server picture paths against UrlConstant.resource_server_url and loads pictures with
 * Glide; dealUrl also serves other server paths, such as the update apk.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.drarovio.supervision.common.entity.UrlConstant;

import java.io.File;

/**
 * Pictures: server paths made into addresses, and images loaded into views with Glide.
 */
public class LoadImgUtils {

    /**
     * Loads a picture (an address or a local file path) into the view.
     */
    public static void loadImage(String url, Context context, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle, so the request stops when that
        // screen goes away.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Makes a path the server returned ("/Uploads/2024/a.jpg" or "Uploads/2024/a.jpg") into an
     * address on the resource server. Full addresses and files on this device are kept as they are;
     * null gives "".
     */
    public static String dealUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // A local path counts as local only if the file exists on disk, so a path to a deleted
        // file is treated as a server path.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")
                || url.startsWith("content:") || new File(url).exists()) {
            return url;
        }
        // A missing leading slash is added: "Uploads/2024/a.jpg" becomes resource_server_url +
        // "/Uploads/2024/a.jpg".
        return UrlConstant.resource_server_url + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * A drawable with its bounds set to its own size, ready for TextView.setCompoundDrawables.
     */
    public static Drawable getCompoundDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic size here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
