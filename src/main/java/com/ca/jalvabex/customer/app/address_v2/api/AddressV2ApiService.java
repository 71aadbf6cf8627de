/*
 * Retrofit declarations for the address endpoints: nearby point lookup, distance comparison, the
 * list of addresses an order may switch to, and the two-step order address change. Each method
 * returns an RxJava Observable of BaseResponse2, which carries the typed payload plus ExtraData.
 * With Retrofit's RxJava adapter, no request is sent until something subscribes. The POST methods
 * send their request object as the body. loadModifyAddressList is the only GET and puts orderSn in
 * the query string.
 */
package com.ca.jalvabex.customer.app.address_v2.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address_v2.module.AddressListDataModel;
import com.ca.jalvabex.customer.app.address_v2.module.UpdateAddressResultBean;
import com.ca.jalvabex.customer.app.address_v2.module.UpdateOrderAddressCommitResultBean;
import com.ca.jalvabex.customer.app.address_v2.usecase.NearbyPoiUseCase;
import com.ca.jalvabex.customer.app.address_v2.usecase.UpdateAddressUseCase;
import com.ca.jalvabex.customer.app.address_v2.usecase.UpdateOrderAddressCommitUseCase;
import com.ca.jalvabex.model.address.AddressSearchModel;
import com.ca.jalvabex.model.address.DistanceCompareResultModel;
import com.ca.jalvabex.model.address.request.DistanceCompareRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressV2ApiService {
    String CREATE_SHIPPING_ADDRESS = "/api/search/addresses/save";
    String DISTANCE_COMPARE = "/api/search/poi/distanceCompare";
    /**
     * The GET endpoint whose orderSn query parameter selects the order whose address list is
     * loaded.
     */
    String LOAD_MODIFY_ADDRESS_URL = "/api/search/addresses/orderAddress/updateOrder";
    String NEARBY_POI = "/api/search/poi/nearbyPoi";
    /**
     * Step that sends the new address and returns an UpdateAddressResultBean.
     */
    String UPDATE_ORDER_ADDRESS = "/api/orderservice/public/order/update/address";
    /**
     * Commit step, with its own request type and an UpdateOrderAddressCommitResultBean result.
     */
    String UPDATE_ORDER_ADDRESS_COMMIT = "/api/orderservice/public/order/update/address/commit";


    /**
     * 查询坐标地址
     *
     * @param request
     * @return
     */
    @POST(NEARBY_POI)
    Observable<BaseResponse2<List<AddressSearchModel>, ExtraData>> queryLocationByGeos(@Body NearbyPoiUseCase.NearbyPoiRequest request);


    /**
     * 距离比较
     *
     * @param param
     * @return
     */
    @POST(DISTANCE_COMPARE)
    Observable<BaseResponse2<DistanceCompareResultModel, ExtraData>> distanceCompare(@Body DistanceCompareRequest param);


    /**
     * 查询可修改地址列表
     *
     * @param orderSn
     * @return
     */
    @GET(LOAD_MODIFY_ADDRESS_URL)
    Observable<BaseResponse2<AddressListDataModel, ExtraData>> loadModifyAddressList(@Query("orderSn") String orderSn);

    /**
     * 修改订单地址，获取订单配送路程
     *
     * @param param
     * @return
     */
    @POST(UPDATE_ORDER_ADDRESS)
    Observable<BaseResponse2<UpdateAddressResultBean, ExtraData>> updateOrderAddress(@Body UpdateAddressUseCase.Request param);

    /**
     * 创建修改地址订单
     * @param param
     * @return
     */
    @POST(UPDATE_ORDER_ADDRESS_COMMIT)
    Observable<BaseResponse2<UpdateOrderAddressCommitResultBean, ExtraData>> updateOrderAddressCommit(@Body UpdateOrderAddressCommitUseCase.Request param);
}
