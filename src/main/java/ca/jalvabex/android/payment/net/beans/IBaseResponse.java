/*
 * Contract for a unified API response: status code, message and typed payload.
 */
package ca.jalvabex.android.payment.net.beans;

import java.io.Serializable;

/**
 * 接口统一返回定义
 */
public interface IBaseResponse<T> extends Serializable {
    int getCode();

    String getMessage();

    T getData();
}
