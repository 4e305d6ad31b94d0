package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved com.hjq.permissions library: checks the real permission state and
 * asks the system for what is missing through a headless fragment (the all-files settings page
 * for MANAGE_EXTERNAL_STORAGE on API 30+), then reports granted and denied lists.
 */
public class XXPermissions {

    private static final String MANAGE_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /**
     * Any name is added without looking at the manifest. The library, in debug builds, throws when
     * a requested permission is not declared there.
     */
    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        split(activity, permissions, granted, denied);
        if (denied.isEmpty()) {
            callback.onResult(granted, denied);
            return;
        }
        // The cast below works only for a FragmentActivity, whereas the library accepts any
        // Activity.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static boolean isGrantedPermission(Context context, String permission) {
        if (MANAGE_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return isGranted(context, permission);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void split(Context context, List<String> permissions, List<String> granted, List<String> denied) {
        for (String permission : permissions) {
            (isGrantedPermission(context, permission) ? granted : denied).add(permission);
        }
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        private List<String> permissions;
        private OnPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // recreated by the system: the caller that waited for the result is gone
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(MANAGE_STORAGE)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
                return;
            }
            List<String> request = new ArrayList<>();
            for (String permission : permissions) {
                if (MANAGE_STORAGE.equals(permission)) {
                    request.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    request.add(permission);
                }
            }
            requestPermissions(request.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                deliver();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode == REQUEST_CODE) {
                deliver();
            }
        }

        private void deliver() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            split(requireContext(), permissions, granted, denied);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(granted, denied);
        }
    }
}
