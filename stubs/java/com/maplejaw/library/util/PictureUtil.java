package com.maplejaw.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.maplejaw.library.PhotoPickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved com.maplejaw.library photo picker: picking through PhotoPickActivity,
 * taking a photo through the system camera into a cache file (both via a headless fragment), and
 * scaled-down JPEG copies of picture files.
 */
public class PictureUtil {

    private static final int MAX_SIDE = 1280;

    public static void choosePhoto(FragmentActivity activity, int maxCount, OnChoosePhotoListener listener) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_MAX_PICK_COUNT, maxCount);
        ResultFragment.start(activity, intent, data -> {
            List<LocalMedia> medias = new ArrayList<>();
            for (String path : formatIntentData(data)) {
                medias.add(toLocalMedia(activity, path));
            }
            listener.onChoosePhoto(medias);
        });
    }

    public static void takePhotoFromCamera(FragmentActivity activity, OnChoosePhotoListener listener) {
        File dir = new File(activity.getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ResultFragment.start(activity, intent, data -> {
            if (file.length() > 0) {
                listener.onTakePhoto(toLocalMedia(activity, file.getPath()));
            }
        });
    }

    /**
     * The paths PhotoPickActivity returned, or an empty list.
     */
    public static List<String> formatIntentData(Intent data) {
        ArrayList<String> paths = data == null ? null
                : data.getStringArrayListExtra(PhotoPickActivity.EXTRA_SELECT_PHOTO_LIST);
        return paths == null ? new ArrayList<>() : paths;
    }

    /**
     * Writes a JPEG copy of each picture, at most MAX_SIDE pixels on its longer side and upright,
     * into the cache dir under the same file name. A file that cannot be decoded keeps its path.
     */
    public static ArrayList<String> smallPic(Context context, ArrayList<String> paths) {
        File dir = new File(context.getCacheDir(), "small");
        dir.mkdirs();
        ArrayList<String> smallPaths = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = getBitmap(path);
            if (bitmap == null) {
                smallPaths.add(path);
                continue;
            }
            File file = new File(dir, new File(path).getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                smallPaths.add(file.getPath());
            } catch (IOException e) {
                smallPaths.add(path);
            }
            bitmap.recycle();
        }
        return smallPaths;
    }

    /**
     * Decodes the file down-sampled to about MAX_SIDE pixels and turned by its EXIF orientation;
     * null when it is no picture.
     */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            degrees = new ExifInterface(path).getRotationDegrees();
        } catch (IOException ignored) {
            // no EXIF data: keep as decoded
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static LocalMedia toLocalMedia(Context context, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        String compressPath = smallPic(context, paths).get(0);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setCompressPath(compressPath);
        media.setCompressed(!compressPath.equals(path));
        media.setFileName(new File(path).getName());
        media.setMimeType("image/jpeg");
        media.setSize(new File(compressPath).length());
        return media;
    }

    public interface OnChoosePhotoListener {
        void onTakePhoto(LocalMedia media);

        void onChoosePhoto(List<LocalMedia> medias);
    }

    private interface ResultCallback {
        void onResult(Intent data);
    }

    /**
     * Starts the intent and hands a RESULT_OK result to the callback, then removes itself.
     */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST_CODE = 1001;
        private Intent intent;
        private ResultCallback callback;

        static void start(FragmentActivity activity, Intent intent, ResultCallback callback) {
            ResultFragment fragment = new ResultFragment();
            fragment.intent = intent;
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, ResultFragment.class.getName())
                    .commitAllowingStateLoss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // recreated by the system: the caller that waited for the result is gone
                remove();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            remove();
            if (resultCode == Activity.RESULT_OK) {
                callback.onResult(data);
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
