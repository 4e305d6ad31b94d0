/*
 * Static helpers used across screens. They cover dp conversion, keyboard hiding, connectivity
 * checks, day comparisons against the server's date strings, bitmap saving, number and date
 * formatting, and image loading. The keyboard helpers route Activity and Fragment callers into one
 * View-based method that closes the input method for that view's window. The date checks share
 * parseDay and today, both cut to whole days, so the time of day never changes their result. The
 * bitmap savers share writeBitmap, which creates the folder and reports success as a boolean that
 * callers turn into a path or an empty string.
 */
package com.calretor.ehscheck.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calretor.ehscheck.SafeCheckApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

    public static int dpToPx(int dp) {
        // Uses the system display density and rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5, cut to 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view still carries the window token that the input
            // method manager needs.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    /**
     * For a dialog fragment the keyboard belongs to the dialog's window, not the activity's.
     */
    public static void hideSoftInput(Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                View view = dialog.getCurrentFocus();
                hideSoftInput(view != null ? view : dialog.getWindow().getDecorView());
                return;
            }
        }
        // A fragment with no view yet falls back to its activity; getActivity is null for a
        // detached fragment, and the Activity overload then returns at once.
        if (fragment.getView() != null) {
            hideSoftInput(fragment.getView());
        } else {
            hideSoftInput(fragment.getActivity());
        }
    }

    private static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The tag as a String, or null when the view has no tag.
     */
    public static String getViewTagStringValue(View view) {
        Object tag = view.getTag();
        return tag == null ? null : tag.toString();
    }

    public static boolean isNetWorkAvailable(boolean showToast) {
        ConnectivityManager manager = (ConnectivityManager) SafeCheckApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and a missing active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean available = info != null && info.isConnected();
        if (!available && showToast) {
            ToastUtil.showMessage("网络连接异常，请检查网络");
        }
        return available;
    }

    /**
     * True when the day of date (server format "yyyy-MM-dd..." ) is before today.
     */
    public static boolean isBefore(String date) {
        Date day = parseDay(date);
        // Comparing with midnight today means today's own date is neither before nor after; e.g.
        // with today 2020-05-15, "2020-05-14" is before and "2020-05-15" is not.
        return day != null && day.before(today());
    }

    /**
     * True when the check start day still lies after today.
     */
    public static boolean checkCheckStartDateAfterNow(String date) {
        Date day = parseDay(date);
        // An empty or unparsable string gives false, as in isBefore.
        return day != null && day.after(today());
    }

    private static Date parseDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // A new SimpleDateFormat on each call, since one instance must not be shared across
        // threads. Parsing is lenient, so a month such as 2020-13-01 rolls over to 2021-01-01.
        try {
            // Parses the leading "yyyy-MM-dd" and ignores any time part after it.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date today() {
        // Midnight at the start of the current day in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure yields an empty string rather than null.
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Saves a signature as PNG in the app's files dir; returns its path, or "" on failure.
     */
    public static String saveImage(Activity activity, Bitmap bitmap) {
        // Each call makes a new file named after the current millisecond, so earlier signatures
        // are kept; PNG is lossless and ignores the quality value.
        File dir = new File(activity.getFilesDir(), "sign");
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        return writeBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100) ? file.getAbsolutePath() : "";
    }

    /**
     * Saves a JPEG in the app's pictures dir; returns its path, or "" on failure. With
     * scanToGallery the file is handed to the media scanner.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, int quality, boolean scanToGallery) {
        // getExternalFilesDir returns null when shared storage is not available, and the internal
        // files dir then takes its place.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, quality)) {
            return "";
        }
        if (scanToGallery) {
            // Null MIME types and a null callback let the scanner work out the type itself and
            // report nothing back.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return file.getAbsolutePath();
    }

    private static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when encoding fails; an IOException while opening or closing
            // the stream also gives false.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The number as an int; a decimal is cut to its integer part, anything else gives 0.
     */
    public static int getIntByString(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Examples: " 12 " gives 12, "3.9" gives 3, "-2.5" gives -2 and "abc" gives 0; a
            // decimal beyond the int range is clamped by the cast to Integer.MAX_VALUE or
            // MIN_VALUE.
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * Date suffix of a default check name, e.g. "202005150929".
     */
    public static String formatTitleDate(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * "2020-05-15T09:29:00" → "2020-05-15".
     */
    public static String subYearMonthDate(String date) {
        // null and strings shorter than ten characters come back unchanged.
        if (date == null || date.length() < 10) {
            return date;
        }
        return date.substring(0, 10);
    }

    /**
     * "bearer" → "Bearer".
     */
    public static String oneCharCapital(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Locale.ROOT keeps the upper-casing independent of the device language.
        return str.substring(0, 1).toUpperCase(Locale.ROOT) + str.substring(1);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        // Glide loads off the main thread and sets the image when it is ready; the request follows
        // the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }
}
