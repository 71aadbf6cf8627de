/*
 * Renders one package-coupon product from a DineInProductSingleGroupDiscountViewModel: name,
 * thumbnail, usage text, an optional tag, a struck-through dash price and an HTML-parsed real
 * price. It plugs into KTXSupportConstraintLayout by supplying the binding, its own layout params
 * and the data-binding step. Passing null hides the whole widget.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.parseAsFTHtml

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.DineInProductSinglePackageCouponLayoutBinding

class DineInProductSinglePackageCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : KTXSupportConstraintLayout<DineInProductSinglePackageCouponLayoutBinding, DineInProductSingleGroupDiscountViewModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): DineInProductSinglePackageCouponLayoutBinding {
        // Inflates the layout with this view as parent, so its children sit directly inside this
        // ConstraintLayout.
        return DineInProductSinglePackageCouponLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Fills the parent's width and wraps the content's height, replacing any params set
        // earlier.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initData(data: DineInProductSingleGroupDiscountViewModel?) {
        if (data == null) {
            visibility = GONE
        } else {
            // Set explicitly so that a widget hidden by an earlier null call shows again.
            visibility = VISIBLE
            viewBinding.run {
                tvDineInProductName.text = data.productName
                productPhoto.loadThumbnail(data.productPhotoUrl, placeHolder = R.mipmap.ph_goods, error = R.mipmap.ph_goods)
                tvProductDesc.text = data.productUsage
                tvDiscountTagView.visibility = if (data.tag.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
                tvDiscountTagView.text = data.tag
                tvDashPrice.visibility = if (data.dashPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvDashPrice.text = data.dashPrice
                // OR-ing the strike-through bit keeps the other paint flags, and rebinding never
                // clears it.
                tvDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                // A null priceHtml skips parsing and leaves the price text null.
                tvRealPrice.text = data.priceHtml?.parseAsFTHtml()
            }
        }
    }
}
