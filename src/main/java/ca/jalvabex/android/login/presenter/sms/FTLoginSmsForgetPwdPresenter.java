/*
 * Checks the SMS code in the forgotten-password flow, reusing BaseSmsCodePresenter for sending
 * codes and the countdown. attachView adds a ConfirmSMSCodeUseCase bound to the page lifecycle
 * owner. confirmSMSCode reports either verificationCodeSuccess or verificationCodeError to the
 * view.
 */
package ca.jalvabex.android.login.presenter.sms;

import ca.jalvabex.android.login.contact.sms.FTLoginSmsForgetPwdContact;
import ca.jalvabex.android.login.usecase.ConfirmSMSCodeUseCase;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

public class FTLoginSmsForgetPwdPresenter extends BaseSmsCodePresenter<FTLoginSmsForgetPwdContact.View> implements FTLoginSmsForgetPwdContact.Presenter {
    /**
     * Null until attachView runs, so confirmSMSCode must not be called before it.
     */
    ConfirmSMSCodeUseCase confirmSMSCodeUseCase;
    @Override
    public void attachView(FTLoginSmsForgetPwdContact.View view) {
        super.attachView(view);
        confirmSMSCodeUseCase=new ConfirmSMSCodeUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void confirmSMSCode(LoginCommonRequest loginRequest) {
        confirmSMSCodeUseCase.execute(loginRequest, new BizResultObserver<Boolean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<Boolean, ExtraData> response) {
                if (getView()==null){
                    return;
                }
                // Success is signalled by the response arriving at all; the Boolean in the body is
                // not inspected here.
                getView().verificationCodeSuccess();
            }

            @Override
            protected boolean isBizCommonToast(int code) {
                // These three hooks answer false for every code, so failures reach the view only
                // through the two error methods below.
                return false;
            }

            @Override
            protected boolean isErrorToast(int code) {
                return false;
            }

            @Override
            protected boolean isSupportLogin() {
                return false;
            }

            @Override
            protected void onBusinessError(int code, String errorMsg, BaseResponse2<Boolean, ExtraData> response) {
                if (getView()==null){
                    return;
                }
                // Business rejections and transport failures look the same to the view.
                getView().verificationCodeError();
            }

            @Override
            protected void onApiError(int code, String message, Throwable throwable) {
                if (getView()==null){
                    return;
                }
                getView().verificationCodeError();
            }
        });
    }
}
