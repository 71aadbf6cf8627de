package ca.jalvabex.android.login.obsever;

import java.util.Map;

/**
 * <p>
 * 类描述：引入观察者模式
 */
public interface LoginObserver {
    /**
     * 登录
     *
     * @param params 透传过来的参数
     */
    void onLoginIn(Map<String,String> params);

    /**
     * 退出登录
     */
    void onLoginOut();
}
