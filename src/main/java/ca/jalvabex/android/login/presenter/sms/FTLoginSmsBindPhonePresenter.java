/*
 * Binds a phone number during quick login once the SMS code is entered. Code sending and the
 * countdown come from BaseSmsCodePresenter, and attachView adds a BindPhoneUseCase. bindPhone
 * sends the request, then routes the returned UserCenterInfo to one of four view outcomes. Any
 * business or API failure is shown as a verification code error.
 */
package ca.jalvabex.android.login.presenter.sms;

import ca.jalvabex.android.login.contact.sms.FTLoginSmsBindPhoneContact;
import ca.jalvabex.android.login.usecase.BindPhoneUseCase;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

/**
 * 快捷登陆绑定手机号验证码
 */
public class FTLoginSmsBindPhonePresenter extends BaseSmsCodePresenter<FTLoginSmsBindPhoneContact.View> implements FTLoginSmsBindPhoneContact.Presenter {
    /**
     * Null until attachView runs, so bindPhone must not be called before it.
     */
    BindPhoneUseCase bindPhoneUseCase;
    @Override
    public void attachView(FTLoginSmsBindPhoneContact.View view) {
        super.attachView(view);
        // super.attachView runs first so the view and the base use case are set before this one is
        // built.
        bindPhoneUseCase=new BindPhoneUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void bindPhone(final LoginCommonRequest request, String type) {

        bindPhoneUseCase.execute(request, new BizResultObserver<UserCenterInfo, ExtraData>() {
            @Override
            protected void success(BaseResponse2<UserCenterInfo, ExtraData> response) {
                // A missing body is dropped silently, and the view gets neither a success nor a
                // failure call.
                if (getView()==null||response.getData()==null){
                    return;
                }
                UserCenterInfo userCenterInfo = response.getData();
                if (userCenterInfo.getUserInfoVo()==null){
                    // A response without user info counts as a failed login, reported with the
                    // mobile number from the request.
                    getView().loginFailed(request.getMobile());
                }else {
//                login success
                    if (userCenterInfo.isNew()&&userCenterInfo.isNeedEmail()){
                        getView().showBindEmailView(userCenterInfo);
                    }else if (userCenterInfo.isHasMore()){
                        getView().showAccountListView(userCenterInfo);
                    }else {
                        getView().bindPhoneLoginSuccess(userCenterInfo);
                    }
                }
            }

            @Override
            protected boolean isBizCommonToast(int code) {
                // These three hooks answer false for every code, so failures reach the view only
                // through verificationCodeError below.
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
            protected void onBusinessError(int code, String errorMsg, BaseResponse2<UserCenterInfo, ExtraData> response) {
                if (getView()==null){
                    return;
                }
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
