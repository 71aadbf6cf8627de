/*
 * Loads app configuration for the splash screen and reports the outcome to the attached view.
 * attachView builds the use case bound to the view's lifecycle owner, so it must run before
 * loadAppConfig. loadAppConfig sends a null query with a statically nested observer. The observer
 * sends a non-null payload to onLoadAppConfigSuccess, and sends every error or empty payload to
 * onLoadAppConfigFailed.
 */
package com.ca.jalvabex.customer.app.splash.presenter;

import android.content.Context;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.net.observer.NoSupportLoginBizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.splash.AppSplashContact;
import com.ca.jalvabex.customer.app.splash.usecase.AppSplashLoadConfigCaseV2;

import java.lang.ref.WeakReference;

public class AppSplashPresenter extends BasePresenter<AppSplashContact.View> implements AppSplashContact.Presenter {

    private AppSplashLoadConfigCaseV2 appSplashLoadConfigCaseV2;

    @Override
    public void attachView(AppSplashContact.View view) {
        super.attachView(view);
        appSplashLoadConfigCaseV2 = new AppSplashLoadConfigCaseV2(getLifecycleOwnerCompat());
    }

    @Override
    public void loadAppConfig(Context context) {
        // The context argument is not used, and the request is sent with no query parameters.
        appSplashLoadConfigCaseV2.execute(null, new QueryAppConfigObserver(this));
    }

    /**
     * Static, and holds the presenter weakly, so an in-flight request does not keep a destroyed
     * presenter alive; every callback drops the result once the presenter or its view is gone.
     */
    private static class QueryAppConfigObserver extends NoSupportLoginBizResultObserver<SearchConfigBeanV2, ExtraData> {
        private final WeakReference<AppSplashPresenter> wr;

        public QueryAppConfigObserver(AppSplashPresenter presenter) {
            wr = new WeakReference<>(presenter);
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<SearchConfigBeanV2, ExtraData> result) {
            if (wr.get() != null && wr.get().getView() != null) wr.get().getView().onLoadAppConfigFailed();
        }

        @Override
        protected void success(BaseResponse2<SearchConfigBeanV2, ExtraData> result) {
            if (wr.get() != null && wr.get().getView() != null) {
                if (result.getData() != null) {
                    wr.get().getView().onLoadAppConfigSuccess(result.getData());
                } else {
                    wr.get().getView().onLoadAppConfigFailed();
                }

            }
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {
            if (wr.get() != null && wr.get().getView() != null) wr.get().getView().onLoadAppConfigFailed();
        }
    }

}
