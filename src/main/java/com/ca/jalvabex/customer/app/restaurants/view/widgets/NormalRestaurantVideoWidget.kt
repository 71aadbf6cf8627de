/*
 * Variant of NormalRestaurantWidget that uses a video layout and, when the item has a video URL,
 * starts the video on the photo view before the base photo setup runs.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.LayoutRes

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

class NormalRestaurantVideoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NormalRestaurantWidget(context, attrs, defStyleAttr) {
    @LayoutRes
    override fun providerLayoutId(): Int = R.layout.common_normal_restaurant_video_module_layout

    override fun initRestaurantPhoto(data: RestaurantListItemBean) {
        if (!data.restaurantVideoUrl.isNullOrEmpty()){
            // The cast assumes this layout's photo view is a RestaurantVideoPhotoView, and it
            // throws otherwise.
            val restaurantPhotoWidget: RestaurantVideoPhotoView = mPhotoView as RestaurantVideoPhotoView
            restaurantPhotoWidget.showRestaurantVideo(data.restaurantVideoUrl, data.headBanner)
        }
        // The base setup runs in both cases.
        super.initRestaurantPhoto(data)
    }
}
