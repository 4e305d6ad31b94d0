package com.maplejaw.library;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved com.maplejaw.library photo picker: opens the system image picker
 * (at most "max_pick_count" images), copies the picked images into the cache dir and returns
 * their paths as "select_photo_list" with RESULT_OK.
 */
public class PhotoPickActivity extends Activity {

    public static final String EXTRA_MAX_PICK_COUNT = "max_pick_count";
    public static final String EXTRA_SELECT_PHOTO_LIST = "select_photo_list";
    private static final int REQUEST_PICK = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_PICK_COUNT, 1));
        if (savedInstanceState == null) {
            // Picking goes to the system document picker, where the library shows its own picker
            // screen for the images.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // EXTRA_ALLOW_MULTIPLE sets no upper limit, so picks past maxCount are dropped
                // here without notice, while the library's picker limits the selection itself.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < maxCount; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // one folder per pick, so equal display names of different picks don't overwrite each other
        File dir = new File(getCacheDir(), "pick/" + System.currentTimeMillis());
        dir.mkdirs();
        // The returned paths point to copies under the cache dir, not to the picked images' own
        // files as the library returns them.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            File file = new File(dir, getDisplayName(uris.get(i), "IMG_" + i + ".jpg"));
            if (copy(uris.get(i), file)) {
                paths.add(file.getPath());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECT_PHOTO_LIST, paths));
        }
        finish();
    }

    private String getDisplayName(Uri uri, String defaultName) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0)).getName();
            }
        }
        return defaultName;
    }

    private boolean copy(Uri uri, File file) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}
