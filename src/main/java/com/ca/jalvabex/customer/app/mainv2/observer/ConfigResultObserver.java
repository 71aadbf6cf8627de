/*
 * Base RxJava result observer for the search configuration request that reduces every outcome to
 * two hooks. Business errors, API errors and a response whose data is null all go to requestFailed
 * with a message, and only non-null data reaches requestSuccess.
 */
package com.ca.jalvabex.customer.app.mainv2.observer;

import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

public abstract class ConfigResultObserver extends BizResultObserver<SearchConfigBeanV2, ExtraData> {
    public static String SEARCH_CONFIG_MODULE = "search/config";

    @Override
    protected void onBusinessError(int code, String errMsg, BaseResponse2<SearchConfigBeanV2, ExtraData> baseResponse2) {
        requestFailed(errMsg);
    }

    @Override
    protected void onApiError(int error, String errMsg, Throwable throwable) {
        requestFailed(errMsg);
    }

    @Override
    protected void success(BaseResponse2<SearchConfigBeanV2, ExtraData> configBeanBaseResponse2) {
        SearchConfigBeanV2 data =  configBeanBaseResponse2.getData();
        // A successful response can still carry no data; it is reported as a failure with a fixed
        // message so subclasses never receive null.
        if (data == null) {
            requestFailed("data is null");
            return;
        }
        requestSuccess(data);
    }

    protected abstract void requestFailed(String e);

    protected abstract void requestSuccess(SearchConfigBeanV2 data);
}
