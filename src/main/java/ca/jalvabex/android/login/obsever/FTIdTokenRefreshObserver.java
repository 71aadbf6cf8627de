package ca.jalvabex.android.login.obsever;

import ca.jalvabex.common.entity.RefreshTokenInfo;

/**
 * Superseded by the FTIdTokenRefreshCallback abstract class, whose empty defaults spare
 * implementers from writing every method.
 */
@Deprecated
public interface FTIdTokenRefreshObserver {


    /**
     * 刷新 IdToken Success 回调
     * @param refreshTokenInfo refresh_token 和用户信息
     */
    void onIdTokenRefreshSuccess(RefreshTokenInfo refreshTokenInfo);

    /**
     * 刷新失败 回调
     * @param code 错误code
     * @param message 错误信息
     */
    void onIdTokenRefreshBusinessError(int code,String message);

    void onIdTokenRefreshApiError(int code,String message);
}
