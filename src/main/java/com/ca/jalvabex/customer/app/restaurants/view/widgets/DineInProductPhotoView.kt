/*
 * Shows a dine-in product's image. For voucher products it also shows an overlay with the price as
 * text.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInProductData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInProductTypeEnum
import com.ca.jalvabex.customer.databinding.DineInProductPhotoViewLayoutBinding

/**
 * Describe： 堂食商品图片；代金券商品在图片上显示券面文字（价格）。
 */
class DineInProductPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: DineInProductPhotoViewLayoutBinding =
        DineInProductPhotoViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: DineInProductData) {
        viewBinding.givProductImage.loadThumbnail(data.image)
        // Only the voucher product type gets the overlay.
        val isVoucher = data.productType == DineInProductTypeEnum.DINE_IN_PRODUCT_VOUCHER.type
        viewBinding.flOverlayLayout.visibility = if (isVoucher) View.VISIBLE else View.GONE
        viewBinding.tvVoucherContent.visibility = if (isVoucher) View.VISIBLE else View.GONE
        // The text is cleared for other types, so a reused view does not keep an earlier voucher's
        // price.
        viewBinding.tvVoucherContent.text = if (isVoucher) data.price else null
    }
}
