/*
 * Retrofit interface for the GET calls that fetch the delivery addresses of a bulk delivery order
 * near a given point. Both calls send the same four query parameters and differ only in path and
 * in the data wrapped by BaseResponse2: a plain list of BulkAddressBean for the first, and a
 * BulkAddressListBean for the v3 path. A Retrofit client turns the interface into working calls,
 * as BulkAddressUseCase does.
 */
package com.ca.jalvabex.customer.app.address.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.ca.jalvabex.customer.app.address.model.BulkAddressListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BulkAddressService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL, not
     * below any path the base URL has.
     */
    String BULK_DELIVERY_ADDRESSES = "/api/search/bulk_deliveries/bulk_delivery_address";
    String BULK_DELIVERY_ADDRESSES_V3 = "/api/search/bulk_deliveries/v3/bulk_delivery_address";

    @GET(BULK_DELIVERY_ADDRESSES)
    Observable<BaseResponse2<List<BulkAddressBean>, ExtraData>> getBulkDeliveryAddresses(@Query("bulk_delivery_sn") String bulk_delivery_sn,
                                                                                  @Query("bulkSn") String bulkSn,
                                                                                  @Query("latitude") double latitude,
                                                                                  @Query("longitude") double longitude);

    @GET(BULK_DELIVERY_ADDRESSES_V3)
    Observable<BaseResponse2<BulkAddressListBean, ExtraData>> getBulkDeliveryAddressesV3(@Query("bulk_delivery_sn") String bulk_delivery_sn,
                                                                                         @Query("bulkSn") String bulkSn,
                                                                                         @Query("latitude") double latitude,
                                                                                         @Query("longitude") double longitude);

}
