/*
 * Turns off the automatic toasts, so transport errors, default business errors and the
 * generic-toast code 1 reach onApiError or onBusinessError without showing any message.
 */
package ca.jalvabex.common.net.observer;

import ca.jalvabex.lib_net.base.ExtraData;

/**
 * 静默处理，应用场景，网络请求出错无关紧要，不需要提示toast，用户不需要知道出错
 */
public abstract class SilenceBizResultObserver<T, E extends ExtraData> extends BizResultObserver<T,E>{
    @Override
    protected boolean isServerError(Throwable e) {
        return false;
    }

    @Override
    protected boolean isBizCommonToast(int code) {
        return false;
    }

    /**
     * 是否通用错误提示，如果是需要告知用户错误提示，不是通用Toast错误
     */
    @Override
    protected boolean isErrorToast(int code) {
        // Returning false sends code 1 on to the captcha check or the default branch.
        return false;
    }
}
