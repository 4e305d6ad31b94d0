/*
 * Fetches an attachment over HTTP with one shared OkHttp client and streams the body into a file
 * in the cache folder. download picks the file name, builds the request and enqueues it; OkHttp
 * runs the call on its own thread, and onResponse writes the file there. Every outcome, whether
 * success or any kind of failure, is reported through mainHandler, so the listener hears exactly
 * once per call.
 */
package com.calretor.ehscheck.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calretor.ehscheck.model.AttachFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an attachment's fileUrl into the app's cache dir. Callbacks run on the main thread.
 */
public class DownloadUtil {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(Context context, AttachFile attachFile, final OnDownloadListener listener) {
        if (attachFile == null || TextUtils.isEmpty(attachFile.fileUrl)) {
            fail(listener);
            return;
        }
        // Name order: AttachmentFilename, then the last segment of the URL path, then
        // "attachment"; e.g. ".../files/report.pdf" with no filename gives "report.pdf".
        String name = attachFile.AttachmentFilename;
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(attachFile.fileUrl).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "attachment";
        }
        // A later download with the same name overwrites the earlier file.
        final File file = new File(new File(context.getCacheDir(), "download"), name);
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL that is not http or
            // https, and that case is reported as an ordinary failure.
            request = new Request.Builder().url(attachFile.fileUrl).build();
        } catch (IllegalArgumentException e) {
            fail(listener);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(listener);
                        return;
                    }
                    File dir = file.getParentFile();
                    if (!dir.exists() && !dir.mkdirs()) {
                        fail(listener);
                        return;
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.downloadSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    // A read or write error partway through deletes the partial file, so no
                    // truncated copy is left behind.
                    file.delete();
                    fail(listener);
                }
            }
        });
    }

    private static void fail(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.downloadFail();
            }
        });
    }

    public interface OnDownloadListener {
        void downloadSuccess(File file);

        void downloadFail();
    }
}
