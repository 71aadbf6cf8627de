/*
 * Renders one group-commodity recommendation card from a RecommendGroupCommodityDataBean.
 * createViewBinding inflates the layout into this view. initData then fills the embedded
 * LocalLifeImageWidget, the title, the optional sales and fixed-resource labels, and the price
 * row. Data flows one way, from the bean into the bound views, and a null bean leaves every view
 * as it was.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.databinding.RecommendLocalLifeGroupCommodityCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean

class GroupCommodityCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendLocalLifeGroupCommodityCardLayoutBinding, RecommendGroupCommodityDataBean>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): RecommendLocalLifeGroupCommodityCardLayoutBinding {
        // Passing this view as the parent with attach set to true places the inflated layout
        // inside this card itself.
        return RecommendLocalLifeGroupCommodityCardLayoutBinding.inflate(
            LayoutInflater.from(context),
            this@GroupCommodityCardView,
            true
        )
    }

    override fun initViews() {

    }

    override fun initData(res: RecommendGroupCommodityDataBean?) {
        res?.let {
            // This card always uses DIAN_PING, so the image widget is shown even when coverImage
            // is null or blank, and the merchant distance fills the description label.
            viewBinding.imageWidget.updateViewWithData(
                LocalLifeImageWidgetModule(
                    photoUrl = it.coverImage,
                    project = it.productTypeContent,
                    projectDesc = it.merchantDistance,
                    projectType = LocalLifeImageWidget.DIAN_PING
                )
            )
            viewBinding.tvTitle.text = it.title
            viewBinding.tvSeal.text = it.salesVolumeContent
            // Each optional label is hidden rather than left empty when its text is null, empty or
            // blank.
            viewBinding.tvSeal.isVisible = it.salesVolumeContent.isNotNullOrEmptyOrBlank()
            viewBinding.tvFixedFlag.text = it.fixedResourceFlagContent
            viewBinding.tvFixedFlag.isVisible = it.fixedResourceFlagContent.isNotNullOrEmptyOrBlank()
            initPriceView(it)
        }
    }

    private fun initPriceView(res: RecommendGroupCommodityDataBean) {
        with(viewBinding) {
            // Size 20 applies to the number and 13 to the currency unit, per the parameter names.
            tvAmount.text = getSpannableStringPrice(
                currency = res.currencySymbol,
                totalPrice = res.salePrice,
                bigSize = 20,
                smallSize = 13,
            )
            // originalPrice is shown as given, without the sized currency styling that the sale
            // price gets.
            tvOriginalPrice.text = res.originalPrice
            // OR-ing keeps the existing paint flags and adds strike-through.
            tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvDiscountDegree.text = res.discountDegree
        }
    }


}
