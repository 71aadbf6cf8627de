/*
 * Abstract callback for id token refresh events; every method is an empty default, so a subclass
 * overrides only the events it needs.
 */
package ca.jalvabex.android.login.obsever;

import ca.jalvabex.common.entity.RefreshTokenInfo;

/**
 * <p>
 * 类描述：刷新token回调
 */
public abstract class FTIdTokenRefreshCallback {
    public void onIdTokenRefreshSuccess(RefreshTokenInfo refreshTokenInfo){

    }
    public void onIdTokenRefreshBusinessError(int code,String message){

    }

    public void onIdTokenRefreshFinish(){

    }

    public void onIdTokenRefreshApiError(int code,String message){

    }
}
