/*
 * Turns any failure from a network call into one checked exception that carries a status code and
 * a user-facing description. Both are chosen from the type of the original throwable by two
 * matching instanceof chains. The original is kept as the cause, so callers can branch on
 * getErrorCode and still reach the underlying error.
 */
package ca.jalvabex.lib_net.exception;

import ca.jalvabex.lib_net.base.StatusCode;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述 : 网络请求统一的异常类
 */

public class BusinessException extends Exception {

    private int code;

    private BusinessException(final String msg, Throwable cause, final int code) {
        super(msg, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }


    /**
     * This is the only way to build one. For example, a JsonParseException yields ERROR_JSON's
     * code and description, with the parse exception as the cause.
     */
    public static BusinessException of(Throwable t) {
        return new BusinessException(getExceptionDescription(t), t, getExceptionCode(t));
    }

    private static int getExceptionCode(Throwable e) {
        if (e instanceof HttpException) {
            // HTTP failures keep the server's own status, such as 404, rather than a StatusCode
            // constant. The description still comes from ERROR_SERVER.
            int httpCode = ((HttpException) e).code();
            return httpCode;
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            return StatusCode.ERROR_JSON.getStatusCode();
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            // Socket and connect timeouts are reported with ERROR_SERVER's code.
            return StatusCode.ERROR_SERVER.getStatusCode();
        } else if (e instanceof NonNetException) {
            return StatusCode.ERROR_NET.getStatusCode();
        } else {
            return StatusCode.ERROR_UNKNOWN.getStatusCode();
        }
    }

    private static String getExceptionDescription(Throwable e) {
        if (e instanceof HttpException) {
            return StatusCode.ERROR_SERVER.getStateDesc();
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            return StatusCode.ERROR_JSON.getStateDesc();
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            return StatusCode.ERROR_SERVER.getStateDesc();
        } else if (e instanceof NonNetException) {
            return StatusCode.ERROR_NET.getStateDesc();
        } else {
            return StatusCode.ERROR_UNKNOWN.getStateDesc();
        }
    }
}
