/*
 * Contract for a response with a payload, a code and a message.
 */
package ca.jalvabex.android.im.common.net.beans;

import java.io.Serializable;

public interface IBaseResponse<T> extends Serializable {

    T getData();

    int getCode();

    String getMessage();

}
