/*
 * Moves upload progress from the thread writing the request body to the main thread. update shifts
 * the counts by offset and posts them to the listener through the handler. It also records, on the
 * main thread, whether the last delivered update was the final one.
 */
package ca.jalvabex.lib_net.ftupload.impl;

import android.os.Handler;

import ca.jalvabex.lib_net.ftupload.intel.UploadProgressListener;

/**
 * 描述 : 拿到主线程异步 call
 */

public class FTUploadUiCallback {

    private Handler handler;
    private UploadProgressListener listener;
    private long offset;

    private volatile boolean isComplete = false;

    public FTUploadUiCallback(Handler handler, UploadProgressListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void update(final long bytesWritten, final long contentLength, final boolean done) {
        // With offset 100, bytesWritten 50 and contentLength 400, readBytes becomes 150 and
        // totalBytes 500.
        final long readBytes = bytesWritten + offset;
        final long totalBytes = contentLength + offset;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Written only inside the posted runnable, so isComplete turns true only after
                    // the final update has actually run on the main thread.
                    isComplete = done;
                    if (listener != null) {
                        listener.onProgressUpdate(totalBytes, readBytes);
                    }
                }
            });
        }

    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
