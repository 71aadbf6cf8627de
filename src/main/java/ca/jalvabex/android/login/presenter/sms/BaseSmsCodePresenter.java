/*
 * Shared presenter logic for SMS verification screens. attachView creates a GetSMSCodeUseCase tied
 * to the view's page lifecycle owner, and later calls use it to request a code and to run a resend
 * countdown. attachView must run before getSmsCode, getVoiceCode or startCountDown, because the
 * use case field stays null until then. Subclasses extend attachView with their own use case after
 * calling super. Every callback rechecks getView() because results can arrive after the view is
 * gone.
 */
package ca.jalvabex.android.login.presenter.sms;

import ca.jalvabex.android.login.contact.sms.BaseSmsCodeContact;
import ca.jalvabex.android.login.usecase.GetSMSCodeUseCase;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseSmsCodePresenter<V extends BaseSmsCodeContact.View> extends BasePresenter<V> implements BaseSmsCodeContact.Presenter<V> {

    /**
     * Rebuilt on each attachView call, so it always follows the lifecycle owner of the latest
     * attached view.
     */
    GetSMSCodeUseCase getSMSCodeUseCase;
    @Override
    public void attachView(V view) {
        super.attachView(view);
        getSMSCodeUseCase=new GetSMSCodeUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void getSmsCode(SendAuthCodeRequest request) {
        getSMSCodeUseCase.execute(request, new BizResultObserver<SendVerifyCodeResultBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<SendVerifyCodeResultBean, ExtraData> response) {
                if (getView()==null){
                    return;
                }
                // Passes the send result's data straight to the view. The two error hooks below
                // are empty, so only success reaches the view.
                getView().getSmsCodeSuccess(response.getData());
            }

            @Override
            protected boolean isSupportLogin() {
                return false;
            }

            @Override
            protected void onBusinessError(int code, String errorMsg, BaseResponse2<SendVerifyCodeResultBean, ExtraData> response) {

            }

            @Override
            protected void onApiError(int code, String message, Throwable throwable) {

            }
        });
    }

    @Override
    public void getVoiceCode(SendAuthCodeRequest request) {
        // Voice codes go through the same use case call as SMS codes, so any difference between
        // them has to be carried in the request itself.
        getSmsCode(request);
    }

    @Override
    public void startCountDown(Long defaultSecond) {
            getSMSCodeUseCase.subscribeToCountDown(defaultSecond, new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registers the countdown's disposable with the presenter's subscriptions,
                    // alongside its other work.
                    addSubscription(d);
                }

                @Override
                public void onNext(Long aLong) {
                    if (getView()==null){
                        return;
                    }
                    // Each emitted value is passed on unchanged as the number of seconds
                    // remaining.
                    getView().setVerificationSecondsRemains(aLong);
                }

                @Override
                public void onError(Throwable e) {
                    if (getView()==null){
                        return;
                    }
                    // An error ends the countdown the same way completion does, so the view
                    // reaches the same end state either way.
                    getView().setVerificationSecondsEnd();
                }

                @Override
                public void onComplete() {
                    if (getView()==null){
                        return;
                    }
                    getView().setVerificationSecondsEnd();
                }
            });
    }
}
