/*
 * A silent observer for refresh calls that also ignores login and captcha codes. Every non-success
 * code that is not a server-migration code therefore reaches onBusinessError. Both error callbacks
 * are empty by default, so a subclass only has to implement success.
 */
package ca.jalvabex.common.net.observer;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

/**
 * 刷新业务返回的场景，只关注最终处理情况，其处理流程使用SilenceBizResultObserver 处理
 */
public abstract class RefreshResultObserver<T, E extends ExtraData> extends SilenceBizResultObserver<T,E> {
    @Override
    protected boolean isLoginError(int code) {
        return false;
    }

    @Override
    protected boolean isBusinessCaptchaError(int code) {
        return false;
    }

    @Override
    protected void onBusinessError(int code, String message, BaseResponse2<T,E> data) {
        //推荐继承上层去实现
    }

    @Override
    protected void onApiError(int code, String message, Throwable e) {
        //推荐继承上层去实现
    }
}
