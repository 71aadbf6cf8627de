/*
 * Callback that receives the status code and server message when a registered error code is
 * reported.
 */
package ca.jalvabex.android.payment.net.handler;

/**
 * Description：登录相关统一业务状态码的异常
 **/


public interface BusinessErrorInterface {
    @Deprecated
    int errorCode();

    /**
     * 触发统一业务异常的回调
     *
     * @param httpErrorCode
     */
    void onCatchError(int httpErrorCode, String errorMessage);

}
