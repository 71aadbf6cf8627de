/*
 * Swallows every result, because success and both error callbacks are empty. The inherited silent,
 * no-login settings stop dispatch from showing toasts, but captcha codes still reach
 * BusinessErrorHunter and ResultObserver.onFail still reports failures.
 */
package ca.jalvabex.common.net.observer;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

/**
 * 一般用来完成回调函数，最终业务没有处理请使用。
 */
public class IgnoreBizResultObserver extends NoSupportLoginBizResultObserver<Object,ExtraData> {
    @Override
    protected void onBusinessError(int code, String message, BaseResponse2<Object, ExtraData> response) {

    }

    @Override
    protected void onApiError(int code, String message, Throwable e) {

    }

    @Override
    protected void success(BaseResponse2<Object, ExtraData> response) {

    }
}
