/*
 * Logs in through the reset-password path: a LoginCommonRequest goes to the reset-password-login
 * endpoint and the result is the user's UserCenterInfo, as a LoadingNetUseCase bound to a
 * LifecycleOwner.
 */
package ca.jalvabex.android.login.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.usecase.api.LoginApiService;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

import io.reactivex.Observable;

public class ResetPwdLoginUseCase extends LoadingNetUseCase<LoginCommonRequest, UserCenterInfo, ExtraData> {

    public ResetPwdLoginUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<UserCenterInfo, ExtraData>> getObserver(LoginCommonRequest loginCommonRequest) {
        // Unlike BindPhoneUseCase, no id token is passed separately, and the request alone is
        // sent.
        return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestResetPwdLogin(loginCommonRequest);
    }
}
