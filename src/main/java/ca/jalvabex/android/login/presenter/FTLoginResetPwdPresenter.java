/*
 * Presenter that submits a LoginCommonRequest through ResetPwdLoginUseCase and reports the outcome
 * to the view. A response with a payload but no user info is reported as loginFailed with the
 * request's mobile; otherwise resetAndLoginSuccess gets the full UserCenterInfo. The use case is
 * created in attachView, which must run before resetPwdAndLogin.
 */
package ca.jalvabex.android.login.presenter;

import ca.jalvabex.android.login.contact.FTLoginResetPwdContact;
import ca.jalvabex.android.login.usecase.ResetPwdLoginUseCase;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

public class FTLoginResetPwdPresenter extends BasePresenter<FTLoginResetPwdContact.View> implements FTLoginResetPwdContact.Presenter {
    ResetPwdLoginUseCase resetPwdLoginUseCase;
    @Override
    public void attachView(FTLoginResetPwdContact.View view) {
        super.attachView(view);
        resetPwdLoginUseCase = new ResetPwdLoginUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void resetPwdAndLogin(LoginCommonRequest loginCommonRequest) {
        resetPwdLoginUseCase.execute(loginCommonRequest, new BizResultObserver<UserCenterInfo, ExtraData>() {
            @Override
            protected boolean isSupportLogin() {
                // Overrides isSupportLogin to return false for this request.
                return false;
            }

            @Override
            protected void success(BaseResponse2<UserCenterInfo, ExtraData> data) {
                if (getView() != null && data.getData() != null) {
                    UserCenterInfo info = data.getData();
                    // A null user info counts as failure; the mobile comes from the original
                    // request, which the anonymous observer captured, because the response holds
                    // nothing usable for the view.
                    if (info.getUserInfoVo() == null) {
                        getView().loginFailed(loginCommonRequest.getMobile());
                        return;
                    }
                    getView().resetAndLoginSuccess(info);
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
