/*
 * Serves a mini shop cart from a bean supplied at construction, wrapped as a success response, and
 * only falls back to the parent's query when no bean was given. The bean is fixed for the
 * instance's lifetime, so repeated calls return the same object.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

import io.reactivex.Observable

class QueryMiniShopCartCachedUseCase(
    private val cached: MiniShopCartBean?,
    lifecycleOwner: LifecycleOwner
) : QueryMiniShopCartUseCase(lifecycleOwner) {

    override fun getObserver(request: RestaurantShopCartRequest?): Observable<BaseResponse2<MiniShopCartBean, ExtraData>> {
        if (cached != null) {
            return Observable.just(BaseResponse2<MiniShopCartBean, ExtraData>().apply {
                // The success code is set by hand because no server response exists to supply one.
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                data = cached
            })
        }
        // The parent's query is used only when cached is null.
        return super.getObserver(request)
    }
}
