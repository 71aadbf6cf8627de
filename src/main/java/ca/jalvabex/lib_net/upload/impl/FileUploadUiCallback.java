/*
 * Forwards upload progress to a FileUploadListener on the Handler's thread, adding a fixed offset
 * to both counts. It also remembers whether the latest delivered update was the final one.
 */
package ca.jalvabex.lib_net.upload.impl;

import android.os.Handler;

import ca.jalvabex.lib_net.upload.FileUploadListener;

public class FileUploadUiCallback {

    private Handler handler;
    private FileUploadListener listener;
    private long offset;
    private boolean isComplete = false;

    public FileUploadUiCallback(Handler handler, FileUploadListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void update(final long totalReadBytes, final long totalLength, final boolean done) {
        //上一次已经上传长度+当前上传长度
        final long currentReadBytes = offset + totalReadBytes;
        final long currentTotalLength = offset + totalLength;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // isComplete is written inside the posted Runnable, so it changes only when
                    // the Handler runs the update, not when update is called, and it never changes
                    // if the listener is null.
                    isComplete = done;
                    listener.onProgressUpdate(currentReadBytes, currentTotalLength);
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
