/*
 * Binds a GoodsListBean to a goods tile: thumbnail, name, price line, discount badge and
 * recommendation text. When the bean has no currency, the app-wide price unit stands in.
 * updateGoodsPrice chooses between estimated-price mode and the regular struck-through dash price.
 * getPriceText builds the two-size currency and price text used in both modes.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.databinding.RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding
import com.ca.jalvabex.model.restaurant.list.GoodsListBean

class RestaurantListItemAdRestaurantGoodsListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding, GoodsListBean>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding =
        RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding.inflate(
            LayoutInflater.from(context), this
        )

    override fun initViews() {

    }

    /**
     * Null data returns without hiding or clearing anything, so the tile keeps whatever it showed
     * before.
     */
    override fun initData(data: GoodsListBean?) {
        if (data == null) {
            return
        }
        viewBinding.run viewBinding@{
            ivGoodsPhoto.loadThumbnail(
                url = data.photo,
                options = getDefaultGoodsImageRequestOptions()
            )
            tvGoodsName.text = data.name
            updateGoodsPrice(data.currency?: ApplicationMemory.getInstance().getPriceUnit(), data.price, data.dashPrice, data.estimatedPrice, data.priceTitle)
            // isNotNullOrEmptyOrBlank also hides whitespace-only strings, for both the discount
            // and the recommendation.
            tvGoodsDiscount.isVisible = data.goodOffStr.isNotNullOrEmptyOrBlank()
            tvGoodsDiscount.text = data.goodOffStr
            tvGoodsRecommend.text = data.recommendedDesc
            tvGoodsRecommend.isVisible = data.recommendedDesc.isNotNullOrEmptyOrBlank()
        }
    }

    private fun updateGoodsPrice(
        currency: String,
        priceStr: String?,
        dashPriceStr: String?,
        estimatedPriceStr: String?,
        priceTitle: String?
    ) {
        viewBinding.run viewBinding@{
            // With Chinese language and an estimated price, show the estimated price and a highlighted title instead of the struck-through dash price
            if (estimatedPriceStr.isNotNullOrEmptyOrBlank() && InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
                tvGoodsPrice.text = getPriceText(currency, estimatedPriceStr)
                // With no usable priceTitle, a fixed string resource labels the estimated price.
                tvGoodsDashPrice.text = if(priceTitle.isNotNullOrEmptyOrBlank()) priceTitle else context.getString(R.string.restaurant_list_goods_coupon_applied_price)
                tvGoodsDashPrice.setTextColor(context.getCompatColor(R.color.common_color_FB4E44))
                // The strike-through flag lives on the paint and persists across binds, so a view
                // first struck by the else branch must have it cleared explicitly here.
                tvGoodsDashPrice.paint?.flags = tvGoodsDashPrice.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                tvGoodsPrice.text = getPriceText(currency, priceStr)
                // A null dashPriceStr leaves the view empty, and its visibility is not changed in
                // either branch.
                tvGoodsDashPrice.text = dashPriceStr
                // Setting the flag with "or" keeps the paint's other flags. The grey colour then
                // replaces the red set by the other branch.
                tvGoodsDashPrice.paint?.flags = tvGoodsDashPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                tvGoodsDashPrice.setTextColor(context.getCompatColor(R.color.common_color_999999))
            }
        }
    }

    // Currency in a small size followed by the price in a larger size
    private fun getPriceText(currency: String?, price: String?): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.apply {
            // AbsoluteSizeSpan takes pixels, so the dp sizes are converted. For example, "$" and
            // "12" give "$12" with "$" at 11dp and "12" at 17dp, and a null part adds an empty
            // segment.
            append(currency ?: "", AbsoluteSizeSpan(11.dp2px()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(price ?: "", AbsoluteSizeSpan(17.dp2px()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The builder is copied into an immutable SpannedString before being returned.
            return SpannedString(this)
        }
    }

}
