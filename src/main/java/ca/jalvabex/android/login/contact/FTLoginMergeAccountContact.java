/*
 * Defines the account-merge contract: the presenter fetches a list of accounts from a string
 * argument and merges the one chosen by id, reporting each step back to the view.
 */
package ca.jalvabex.android.login.contact;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.bean.AccountInfoBean;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.entity.UserCenterInfo;

import java.util.List;

/**
 * @Description: Merge account
 */
public interface FTLoginMergeAccountContact {

    interface Presenter extends IPresenter<View> {

        void getAccountList(String data);

        void mergeAccount(String accountId);
    }

    interface View extends IView {

        void getAccountListSuccess(List<AccountInfoBean> list);

        /**
         * Receives the user center info after the merge succeeds.
         */
        void mergeAccountSuccess(UserCenterInfo userInfo);

        LifecycleOwner getPageLifecycleOwner();
    }
}
