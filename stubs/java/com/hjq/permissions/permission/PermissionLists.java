package com.hjq.permissions.permission;

import android.Manifest;

/**
 * Stand-in for the unserved com.hjq.permissions library: the permissions the app asks for, as
 * their manifest names.
 */
public class PermissionLists {

    public static String getCameraPermission() {
        return Manifest.permission.CAMERA;
    }

    /**
     * All-files access on API 30+; XXPermissions maps it to read/write storage below that.
     */
    public static String getManageExternalStoragePermission() {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    }
}
