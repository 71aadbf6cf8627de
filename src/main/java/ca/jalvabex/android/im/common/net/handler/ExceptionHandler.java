/*
 * Turns any throwable from a network call into a ResponseThrowable with a category code and a
 * message for the user. An HTTP error first tries to take the server's own code and message from
 * the error body, and a ServerException passes its code and message through unchanged. Every other
 * failure gets a code from ERROR and the shared default network-error text. That text comes from
 * the string resource in ContextUtils' locale context, or from a built-in Chinese fallback when no
 * context is available.
 */
package ca.jalvabex.android.im.common.net.handler;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.utils.GsonUtils;
import ca.jalvabex.android.im.common.net.beans.BaseResponse;
import ca.jalvabex.android.im.common.net.beans.IBaseResponse;
import ca.jalvabex.android.im.common.net.utils.ContextUtils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionHandler {

    /**
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Always returns a new ResponseThrowable that keeps the original throwable in its e field. The
     * branches are checked in order, so the first matching type decides the code.
     */
    public static ResponseThrowable handleException(Throwable e){
        ResponseThrowable ex;
        if (e instanceof HttpException){
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            int httpCode = httpException.code();
            Response<?> response = httpException.response();
            // With no Retrofit response or error body there is nothing to parse, so the code stays
            // HTTP_ERROR (2000) and the message is the default text.
            if (response != null) {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    try {
                        // the error body carries the server's own code and message
                        String info = responseBody.string();
                        // For an error body whose code is 1001, errorCode becomes 1001 instead of
                        // 2000, and the server's message replaces the default text.
                        IBaseResponse baseResponse = GsonUtils.fromJson(info, BaseResponse.class);
                        ex.message = baseResponse.getMessage();
                        ex.errorCode = baseResponse.getCode();
                        return ex;
                    } catch (Exception ignore) {
                        ex.message = ContextUtils.getContext() == null ?
                                "网络连接失败，请重新检查网络"
                                : ContextUtils.getContext().getString(R.string.ft_http_defaultNetworkError);
                    }
                }
            }
            ex.message = ContextUtils.getContext() == null ?
                    "网络连接失败，请重新检查网络"
                    : ContextUtils.getContext().getString(R.string.ft_http_defaultNetworkError);
            return ex;
        } else if (e instanceof ServerException){
            ServerException resultException = (ServerException) e;
            // The server code is used as is, so a ServerException with code 42 yields errorCode 42
            // and its own message.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = ContextUtils.getContext() == null ?
                    "网络连接失败，请重新检查网络" : ContextUtils.getContext().getString(R.string.ft_http_defaultNetworkError);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = ContextUtils.getContext() == null ?
                    "网络连接失败，请重新检查网络" : ContextUtils.getContext().getString(R.string.ft_http_defaultNetworkError);
            return ex;
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = ContextUtils.getContext() == null ?
                    "网络连接失败，请重新检查网络" : ContextUtils.getContext().getString(R.string.ft_http_defaultNetworkError);
            return ex;
        } else if (e instanceof org.apache.http.conn.ConnectTimeoutException || e instanceof java.net.SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = ContextUtils.getContext() == null ?
                    "网络连接失败，请重新检查网络" : ContextUtils.getContext().getString(R.string.ft_http_defaultNetworkError);
            return ex;
        } else {
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = ContextUtils.getContext() == null ?
                    "网络连接失败，请重新检查网络" : ContextUtils.getContext().getString(R.string.ft_http_defaultNetworkError);
            return ex;
        }
    }

    /**
     * Category codes for ResponseThrowable.errorCode. They are not HTTP statuses, and HTTP_ERROR
     * is replaced by the server's code whenever the error body parses.
     */
    public static class ERROR {
        /**
         *未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 3000;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 4000;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 2000;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 5000;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 6000;
    }


    /**
     * Carries a server-defined code and message in public fields, which handleException copies
     * unchanged.
     */
    public static class ServerException extends Exception {

        public int code;

        public String message;

        /**
         * Returns the public message field, because no constructor here sets the inherited detail
         * message.
         */
        @Override
        public String getLocalizedMessage() {
            return message;
        }
    }
}
