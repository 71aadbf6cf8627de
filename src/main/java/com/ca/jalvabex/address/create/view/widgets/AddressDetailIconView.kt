/*
 * Displays one icon with an optional title on a white rounded card. Padding, minimum height and
 * background are set once in initViews. initData hides the whole view for null data. Otherwise it
 * sets the icon and shows the title only when its string resource resolves to non-blank text.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailIconViewLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import org.jetbrains.anko.verticalPadding

/**
 * 地址详情中的图标视图：图标加可选的标题
 **/
class AddressDetailIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<AddressDetailIconViewLayoutBinding, AddressDetailIconViewData?>(
    context, attrs, defStyleAttr
){
    override fun createViewBinding(): AddressDetailIconViewLayoutBinding =
        AddressDetailIconViewLayoutBinding.inflate(
            context.getInflater(), this
        )

    override fun initViews() {
        // Sizes are given in dp and converted to pixels: at least 36dp tall, with 6dp padding at
        // top and bottom and 8dp corner radius.
        minHeight = dp2px(36)
        verticalPadding = dp2px(6)
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            setCornerRadius(dp2px(8f))
        }
    }

    override fun initData(data: AddressDetailIconViewData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        viewBinding.ivAddressDetailIcon.setImageResource(data.iconRes)

        // A null strRes, or one whose string is empty or blank, hides the title. For example, data
        // built with only iconRes gives an icon-only view.
        if (data.strRes != null && !context.getString(data.strRes).isNullOrEmptyOrBlank()) {
            viewBinding.tvAddressDetailIconTitle.visibility = VISIBLE
            viewBinding.tvAddressDetailIconTitle.text = context.getString(data.strRes)
        } else {
            viewBinding.tvAddressDetailIconTitle.visibility = GONE
        }

    }

}
