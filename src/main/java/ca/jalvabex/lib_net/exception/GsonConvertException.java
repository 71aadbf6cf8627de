/*
 * Wraps a failed JSON conversion as an IOException. It keeps the raw response text and the
 * underlying exception, and a request can be attached afterwards.
 */
package ca.jalvabex.lib_net.exception;

import java.io.IOException;

import okhttp3.Request;

public class GsonConvertException extends IOException {

    private String content;
    private Exception exception;
    /**
     * Neither constructor sets this, so it stays null until setRequest is called.
     */
    private Request request;

    public GsonConvertException(String content, Exception exception) {
        this.content = content;
        this.exception = exception;
    }

    public static GsonConvertException of(String content, Exception exception) {
        return new GsonConvertException(content, exception);
    }

    public String getContent() {
        return content;
    }

    public Exception getException() {
        return exception;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
