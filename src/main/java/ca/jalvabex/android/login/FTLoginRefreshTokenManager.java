/*
 * Singleton that owns the periodic id-token refresh task and receives its network results.
 * cancelRefreshToken stops the loop if one exists. LoopRefreshTokenObserver handles each refresh
 * response: on success it stores the new id and refresh tokens for the logged-in user and records
 * when they were saved, and every outcome, success or error, is forwarded to
 * FTLoginIdTokenRefreshSubscription so other code can react.
 */
package ca.jalvabex.android.login;

import android.text.TextUtils;

import ca.jalvabex.android.login.obsever.FTLoginIdTokenRefreshSubscription;
import ca.jalvabex.android.login.usecase.LoopRefreshIdTokenUseCase;
import ca.jalvabex.android.login.utils.TokenTimeCacheUtils;
import ca.jalvabex.common.entity.RefreshTokenInfo;
import ca.jalvabex.common.net.observer.SilenceBizResultObserver;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

/**
 * 刷新token 处理管理器
 */
public class FTLoginRefreshTokenManager {

    /**
     * Null until a loop use case is set; cancelRefreshToken checks for that.
     */
    private LoopRefreshIdTokenUseCase loopRefreshIdTokenUseCase;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * loading makes that creation thread-safe.
     */
    private static class SingleTon {
        private static final FTLoginRefreshTokenManager INSTANCE = new FTLoginRefreshTokenManager();
    }

    public static FTLoginRefreshTokenManager getInstance() {
        return SingleTon.INSTANCE;
    }

    public void cancelRefreshToken() {
        // Nothing to cancel when no loop use case exists.
        if (loopRefreshIdTokenUseCase == null) {
            return;
        }
        loopRefreshIdTokenUseCase.cancelLoop();
    }


    /**
     * Receives refresh-token responses; SilenceBizResultObserver routes them to success,
     * onApiError or onBusinessError.
     */
    static class LoopRefreshTokenObserver extends SilenceBizResultObserver<RefreshTokenInfo, ExtraData> {

        @Override
        protected void success(BaseResponse2<RefreshTokenInfo, ExtraData> result) {
            // Tokens are replaced only if data is present, a user is still logged in, and both
            // tokens are non-empty, so a partial response cannot overwrite one token without the
            // other.
            if (result.getData() != null && UserInfoHolder.getmInstance().isLogin()
                    && !TextUtils.isEmpty(result.getData().getIdToken())
                    && !TextUtils.isEmpty(result.getData().getRefreshToken())) {
                //更新登陆用户的idToken
                UserInfoHolder.getmInstance().setTokens(result.getData().getIdToken(),
                        result.getData().getRefreshToken());
                //数据保存成功时间
                TokenTimeCacheUtils.getInstance().setTokenTime();
            }
            // Runs whether or not the tokens were stored, and may pass null data to subscribers.
            FTLoginIdTokenRefreshSubscription.getInstance().refreshSuccess(result.getData());
        }

        @Override
        protected void onApiError(int code, String message, Throwable error) {
            // Network or API failures are only forwarded; stored tokens are left as they were.
            FTLoginIdTokenRefreshSubscription.getInstance().refreshOnApiError(code, message);
        }

        @Override
        protected void onBusinessError(int code, String message, BaseResponse2<RefreshTokenInfo, ExtraData> result) {
            // Business errors are forwarded with their code and message; stored tokens are
            // unchanged.
            FTLoginIdTokenRefreshSubscription.getInstance().refreshOnBusinessError(code, message);
        }
    }
}
