/*
 * Presenter with two independent calls keyed by the same thirdToken string: getAccountList fetches
 * a list of AccountInfoBean, and mergeAccount returns a UserCenterInfo. Both use cases are created
 * in attachView with the view's lifecycle owner, so attachView must come first. Both observers
 * override isSupportLogin to return false. A merge counts as successful either on a normal
 * response or on a business error with code MERGE_USER_FILED that still carries user data.
 */
package ca.jalvabex.android.login.presenter;

import ca.jalvabex.android.login.bean.AccountInfoBean;
import ca.jalvabex.android.login.contact.FTLoginMergeAccountContact;
import ca.jalvabex.android.login.usecase.GetAccountListUseCase;
import ca.jalvabex.android.login.usecase.MergeAccountUseCase;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import java.util.List;

public class FTLoginMergeAccountPresenter extends BasePresenter<FTLoginMergeAccountContact.View> implements FTLoginMergeAccountContact.Presenter {

    /**
     * Business error code that the mergeAccount observer treats as a completed merge when the
     * response has data.
     */
    private static final int MERGE_USER_FILED = 1157;

    GetAccountListUseCase getAccountListUseCase;
    MergeAccountUseCase mergeAccountUseCase;

    @Override
    public void attachView(FTLoginMergeAccountContact.View view) {
        super.attachView(view);
        getAccountListUseCase = new GetAccountListUseCase(view.getPageLifecycleOwner());
        mergeAccountUseCase = new MergeAccountUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void getAccountList(String thirdToken) {
        getAccountListUseCase.execute(thirdToken, new BizResultObserver<List<AccountInfoBean>, ExtraData>() {
            @Override
            protected boolean isSupportLogin() {
                return false;
            }

            @Override
            protected void success(BaseResponse2<List<AccountInfoBean>, ExtraData> data) {
                // An empty list still reaches the view; only a null list is filtered out.
                if (getView() != null && data.getData() != null) {
                    getView().getAccountListSuccess(data.getData());
                }
            }

            @Override
            protected void onBusinessError(int code, String message, BaseResponse2<List<AccountInfoBean>, ExtraData> t) {

            }

            @Override
            protected void onApiError(int code, String message, Throwable e) {

            }
        });
    }

    @Override
    public void mergeAccount(String thirdToken) {
        mergeAccountUseCase.execute(thirdToken, new BizResultObserver<UserCenterInfo, ExtraData>() {
            @Override
            protected boolean isSupportLogin() {
                return false;
            }

            @Override
            protected void success(BaseResponse2<UserCenterInfo, ExtraData> data) {
                // Same guard as getAccountList: there is no call when the view has detached or the
                // payload is null.
                if (getView() != null && data.getData() != null) {
                    getView().mergeAccountSuccess(data.getData());
                }
            }

            @Override
            protected void onApiError(int code, String message, Throwable e) {

            }

            @Override
            protected void onBusinessError(int code, String message, BaseResponse2<UserCenterInfo, ExtraData> t) {
                // Example: code 1157 with non-null data calls mergeAccountSuccess exactly as
                // success does; any other code, or 1157 without data, leaves the view untouched.
                if (getView() != null && t.getData() != null && code == MERGE_USER_FILED) {
                    getView().mergeAccountSuccess(t.getData());
                }
            }
        });
    }
}
