/*
 * Presenter that resolves a default country for the view and requests SMS verification codes.
 * loadDefaultCountryCode looks the country up through AreaInfoLoader and delivers its code and
 * name on the main thread. getSmsCode sends a SendAuthCodeRequest through GetSMSCodeUseCase.
 * attachView creates that use case, so it must run before getSmsCode is called.
 */
package ca.jalvabex.android.login.presenter;

import android.content.Context;

import ca.jalvabex.android.login.contact.FTLoginBindPhoneContact;
import ca.jalvabex.android.login.usecase.GetSMSCodeUseCase;
import ca.jalvabex.common.area.AreaInfoLoader;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FTLoginBindPhonePresenter extends BasePresenter<FTLoginBindPhoneContact.View> implements FTLoginBindPhoneContact.Presenter {
    GetSMSCodeUseCase getSMSCodeUseCase;

    @Override
    public void attachView(FTLoginBindPhoneContact.View view) {
        super.attachView(view);
        getSMSCodeUseCase = new GetSMSCodeUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void loadDefaultCountryCode(Context context) {
        // The lookup key comes from ApplicationMemory.getCountryCode with "CA" as the argument; a
        // lookup error reaches the empty error handler and leaves the view unchanged.
        Disposable disposable = AreaInfoLoader.getInstance().findItemByCountryName(context
                , ApplicationMemory.getInstance().getCountryCode("CA"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    if (optional != null && optional.get() != null && getView() != null) {
                        getView().updateCountryCode(optional.get().getCountry_code(), optional.get().getCountry_name());
                    }
                }, throwable -> {
                });
        // Handed to BasePresenter's addSubscription along with the presenter's other Rx work.
        addSubscription(disposable);
    }

    @Override
    public void getSmsCode(SendAuthCodeRequest request) {
        getSMSCodeUseCase.execute(request, new BizResultObserver<SendVerifyCodeResultBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<SendVerifyCodeResultBean, ExtraData> data) {
                // Only the response is null-checked, not its payload, so getSmsCodeSuccess may
                // receive a null SendVerifyCodeResultBean.
                if (getView() != null && data != null) {
                    getView().getSmsCodeSuccess(data.getData());
                }
            }

            @Override
            protected void onApiError(int code, String message, Throwable e) {

            }

            @Override
            protected void onBusinessError(int code, String message, BaseResponse2<SendVerifyCodeResultBean, ExtraData> t) {

            }
        });
    }
}
