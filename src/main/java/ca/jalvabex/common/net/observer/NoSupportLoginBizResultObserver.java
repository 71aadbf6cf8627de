/*
 * A silent observer with login handling turned off, so login codes skip onLoginError and fall
 * through to the captcha check or to onBusinessError.
 */
package ca.jalvabex.common.net.observer;

import ca.jalvabex.lib_net.base.ExtraData;

/**
 * 不需要支持登录，可以使用此接口
 */
public abstract class NoSupportLoginBizResultObserver<T, E extends ExtraData> extends SilenceBizResultObserver<T,E> {
    @Override
    protected boolean isSupportLogin() {
        return false;
    }
    
}
