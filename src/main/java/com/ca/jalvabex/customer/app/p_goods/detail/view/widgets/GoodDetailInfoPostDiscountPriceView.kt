/*
 * Binds a goods detail bean to a white rounded card that shows the order price, an optional red
 * gradient block with the estimated price and its title, colour and normal tags, the name, an add
 * control and parameters. initViews sets the two backgrounds once. initData passes the bean's
 * fields to the public init methods, which can also be called one by one to refresh parts of the
 * card. Each init method writes its view state again on every call, so the card can be rebound
 * with new data. goodsDetailAddLayout gives callers the embedded add control.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getColourTagsList
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodParameterList
import com.ca.jalvabex.customer.app.p_goods.common.extension.getNormalTagsList
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.GoodDetailInfoPostDiscountPriceViewLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.good.GoodParameterModel

/**
 * Good info shown when the good has an estimated (post-discount) price
 */
class GoodDetailInfoPostDiscountPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<GoodDetailInfoPostDiscountPriceViewLayoutBinding, GoodsDetailsBean>(
    context,
    attrs
) {

    override fun createViewBinding(): GoodDetailInfoPostDiscountPriceViewLayoutBinding {
        return GoodDetailInfoPostDiscountPriceViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        // set background drawable
        viewBinding.clPostDiscountGoodInfo.background = shapeDrawable {
            // The card corners use 12 passed through dp2px. The inner price block below uses 6, so
            // it sits inside the card with tighter corners.
            cornerRadius = dp2px(12f).toFloat()
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }
        // The estimated price block gets a left-to-right linear gradient between two theme
        // colours, with its own rounded corners.
        viewBinding.clPostDiscountPriceInfo.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FE3926),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_F92B68)
            )
            cornerRadius = dp2px(6f).toFloat()
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * A null bean changes nothing, so the card keeps what it showed before. Otherwise every
     * section is refreshed from the same bean.
     */
    override fun initData(data: GoodsDetailsBean?) {
        data?.let {
            initPriceView(
                data.currency,
                data.orderPrice,
                data.isDisplayEstimatedLabel
            )
            initEstimatedPriceView(
                data.currency,
                data.estimatedPrice,
                data.priceTitle
            )
            initColourTagsView(data.goodsTags)
            initNameView(data.name, data.goodsPriceDescText)
            initAddLayoutView(data)
            initNormalTagsView(data.goodsTags)
            // When typeTags is null, the parameter view receives null instead of a built list.
            val parameterModelList = data.typeTags?.getGoodParameterList(context)
            initParameterView(parameterModelList)
        }
    }

    /**
     * price info
     * @param currency String? currency
     * @param totalPrice String?  price
     * @param isDisplayEstimatedLabel Boolean
     */
    fun initPriceView(currency: String?, totalPrice: String?, isDisplayEstimatedLabel: Boolean) {
        // Visibility depends only on totalPrice, but the text is always set, even when the view is
        // hidden.
        viewBinding.tvPostDiscountPrice.isVisible = totalPrice.isNotNullOrEmptyOrBlank()
        viewBinding.tvPostDiscountPrice.text = getEstimatePrice(currency, totalPrice, 16, 24)
        viewBinding.tvGoodsPriceSuffix.isVisible = isDisplayEstimatedLabel

    }

    /**
     * discount price info
     * @param currency String? currency
     * @param estimatedPrice String? the discount price
     * @param priceTitle String? discount price title
     */
    fun initEstimatedPriceView(currency: String?, estimatedPrice: String?, priceTitle: String?) {
        // A null, empty or blank estimated price hides the whole gradient block. The coupon price
        // text is then left untouched.
        if (estimatedPrice.isNotNullOrEmptyOrBlank()) {
            viewBinding.clPostDiscountPriceInfo.isVisible = true
            viewBinding.tvPostDiscountCouponAppliedPrice.text =
                getEstimatePrice(currency, estimatedPrice, 16, 24)
        } else {
            viewBinding.clPostDiscountPriceInfo.isVisible = false
        }

        // When priceTitle is blank, the title view keeps whatever text an earlier call gave it.
        if (priceTitle.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvPostDiscountCouponAppliedInfo.text = priceTitle
        }
        // Both views are rearranged in place on every call. In ConstraintLayout, 0 is the parent
        // id and -1 means unset. Each branch anchors one view to the parent and chains the other
        // after it with a 4 margin.
        val leftLayoutParams =
            viewBinding.tvPostDiscountCouponAppliedInfo.layoutParams as ConstraintLayout.LayoutParams
        val rightLayoutParams =
            viewBinding.tvPostDiscountCouponAppliedPrice.layoutParams as ConstraintLayout.LayoutParams
        if (InternationalLanguageManager.instance
                .isCachedChineseLanguage(context)
        ) { // if chinese
            // left show price text
            leftLayoutParams.startToStart = 0
            // The other start constraint is cleared so a constraint from an earlier call in the
            // other language cannot stay on the view. Layout params are reassigned so the change
            // takes effect.
            leftLayoutParams.startToEnd = -1
            leftLayoutParams.marginStart = 0
            viewBinding.tvPostDiscountCouponAppliedInfo.layoutParams = leftLayoutParams

            // right show price value
            rightLayoutParams.startToEnd = R.id.tv_post_discount_coupon_applied_info
            rightLayoutParams.startToStart = -1
            rightLayoutParams.marginStart = 4.dp2px()
            viewBinding.tvPostDiscountCouponAppliedPrice.layoutParams = rightLayoutParams
        } else { // English
            // left show price value
            rightLayoutParams.startToStart = 0
            rightLayoutParams.startToEnd = -1
            rightLayoutParams.marginStart = 0
            viewBinding.tvPostDiscountCouponAppliedPrice.layoutParams = rightLayoutParams

            // right show price text
            leftLayoutParams.startToEnd = R.id.tv_post_discount_coupon_applied_price
            leftLayoutParams.startToStart = -1
            leftLayoutParams.marginStart = 4.dp2px()
            viewBinding.tvPostDiscountCouponAppliedInfo.layoutParams = leftLayoutParams
        }
    }

    /**
     * show colour tags
     * @param goodsTags List<StyleTagsBean>?
     */
    fun initColourTagsView(goodsTags: List<StyleTagsBean?>?) {
        // A null list becomes an empty list, so the tag view is still updated and drops tags from
        // a previous bind. Null entries are removed before the colour tags are picked out.
        val tempGoodsTags = goodsTags?.filterNotNull() ?: arrayListOf()
        val colorGoodsTags = tempGoodsTags.getColourTagsList()
        viewBinding.vPostDiscountColourTagsView.updateViewWithData(colorGoodsTags)
    }

    /**
     * show good name
     * @param name String?
     * @param weightingDesc String? the type weight
     */
    fun initNameView(name: String?, weightingDesc: String?) {
        // With name "Rice" and description "500g" the text is "Rice 500g". A blank description
        // shows the name alone.
        viewBinding.tvPostDiscountName.text = if (weightingDesc.isNotNullOrEmptyOrBlank()) "$name $weightingDesc" else name
    }

    /**
     * bind add view data
     */
    private fun initAddLayoutView(data: GoodsDetailsBean) {
        // The add control receives the whole bean plus the bean's own shouldCommitOrder result.
        viewBinding.vGoodsAddView.updateAddLayoutWithData(data, data.shouldCommitOrder())
    }

    /**
     * show normal tags
     * @param goodsTags List<StyleTagsBean>?
     */
    fun initNormalTagsView(goodsTags: List<StyleTagsBean?>?) {
        // This mirrors the colour tag path on the same list. getNormalTagsList picks the other
        // group of tags for the second tag view.
        val tempGoodsTags = goodsTags?.filterNotNull() ?: arrayListOf()
        val normalTagsList = tempGoodsTags.getNormalTagsList()
        viewBinding.vPostDiscountNormalTagsView.updateViewWithData(normalTagsList)
    }

    /**
     * parameter info
     */
    private fun initParameterView(parametersList: List<GoodParameterModel>?) {
        viewBinding.vPostDiscountParameterView.updateViewWithData(parametersList)
    }

    /**
     * Gives outside code, such as the parent info view, access to the add control without reaching
     * into the binding.
     */
    val goodsDetailAddLayout: GoodsDetailAddLayout
        get() = viewBinding.vGoodsAddView
}
