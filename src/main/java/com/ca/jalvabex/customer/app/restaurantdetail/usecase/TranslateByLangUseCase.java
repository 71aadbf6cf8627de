/*
 * Sends a source text to TranslateApi.translateByLang and yields a TranslateResultModel, passing
 * the whole TranslateRequest as the call argument.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.TranslateApi;
import com.ca.jalvabex.customer.app.restaurantdetail.module.TranslateResultModel;

import io.reactivex.Observable;

public class TranslateByLangUseCase extends LoadingNetUseCase<TranslateByLangUseCase.TranslateRequest, TranslateResultModel, ExtraData> {
    public TranslateByLangUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<TranslateResultModel,ExtraData>> getObserver(TranslateRequest request) {
        // The request is passed whole, so the call receives whatever source it holds at this
        // moment, including a value changed through setSource.
        return FTRetrofitClientV3.INSTANCE.getService(TranslateApi.class).translateByLang(request);
    }

    /**
     * Unlike the other requests here, it can be changed after construction, and a null source is
     * accepted.
     */
    public static class TranslateRequest extends BaseRequest{
        private String source;

        public TranslateRequest(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
