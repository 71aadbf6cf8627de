/*
 * Routes the result of an upload request to subclass callbacks and shows toasts for common
 * failures. onSuccess checks the response code in a fixed order: success, login error, toast-only
 * error, business codes watched by BusinessErrorHunter, and finally a generic business error that
 * may be toasted. Transport failures come through onFail, which toasts a default network message
 * for HttpException or NonNetException and then calls onApiError. Subclasses implement success,
 * onBusinessError and onApiError, and can override the boolean hooks to change routing or turn off
 * the automatic toasts.
 */
package ca.jalvabex.android.payment.net.observable;

import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.net.handler.ApiStatusCode;
import ca.jalvabex.android.payment.net.handler.BusinessErrorHunter;
import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.base.StatusCode;
import ca.jalvabex.lib_net.exception.NonNetException;
import ca.jalvabex.lib_net.ftupload.base.BaseUploadResultObserver;

import retrofit2.HttpException;

/**
 * 上传callback(自动带了errortoast)
 *
 * @param <D>
 * @param <E>
 */
public abstract class UploadResultObserver<D, E extends ExtraData> extends BaseUploadResultObserver<D, E> {


    @Override
    protected void onSuccess(BaseResponse2<D, E> result) {
        // A null response is reported as a data error with an empty message and no response
        // object, and it goes straight to onBusinessError without any toast.
        if (result == null) {
            onBusinessError(StatusCode.ERROR_DATA.getStatusCode(), "", null);
            return;
        }
        int code = result.getCode();
        // A code that matches several checks goes to the first matching branch. A login code only
        // reaches onLoginError while isSupportLogin() returns true; otherwise it falls through to
        // the later checks.
        if (isSuccess(code)) {
            success(result);
        } else if (isLoginError(code)) {
            onLoginError(code, result.getMessage(), result);
        } else if (isErrorToast(code)) {
            // This code only shows the server message; onBusinessError is not called for it.
            onErrorToast(result.getMessage());
        } else if (isBusinessCaptchaError(code)) {
            // These codes are passed only to BusinessErrorHunter listeners, with no toast and no
            // onBusinessError call.
            BusinessErrorHunter.getInstance().notifyBusiness(code, result.getMessage());
        } else {
            onBusinessErrorWithToast(code, result.getMessage(), result);
        }
    }

    @Override
    protected void onFail(int statusCode, String errorMessage, Throwable e) {
        onApiErrorWithToast(statusCode, errorMessage, e);
    }


    /**
     * 出现业务错误，是否需要Toast
     *
     * @param code
     * @param message
     * @param response
     */
    protected void onBusinessErrorWithToast(int code, String message, BaseResponse2<D, E> response) {
        // An empty message falls back to the default network error string. onBusinessError runs
        // afterwards whether or not the toast is shown.
        if (isBizCommonToast(code)) {
            showToast(TextUtils.isEmpty(message) ? ContextUtils.getAppContext().getString(R.string.payment_http_defaultNetworkError) : message);
        }
        onBusinessError(code, message, response);
    }

    /**
     * 出现503 404 等网络错误，统一Toast。
     *
     * @param errorCode
     * @param errorMessage
     * @param he
     */
    protected void onApiErrorWithToast(int errorCode, String errorMessage, Throwable he) {
        // Only HttpException and NonNetException trigger the toast, and only while
        // isApiErrorAutoToast() is true. Every other throwable goes straight to onApiError.
        if (isServerError(he)) {
            showToast(ContextUtils.getAppContext().getString(R.string.payment_http_defaultNetworkError));
        }
        onApiError(errorCode, errorMessage, he);
    }

    protected abstract void onApiError(int apiStatusCode, String errorMessage, Throwable throwable);

    protected abstract void onBusinessError(int businessStatusCode, String errorMessage, BaseResponse2<D, E> response);

    protected abstract void success(BaseResponse2<D, E> response);




    /**
     * 出现需要重新登录的错误
     * 如果你想单独出弹窗处理提示业务错误，那么可以使用监听器监听所有的错误数据code的显示
     */
    protected void onLoginError(int code, String message, BaseResponse2<D, E> response) {
        //需要在这里监听所有登录的业务错误，使用监听器
        BusinessErrorHunter.getInstance().notify(code, message);
        // The subclass still receives onBusinessError with the same code after the listeners have
        // been notified.
        onBusinessError(code, message, response);
    }

    /**
     * 基础用户要求修改后，展现给用户的的toast
     *
     * @param message
     */
    protected void onErrorToast(String message) {
        showToast(message);
    }


    protected void showToast(String message) {
        CusToast.showToast(ContextUtils.getAppContext(), message);
    }

    /**
     * 服务器请求app错误情况，需要特殊处理的code
     *
     * @param code
     * @return
     */
    protected boolean isErrorToast(int code) {
        return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode();
    }

    /**
     * 是否是登录错误
     *
     * @param code
     * @return
     */
    protected boolean isLoginError(int code) {
        // Both conditions must hold. Overriding isSupportLogin() to return false sends login codes
        // on to the toast, captcha and generic branches.
        return BusinessErrorHunter.getInstance().isLoginErrorCode(code) && isSupportLogin();
    }

    /**
     * 自动监听检查
     *
     * @param code
     * @return
     */
    protected boolean isBusinessCaptchaError(int code) {
        return BusinessErrorHunter.getInstance().isBusinessErrorCode(code);
    }

    /**
     * 是否请求数据成功
     *
     * @param code
     * @return
     */
    protected boolean isSuccess(int code) {
        //是否是java整理后的code，默认是java
        return code == ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode();
    }

    /**
     * 错误是否是sever错误
     *
     * @return
     */
    protected boolean isServerError(Throwable he) {
        //是否需要进行错误处理机制
        return (he instanceof HttpException || he instanceof NonNetException) && isApiErrorAutoToast();
    }

    /**
     * Return false to suppress the network error toast for HttpException and NonNetException.
     */
    protected boolean isApiErrorAutoToast() {
        return true;
    }

    /**
     * 业务Code和error不为空，是否需要统一自动toast，true 支持，如果false只需要在具体的业务onBusinessError里处理。
     */
    protected boolean isBizCommonToast(int code) {
        // The code is passed in so that overrides can disable the shared toast for specific
        // business codes.
        return true;
    }

    /**
     * 是否支持业务登录和监听的统一处理机制
     *
     * @return
     */
    protected boolean isSupportLogin() {
        return true;
    }





}
