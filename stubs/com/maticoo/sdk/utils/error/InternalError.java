// Stand-in for the Maticoo ads SDK (io.github.maticooads:maticoo-android-sdk), which no registry here serves and
// whose ad servers can't be reached: an init error.
package com.maticoo.sdk.utils.error;

public class InternalError {
    public static final int NOT_AVAILABLE = 1;
    private final int code;
    private final String message;

    public InternalError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "InternalError{code=" + code + ", message='" + message + "'}";
    }
}
