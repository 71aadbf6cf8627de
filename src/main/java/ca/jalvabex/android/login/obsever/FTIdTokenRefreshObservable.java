package ca.jalvabex.android.login.obsever;

import ca.jalvabex.common.entity.RefreshTokenInfo;

/**
 * <p>
 * 类描述：Id Token刷新 观察者接口
 */
public interface FTIdTokenRefreshObservable {
    /**
     * 注册refresh token 观察者
     */
    void registerRefreshTokenObserver(FTIdTokenRefreshCallback observer);

    /**
     * 移除已经注册的refresh token 观察者
     * @param observer
     */
    void unregisterRefreshTokenObserver(FTIdTokenRefreshCallback observer);

    /**
     *刷新成功回调
     */
    void refreshSuccess(RefreshTokenInfo refreshTokenInfo);

    /**
     * 刷新 业务上错误回调
     */
    void refreshOnBusinessError(int code,String message);

    /**
     * api出错回调
     */
    void refreshOnApiError(int code,String message);
}
