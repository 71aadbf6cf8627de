package ca.jalvabex.android.web_frame.exception;

/**
 * Error codes of the web container, following the hybrid core's -80xx codes.
 */
public enum WebViewErrorCode {
    MAIN_URL_ERROR(-8010, "请求默认URL异常"),
    HTTP_URL_ERROR(-8011, "请求链接报错（非200）");

    private final int code;

    private final String msg;

    WebViewErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
