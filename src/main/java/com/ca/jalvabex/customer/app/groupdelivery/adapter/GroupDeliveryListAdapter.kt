/*
 * Binds each group delivery entry to one row. The row shows the entry's title, an optional line
 * price, the price, either a status badge or a time block, a limit description and an out-of-range
 * banner. Each row holds a nested vertical list whose adapter is a new
 * GroupDeliveryMerchantAdapter, built from the entry's merchant list on every bind. Tapping a
 * merchant opens the market home page when isSuperMarket() is true, and the restaurant detail page
 * otherwise. Both pages receive the merchant id, sn, rTraceId and shipping type.
 */
package com.ca.jalvabex.customer.app.groupdelivery.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.CollectionUtils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryInfoBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryMerchantBean
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The list may hold null entries. convert skips a null item through item?.apply, so that row keeps
 * whatever its recycled views last showed.
 */
class GroupDeliveryListAdapter(data: MutableList<GroupDeliveryInfoBean?>? = null) :
    BaseQuickAdapter<GroupDeliveryInfoBean, BaseViewHolder>(R.layout.item_group_delivery, data) {
    override fun convert(helper: BaseViewHolder, item: GroupDeliveryInfoBean?) {
        item?.apply {
            helper.getView<TextView>(R.id.tv_title_shared_delivery).text = name
            // The line price view is hidden when linePrice is null or an empty string. Its text is
            // still set on the next line.
            helper.getView<View>(R.id.tv_line_price).visibility =
                if (linePrice.isNullOrEmpty()) View.GONE else View.VISIBLE
            helper.getView<TextView>(R.id.tv_line_price).text = linePrice
            helper.getView<TextView>(R.id.tv_price_shared_delivery).text = price
            // Status 0 shows the time block and hides the state icon and text. Any other status,
            // for example 1 or -1, does the opposite, and the state text comes from statusDesc.
            helper.getView<View>(R.id.iv_state_merchant).visibility =
                if (status != 0) View.VISIBLE else View.GONE
            helper.getView<View>(R.id.tv_state_merchant).visibility =
                if (status != 0) View.VISIBLE else View.GONE
            helper.getView<TextView>(R.id.tv_state_merchant).text = statusDesc

            helper.getView<View>(R.id.ll_time_shared_delivery).visibility =
                if (status == 0) View.VISIBLE else View.GONE
            // The limit text is built from the item through getLimitDescInfo, using the row's
            // context.
            helper.getView<TextView>(R.id.tv_group_info).text = getLimitDescInfo(helper.itemView.context)
            /*
             * 拼团超出配送范围
             */
            helper.getView<View>(R.id.ll_beyond_delivery).visibility =
                if (isInRange()) View.GONE else View.VISIBLE
            // Only the first row gets the 10 dp side and bottom margins on its banner, and only
            // when the entry is out of range. dp2px turns 10 into pixels for the screen density.
            if (helper.layoutPosition == 0 && !isInRange()) {
                (helper.getView<LinearLayout>(R.id.ll_beyond_delivery).layoutParams as LinearLayout.LayoutParams).setMargins(
                    10.dp2px(),
                    0,
                    10.dp2px(),
                    10.dp2px()
                )
            }
            helper.getView<ImageView>(R.id.iv_delivery_price).setImageResource(R.mipmap.ic_delivery_price)

            helper.getView<RecyclerView>(R.id.rv_merchant).apply {
                // Nested scrolling is turned off so the outer list handles the scroll gesture. The
                // inner list is also kept from taking focus.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                isFocusable = false
                layoutManager = LinearLayoutManager(context)
                // Null merchants are dropped before the list is handed over. A null merchantList
                // passes null as the adapter data.
                adapter = GroupDeliveryMerchantAdapter(merchantList?.filterNotNull()?.toMutableList()).apply {
                    // The position is checked against adapter.data before indexing. A tap on a
                    // position that is no longer in the list then does nothing instead of
                    // throwing.
                    setOnItemClickListener { adapter, _, position ->
                        if (CollectionUtils.checkPositionInCollection(
                                adapter.data,
                                position
                            )
                        ) {
                            adapter.data[position].let {
                                // adapter.data is not typed here, so the element is checked as
                                // GroupDeliveryMerchantBean before its fields are read.
                                if (it is GroupDeliveryMerchantBean) {
                                    if (it.isSuperMarket()) {
                                        MarketHomeActivity.startMarketHome(
                                            context,
                                            MarketHomePageModel.Builder().apply {
                                                restId = it.merchantId.toString()
                                                // A missing shippingType falls back to 12. The
                                                // market page receives it as a string, while the
                                                // restaurant page below receives it as an Int.
                                                currentShippingType = (it.shippingType ?: 12).toString()
                                                rTraceId = it.rTraceId
                                                sn = it.sn
                                            }.build()
                                        )


                                    } else {
                                        // Every merchant that is not a supermarket goes to the
                                        // restaurant detail page, with the same id, sn and
                                        // rTraceId fields as the market branch.
                                        RestaurantDetailRoute.instance
                                            .startRestaurantDetailActivity(
                                                context, RestaurantDetailPageModel.Builder()
                                                    .apply {
                                                        restaurantId = it.merchantId.toString()
                                                        sn = it.sn
                                                        rTraceId = it.rTraceId
                                                        shippingType = it.shippingType ?: 12
                                                    }.build()
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
