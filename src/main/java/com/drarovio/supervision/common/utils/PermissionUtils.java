/*
 * Wraps one EasyPermissions request for a fixed set of permissions around a screen. askPermissions
 * either runs the stored callback at once or starts the request. The screen forwards its result
 * callbacks to onPermissionsGranted and onPermissionsDenied. Grant handling checks the whole set
 * again, so the callback runs only when every permission from getPermissions is held, not when
 * part of a request succeeds. A denial leads back into askPermissions or on to the system settings
 * dialog.
 */
package com.drarovio.supervision.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.drarovio.supervision.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Asks for the runtime permissions the app works with (location for inspections, the camera for
 * photos and scanning, storage for pictures and downloads below Android 13) through EasyPermissions.
 * The screen passes its EasyPermissions callbacks on to the methods of the same name; once every
 * permission is granted the callback given to the constructor runs.
 */
public class PermissionUtils {

    /**
     * Tags this helper's request. Results with any other code are ignored by the grant and deny
     * handlers, so a screen can run other permission requests alongside.
     */
    public static final int REQUEST_CODE = 1001;

    /**
     * Called once every permission is granted.
     */
    public interface OnPermissionsCallback {
        void onGranted();
    }

    private final Context mContext;
    private final OnPermissionsCallback mCallback;

    /**
     * The context is cast to Activity whenever a request or settings dialog is built, so a
     * non-Activity context only works while everything is already granted. The callback may be
     * null, in which case onPermissionsCallback does nothing.
     */
    public PermissionUtils(Context context, OnPermissionsCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * The permissions asked for on this device.
     */
    public static String[] getPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        list.add(Manifest.permission.CAMERA);
        // Storage permissions are asked for only below API 33 (TIRAMISU). On newer devices the
        // array holds three entries.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list.toArray(new String[0]);
    }

    /**
     * Runs the callback at once when everything is granted, otherwise asks (with the reason shown
     * first when the user has refused before).
     */
    public void askPermissions() {
        if (hasPermissions()) {
            onPermissionsCallback();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder((Activity) mContext, REQUEST_CODE, getPermissions())
                    .setRationale(R.string.permission_rationale)
                    .setPositiveButtonText(R.string.permission_ok)
                    .setNegativeButtonText(R.string.permission_cancel)
                    .build());
        }
    }

    public boolean hasPermissions() {
        return EasyPermissions.hasPermissions(mContext, getPermissions());
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The system can report a partial grant here while other permissions were refused.
        // Checking the full set again keeps the callback from running early.
        if (requestCode == REQUEST_CODE && hasPermissions()) {
            onPermissionsCallback();
        }
    }

    /**
     * A permission refused for good can only be given in the system settings: the settings dialog
     * leads there (the screen continues in onActivityResult with AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE).
     * Otherwise the permissions are asked for again.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // perms is the refused list passed in by the caller, not the full set from getPermissions.
        if (EasyPermissions.somePermissionPermanentlyDenied((Activity) mContext, perms)) {
            new AppSettingsDialog.Builder((Activity) mContext)
                    .setTitle(R.string.permission_title)
                    .setRationale(R.string.permission_settings)
                    .build()
                    .show();
        } else {
            ToastUtils.showShort(R.string.permission_rationale);
            // Asking again right after a plain refusal repeats the prompt until the user grants
            // everything or refuses for good.
            askPermissions();
        }
    }

    public void onRationaleAccepted(int requestCode) {
    }

    /**
     * The user dismissed the rationale, so nothing is requested and only the reason is shown
     * again.
     */
    public void onRationaleDenied(int requestCode) {
        ToastUtils.showShort(R.string.permission_rationale);
    }

    public void onPermissionsCallback() {
        if (mCallback != null) {
            mCallback.onGranted();
        }
    }
}
