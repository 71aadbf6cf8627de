// Stand-in for the Maticoo ads SDK (io.github.maticooads:maticoo-android-sdk), which no registry here serves and
// whose ad servers can't be reached: an ad error.
package com.maticoo.sdk.ad.utils.error;

public class Error {
    public static final int NO_FILL = 1;
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
