/*
 * A plain holder filled through its setters, where D and E let each endpoint type its payload and
 * extra. Success depends only on code, so data can still be null on success.
 */
package ca.jalvabex.lib_net.base;

/**
 * 接口返回的json对象：code、message、data，以及给ui的额外数据extra
 */
public class BaseResponse2<D, E> {

    /**
     * 接口成功的code
     */
    public static final int SUCCESS_CODE = 0;

    private int code;
    private String message;
    private D data;
    private E extra;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public E getExtra() {
        return extra;
    }

    public void setExtra(E extra) {
        this.extra = extra;
    }

    /**
     * Any code other than 0 counts as failure; message and data are not consulted.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
