/*
 * Delegates type and length to the wrapped body. In writeTo it passes the body's bytes through a
 * counting sink, so each write reports the running total and whether it equals the length. The
 * count restarts on every writeTo, so a body written twice reports its progress twice.
 */
package ca.jalvabex.lib_net.ftupload.impl;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体，写入时把已写入的字节数报给进度回调
 */
public class FTUploadProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final FTUploadUiCallback callback;

    public FTUploadProgressRequestBody(RequestBody requestBody, FTUploadUiCallback callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write. It is -1 when unknown, and the done flag is then never true.
        final long contentLength = contentLength();
        Sink countingSink = new ForwardingSink(sink) {
            private long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                if (callback != null) {
                    // For example, 10,000 bytes arriving as 8192 then 1808 report (8192, 10000,
                    // false) and then (10000, 10000, true).
                    callback.update(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through the counter; without it the final
        // update would not come.
        bufferedSink.flush();
    }
}
