/*
 * Voucher variant of the single-product widget. It binds the same name, thumbnail, usage, tag and
 * price fields from DineInProductSingleGroupDiscountViewModel. It then adds a voucher line built
 * from the dine_in_voucher string and originalPrice. Null data hides the widget. Otherwise each
 * bind rewrites every field, including the visibility of the optional views.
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
import com.ca.jalvabex.customer.databinding.DineInProductSingleVoucherLayoutBinding

class DineInProductSingleVoucherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : KTXSupportConstraintLayout<DineInProductSingleVoucherLayoutBinding, DineInProductSingleGroupDiscountViewModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): DineInProductSingleVoucherLayoutBinding {
        // Inflates into this view as parent, so the inflated children become this layout's own
        // children.
        return DineInProductSingleVoucherLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initData(data: DineInProductSingleGroupDiscountViewModel?) {
        if (data == null) {
            visibility = GONE
        } else {
            // Restores visibility in case an earlier null bind hid the widget.
            visibility = VISIBLE
            viewBinding.run {
                tvDineInProductName.text = data.productName
                ivProductImage.loadThumbnail(data.productPhotoUrl, placeHolder = R.mipmap.ph_goods, error = R.mipmap.ph_goods)
                tvProductDesc.text = data.productUsage
                tvDiscountTagView.visibility = if (data.tag.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
                tvDiscountTagView.text = data.tag
                // The dash price is shown only when it passes isNotNullOrEmptyOrBlank, though its
                // text and strike-through are applied either way.
                tvDashPrice.visibility = if (data.dashPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvDashPrice.text = data.dashPrice
                tvDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                tvRealPrice.text = data.priceHtml?.parseAsFTHtml()
                tvVoucherContent.run {
                    // The voucher line follows the same rule on originalPrice, and its text is
                    // still formatted while it is hidden.
                    visibility = if (data.originalPrice.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
                    // originalPrice fills the resource's format argument. A null becomes an empty
                    // string, so String.format never prints the word null.
                    val voucherContent = String.format(resources.getString(R.string.dine_in_voucher), data.originalPrice ?: "")
                    text = voucherContent
                }
            }
        }
    }
}
