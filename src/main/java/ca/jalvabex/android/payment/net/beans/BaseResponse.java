/*
 * A generic envelope implementing IBaseResponse: code, message and a payload of type T, readable
 * through getters only.
 */
package ca.jalvabex.android.payment.net.beans;

/**
 * 接口返回：业务码、提示、数据
 */
public class BaseResponse<T> implements IBaseResponse<T> {
    private int code;
    private String message;
    private T data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public T getData() {
        return data;
    }
}
