/*
 * MVP contract for the max shopping cart page. Presenter methods start loads and cart changes. The
 * View receives the results through callbacks: refreshed cart lists, combined
 * cart-and-recommendation data, appended recommendation pages, error or empty pages, and a
 * load-more finish signal.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.RecommendDiversionListAndMaxShoppingCartModule
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean

interface MaxShoppingCartContact {
    interface View: IView{

        /**
         * 删除Restaurant 成功
         */
        fun deleteMaxShoppingCartRestaurantSuccess()

        /**
         * 清楚MaxCart成功
         */
        fun clearMaxCartSuccess()
        fun updateMaxShoppingCartList(maxShoppingCartList:List<MaxShoppingCartItemBean>)
        fun updateMaxShoppingCartAndRecommendList(data: RecommendDiversionListAndMaxShoppingCartModule)
        fun showMoreRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?)
        fun showServerErrorPage()
        fun showEmptyPage()
        /**
         * hasNext tells the view whether a further recommendation page can be requested through
         * loadMoreRecommendDiversionList.
         */
        fun loadMoreFinish(hasNext:Boolean)
    }

    interface Presenter: IPresenter<View>{
        /**
         * The flag is nullable and defaults to true, so a plain call shows the loading indicator.
         */
        fun queryRecommendDiversionListAndMaxShoppingCart(isShowLoading:Boolean? = true)
        fun loadMoreRecommendDiversionList()
        fun refreshMaxShoppingCartList()
        /**
         * cartId is nullable, so the presenter has to cope with a missing id.
         */
        fun deleteMaxShoppingCartRestaurant(cartId: String?)
        fun clearMaxCart()
    }
}
