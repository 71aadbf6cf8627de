/*
 * Contract for fetching delivery options for a latitude and longitude pair; building type and
 * receiving way are nullable, so callers may pass null for either.
 */
package com.ca.jalvabex.datasource.search.repositorys

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.IRepository
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import io.reactivex.Observable

interface ISearchApiRepository : IRepository {

    fun getReceivingWay(latitude: Double,
                        longitude: Double,
                        buildingType: Int?,
                        receivingWay: String?): Observable<BaseResponse2<OrderDeliveryOptionModel, ExtraData>>
}
