package ca.jalvabex.android.login.obsever;

import java.util.Map;

/**
 * Broadcasts login and logout events to every registered LoginObserver.
 */
public interface LoginObservable {
    /**
     * 注册
     *
     * @param observer 消息订阅者
     */
    void registerLoginObserver(LoginObserver observer);

    /**
     * 取消订阅
     */
    void unregisterLoginObserver(LoginObserver observer);

    /**
     * 登录
     * @param params 透传过来参数
     */
    void loginIn(Map<String,String> params);

    /**
     * 退出登录
     */
    void loginOut();
}
