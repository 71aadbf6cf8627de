/*
 * Holds two alternative goods info views and shows exactly one, picked by whether the estimated
 * price is non-blank. initData hands the whole bean to the chosen view. updateGoodInfo refreshes
 * only price, name and tag fields through that view's init methods. goodsDetailAddLayout picks its
 * source by which view is visible now, so it follows whichever of those two calls ran last.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout
import com.ca.jalvabex.customer.databinding.GoodDetailInfoViewLayoutBinding

/**
 * Shows the post-discount price view when an estimated price exists, else the normal price view
 */
class GoodDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<GoodDetailInfoViewLayoutBinding, GoodsDetailsBean>(
    context,
    attrs
) {

    override fun createViewBinding(): GoodDetailInfoViewLayoutBinding {
        return GoodDetailInfoViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
    }

    /**
     * A null bean leaves both views as they were. Otherwise the same non-blank test on
     * estimatedPrice decides the branch here and in updateGoodInfo.
     */
    override fun initData(data: GoodsDetailsBean?) {
        data?.let {
            if (data.estimatedPrice.isNotNullOrEmptyOrBlank()) {
                viewBinding.vNormalPriceView.isVisible = false
                viewBinding.vPostDiscountPriceView.isVisible = true
                // The hidden view is not rebound, so it keeps data from an earlier bind.
                viewBinding.vPostDiscountPriceView.updateViewWithData(data)
            } else {
                viewBinding.vNormalPriceView.isVisible = true
                viewBinding.vNormalPriceView.updateViewWithData(data)
                viewBinding.vPostDiscountPriceView.isVisible = false
            }
        }
    }

    val goodsDetailAddLayout: GoodsDetailAddLayout
        get() {
            // Returns the add control from the view that is visible now. Before any bind, this
            // follows the views' visibility from the inflated layout.
            return if (viewBinding.vPostDiscountPriceView.isVisible) {
                viewBinding.vPostDiscountPriceView.goodsDetailAddLayout
            } else {
                viewBinding.vNormalPriceView.getGoodsDetailAddLayout()
            }
        }

    /**
     * Updates fields in place without a full bean. In the post-discount branch, dashPrice is
     * ignored, while the add control and parameters stay as they were. Only the normal branch uses
     * dashPrice.
     */
    fun updateGoodInfo(
        estimatedPrice: String?,
        currency: String?,
        goodsPrice: String?,
        dashPrice: String?,
        name: String?,
        goodsTags: List<StyleTagsBean?>?,
        priceTitle: String?,
        isDisplayEstimatedLabel: Boolean,
        goodsPriceDescText:String?
    ) {
        if (estimatedPrice.isNotNullOrEmptyOrBlank()) {
            viewBinding.vNormalPriceView.isVisible = false
            viewBinding.vPostDiscountPriceView.isVisible = true
            // goodsPrice goes in as the order price, and estimatedPrice fills the gradient block,
            // just as initData uses orderPrice and estimatedPrice.
            viewBinding.vPostDiscountPriceView.initPriceView(
                currency,
                goodsPrice,
                isDisplayEstimatedLabel
            )
            viewBinding.vPostDiscountPriceView.initEstimatedPriceView(
                currency,
                estimatedPrice,
                priceTitle
            )
            viewBinding.vPostDiscountPriceView.initNameView(name, goodsPriceDescText)
            viewBinding.vPostDiscountPriceView.initColourTagsView(goodsTags)
            viewBinding.vPostDiscountPriceView.initNormalTagsView(goodsTags)
        } else {
            viewBinding.vNormalPriceView.isVisible = true
            viewBinding.vNormalPriceView.initPriceView(currency, goodsPrice, isDisplayEstimatedLabel)
            viewBinding.vNormalPriceView.initDashPriceView(dashPrice)
            viewBinding.vNormalPriceView.initNameView(name, goodsPriceDescText)
            viewBinding.vNormalPriceView.initColourTagsView(goodsTags)
            viewBinding.vNormalPriceView.initNormalTagsView(goodsTags)
            // The post-discount view is hidden after the normal view is filled, which matches
            // initData's else branch.
            viewBinding.vPostDiscountPriceView.isVisible = false
        }
    }

}
