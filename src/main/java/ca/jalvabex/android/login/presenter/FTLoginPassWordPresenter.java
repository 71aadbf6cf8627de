/*
 * Presenter that runs a login and pre-fills a default country. loadDefaultCountryCode resolves a
 * country through AreaInfoLoader on the main thread and passes its code and name to the view.
 * doLogin sends a LoginRequest through LoginUseCase, which attachView creates. A successful
 * UserCenterInfo is routed either to device verification or to the normal login-success path.
 */
package ca.jalvabex.android.login.presenter;

import android.content.Context;

import ca.jalvabex.android.login.contact.FTLoginPassWordContact;
import ca.jalvabex.android.login.request.LoginRequest;
import ca.jalvabex.android.login.usecase.LoginUseCase;
import ca.jalvabex.common.area.AreaInfoLoader;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FTLoginPassWordPresenter extends BasePresenter<FTLoginPassWordContact.View> implements FTLoginPassWordContact.Presenter {

    private LoginUseCase loginUseCase;

    @Override
    public void attachView(FTLoginPassWordContact.View view) {
        super.attachView(view);
        loginUseCase = new LoginUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void loadDefaultCountryCode(Context context) {
        // The country name comes from ApplicationMemory.getCountryCode with "CA" as its argument;
        // an error goes to the empty handler and the view keeps its current values.
        Disposable disposable = AreaInfoLoader.getInstance().findItemByCountryName(context
                , ApplicationMemory.getInstance().getCountryCode("CA"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    if (optional != null && optional.get() != null && getView() != null) {
                        getView().updateCountryCode(optional.get().getCountry_code(), optional.get().getCountry_name());
                    }
                }, throwable -> {
                });
        addSubscription(disposable);
    }

    @Override
    public void doLogin(LoginRequest loginRequest) {
        loginUseCase.execute(loginRequest, new BizResultObserver<UserCenterInfo, ExtraData>() {
            @Override
            protected boolean isLoginError(int bizCode) {
                return false;
            }

            @Override
            protected void success(BaseResponse2<UserCenterInfo, ExtraData> data) {
                if (getView() != null && data.getData() != null) {
                    UserCenterInfo userCenterInfo = data.getData();
                    // When isNeedDeviceCheck is true, the view starts verification with the same
                    // info; the return keeps loginSuccess from also firing.
                    if (userCenterInfo.isNeedDeviceCheck()) {
                        getView().startIdVerification(userCenterInfo);
                        return;
                    }
                    getView().loginSuccess(data.getData());
                }
            }

            @Override
            protected void onBusinessError(int code, String message, BaseResponse2<UserCenterInfo, ExtraData> t) {

            }

            @Override
            protected void onApiError(int code, String message, Throwable e) {

            }
        });
    }
}
