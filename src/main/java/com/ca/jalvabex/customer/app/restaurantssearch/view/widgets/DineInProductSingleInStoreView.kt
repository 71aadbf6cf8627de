/*
 * Shows one in-store dine-in product row with a name, an optional tag, a description and a
 * thumbnail. initViews sets full-width, wrap-content layout params on the row itself. initData
 * hides the whole row for null data; otherwise it fills every field. The tag container is shown
 * only when the tag has non-blank text.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.DineInProductSingleInStoreLayoutBinding

class DineInProductSingleInStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DineInProductSingleInStoreLayoutBinding, DineInProductSingleInStoreViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): DineInProductSingleInStoreLayoutBinding {
        return DineInProductSingleInStoreLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // The row spans its parent's width and grows to fit its content height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initData(data: DineInProductSingleInStoreViewModel?) {
        if (data == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            viewBinding.apply {
                tvDineInProductName.text = data.productName
                // A null, empty or blank tag hides the whole tag container, not just the text.
                clTagInfo.visibility = if (data.productTag.isNotNullOrEmptyOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The text is still set when hidden, so the view never keeps a previous bind's
                // tag.
                tvTagContent.text = data.productTag
                tvDineInProductDesc.text = data.productDesc
                // The same goods placeholder image is passed for both the loading and error
                // states.
                productPhoto.loadThumbnail(
                    data.productPhotoUrl,
                    placeHolder = R.mipmap.ph_goods,
                    error = R.mipmap.ph_goods
                )
            }
        }
    }
}
