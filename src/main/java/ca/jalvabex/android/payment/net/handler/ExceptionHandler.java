/*
 * Converts any Throwable from a network call into a ResponseThrowable that carries a numeric error
 * code and a user-facing message. handleException tests the throwable's type in a fixed order:
 * Retrofit HTTP errors, ServerException, parse failures, connection failure, SSL handshake
 * failure, timeouts, then anything else. Only the HTTP branch with a parsable error body and the
 * ServerException branch take the code and message from the server. Every other branch uses an
 * ERROR constant with the localized default network error string, or a built-in fallback string
 * when ContextUtils has no Context.
 */
package ca.jalvabex.android.payment.net.handler;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.net.beans.BaseResponse;
import ca.jalvabex.android.payment.net.beans.IBaseResponse;
import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.util.GsonUtils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Description：统一异常处理管理者，业务状态码的处理
 *
 */
public class ExceptionHandler {

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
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
     * http 状态码，简易定义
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
     * 解析异常，并转换成约定的异常类型
     *
     * @param throwable
     * @return
     */
    public static ResponseThrowable handleException(Throwable throwable) {
        ResponseThrowable ex;
        //http协议异常
        if (throwable instanceof HttpException) {
            HttpException responseThrowable = (HttpException) throwable;
            // The code starts as HTTP_ERROR (2000) and is replaced only if the error body parses.
            ex = new ResponseThrowable(throwable, ERROR.HTTP_ERROR);
            responseThrowable.code();
            //尝试获取服务器提供的异常信息
            Response<?> response = responseThrowable.response();
            if (response != null) {
                ResponseBody body = response.errorBody();
                if (body != null) {
                    try {
                        // string() reads the whole error body stream. A body whose code is 1311
                        // yields errorCode 1311 and the server's message in place of 2000.
                        String json = body.string();
                        IBaseResponse myError = GsonUtils.fromJson(json, BaseResponse.class);
                        ex.message = myError.getMessage();
                        ex.errorCode = myError.getCode();
                        return ex;
                    } catch (Exception exception) {
                        // A read or parse failure keeps errorCode at HTTP_ERROR and continues to
                        // the default-message assignment below.
                        ex.message = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_http_defaultNetworkError) : "网络连接失败，请重新检查网络";
                    }
                }
            }
            // Reached when there is no response, no error body, or the body could not be parsed.
            ex.message = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_http_defaultNetworkError) : "网络连接失败，请重新检查网络";
            return ex;
        }
        // 服务器返回的错误信息,并解析
        else if (throwable instanceof ServerException) {
            ServerException resultExecption = (ServerException) throwable;
            // The thrower's own code and message pass through unchanged, so this code need not be
            // one of the ERROR values.
            ex = new ResponseThrowable(resultExecption, resultExecption.code);
            ex.message = resultExecption.message;
            return ex;
        }
        //json解析异常
        else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            ex = new ResponseThrowable(throwable, ERROR.PARSE_ERROR);
            ex.message = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_http_defaultNetworkError) : "网络连接失败，请重新检查网络";
            return ex;
        } else if (throwable instanceof ConnectException) {
            ex = new ResponseThrowable(throwable, ERROR.NETWORK_ERROR);
            ex.message = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_http_defaultNetworkError) : "网络连接失败，请重新检查网络";
            return ex;
        } else if (throwable instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(throwable, ERROR.SSL_ERROR);
            ex.message = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_http_defaultNetworkError) : "网络连接失败，请重新检查网络";
            return ex;
        } else if (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(throwable, ERROR.TIMEOUT_ERROR);
            ex.message = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_http_defaultNetworkError) : "网络连接失败，请重新检查网络";
            return ex;
        } else {
            // Any other type, including a ResponseThrowable passed in a second time, becomes
            // UNKNOWN (1000).
            ex = new ResponseThrowable(throwable, ERROR.UNKNOWN);
            ex.message = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_http_defaultNetworkError) : "网络连接失败，请重新检查网络";
            return ex;
        }
    }

    /**
     * 约定的错误异常类
     *
     * @see ERROR
     */
    public static class ServerException extends Exception {
        /**
         * Public fields set by whoever throws the exception; handleException copies them as they
         * are.
         */
        public int code;
        public String message;

        @Override
        public String getLocalizedMessage() {
            return message;
        }
    }
}
