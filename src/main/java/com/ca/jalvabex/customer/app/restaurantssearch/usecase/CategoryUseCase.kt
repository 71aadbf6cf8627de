/*
 * Fetches category data for search without showing a loading indicator, then copies the response's
 * top-level code onto each item before the result is delivered. Request carries link, keyword,
 * shippingType and source. shippingType defaults to "1" and is the only field that can be
 * reassigned.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.api.RestaurantsSearchApi
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import io.reactivex.Observable

class CategoryUseCase(owner: LifecycleOwner?) :
    LoadingNetUseCase<CategoryUseCase.Request, CategoryBean, ExtraData>(owner) {
    override fun isShowLoading(): Boolean {
        return false
    }

    override fun getObserver(request: Request): Observable<BaseResponse2<CategoryBean, ExtraData>> {
        return FTRetrofitClientV3.getService(RestaurantsSearchApi::class.java)
            .requestCategory(request)
            .map {
                // If data or items is null, the response passes through unchanged. Null items are
                // skipped. Here code is the parent bean's code, so a category with code "A" gives
                // every item code "A".
                it.data?.apply {
                    items?.forEach { item ->
                        item?.code = code
                    }
                }
                it
            }
    }

    class Request constructor(
        val link: String? = "",
        val keyword: String? = "",
        var shippingType: String? = "1",
        val source: String? = ""
    ) : BaseRequest()
}
