package ca.jalvabex.android.im.api;

/**
 * sdk状态变更回调
 */
public interface IIMInitStateListener {

    /**
     * 云信登录状态
     *  true--登陆  false--未登录
     * @param isLogin 是否已登录
     */
    void onLoginState(boolean isLogin);
}
