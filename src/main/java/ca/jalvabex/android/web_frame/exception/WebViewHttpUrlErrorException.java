/*
 * Hybrid exception carrying the code and message of WebViewErrorCode.HTTP_URL_ERROR; the
 * constructor forwards the error text, cause and extra data to HybridException, while of() takes
 * only extra data and leaves the cause null.
 */
package ca.jalvabex.android.web_frame.exception;

import ca.jalvabex.android.hybrid.core.exception.HybridException;

/**
 * Description: 公共http请求的url异常抛出
 */
public class WebViewHttpUrlErrorException extends HybridException {
    public static WebViewHttpUrlErrorException of(String extData) {
        return new WebViewHttpUrlErrorException("", null, extData);
    }

    private int errorCode = -8011;
    private String errorMSg = "请求链接报错（非200）";

    public WebViewHttpUrlErrorException(String error, Exception cause, String extData) {
        super(WebViewErrorCode.HTTP_URL_ERROR.getCode(),
                WebViewErrorCode.HTTP_URL_ERROR.getMsg(), error, cause, extData);
    }

}
