/*
 * Binds the standard restaurant row in the home feed. onCreate inflates the layout. onBind
 * connects the view's tag toggle, feedback button, tap and long press to the row's model. Taps
 * open the restaurant screen and report the click through the overridable sendClickItemGioEvent.
 * Feedback and long press open the feedback panel inside fl_media_container and pass it the
 * listener set through setSimilarMerchantAdapterListener. A null model or an unexpected view type
 * collapses the row to zero height.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup

import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.skipToRestaurantActivity
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRestaurantNormalView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.databinding.EnHomeInformationNormalRestaurantLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * Normal Restaurant item Provider
 */
open class EnRestaurantNormalItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnRestaurantNormalItemVH> {

    /**
     * Stays null until the setter runs. The click lambdas read this field when they fire, so a
     * listener set after binding still reaches later feedback actions.
     */
    private var similarMerchantAdapterListener: SimilarMerchantAdapterListener<RestaurantListItemBean>? = null

    override fun onBind(
        holder: EnRestaurantNormalItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?
    ) {
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // If the model is null, or the view cast yields null, the whole chain is null and the run
        // block hides the row.
        item?.enRestaurantNormalModel?.let { data ->
            (holder.itemView as? EnRestaurantNormalView)?.let { view ->
                view.setOnRestaurantTagArrowClick { isUnfold ->
                    data.isTagsUnfold = isUnfold
                }
                // The isLike flag from the view goes straight to the feedback panel. The long
                // press below always passes false.
                view.setOnRestaurantFeedbackClick { isLike ->
                    RestaurantFeedbackManager.instance.showEnFeedbackFunctionView(
                        holder.itemView.findViewById(R.id.fl_media_container),
                        item.originalData?.restaurantData,
                        position,
                        isLike,
                        similarMerchantAdapterListener
                    )
                }
                view.updateViewWithData(data)
                // The tap reads restaurantData when it fires. If that value is null,
                // onClickItemView does nothing.
                view.onNoDoubleClickListener {
                    onClickItemView(holder.itemView.context, item.originalData?.restaurantData, position)
                }

                view.setOnLongClickListener {
                    // This check reads the model again when the press happens. If it is false, the
                    // long press gets no haptic feedback and no panel.
                    if (item.enRestaurantNormalModel?.isOpenFeedback == true) {
                        holder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        RestaurantFeedbackManager.instance.showEnFeedbackFunctionView(
                            holder.itemView.findViewById(R.id.fl_media_container),
                            item.originalData?.restaurantData,
                            position,
                            false,
                            similarMerchantAdapterListener
                        )
                        // Returning true consumes the long press, so Android does not also deliver
                        // a click after it.
                        return@setOnLongClickListener true
                    } else {
                        // Returning false leaves the long press unhandled.
                        return@setOnLongClickListener false
                    }
                }
            }

        } ?: kotlin.run {
            // A zero height hides the row; a later bind restores it at the start.
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnRestaurantNormalItemVH {
        return EnRestaurantNormalItemVH(
            EnHomeInformationNormalRestaurantLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Set this before any feedback action that should reach the similar-merchant logic.
     */
    fun setSimilarMerchantAdapterListener(listener: SimilarMerchantAdapterListener<RestaurantListItemBean>) {
        this.similarMerchantAdapterListener = listener
    }

    private fun onClickItemView(
        context: Context,
        data: RestaurantListItemBean?,
        position: Int
    ) {
        // A null restaurant is ignored. Otherwise the code opens the detail screen first and then
        // sends the click event.
        data?.let {
            (it as RestaurantBean).skipToRestaurantActivity(context)
            sendClickItemGioEvent(it, position)
        }
    }

    /**
     * GIO 点击埋点
     */
    open fun sendClickItemGioEvent(data: RestaurantListItemBean, position: Int) {
        // Subclasses can override sendClickItemGioEvent to send a different event. The navigation
        // in onClickItemView stays the same.
        HomeInformalFlowItemClickGioListener().V2HomeAllRestsClick(data, position)
    }

}
