/*
 * Binds market goods rows: photo, name with an optional single tag, add-to-cart state and a price
 * line. onBindViewHolder runs the four init steps in a fixed order for each non-null item. The
 * couldCommitOrder flag, set from outside, is shared by all rows and marks every row as not
 * purchasable when false. The price comes from the activity price, then the estimated price, then
 * the plain price, with extra purchase-limit or coupon wording only for Chinese. The tag is chosen
 * after layout, because it shows only when the name fits on one line.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.MarketRestHomeCategoryGoodItemLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class MarketHomeCategoryGoodsItemAdapter :
    BaseQuickAdapter<GoodsDetailsBean, MarketHomeCategoryGoodsItemAdapter.ViewHolder>() {

    /**
     * Built lazily once, then copied per view through constantState so no two tag views share one
     * mutable drawable.
     */
    private val promotionTagDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFF1F0
                )
            )
            cornerRadius = 4f.dp2px()
        }
    }
    private val dataTagDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_F5F5F5
                )
            )
            cornerRadius = 4f.dp2px()
        }
    }

    /**
     * Shared by every row; false makes all items look sold out in initGoodAdd.
     */
    private var couldCommitOrder: Boolean = true

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: GoodsDetailsBean?,
    ) {
        item ?: return
        initPhoto(holder, item)
        initNameAndDiscountTag(holder, item)
        initGoodAdd(holder, item)
        initPrice(holder, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = MarketRestHomeCategoryGoodItemLayoutBinding.inflate(
            parent.context.getInflater(),
            parent,
            false
        )

        // Starting background for the tag; initNameAndDiscountTag replaces it when a tag is shown.
        viewBinding.tvGoodDiscountTag.background = shapeDrawable {
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFF1F0
                )
            )
            cornerRadius = 4f.dp2px()
        }

        return ViewHolder(viewBinding)
    }

    private fun initPhoto(holder: ViewHolder, goodData: GoodsDetailsBean) {

        holder.viewBinding.ivGoodPhoto.load(
            goodData.photo,
            getDefaultGoodsImageRequestOptions()
        )
    }

    private fun initNameAndDiscountTag(holder: ViewHolder, goodData: GoodsDetailsBean) {
        val nameTV = holder.viewBinding.tvGoodName
        nameTV.text = goodData.name
        // lineCount is only known after layout, so the tag decision waits for the next pre-draw
        // pass.
        nameTV.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first, so each bind decides once and recycled views don't pile up
                    // listeners.
                    nameTV.viewTreeObserver.removeOnPreDrawListener(this)
                    if (nameTV.lineCount > 1) {
                        holder.viewBinding.tvGoodDiscountTag.isVisible = false
                    } else {
                        val tagView = holder.viewBinding.tvGoodDiscountTag
                        // Only the first tag is considered; a promotion tag wins over a data tag
                        // if both flags are set.
                        val tagData = goodData.marketGoodsTags?.firstOrNull()
                        when {
                            tagData?.isMarketPromotionTag == true -> {
                                tagView.isVisible = true
                                tagView.text = tagData.title
                                tagView.setTextColor(
                                    ContextCompat.getColor(
                                        tagView.context,
                                        R.color.common_color_FE3333
                                    )
                                )
                                tagView.background = promotionTagDrawable.constantState?.newDrawable()?.mutate()
                            }
                            tagData?.isMarketDataTag == true -> {
                                tagView.isVisible = true
                                tagView.text = tagData.title
                                tagView.setTextColor(
                                    ContextCompat.getColor(
                                        tagView.context,
                                        R.color.common_color_999999
                                    )
                                )
                                tagView.background = dataTagDrawable.constantState?.newDrawable()?.mutate()
                            }
                            else -> {
                                tagView.isVisible = false
                            }
                        }
                    }
                    // False cancels this draw pass, so the frame is redrawn with the tag
                    // visibility already settled.
                    return false
                }
            }
        )
    }

    private fun initGoodAdd(holder: ViewHolder, goodData: GoodsDetailsBean) {
        // A row counts as sold out when the item is sold out or orders are disabled for the whole
        // adapter.
        val soldOut = goodData.isSellOut || !couldCommitOrder
        holder.viewBinding.ivGoodAddPurchase.isSelected = !soldOut
        holder.viewBinding.tvGoodAddNum.text = goodData.shopCartNumber
        // isInvisible keeps the badge's space in the layout; a count of 0 or less hides it.
        holder.viewBinding.tvGoodAddNum.isInvisible = !(goodData.shopCartCount > 0)
    }

    private fun initPrice(holder: ViewHolder, goodData: GoodsDetailsBean) {

        val realPriceTV = holder.viewBinding.tvGoodPrice
        // market 价格展示规则
        // 优先展示活动价格 没有的话看 estimatedPrice 如果estimatedPrice 不为空 则去掉货币符号后展示
        // 如果以上都没有展示 price
        val activityInfo = goodData.goodsIdentity?.activityInfo
        // When there is no activity price, the poster price is empty; with no
        // activity info, the stock becomes 0, which still passes the >= 0 check.
        val poSterPrice = activityInfo?.activityPrice ?: ""
        val prohibitCount = activityInfo?.activityTotalStock ?: 0
        realPriceTV.text = buildRealPriceText(realPriceTV.context, goodData, poSterPrice, prohibitCount)

        val dashPriceTV = holder.viewBinding.tvGoodDashPrice
        if (goodData.dashPrice.isNotNullOrEmptyOrBlank()) {
            dashPriceTV.isVisible = true
            dashPriceTV.text = "${goodData.currency}${goodData.dashPrice}"
            // The strike-through flag is OR-ed into the existing paint flags, leaving the other
            // flags unchanged.
            dashPriceTV.paintFlags = dashPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            dashPriceTV.isVisible = false
        }
    }

    private fun buildRealPriceText(
        context: Context,
        goodData: GoodsDetailsBean,
        poSterPrice: String,
        prohibitCount: Int,
    ): CharSequence {

        // Language decides whether limit or coupon wording is added around the number.
        val isChinese = InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())

        // Any non-blank activity price qualifies, because a missing stock becomes 0; e.g. price
        // "9.99" with stock 3 in Chinese goes to buildActivityPriceText, while other languages get
        // only "9.99" styled.
        if (poSterPrice.isNotNullOrEmptyOrBlank() && prohibitCount >= 0) {
                return if (isChinese) {
                    buildActivityPriceText(context, goodData.currency, poSterPrice, prohibitCount)
                } else {
                    buildPriceText(goodData.currency, poSterPrice)
                }
        } else if(goodData.estimatedPrice.isNotNullOrEmptyOrBlank()) {
            // Strips the currency symbol so buildPriceText doesn't print it twice; e.g. "$12.50"
            // with currency "$" becomes "12.50".
            val estimatedPrice = goodData.estimatedPrice.replace(goodData.currency, "")
            if (isChinese) {
                val spannable = SpannableStringBuilder()
                spannable.append(buildPriceText(goodData.currency, estimatedPrice))
                // The coupon-applied wording is appended after the price, and only in Chinese.
                spannable.append(context.getString(R.string.restaurant_details_goods_coupon_applied_price))
                return SpannedString(spannable)
            } else {
                val priceExcludeUnit = goodData.estimatedPrice.replace(goodData.currency, "")
                return buildPriceText(goodData.currency, priceExcludeUnit)
            }
        } else {
            // Falls back to the plain price when there is neither an activity price nor an
            // estimated price.
            return buildPriceText(goodData.currency, goodData.price)
        }
    }

    private fun buildActivityPriceText(
        context: Context,
            currency: String,
            price: String,
            prohibitCount: Int
    ): CharSequence {
        val priceSpannable = buildPriceText(currency, price)
        // Branches are checked in order, so 1 takes the first branch and in 1..5 really covers 2
        // to 5. A count of 0 or above 5 shows only the price. E.g. 3 gives the formatted limit
        // string for 3, then the price, then the per-item suffix.
        val finalSpannable:CharSequence = when(prohibitCount) {
            1 -> {
                val spannable = SpannableStringBuilder()
                spannable.append(context.getString(R.string.restaurant_market_limit_one, prohibitCount))
                spannable.append(priceSpannable)
                SpannedString(spannable)
            }
            in 1..5 -> {
                val spannable = SpannableStringBuilder()
                spannable.append(context.getString(R.string.restaurant_market_limit_few, prohibitCount))
                spannable.append(priceSpannable)
                spannable.append(context.getString(R.string.restaurant_market_ea_price))
                SpannedString(spannable)
            }
            else -> {
                priceSpannable
            }
        }
        return finalSpannable
    }

    /**
     * Every price here goes through the same 11 and 16 size settings, so all three price branches
     * look alike.
     */
    private fun buildPriceText(currency: String, price: String): CharSequence {
        return getSpannableStringPrice(
            currency = currency,
            totalPrice = price,
            smallSize = 11,
            bigSize = 16
        )
    }

    /**
     * Doesn't notify the adapter, so the new value shows only on rows bound afterwards.
     */
    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    inner class ViewHolder(viewBinding: MarketRestHomeCategoryGoodItemLayoutBinding) :
        FTQuickViewHolderCompat<MarketRestHomeCategoryGoodItemLayoutBinding>(viewBinding)
}
