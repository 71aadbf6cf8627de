/*
 * Retrofit declarations for the order list screen's network calls. Each returns an RxJava
 * Observable whose payload is wrapped in BaseResponse2 with ExtraData. Paths are relative
 * constants. The last-unevaluated-order and banner-share calls are POSTs, and the banner-share
 * call sends its request object as the body. Closing the banner is a GET whose response carries no
 * data (Void).
 */
package com.ca.jalvabex.customer.app.p_order.list.injection;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_order.list.usecase.QueryBannerShareUseCase;
import com.ca.jalvabex.model.order.detail.NotEvaluatedOrderBean;
import com.ca.jalvabex.model.order.list.OrderBannerShareBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OrderListApiService {

    String QUERY_LAST_UN_EVALUATE_ORDER = "/api/reviews/public/reviews/query/alert/v2";
    String RDER_BANNER_SHARE = "/api/smart/marketing/app/shareLink/build";
    String ORDER_BANNER_CLOSE = "/api/smart/marketing/app/order/list/closeBanner";

    /**
     * 近期未评价的订单
     */
    @POST(QUERY_LAST_UN_EVALUATE_ORDER)
    Observable<BaseResponse2<NotEvaluatedOrderBean, ExtraData>> queryLastUnEvaluateOrder();

    /**
     * 订单页面的中奖分享链接
     */
    @POST(RDER_BANNER_SHARE)
    Observable<BaseResponse2<OrderBannerShareBean, ExtraData>> queryOrderBannerShare(@Body QueryBannerShareUseCase.BannerShareRequest request);

    /**
     * 关闭分享控件，不再显示
     */
    @GET(ORDER_BANNER_CLOSE)
    Observable<BaseResponse2<Void, ExtraData>> queryOrderBannerClose();
}
