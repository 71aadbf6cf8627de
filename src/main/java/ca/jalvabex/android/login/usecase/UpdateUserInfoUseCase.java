/*
 * Updates the user's profile by sending an UpdateUserInfoRequest and yields the returned
 * UserInfoVoBean, as a LoadingNetUseCase bound to a LifecycleOwner.
 */
package ca.jalvabex.android.login.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.request.UpdateUserInfoRequest;
import ca.jalvabex.android.login.usecase.api.LoginApiService;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;

public class UpdateUserInfoUseCase extends LoadingNetUseCase<UpdateUserInfoRequest,UserInfoVoBean, ExtraData> {

    public UpdateUserInfoUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<UserInfoVoBean, ExtraData>> getObserver(UpdateUserInfoRequest updateUserInfoRequest) {
        // The request goes to updateUserInfo unchanged. Unlike the login use cases, the response
        // carries a UserInfoVoBean rather than a UserCenterInfo.
        return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).updateUserInfo(updateUserInfoRequest);
    }
}
