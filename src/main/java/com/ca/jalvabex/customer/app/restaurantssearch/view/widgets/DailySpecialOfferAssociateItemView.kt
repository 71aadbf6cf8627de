/*
 * Renders one suggested goods card: a rounded light-grey background with 6dp padding, a thumbnail,
 * the name, a row of tags and a price block. initData hides the whole view for null data;
 * otherwise it fills each part, handing tags and prices to helpers. The price block depends on
 * whether the cached app language is Chinese. In that case priceTitle sits above the price and the
 * dash price is shown struck through; otherwise priceTitle takes the dash price's slot as plain
 * text.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.widgets.FanDealsGoodsTagAdapter
import com.ca.jalvabex.customer.databinding.DailySpecialOffserAssociateItemViewBinding
import com.ca.jalvabex.model.restaurant.search.RestaurantSuggestGoodsBean
import com.ca.jalvabex.model.restaurant.search.getSpannablePrice

class DailySpecialOfferAssociateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DailySpecialOffserAssociateItemViewBinding, RestaurantSuggestGoodsBean>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): DailySpecialOffserAssociateItemViewBinding {
        return DailySpecialOffserAssociateItemViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(12f)
            color = ContextCompat.getColor(context, R.color.common_color_F5F6F7)
        }
        setPadding(dp2px(6))
    }

    override fun initData(data: RestaurantSuggestGoodsBean?) {
        if (data == null){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The same placeholder image is used while loading and on error.
        viewBinding.ivGoods.setPlaceHolder(R.mipmap.ph_goods)
            .setErrorHolder(R.mipmap.ph_goods)
            .loadThumbnail(data.photo)

        viewBinding.tvGoodsName.text = data.name

        initTagListFlow(viewBinding, data)

        initGoodsPrice(viewBinding, data)
    }

    private fun initTagListFlow(binding: DailySpecialOffserAssociateItemViewBinding, data: RestaurantSuggestGoodsBean) {
        // A null tag list hides the flow; a non-null list is shown even if nothing is left after
        // dropping nulls.
        data.fanDealsGoodsTagInfos?.filterNotNull()?.also { tagBeans ->
            binding.tagListFlow.visibility = View.VISIBLE
            binding.tagListFlow.setTagFlowAdapter(FanDealsGoodsTagAdapter(tagBeans.toMutableList()), -1)
        } ?: run { binding.tagListFlow.visibility = View.GONE }

    }

    private fun initGoodsPrice(binding: DailySpecialOffserAssociateItemViewBinding, data: RestaurantSuggestGoodsBean) {
        // tvAfterCoupon appears only in Chinese and only when priceTitle is not blank; its text is
        // set either way.
        binding.tvAfterCoupon.visibility = if (InternationalLanguageManager.instance.isCachedChineseLanguage(binding.root.context)) {
            if (data.priceTitle.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
        binding.tvAfterCoupon.text = data.priceTitle
        // The price text is built with two dp sizes, 14 and 17, passed through to
        // getSpannablePrice.
        binding.tvGoodsPrice.text = data.getSpannablePrice(dp2px(14), dp2px(17))

        binding.tvDashPrice.also {
            if (InternationalLanguageManager.instance.isCachedChineseLanguage(binding.root.context)) {
                it.text = data.getDisplayDashPrice()
                it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                // The dash price is shown only when dashPrice itself is not blank, although the
                // displayed text comes from getDisplayDashPrice.
                it.visibility = if (data.dashPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            } else {
                it.visibility = if (data.priceTitle.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                it.text = data.priceTitle
                // Clears the strike-through bit explicitly, since paint flags stay on the TextView
                // from an earlier bind that took the other branch.
                it.paint.flags  = it.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

}
