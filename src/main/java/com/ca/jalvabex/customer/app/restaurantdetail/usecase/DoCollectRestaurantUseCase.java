/*
 * Sends the collect call for a restaurant through ChRestaurantApiService and yields a
 * DoCollectRestaurantBean. The nested Request carries cid, a fixed ctype and wechat_id, plus a
 * transient trace id that getObserver passes to the service as a separate argument.
 * DoCancelCollectRestaurantUseCase builds the same Request for its cancel call.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService;
import com.ca.jalvabex.model.restaurant.detail.DoCollectRestaurantBean;

import io.reactivex.Observable;

public class DoCollectRestaurantUseCase extends CheckLoginUseCase<DoCollectRestaurantUseCase.Request, DoCollectRestaurantBean, ExtraData> {

    public DoCollectRestaurantUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<DoCollectRestaurantBean, ExtraData>> getObserver(Request request) {
        return FTRetrofitClientV3.INSTANCE
                .getService(ChRestaurantApiService.class)
                .collectRestaurant(request,request.rTraceId);
    }

    public static class Request extends BaseRequest {

        private String cid;
        /**
         * ctype is always "Restaurant": no constructor parameter or setter changes it.
         */
        private String ctype = "Restaurant";
        private String wechat_id;

        /**
         * Marked transient, so Java serialization skips it. It reaches the service only as the
         * explicit extra argument in getObserver.
         */
        private transient String rTraceId;

        /**
         * Each argument is stored as given with no null checks.
         */
        public Request(String cid, String wechat_id, String rTraceId) {
            this.cid = cid;
            this.wechat_id = wechat_id;
            this.rTraceId = rTraceId;
        }

        public String getCid() {
            return cid;
        }

        public String getCtype() {
            return ctype;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public String getrTraceId() {
            return rTraceId;
        }
    }
}
