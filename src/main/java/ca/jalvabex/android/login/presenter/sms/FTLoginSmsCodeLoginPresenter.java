/*
 * Logs in with an SMS verification code, building on BaseSmsCodePresenter for sending codes and
 * the countdown. attachView adds a LoginUseCase bound to the page lifecycle owner. doLogin runs it
 * and, when the response carries user info, records a signup or login tracking event plus a phone
 * login event before choosing the next screen. Business and API errors both surface as a
 * verification code error.
 */
package ca.jalvabex.android.login.presenter.sms;

import ca.jalvabex.android.login.contact.sms.FTLoginSmsCodeLoginContact;
import ca.jalvabex.android.login.request.LoginRequest;
import ca.jalvabex.android.login.track.FTLoginAdjustEventUtil;
import ca.jalvabex.android.login.track.FTLoginGioEventUtil;
import ca.jalvabex.android.login.track.LoginGioEventTracker;
import ca.jalvabex.android.login.usecase.LoginUseCase;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

public class FTLoginSmsCodeLoginPresenter extends BaseSmsCodePresenter<FTLoginSmsCodeLoginContact.View> implements FTLoginSmsCodeLoginContact.Presenter {
    /**
     * Null until attachView runs, so doLogin must not be called before it.
     */
    LoginUseCase loginUseCase;
    @Override
    public void attachView(FTLoginSmsCodeLoginContact.View view) {
        super.attachView(view);
        loginUseCase=new LoginUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void doLogin(final LoginRequest loginRequest) {

        loginUseCase.execute(loginRequest, new BizResultObserver<UserCenterInfo, ExtraData>() {
            @Override
            protected void success(BaseResponse2<UserCenterInfo, ExtraData> response) {
                // With no view or no data nothing happens, and no tracking event is sent.
                if (getView()==null||response.getData()==null){
                    return;
                }
                UserCenterInfo userCenterInfo = response.getData();
                if (userCenterInfo.getUserInfoVo()==null){
                    // Missing user info is treated as a failure for the mobile number in the
                    // original request, even though the call itself succeeded.
                    getView().loginFailed(loginRequest.getMobile());
                }else {
//                login success
                    if (userCenterInfo.isNew()){
                        // isNew picks the tracking event: true records a signup, false records a
                        // login. Both pass the same argument.
                        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.signupSuccess("1"));//注册成功
                    } else {
                        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.loginSuccess("1"));//登录成功
                    }
                    // Sent for every login that carries user info, new user or not, before any
                    // screen is chosen.
                    FTLoginAdjustEventUtil.sendPhoneLoginEvent("1"); //登陆事件
                    // The order differs from the bind-phone flow. Having more accounts is checked
                    // before isNew, so a new user with several accounts goes to the account list
                    // rather than email binding, and isNeedEmail is not consulted here.
                    if (userCenterInfo.isHasMore()){
                        getView().showAccountListView(userCenterInfo);
                    }else {
                        if (userCenterInfo.isNew()){
                            getView().showBindEmailView(userCenterInfo);
                        }else {
                            getView().loginSuccess(userCenterInfo);
                        }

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
