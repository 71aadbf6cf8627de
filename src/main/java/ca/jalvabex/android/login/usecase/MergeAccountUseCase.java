/*
 * Sends a single string to the merge-account endpoint and yields a UserCenterInfo, as a
 * LoadingNetUseCase bound to a LifecycleOwner.
 */
package ca.jalvabex.android.login.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.usecase.api.LoginApiService;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;

public class MergeAccountUseCase extends LoadingNetUseCase<String, UserCenterInfo, ExtraData> {

    public MergeAccountUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<UserCenterInfo, ExtraData>> getObserver(String s) {
        // The string argument is passed to requestMergeAccount unchanged.
        return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestMergeAccount(s);
    }
}
