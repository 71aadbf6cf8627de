/*
 * Binds one restaurant video module to its widget when a list asks this provider to fill a row.
 * convertData does nothing for items without module data. Otherwise it sets the feedback flag on
 * the item and binds the widget. It then installs three callbacks: a feedback popup anchored on
 * the row's photo, a tag-arrow handler that saves the click state on the module, and a shared
 * analytics listener.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider

import android.view.View

import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.app.restaurants.Constants
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantVideoWidget
import com.ca.jalvabex.customer.app.restaurants.view.widgets.OnRestaurantFeedbackClick
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.OnViewAnalyticsListener

class NormalRestaurantVideoItemProvider : NormalRestaurantItemProvider() {

    override fun getViewType(): Int {
        return Constants.InformationFlowItemType.NORMAL_RESTAURANT_VIDEO.getTypeValue()
    }

    override fun getLayoutId(): Int {
        return R.layout.restaurant_list_module_normal_rest_video_item_layout
    }

    override fun convertData(helper: NormalRestaurantItemProvider.RestaurantItemHolder, data: UIModuleBean, position: Int) {
        // A recycled row whose item has no module data is not rebound, so it keeps showing
        // whatever it last displayed.
        val normalRestaurantData = data.normalRestaurantModuleData ?: return
        // The root of the layout from getLayoutId must be a NormalRestaurantVideoWidget, otherwise
        // this cast throws ClassCastException.
        val normalRestaurantModuleWidget = helper.itemView as NormalRestaurantVideoWidget
        // The global feedback switch, joined with the module's own setting, is written into the
        // item before binding so the widget reads the current value on every rebind.
        normalRestaurantData.data?.isOpenFeedback = ApplicationMemory.getInstance().isOpenFeedback() && normalRestaurantData.isShowOpenFeedback()
        normalRestaurantModuleWidget.bindData(normalRestaurantData, getViewType(), position)

        normalRestaurantModuleWidget.setOnRestaurantFeedbackClick(object : OnRestaurantFeedbackClick {
            override fun showFeedbackView(defaultShowDislikeReasonsView: Boolean) {
                // The anchor view is looked up at click time, so the popup attaches to the row's
                // current photo view.
                val curTargetView = helper.itemView.findViewById<View>(R.id.photo_view)
                RestaurantFeedbackManager.instance.showEnFeedbackFunctionView(curTargetView, normalRestaurantData.data,
                        position, defaultShowDislikeReasonsView, similarMerchantAdapterListener)
            }
        })
        normalRestaurantModuleWidget.setOnRestaurantTagArrowClick { hasClickRequest ->
            normalRestaurantData.isSelect = hasClickRequest
        }
        // The cast cannot be checked at runtime because of type erasure; a listener with another
        // type argument would only fail when it is called.
        @Suppress("UNCHECKED_CAST")
        normalRestaurantModuleWidget.setOnViewAnalyticsListener(restsListViewViewBrowseListener as OnViewAnalyticsListener<NormalRestaurantModuleBean>?)
    }
}
