/*
 * Fetches goods landing page data. A Request carrying session id, page number and link is handed
 * to RestaurantApi.queryGoodsLandingData through the shared Retrofit client, and the observable is
 * returned to LoadingNetUseCase. Subclasses change the endpoint by overriding getObserver with the
 * same request and result types.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsLandingPageBean;

import io.reactivex.Observable;

public class GoodsLandingUseCase extends LoadingNetUseCase<GoodsLandingUseCase.Request, GoodsLandingPageBean, ExtraData> {
    /**
     * The fields are private and have no accessors here. The whole object is passed to the API
     * call as the request.
     */
    public static class Request extends BaseRequest {
        private String sessionId;
        private int pageNum;
        private String link;

        public Request(String sessionId, int pageNum, String link) {
            this.sessionId = sessionId;
            this.pageNum = pageNum;
            this.link = link;
        }
    }

    public GoodsLandingUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<GoodsLandingPageBean, ExtraData>> getObserver(Request request) {
        return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).
                queryGoodsLandingData(request);
    }
}
