/*
 * Binds restaurant rows on the CH landing page to RestaurantItemViewV2 cards and wires their
 * click, long-press and feedback callbacks. Each bind rebuilds the card's display model from the
 * bean, including whether its tag row is expanded. A tap opens the restaurant and sends an
 * analytics click event. A long press or the card's feedback request opens the feedback panel,
 * which reports back through ISimilarMerchantAdapterListener to remove the row or clear its
 * dislike reason in this adapter's list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.adapter

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemFeedbackListener
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.app.restaurants.Constants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChRestaurantLandingPageAdapter(data: MutableList<MiniRestaurantItemBean>, val gioBusiness: String?) : BaseQuickAdapter<MiniRestaurantItemBean, BaseViewHolder>(R.layout.restaurant_list_restaurant_item_view, data) {
    /**
     * Only RestaurantItemViewV2 rows are bound; any other view gets zero height so it takes no
     * space in the list.
     */
    override fun convert(holder: BaseViewHolder, restaurantBean: MiniRestaurantItemBean) {
        if (holder.itemView is RestaurantItemViewV2) {
            // Passing the bean's stored tag state means a recycled row shows the expanded or
            // collapsed tags the user left it in.
            val restaurantItemModule = restaurantBean.getRestaurantItemModule(restaurantBean.isTagFlowSelected)
            holder.itemView.setOnLongClickListener {
                // Returning true consumes the long press; when feedback is off, false lets the
                // view's default long-click handling run.
                if (ApplicationMemory.getInstance().isOpenFeedback()) {
                    holder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    RestaurantFeedbackManager.instance.showChFeedbackFunctionView(holder, restaurantBean,
                            holder.layoutPosition,
                            similarMerchantAdapterListener = ISimilarMerchantAdapterListener())
                    return@setOnLongClickListener true
                } else {
                    return@setOnLongClickListener false
                }
            }
            (holder.itemView as RestaurantItemViewV2).setRestaurantItemFeedbackListener(object : RestaurantItemFeedbackListener {
                override fun showFeedbackView(defaultShowDislikeReasonsView: Boolean?) {
                    RestaurantFeedbackManager.instance.showChFeedbackFunctionView(holder, restaurantBean,
                            holder.layoutPosition, defaultShowDislikeReasonsView = defaultShowDislikeReasonsView, similarMerchantAdapterListener = ISimilarMerchantAdapterListener())
                }
            })
            (holder.itemView as RestaurantItemViewV2).setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                override fun onRestaurantItemClick() {
                    clickRestaurantItem(holder.itemView.context, restaurantBean, holder.layoutPosition, gioBusiness)
                }

                override fun onTagArrowClick(isSelected: Boolean) {
                    // Storing the state on the bean, not the view, keeps it when the holder is
                    // recycled and rebound.
                    restaurantBean.isTagFlowSelected = isSelected
                }
            })
            (holder.itemView as RestaurantItemViewV2).updateViewWithData(restaurantItemModule)
            // The whole card and the label area both route to the same click handler.
            // holder.layoutPosition is read at click time, so it reflects removals made after
            // binding.
            holder.itemView.onNoDoubleClickListener {
                clickRestaurantItem(holder.itemView.context, restaurantBean, holder.layoutPosition, gioBusiness)
            }
        } else {
            holder.itemView.layoutParams.height = 0
        }
    }

    /**
     * A null bean does nothing. Otherwise it navigates first, then logs a click with the topic
     * from gioBusiness, the restaurant id and the position as text, e.g. row 3 gives "3".
     */
    private fun clickRestaurantItem(context: Context, data: MiniRestaurantItemBean?, position: Int, gioBusiness: String?) {
        data?.let {
            data.clickRestaurantItem(context)
            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeCompoLandingPageClick(Constants.getTopic(gioBusiness),
                    data.restaurantId, "", position.toString()))
        }
    }

    private inner class ISimilarMerchantAdapterListener : SimilarMerchantAdapterListener<MiniRestaurantItemBean> {
        override fun removeRestaurantItem(view: View?, position: Int) {
            // Positions outside the list, such as -1 or data.size, are ignored rather than
            // throwing.
            if (position in 0 until data.size) {
                data.removeAt(position)
                // A full refresh rebinds every row, so positions captured in the remaining rows'
                // listeners stay current.
                notifyDataSetChanged()
            }
        }

        override fun cancelRestaurantDislike(data: MiniRestaurantItemBean?, position: Int) {
            data?.showMarkInfo?.userUnlikeReason = ""
            // Adapter positions count header views, so the header count is added to reach the
            // bound row.
            notifyItemChanged(position + headerLayoutCount)
        }
    }
}
