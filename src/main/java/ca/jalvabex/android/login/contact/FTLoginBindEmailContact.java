/*
 * Defines the contract for updating user info: the presenter takes an UpdateUserInfoRequest and
 * reports success to the view with the returned UserInfoVoBean.
 */
package ca.jalvabex.android.login.contact;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.request.UpdateUserInfoRequest;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.entity.UserInfoVoBean;

/**
 * @Description: Bind email contract
 */
public interface FTLoginBindEmailContact {

    interface Presenter extends IPresenter<View> {

        void updateUserInfo(UpdateUserInfoRequest request);
    }

    interface View extends IView {

        /**
         * Called with the user info once the update succeeds.
         */
        void updateUserInfoSuccess(UserInfoVoBean userInfo);

        LifecycleOwner getPageLifecycleOwner();
    }
}
