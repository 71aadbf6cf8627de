/*
 * A padded row showing an attribute's title, an optional prompt line below it and an optional
 * "required" tag. The base layout drives setup: `createViewBinding` inflates the children into
 * this view, `initViews` applies padding, and `initData` fills or hides each child from a
 * `GoodsDetailAttrEntity`. The tag's colour, background and text come from `resolveTagStyle`, so
 * their wording and colours are chosen there rather than here.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getPromptMessage
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.resolveTagStyle
import com.ca.jalvabex.customer.databinding.EnAttributesTitleItemLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import org.jetbrains.anko.textColor

class EnGoodAttributesTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<EnAttributesTitleItemLayoutBinding, GoodsDetailAttrEntity>(
    context,
    attrs
) {

    override fun createViewBinding(): EnAttributesTitleItemLayoutBinding {
        // The two-argument binding inflate puts the layout's children directly inside this view.
        return EnAttributesTitleItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // This applies 16dp of padding left and right and 12dp at the top and bottom, converted to
        // pixels for the device density.
        val paddingHor = 16.dp2px()
        val paddingVer = 12.dp2px()
        setPadding(paddingHor, paddingVer, paddingHor, paddingVer)
    }


    /**
     * A null entity hides the whole row rather than showing stale text.
     */
    override fun initData(data: GoodsDetailAttrEntity?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvGoodsAttributesTitleItemTitle.text = data.name
        val subTitle = viewBinding.tvGoodsAttributesTitleItemSubTitle
        val promptMessage = data.getPromptMessage()
        if (promptMessage.isNotNullOrEmptyOrBlank()) {
            subTitle.visibility = View.VISIBLE
            subTitle.text = promptMessage
        } else {
            subTitle.visibility = View.GONE
        }
        val tag = viewBinding.tvGoodsAttributesTitleItemTag
        // Non-required attributes hide the tag entirely, so no tag style is resolved for them.
        if (data.isRequiredAttribute()) {
            tag.visibility = View.VISIBLE
            val tagStyle = resolveTagStyle(tag.context, data)
            tag.textColor = tagStyle.textColor
            tag.background = tagStyle.background
            tag.text = tagStyle.text
        } else {
            tag.visibility = View.GONE
        }
    }
}
