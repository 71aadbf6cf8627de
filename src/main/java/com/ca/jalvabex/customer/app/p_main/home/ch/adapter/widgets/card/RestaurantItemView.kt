/*
 * Renders one restaurant card by binding a RestaurantItemModule to a fixed set of child views, one
 * per section: photo, name, status, information, style tags and labels. It overrides the inflate,
 * initViews and initData hooks of its base layout. initData hands each part of the item to its
 * matching child. The two listener fields hold callbacks that are forwarded to the name and labels
 * children during each bind, so a listener must be set before data is bound for that child to
 * receive it.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemFeedbackListener
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.databinding.RestaurantItemViewBinding
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule

import org.jetbrains.anko.backgroundResource

class RestaurantItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantItemViewBinding, RestaurantItemModule>(context, attrs, defStyleAttr) {

    /**
     * Not applied when set. initRestaurantName passes it to the name child on each bind, so a
     * listener set after binding reaches that child only on the next initData call.
     */
    private var feedbackListener: RestaurantItemFeedbackListener? = null
    private var labelsListener: RestaurantItemLabelsListener? = null

    override fun createViewBinding(): RestaurantItemViewBinding {
        return RestaurantItemViewBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    override fun initViews() {
        setPadding(dp2px(8), dp2px(8), 0, dp2px(10))
        // This is the default background before any data arrives. initBackground replaces it on
        // every non-null bind.
        backgroundResource = R.drawable.bg_ffffff_angle_12
    }

    /**
     * A null item changes nothing, so a reused card keeps showing whatever it last displayed.
     */
    override fun initData(data: RestaurantItemModule?) {
        data?.let {
            initPhotoView(it.photoModule)
            initRestaurantName(it.nameModule)
            initRestaurantStatus(it.statusModule)
            initInformationView(it.informationModule)
            initRankAndPropagateView(it.styleTagsList)
            initLabelsView(it.labelsModule)
            initBackground(it.nameModule.showFeedbackFunction)
        }
    }

    fun setRestaurantItemLabelsListener(listener: RestaurantItemLabelsListener) {
        labelsListener = listener
    }

    fun setRestaurantItemFeedbackListener(listener: RestaurantItemFeedbackListener) {
        feedbackListener = listener
    }

    private fun initPhotoView(data: RestaurantItemPhotoModule) {
        viewBinding.restaurantItemPhoto.updateViewWithData(data)
    }

    private fun initRestaurantStatus(data: RestaurantItemStatusModule) {
        viewBinding.restaurantItemStatus.updateViewWithData(data)
    }

    private fun initRestaurantName(data: RestaurantItemNameModule) {
        viewBinding.restaurantItemNameView.apply {
            // Passes the current field value, which is still null if no listener has been set yet.
            setRestaurantItemFeedbackListener(feedbackListener)
            updateViewWithData(data)
        }
    }

    private fun initInformationView(data: RestaurantItemInformationModule) {
        viewBinding.restaurantItemInformation.updateViewWithData(data)
    }

    private fun initRankAndPropagateView(styleTagsList: List<StyleTagsBean>) {
        viewBinding.restaurantItemRankAndPropagateView.updateViewWithData(styleTagsList)
    }

    private fun initLabelsView(data: RestaurantItemLabelsModule) {
        viewBinding.restaurantItemLabelsView.apply {
            setRestaurantItemLabelsListener(labelsListener)
            updateViewWithData(data)
        }
    }

    /**
     * Only an explicit true keeps the rounded white background. False or null selects the ripple
     * drawable; for example, showFeedbackFunction = null gives ripple_restaurant_item_small.
     */
    private fun initBackground(showFeedbackFunction: Boolean?) {
        backgroundResource = if (showFeedbackFunction == true) R.drawable.bg_ffffff_angle_12 else R.drawable.ripple_restaurant_item_small
    }
}
