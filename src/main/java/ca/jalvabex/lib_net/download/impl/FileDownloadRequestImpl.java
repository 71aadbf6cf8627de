/*
 * One shared OkHttp client, with 15 s connect and 30 s read timeouts, serves every instance.
 * startWithProgress reports the start on the calling thread, builds and enqueues the request, then
 * streams the response body into savePath 8 KB at a time and finally reports the absolute path.
 * call and canceled are volatile because cancel may run on a different thread from the callbacks.
 * Each later listener call checks canceled; progress relies on the loop test for this.
 */
package ca.jalvabex.lib_net.download.impl;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import ca.jalvabex.lib_net.download.DownloadErrorException;
import ca.jalvabex.lib_net.download.FileDownloadListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads url into the file at savePath, reporting progress; the callbacks run on the download
 * thread. cancel() stops the transfer and no further callback comes.
 */
public class FileDownloadRequestImpl {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String url;
    private final String savePath;
    private volatile Call call;
    private volatile boolean canceled;

    public FileDownloadRequestImpl(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public void startWithProgress(Context context, final FileDownloadListener listener) {
        listener.onRequestStart();
        Request request;
        try {
            // A malformed url fails here synchronously, before any network activity.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onRequestError(e);
            return;
        }
        // Stored before enqueue so cancel can reach it.
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling the call makes OkHttp fail with an IOException, and this check keeps
                // that failure from reaching the listener.
                if (!canceled) {
                    listener.onRequestError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the early return
                // below.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        if (!canceled) {
                            // A non-2xx status goes to downloadErrorListener instead of
                            // onRequestError, and no file is written.
                            listener.downloadErrorListener(new DownloadErrorException(r.code(), r.message()));
                        }
                        return;
                    }
                    ResponseBody body = r.body();
                    // -1 when the length is unknown, so progress then reports a total of -1.
                    long total = body == null ? -1 : body.contentLength();
                    File target = new File(savePath);
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        // If the folders cannot be made, opening the FileOutputStream below throws
                        // an IOException, which is reported through onRequestError.
                        parent.mkdirs();
                    }
                    long written = 0;
                    // Opening the stream truncates any existing file at savePath.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        // canceled is tested before each read, so cancel stops the copy within one
                        // 8 KB chunk and the partly written file remains.
                        while (!canceled && (read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            listener.onProgressUpdate(written, total);
                        }
                    }
                    // Keeps a copy that was cut short by cancel from being reported as a result.
                    if (!canceled) {
                        listener.onRequestResult(target.getAbsolutePath());
                    }
                } catch (IOException e) {
                    if (!canceled) {
                        listener.onRequestError(e);
                    }
                }
            }
        });
    }

    public void cancel() {
        // The flag is set first, so the callbacks that call.cancel provokes already see it.
        canceled = true;
        // Reads the volatile once. Before startWithProgress reaches enqueue it is null, and only
        // the flag is set.
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
