/*
 * Presenter that submits an UpdateUserInfoRequest through UpdateUserInfoUseCase and passes the
 * returned UserInfoVoBean to the view's updateUserInfoSuccess. attachView must run before
 * updateUserInfo, because the use case is only created there.
 */
package ca.jalvabex.android.login.presenter;

import ca.jalvabex.android.login.contact.FTLoginBindEmailContact;
import ca.jalvabex.android.login.request.UpdateUserInfoRequest;
import ca.jalvabex.android.login.usecase.UpdateUserInfoUseCase;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

public class FTLoginBindEmailPresenter extends BasePresenter<FTLoginBindEmailContact.View> implements FTLoginBindEmailContact.Presenter {
    UpdateUserInfoUseCase updateUserInfoUseCase;

    @Override
    public void attachView(FTLoginBindEmailContact.View view) {
        super.attachView(view);
        // The use case is bound to the view's lifecycle owner, so a new one is created for each
        // attached view; calling updateUserInfo before this point finds the field still null.
        updateUserInfoUseCase = new UpdateUserInfoUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequest request) {
        updateUserInfoUseCase.execute(request, new BizResultObserver<UserInfoVoBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<UserInfoVoBean, ExtraData> data) {
                // Skipped when the view has detached or the response carries no payload, so the
                // view never receives null.
                if (getView() != null && data.getData() != null) {
                    getView().updateUserInfoSuccess(data.getData());
                }
            }

            @Override
            protected void onBusinessError(int code, String message, BaseResponse2<UserInfoVoBean, ExtraData> t) {

            }

            @Override
            protected void onApiError(int code, String message, Throwable e) {

            }
        });
    }
}
