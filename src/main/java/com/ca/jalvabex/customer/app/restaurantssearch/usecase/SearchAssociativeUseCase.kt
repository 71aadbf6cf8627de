/*
 * Fetches search suggestions for the typed input. Before delivery, it highlights that input inside
 * each suggestion's display name. Items with textStyle 2 or 3 pass through untouched. Every other
 * item gets a spannableString from Utils.highlight in one fixed color resource. The rebuilt list
 * keeps server order and replaces response.data. A null or empty list leaves the response as it
 * came.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.utils.Utils
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchAssociativeData
import io.reactivex.Observable

/**
 * 搜索联想的UseCase
 */
class SearchAssociativeUseCase(owner: LifecycleOwner?) :
    NetUseCase<SearchAssociativeUseCase.SearchAssociativeRequest, MutableList<SearchAssociativeData>, ExtraData>(
        owner
    ) {

    override fun getObserver(request: SearchAssociativeRequest)
            : Observable<BaseResponse2<MutableList<SearchAssociativeData>, ExtraData>> {
        return FTRetrofitClientV3.getService(SearchAssociativeApi::class.java)
            .requestSearchAssociative(request)
            .map { response ->
                if (!response.data.isNullOrEmpty()) {
                    val list = mutableListOf<SearchAssociativeData>()
                    // The non-null assertion relies on the isNullOrEmpty check just above.
                    for (data in response.data!!) {
                        // Styles 2 and 3 skip highlighting. For example, items with styles [1, 3]
                        // produce one highlighted item followed by the style-3 item unchanged,
                        // both kept in order.
                        if (2 == data.textStyle || 3 == data.textStyle) {
                            list.add(data)
                            continue
                        }
                        // The color is read from the application context, so this mapping works
                        // without any Activity.
                        data.spannableString = Utils.highlight(
                            data.displayName,
                            request.input,
                            ContextCompat.getColor(
                                BaseApplication.getApplication(),
                                R.color.common_color_13C2C2
                            )
                        )
                        list.add(data)
                    }
                    response.data = list
                }
                return@map response
            }
    }

    class SearchAssociativeRequest(val input: String, val shippingType: String?)
}
