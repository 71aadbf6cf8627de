/*
 * The upload version of ResultObserver, built on BaseUploadResultObserver, with the same dispatch
 * order and toast rules. It differs in three ways: it has no server-migration check, onFail
 * reports nothing beyond onApiError, and captcha codes always go to BusinessErrorHunter because
 * there is no isSupportCaptchaError switch.
 */
package ca.jalvabex.common.net.observer;

import android.text.TextUtils;

import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.net.BusinessErrorHunter;
import ca.jalvabex.core.common.R;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.base.StatusCode;
import ca.jalvabex.lib_net.exception.NonNetException;
import ca.jalvabex.lib_net.ftupload.base.BaseUploadResultObserver;

import jalvabex.common.android.prompt.toast.FTToast;

import retrofit2.HttpException;

/**
 * 上传接口处理新json对象
 */
public abstract class UploadResultObserver<D, E extends ExtraData> extends BaseUploadResultObserver<D,E> {
    /**
     * 按状态码分发请求结果
     */
    @Override
    protected void onSuccess(BaseResponse2<D, E> response) {
        // A null response becomes a business error with an empty message and null data, so
        // onBusinessError must accept null data.
        if (response == null) {
            onBusinessError(StatusCode.ERROR_DATA.getStatusCode(), "", null);
            return;
        }
        int code = response.getCode();
        // The first matching branch wins, and only the login and default branches reach
        // onBusinessError. For example, code 0 goes to success, and code 1, unless it is a login
        // code, is toasted through onErrorToast.
        if (isSuccess(code)) {
            success(response);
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
    }

    protected abstract void onBusinessError(int code, String message, BaseResponse2<D,E> data);

    protected abstract void success(BaseResponse2<D,E> data);

    /**
     * The toast, when isBizCommonToast allows it, shows the server message, or common_server_error
     * if that message is null or empty; onBusinessError is called in both cases.
     */
    protected void onBusinessErrorWithToast(int code, String message, BaseResponse2<D,E> data) {
        if (isBizCommonToast(code)) {
            showToast(TextUtils.isEmpty(message) ? BaseApplication.getApplication().getString(R.string.common_server_error) : message);
        }
        onBusinessError(code, message, data);
    }

    /**
     * The generic toast appears only for an HttpException or NonNetException while
     * isApiErrorAutoToast returns true, and onApiError is called for every failure.
     */
    protected void onApiErrorWithToast(int code, String message, Throwable e) {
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
    protected void onLoginError(int code, String message, BaseResponse2<D,E> data) {
        //默认处理
        BusinessErrorHunter.getInstance().notify(code, message);
        // After notifying BusinessErrorHunter, the default also passes the login failure to
        // onBusinessError.
        onBusinessError(code, message, data);
    }

    protected void onErrorToast(String message) {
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
        // When isSupportLogin returns false, a login code falls through to the generic-toast,
        // captcha or default branch.
        return BusinessErrorHunter.getInstance().isLoginErrorCode(code) && isSupportLogin();
    }

    /**
     * 是否有业务错误，暂时特指图形验证码，错误就强制提示
     */
    protected boolean isBusinessCaptchaError(int code) {
        // Because there is no support switch, a subclass must override this method to keep captcha
        // codes away from BusinessErrorHunter.notifyBusiness.
        return BusinessErrorHunter.getInstance().isBusinessErrorCode(code);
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
     * 是否自动需要提示错误 <br/>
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
     * 是否支持登录处理
     */
    protected boolean isSupportLogin() {
        return true;
    }
}
