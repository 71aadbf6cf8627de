/*
 * Binds the ordinary restaurant-with-goods rows of the restaurant list. convert shows a row only
 * when the data is a MiniRestaurantItemBean and the item view is a
 * RestaurantItemRestaurantAndGoodsView; any other case sets the row to GONE. For valid rows, it
 * builds a search-result module from the bean's tag-flow state and installs a goods listener and a
 * labels listener before updating the view. Every click path ends in the bean's
 * clickRestaurantItem extension, and none of them sends an analytics event, unlike the
 * sponsored-row provider.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider

import android.content.Context
import android.view.View

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRestaurantAndGoodsView
import com.ca.jalvabex.android.restaurant.search.adapter.RestaurantGoodsAdapterClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getSearchResultRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListViewType
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class RestaurantListNormalRestaurantGoodsProvider : BaseItemProvider<ZhRestaurantListUiModel, RestaurantListNormalRestaurantGoodsProvider.Holder>() {

    override fun viewType() = ZhRestaurantListViewType.RESTAURANT_GOODS.code

    override fun layout() = R.layout.restaurant_list_restaurant_goods_item_view

    override fun convert(holder: Holder, typeBean: ZhRestaurantListUiModel, position: Int) {
        val holderView = holder.itemView
        val restaurantBean = typeBean.data as? MiniRestaurantItemBean
        if (restaurantBean != null) {
            if (holderView is RestaurantItemRestaurantAndGoodsView) {
                val module = restaurantBean.getSearchResultRestaurantItemModule(restaurantBean.isTagFlowSelected)
                // A fresh listener is created on each bind and holds the current bean. This way, a
                // recycled view sends goods taps to the row it now shows.
                holderView.setRestaurantGoodsAdapterClickListener(AdapterClickListener(holderView.context, restaurantBean))
                holderView.setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                    override fun onTagArrowClick(isSelected: Boolean) {
                        restaurantBean.isTagFlowSelected = isSelected
                    }

                    override fun onRestaurantItemClick() {
                        // This routes the label-area tap through onClick, so it and a whole-row
                        // tap share one path. onClick ignores the position.
                        this@RestaurantListNormalRestaurantGoodsProvider.onClick(holder, typeBean, position)
                    }

                })
                // Visibility is restored to VISIBLE here, so a holder hidden on an earlier
                // bind shows again when rebound with valid data.
                holderView.visibility = View.VISIBLE
                holderView.updateViewWithData(module)
            } else {
                // A bean bound to an unexpected view type is hidden rather than shown stale.
                holderView.visibility = View.GONE
            }
        } else {
            holderView.visibility = View.GONE
        }
    }

    /**
     * This navigates to the restaurant without goods details. It does nothing when the data is not
     * a MiniRestaurantItemBean.
     */
    override fun onClick(helper: Holder, data: ZhRestaurantListUiModel, position: Int) {
        val restaurantBean = data.data as? MiniRestaurantItemBean
        if (restaurantBean != null) {
            restaurantBean.clickRestaurantItem(helper.itemView.context)
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }


    class Holder(view: View) : BaseViewHolder(view)


    /**
     * The goods-item tap opens the restaurant at that goods item using goodsId and gTraceId. The
     * "more" tap opens the restaurant itself.
     */
    private inner class AdapterClickListener(private val context: Context, private val restaurantBean: MiniRestaurantItemBean) : RestaurantGoodsAdapterClickListener {
        override fun onGoodItemClick(goodBean: GoodsListBean) {
            restaurantBean.clickRestaurantItem(context, goodBean.goodsId, goodBean.gTraceId)
        }

        override fun onGoodMoreClick() {
            restaurantBean.clickRestaurantItem(context)
        }

    }

}
