/*
 * Same pattern for WebViewErrorCode.MAIN_URL_ERROR: code and message come from that constant, the
 * rest from the caller, and of() wraps extra data alone with no cause.
 */
package ca.jalvabex.android.web_frame.exception;

import ca.jalvabex.android.hybrid.core.exception.HybridException;

/**
 * Description:请求默认URL异常
 */
public class WebViewMainUrlErrorException extends HybridException {
    public WebViewMainUrlErrorException(String error, Exception cause, String extData) {
        super(WebViewErrorCode.MAIN_URL_ERROR.getCode(),
                WebViewErrorCode.MAIN_URL_ERROR.getMsg(), error, cause, extData);
    }

    public static WebViewMainUrlErrorException of(String extData) {
        return new WebViewMainUrlErrorException("", null, extData);
    }
}
