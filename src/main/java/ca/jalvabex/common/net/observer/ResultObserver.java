/*
 * Routes a parsed BaseResponse2 or a transport failure to subclass callbacks. onSuccess checks, in
 * order, for success, server-migration, login, generic-toast and captcha codes, and sends any
 * other code to onBusinessError after an optional toast. onFail shows a toast for HTTP or
 * no-network errors, calls onApiError and reports the throwable. Subclasses override the is* and
 * isSupport* predicates to change which branch a code takes and whether a toast appears.
 */
package ca.jalvabex.common.net.observer;

import android.text.TextUtils;

import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.net.BusinessErrorHunter;
import ca.jalvabex.common.net.alimigrate.ServerMigratingErrorHunter;
import ca.jalvabex.core.common.R;
import ca.jalvabex.lib_net.DataResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.base.StatusCode;
import ca.jalvabex.lib_net.exception.NonNetException;

import jalvabex.common.android.prompt.toast.FTToast;

import retrofit2.HttpException;

/**
 * 新接口处理新json对象
 */
abstract class ResultObserver<D, E extends ExtraData, B extends BaseResponse2<D, E>> extends DataResultObserver<B> {
    /**
     * 按状态码分发请求结果
     */
    @Override
    protected void onSuccess(B response) {
        // A null response is treated as a business error with an empty message and null data, so
        // implementations of onBusinessError must accept null data.
        if (response == null) {
            onBusinessError(StatusCode.ERROR_DATA.getStatusCode(), "", null);
            return;
        }
        int code = response.getCode();
        // A code that matches several predicates takes the first matching branch. Only the login
        // and default branches reach onBusinessError; migration, generic-toast and captcha codes
        // are handled without telling the subclass. For example, code 0 goes to success, and code
        // 1, unless an earlier check claims it, goes to onErrorToast, which toasts the server
        // message.
        if (isSuccess(code)) {
            success(response);
        } else if (ServerMigratingErrorHunter.INSTANCE.isServerMigratingErrorCode(code)) {
            ServerMigratingErrorHunter.INSTANCE.notify(code, response.getMessage());
        } else if (isLoginError(code)) {
            //业务处理错误码
            onLoginError(code, response.getMessage(), response);
        } else if (isErrorToast(code)) {
            //覆盖业务处理Toast错误码，实际上是一种通用toast，
            onErrorToast(response.getMessage());
        } else if (isBusinessCaptchaError(code)) {
            //图形验证码校验
            BusinessErrorHunter.getInstance().notifyBusiness(code, response.getMessage());
        } else {
            //默认业务错误码
            onBusinessErrorWithToast(code, response.getMessage(), response);
        }
    }

    /**
     * 请求数据失败的回调
     */
    @Override
    protected void onFail(int code, String message, Throwable e) {
        onApiErrorWithToast(code, message, e);
        // Runs after onApiError and reports the throwable under the HTTP_MODULE and HTTP_EXCEPTION
        // tags, together with the throwable's own message.
        SentryMetrics.catchException("HTTP_MODULE", "HTTP_EXCEPTION", e, e.getMessage());
    }

    protected abstract void onBusinessError(int code, String message, B data);

    protected abstract void success(B data);

    /**
     * When isBizCommonToast allows a toast, it shows the server message, or the
     * common_server_error string if that message is null or empty; onBusinessError is called in
     * both cases.
     */
    protected void onBusinessErrorWithToast(int code, String message, B data) {
        if (isBizCommonToast(code)) {
            showToast(TextUtils.isEmpty(message) ? BaseApplication.getApplication().getString(R.string.common_server_error) : message);
        }
        onBusinessError(code, message, data);
    }

    protected void onApiErrorWithToast(int code, String message, Throwable e) {
        // Only an HttpException or NonNetException, and only while isApiErrorAutoToast returns
        // true, shows the generic server-error toast; any other throwable goes straight to
        // onApiError.
        if (isServerError(e)) {
            showToast(BaseApplication.getApplication().getString(R.string.common_server_error));
        }
        onApiError(code, message, e);
    }

    //需要补充告诉用户的
    protected abstract void onApiError(int code, String message, Throwable e);

    /**
     * 业务默认处理 <br/>
     */
    protected void onLoginError(int code, String message, B data) {
        //默认处理
        BusinessErrorHunter.getInstance().notify(code, message);
        // After notifying BusinessErrorHunter, the default also passes the login failure to
        // onBusinessError, so subclasses see login failures there as well.
        onBusinessError(code, message, data);
    }

    protected void onErrorToast(String message) {
        //覆盖业务处理Toast错误码，需要统一错误提示
        showToast(message);
    }

    protected void showToast(String message) {
        FTToast.INSTANCE.showToast(BaseApplication.getApplication(), message);
    }

    protected boolean isErrorToast(int code) {
        return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode();
    }

    /**
     * 是否登录错误码，并且支持登录处理
     *
     */
    protected boolean isLoginError(int code) {
        // Both conditions must hold. When isSupportLogin is false, a login code falls through to
        // the generic-toast, captcha or default branch.
        return BusinessErrorHunter.getInstance().isLoginErrorCode(code) && isSupportLogin();
    }

    /**
     * 是否处理验证码错误
     */
    protected boolean isBusinessCaptchaError(int code) {
        // Overriding isSupportCaptchaError to return false sends captcha codes to the default
        // business-error branch instead of BusinessErrorHunter.notifyBusiness.
        return BusinessErrorHunter.getInstance().isBusinessErrorCode(code) && isSupportCaptchaError();
    }

    /**
     * 是否为成功的code
     */
    protected boolean isSuccess(int code) {
        return code == ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode();
    }

    /**
     * 需要提示toast
     */
    protected boolean isServerError(Throwable e) {
        return (e instanceof HttpException || e instanceof NonNetException) && isApiErrorAutoToast();
    }

    /**
     * 是否自动需要处理异常错误，在不同的场景中处理 <br/>
     */
    protected boolean isApiErrorAutoToast() {
        return true;
    }

    /**
     * 业务错误时是否自动提示toast
     */
    protected boolean isBizCommonToast(int code) {
        return true;
    }

    /**
     * 是否返回验证码错误提示
     */
    protected boolean isSupportCaptchaError() {
        return true;
    }

    /**
     * 是否支持登录处理
     */
    protected boolean isSupportLogin() {
        return true;
    }
}
