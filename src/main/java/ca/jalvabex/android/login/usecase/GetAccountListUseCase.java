/*
 * Fetches a list of AccountInfoBean for a country-code string from the account-list endpoint, as a
 * LoadingNetUseCase bound to a LifecycleOwner.
 */
package ca.jalvabex.android.login.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.bean.AccountInfoBean;
import ca.jalvabex.android.login.usecase.api.LoginApiService;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;

import java.util.List;

public class GetAccountListUseCase extends LoadingNetUseCase<String, List<AccountInfoBean>, ExtraData> {

    public GetAccountListUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    protected Observable<BaseResponse2<List<AccountInfoBean>, ExtraData>> getObserver(String countryCode) {
        // The input string goes to requestAccountList unchanged as its country-code argument.
        return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestAccountList(countryCode);
    }
}
