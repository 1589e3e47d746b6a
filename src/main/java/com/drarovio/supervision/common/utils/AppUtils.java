/*
 * Answers questions about the installed app and the device from PackageManager, Settings and
 * /proc, and drives the two apk installs the app offers. checkVersion fetches the version file
 * and, when its versionCode is higher, calls showUpdateDialog; showPrintDialog offers the print
 * plugin the same way. Both end in downloadAndInstall, which downloads through DownloadDialog into
 * FileUtils' download folder and opens the file with OpenFileUtils' view intent. Every instance
 * method works on the context given to the constructor; getProcessName alone is static.
 */
package com.drarovio.supervision.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.BuildConfig;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.dialog.DownloadDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Facts about the installed app and device (version, names, ids for crash reports), and the two
 * installs the app offers: its own update and the HP print plugin.
 */
public class AppUtils {

    /**
     * Manifest meta-data holding the Bugly app id (Bugly's own convention).
     */
    private static final String BUGLY_APPID = "BUGLY_APPID";

    /**
     * Used for every lookup and to build the dialogs, so it must be an activity context when
     * checkVersion or showPrintDialog will show a dialog.
     */
    private final Context mContext;

    public AppUtils(Context context) {
        mContext = context;
    }

    public boolean isApkInDebug() {
        // FLAG_DEBUGGABLE is set in debuggable builds, so this tells a debug install from a
        // release one at run time.
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private PackageInfo getPackageInfo() {
        // Looks up this app's own package; null is returned when it is not found, and both version
        // getters then fall back to the BuildConfig values.
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? BuildConfig.VERSION_NAME : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? BuildConfig.VERSION_CODE : info.versionCode;
    }

    public String getAppName() {
        // loadLabel gives the label as shown to the user, resolved from resources when the
        // manifest uses a string reference.
        return mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
    }

    public String getAppPackage() {
        return mContext.getPackageName();
    }

    /**
     * The device's Android id (apps may not read the IMEI).
     */
    public String getDeviceId() {
        // The value is per device, and on Android 8 and later also per app signing key, so it can
        // differ between apps on one device.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getSysModel() {
        return Build.MODEL;
    }

    /**
     * @return the Bugly app id from the manifest's BUGLY_APPID meta-data, "" when none is set
     */
    public String getBuglyId() {
        try {
            // GET_META_DATA is needed; without it metaData is null.
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(BUGLY_APPID) != null) {
                // String.valueOf turns whatever the meta-data holds into text; a value written as
                // a number in the manifest is stored as a number, not a string.
                return String.valueOf(info.metaData.get(BUGLY_APPID));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("getBuglyId: " + e);
        }
        return "";
    }

    /**
     * @return the name of the process with this id (from /proc), or null when it cannot be read
     */
    public static String getProcessName(int pid) {
        // cmdline holds the process's arguments separated by NUL bytes; the first one is the
        // process name, e.g. "com.drarovio.supervision:remote".
        File cmdline = new File("/proc/" + pid + "/cmdline");
        try (FileInputStream in = new FileInputStream(cmdline)) {
            // Only the first 256 bytes are read, so a longer name comes back cut at that length.
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            // read returns -1 at end of file, and 0 is treated the same way, so an empty file
            // gives null.
            if (length <= 0) {
                return null;
            }
            String name = new String(buffer, 0, length, StandardCharsets.UTF_8);
            int end = name.indexOf('\0');
            // Cuts at the first NUL and trims, so "com.a.b\0\0" gives "com.a.b"; text without a
            // NUL is kept whole.
            return (end >= 0 ? name.substring(0, end) : name).trim();
        } catch (IOException e) {
            return null;
        }
    }

    public boolean isAppInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads the version file (UrlConstant.check_version_url):
     * {"result":true,"code":0,"msg":"...","data":{"versionCode":60,"versionName":"2.6.0",
     * "url":".../Uploads/Setup/supervision.apk","content":"what is new"}}.
     * A newer versionCode than the installed one offers the download; with isAuto (the check
     * after start-up) nothing is said when the app is up to date or the file cannot be read.
     */
    public void checkVersion(final boolean isAuto) {
        new HttpUtils(mContext).get(UrlConstant.check_version_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A response without "data", or whose data has no "versionCode", ends here, with
                // the error toast only for a manual check.
                JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                if (data == null || !data.containsKey("versionCode")) {
                    if (!isAuto) {
                        ToastUtils.showShort(R.string.apk_check_error);
                    }
                    return;
                }
                int versionCode = data.getIntValue("versionCode");
                // Only a strictly higher server code offers the update: 60 against installed 59
                // shows the dialog, while 60 against 60 shows the "newest" toast for a manual
                // check.
                if (versionCode > getVersionCode()) {
                    // The apk url may be a bare server path, so dealUrl turns it into a full
                    // address first.
                    showUpdateDialog(data.getString("versionName"), data.getString("content"),
                            LoadImgUtils.dealUrl(data.getString("url")));
                } else if (!isAuto) {
                    ToastUtils.showShort(R.string.apk_newest);
                }
            }

            @Override
            public void onFail(String msg) {
                if (!isAuto) {
                    ToastUtils.showShort(R.string.apk_check_error);
                }
            }
        });
    }

    private void showUpdateDialog(String versionName, String description, final String url) {
        // The positive button downloads to a file named after the version, e.g. "2.6.0" gives
        // "supervision_2.6.0.apk"; the negative button has no listener and only dismisses the
        // dialog.
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.apk_new_version, StringUtil.getString(versionName)))
                .setMessage(StringUtil.getString(description))
                .setPositiveButton(R.string.apk_update, (dialog, which) ->
                        downloadAndInstall(url, "supervision_" + StringUtil.getString(versionName) + ".apk"))
                .setNegativeButton(R.string.apk_later, null)
                .show();
    }

    /**
     * Offers the HP ePrint plugin (UrlConstant.hp_printplugins_url) for download and install.
     */
    public void showPrintDialog() {
        // The file is named from the plugin's address through StringUtil.getFileNameFromUrl.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.print_plug_title)
                .setMessage(R.string.print_plug_message)
                .setPositiveButton(R.string.print_plug_install, (dialog, which) ->
                        downloadAndInstall(UrlConstant.hp_printplugins_url, StringUtil.getFileNameFromUrl(UrlConstant.hp_printplugins_url)))
                .setNegativeButton(R.string.apk_later, null)
                .show();
    }

    /**
     * Downloads an apk into the download folder through DownloadDialog (its progress dialog and
     * failure toast), then opens the installer.
     */
    private void downloadAndInstall(String url, String fileName) {
        // An empty address, e.g. a version file without "url" (dealUrl gives ""), stops here with
        // a toast before anything is downloaded.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.apk_download_error);
            return;
        }
        // getDownloadPath ends with a separator, so the file name is simply appended.
        String path = new FileUtils(mContext).getDownloadPath() + fileName;
        // The lambda receives the downloaded file and opens it.
        new DownloadDialog(mContext).start(url, path, file -> {
            try {
                mContext.startActivity(OpenFileUtils.getIntentType(mContext, file));
            } catch (Exception e) {
                ToastUtils.showShort(R.string.no_availale_app);
            }
        });
    }
}
