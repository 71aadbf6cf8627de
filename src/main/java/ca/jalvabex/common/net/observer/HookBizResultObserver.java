/*
 * Wraps another BizResultObserver and forwards each overridden hook to it. This instance runs
 * ResultObserver's dispatch, while the wrapped observer supplies the predicates and callbacks.
 * When no observer is wrapped, the predicates fall back to the inherited defaults, but the
 * callbacks do nothing. Methods not overridden here, such as onSuccess, onFail,
 * onBusinessErrorWithToast and onApiErrorWithToast, run on this instance, so the wrapped
 * observer's versions of them are never reached.
 */
package ca.jalvabex.common.net.observer;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

/**
 * 将回调转发给被包装的observer，没有observer时使用默认处理
 */
public class HookBizResultObserver<T, E extends ExtraData> extends BizResultObserver<T,E> {
    /**
     * May be null, and every override checks it before forwarding. Calls into its protected
     * methods work because both classes share a package.
     */
    protected BizResultObserver<T,E> observer;
    public HookBizResultObserver(BizResultObserver<T,E> observer) {
        this.observer=observer;
    }

    @Override
    protected void showToast(String message) {
        if(this.observer!=null){
            this.observer.showToast(message);
        }else {
            super.showToast(message);
        }
    }

    @Override
    protected boolean isSupportLogin() {
        if(this.observer!=null){
            return this.observer.isSupportLogin();
        }else {
            return super.isSupportLogin();
        }
    }

    @Override
    protected boolean isSuccess(int code) {
        if(this.observer!=null){
            return this.observer.isSuccess(code);
        }else {
            return super.isSuccess(code);
        }
    }

    @Override
    protected boolean isServerError(Throwable e) {
        if(this.observer!=null){
            return this.observer.isServerError(e);
        }else {
            return super.isServerError(e);
        }
    }

    /**
     * With no wrapped observer the business error is dropped, because ResultObserver declares this
     * method abstract and there is no parent behavior to fall back to.
     */
    @Override
    protected void onBusinessError(int code, String message, BaseResponse2<T, E> response) {
        if(this.observer!=null){
            this.observer.onBusinessError(code,message,response);
        }
    }

    @Override
    protected void success(BaseResponse2<T, E> response) {
        if(this.observer!=null){
            this.observer.success(response);
        }

    }

    @Override
    protected void onApiError(int code, String message, Throwable e) {
        if(this.observer!=null){
            this.observer.onApiError(code,message,e);
        }

    }

    /**
     * Unlike the predicates, a missing observer does not fall back to super.onFinish, so the
     * inherited onFinish is not called in that case.
     */
    @Override
    protected void onFinish() {
        if(this.observer!=null){
            this.observer.onFinish();
        }
    }

    /**
     * Forwarding replaces ResultObserver's default here, so the wrapped observer's onLoginError
     * decides whether BusinessErrorHunter is notified and whether onBusinessError runs; with no
     * observer, neither happens.
     */
    @Override
    protected void onLoginError(int code, String message, BaseResponse2<T, E> response) {
        if(this.observer!=null){
            this.observer.onLoginError(code, message,response);
        }

    }

    @Override
    protected void onErrorToast(String message) {
        if(this.observer!=null){
            this.observer.onErrorToast(message);
        }
    }

    @Override
    protected boolean isBizCommonToast(int code) {
        if(this.observer!=null){
            return this.observer.isBizCommonToast(code);
        }else {
            return super.isBizCommonToast(code);
        }
    }

    @Override
    protected boolean isApiErrorAutoToast() {
        if(this.observer!=null){
            return this.observer.isApiErrorAutoToast();
        }else {
            return super.isApiErrorAutoToast();
        }
    }

    @Override
    protected boolean isLoginError(int code) {
        if(this.observer!=null){
            return this.observer.isLoginError(code);
        }else {
            return super.isLoginError(code);
        }
    }

    @Override
    protected boolean isErrorToast(int code) {
        if(this.observer!=null){
            return this.observer.isErrorToast(code);
        }else {
            return super.isErrorToast(code);
        }
    }

    @Override
    protected boolean isBusinessCaptchaError(int code) {
        if(this.observer!=null){
            return this.observer.isBusinessCaptchaError(code);
        }else {
            return super.isBusinessCaptchaError(code);
        }
    }
}
