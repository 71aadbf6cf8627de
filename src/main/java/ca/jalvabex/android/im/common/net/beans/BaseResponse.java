package ca.jalvabex.android.im.common.net.beans;

/**
 * The IM server's reply: business code, message and data.
 */
public class BaseResponse<T> implements IBaseResponse<T> {
    public int code;
    public String message;
    public T data;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
