/*
 * Shows one image in the ad goods card. The bound data is a string that initData loads as a
 * thumbnail into the binding's image view, using the default restaurant image request options.
 * initViews does no setup.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ui.image.getDefaultRestaurantImageRequestOptions

import com.ca.jalvabex.customer.databinding.RestaurantListItemAdRestaurantGoodsPhotoViewBinding

/**
 * 广告位/推荐商品/图片
 */
class RestaurantListItemAdRestaurantGoodsPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantListItemAdRestaurantGoodsPhotoViewBinding, String>(
        context, attrs, defStyleAttr
    ) {

    override fun initViews() {

    }

    override fun createViewBinding(): RestaurantListItemAdRestaurantGoodsPhotoViewBinding =
        RestaurantListItemAdRestaurantGoodsPhotoViewBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Null data returns without touching the image view, so it keeps whatever image an earlier
     * bind loaded.
     */
    override fun initData(data: String?) {
        data?.let {
            viewBinding.ivRestaurantPic.loadThumbnail(it, options = getDefaultRestaurantImageRequestOptions())
        }
    }

}
