/*
 * Sends a LoginCommonRequest that holds an SMS code to the confirm endpoint and yields a Boolean
 * result, as a LoadingNetUseCase bound to a LifecycleOwner.
 */
package ca.jalvabex.android.login.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.usecase.api.LoginApiService;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

import io.reactivex.Observable;

public class ConfirmSMSCodeUseCase extends LoadingNetUseCase<LoginCommonRequest, Boolean, ExtraData> {

    public ConfirmSMSCodeUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<Boolean, ExtraData>> getObserver(LoginCommonRequest loginCommonRequest) {
        // The whole request object is passed through unchanged, and only the service method is
        // chosen here.
        return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestConfirmSMSCode(loginCommonRequest);
    }
}
