/*
 * Contract between the splash screen view and its presenter. The presenter's loadAppConfig reports
 * back through onLoadAppConfigSuccess or onLoadAppConfigFailed. The view also exposes hooks for
 * the privacy prompt, the language picker and the loading dialog.
 */
package com.ca.jalvabex.customer.app.splash;

import android.content.Context;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.entity.SearchConfigBeanV2;

public interface AppSplashContact {
    interface View extends IView {

        void onLoadAppConfigFailed();

        void onLoadAppConfigSuccess(SearchConfigBeanV2 data);

        //隐私协议指令
        void requestPrivacyPolicyPermission();

        //选择语言
        void showLanguageChangedFragment();

        //显示loading框
        void showLoadingDialog();

        //销毁loading框
        void dismissLoadingDialog();
    }

    interface Presenter extends IPresenter<View> {

        void loadAppConfig(Context context);

    }
}
