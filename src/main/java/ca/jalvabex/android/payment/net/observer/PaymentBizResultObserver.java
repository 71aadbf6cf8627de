/*
 * Splits RxJava results into success and business-error callbacks. onError unwraps a
 * ResponseThrowable whose inner exception is a ServerException and reports that exception's code
 * and message through onBizError. Every other error goes through BaseObserver to onFail.
 */
package ca.jalvabex.android.payment.net.observer;

import ca.jalvabex.android.payment.common.PaymentPayUnknownError;
import ca.jalvabex.android.payment.net.handler.ExceptionHandler;
import ca.jalvabex.android.payment.net.handler.ResponseThrowable;
import ca.jalvabex.lib_net.base.BaseResponse2;

public abstract class PaymentBizResultObserver<T> extends BaseObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseThrowable) {
            // Only this particular wrapping is treated as a business error. Any other cause,
            // including one nested inside a ResponseThrowable, falls through to onFail.
            Throwable he = ((ResponseThrowable) e).e;
            if (he instanceof ExceptionHandler.ServerException) {
                ExceptionHandler.ServerException serverException = (ExceptionHandler.ServerException) he;
                onBizError(serverException.code, serverException.message);
                return;
            }
        }
        super.onError(e);
    }

    @Override
    public void onSuccess(T data) {
        // A null value or any type that is not BaseResponse2 fails this check. It is then reported
        // with the netPayResultParamsNullError code and message, and success is never called.
        if (data instanceof BaseResponse2) {
            BaseResponse2 result = (BaseResponse2) data;
            if (result.isSuccess()) {
                success(data);
            } else {
                // A response that does not report success is delivered as a business error with
                // the server's own code and message.
                onBizError(result.getCode(), result.getMessage());
            }
        } else {
            onBizError(PaymentPayUnknownError.netPayResultParamsNullError.getErrorCode(), PaymentPayUnknownError.netPayResultParamsNullError.getErrorMsg());
        }
    }

    /**
     * 业务错误
     *
     * @param code
     * @param errorMessage
     */
    public abstract void onBizError(int code, String errorMessage);

    /**
     * 成功后处理
     *
     * @param data
     */
    public abstract void success(T data);



}
