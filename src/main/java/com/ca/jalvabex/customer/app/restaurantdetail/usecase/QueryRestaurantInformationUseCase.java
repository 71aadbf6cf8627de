/*
 * Fetches restaurant information through RestaurantDetailApiService, passing the Request's
 * restaurant id, sn and trace id as three separate arguments rather than the request object.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.RestaurantDetailApiService;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean;

import io.reactivex.Observable;

public class QueryRestaurantInformationUseCase extends LoadingNetUseCase<QueryRestaurantInformationUseCase.Request, RestaurantInformationBean, ExtraData> {

    public QueryRestaurantInformationUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<RestaurantInformationBean,ExtraData>> getObserver(Request request) {
        // Each value is read from the request when this runs, and any of them may be null because
        // the Request constructor checks nothing.
        return FTRetrofitClientV3.INSTANCE.getService(RestaurantDetailApiService.class).queryRestaurantInformation(request.getRestaurantId(),request.getSn(),request.getrTraceId());
    }

    /**
     * Fixed after construction, since values are set only in the constructor. Unlike in the cart
     * requests, the trace id here is not transient.
     */
    public static class Request extends BaseRequest{
        private String restaurantId;
        private String sn;
        private String rTraceId;
        public Request(String restaurantId, String sn,String rTraceId){
            this.restaurantId = restaurantId;
            this.sn = sn;
            this.rTraceId = rTraceId;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public String getSn() {
            return sn;
        }

        public String getrTraceId() {
            return rTraceId;
        }
    }
}
