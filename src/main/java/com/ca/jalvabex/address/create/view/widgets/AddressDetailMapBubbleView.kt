/*
 * Draws the bubble over the map center, showing an address name with an optional tag label beside
 * it. initData hides the whole view when there is no usable name. Otherwise it shows or hides the
 * tag and reshapes the name box to match: a squared corner, a minimum width and start alignment
 * with the tag, or four rounded corners and centered text without it.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.core.view.isVisible

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailMapBubbleViewLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable

class AddressDetailMapBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportShadowConstraintLayout<AddressDetailMapBubbleViewLayoutBinding, AddressDetailMapBubbleViewData>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding() =
        AddressDetailMapBubbleViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        viewBinding.tvMapCenterAddressTag.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_DEFCFC))
            // In setCornerRadii order, this gives a 10dp top-left corner, a 20dp by 45dp top-right
            // corner, and square bottom corners.
            setCornerRadii(floatArrayOf(10f.dp2px(), 10f.dp2px(), 20f.dp2px(), 45f.dp2px(), 0f, 0f, 0f, 0f))
        }
    }

    override fun initData(data: AddressDetailMapBubbleViewData?) {
        // Null data, or a name that is null, empty or blank, falls through to the run block and
        // hides the bubble.
        data?.takeIf { it.addressName.isNotNullOrEmptyOrBlank() }?.also {
            isVisible = true
            viewBinding.tvMapCenterAddressName.text = it.addressName
            if (it.isShowTag) {
                viewBinding.tvMapCenterAddressTag.isVisible = true
                // With the tag shown, the first radius of the name shadow is 0 and the other three
                // stay at 8dp.
                viewBinding.addressNameShadowLayout.updateRadius(0f, 8f.dp2px(), 8f.dp2px(), 8f.dp2px())
                // The 90dp minimum keeps the name box from getting narrower than that next to the
                // tag.
                viewBinding.tvMapCenterAddressName.minimumWidth = 90.dp2px()
                viewBinding.tvMapCenterAddressName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                viewBinding.tvMapCenterAddressTag.isVisible = false
                viewBinding.addressNameShadowLayout.updateRadius(8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px())
                // Without the tag, the minimum width is removed and the text is centered.
                viewBinding.tvMapCenterAddressName.minimumWidth = 0
                viewBinding.tvMapCenterAddressName.gravity = Gravity.CENTER
            }
        } ?: run {
            isVisible = false
        }
    }
}
