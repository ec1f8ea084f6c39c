/*
 * Stand-in for the stark downloader (not served here): downloads a URL with OkHttp on a worker
 * thread and saves it under the given name in the public Pictures folder (or the app's own one),
 * answering the callback on the main thread.
 */
package com.stark.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ICallback {
        void onStart(int totalThreadCount);

        void onProgress(long currentOffset, long totalLength, int percent);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context context;
        private String url;
        private boolean toPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean toPublic) {
            this.toPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            MAIN.post(() -> callback.onStart(1));
            new Thread(() -> {
                Uri uri = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new Exception("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    uri = createTarget();
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = open(uri)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            long offset = done;
                            MAIN.post(() -> callback.onProgress(offset, total,
                                    total > 0 ? (int) (offset * 100 / total) : 0));
                        }
                    }
                    Uri saved = uri;
                    MAIN.post(() -> callback.onComplete(saved));
                } catch (Exception e) {
                    if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                        context.getContentResolver().delete(uri, null, null);
                    } else if (uri != null) {
                        new File(uri.getPath()).delete();
                    }
                    MAIN.post(() -> callback.onFail(new FailCause(String.valueOf(e.getMessage()))));
                }
            }).start();
        }

        /** A new MediaStore image (public, Android 10+) or a file in a Pictures folder. */
        private Uri createTarget() throws Exception {
            if (toPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                String mime = URLConnection.guessContentTypeFromName(fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mime != null ? mime : "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new Exception("cannot create " + fileName);
                }
                return uri;
            }
            File dir = toPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            return Uri.fromFile(new File(dir, fileName));
        }

        private OutputStream open(Uri uri) throws Exception {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return new FileOutputStream(uri.getPath());
            }
            return context.getContentResolver().openOutputStream(uri);
        }
    }
}
