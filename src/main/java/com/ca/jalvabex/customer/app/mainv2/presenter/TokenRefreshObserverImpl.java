/*
 * After an ID token refresh succeeds, signs in to IM again; the refreshed token info itself is not
 * read.
 */
package com.ca.jalvabex.customer.app.mainv2.presenter;

import ca.jalvabex.android.login.obsever.FTIdTokenRefreshCallback;
import ca.jalvabex.common.entity.RefreshTokenInfo;

import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper;

/**
 * token刷新
 */
public class TokenRefreshObserverImpl extends FTIdTokenRefreshCallback {


    @Override
    public void onIdTokenRefreshSuccess(RefreshTokenInfo refreshTokenInfo) {
        IMSdkHelper.getInstance().loginIM(null);
    }
}
