/*
 * Binds daily-special-deal goods into adapter items: photo, optional corner tag, optional
 * recommendation label, name, price and a secondary price line. Each bind builds fresh rounded
 * drawables. It also rewrites visibility, text, size, colour, padding and strike-through on the
 * recycled views, so the styling from a holder's earlier item is replaced. The secondary line
 * shows only one of three things, in this priority: a discount badge, a price title (Chinese UI
 * only) or a struck-through original price.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.DailySpecialDealsNormalItemBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.ca.jalvabex.model.good.home.DailySpecialDealsGoodsBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class DailySpecialDealsNormalAdapter :
    BaseQuickAdapter<DailySpecialDealsGoodsBean, DailySpecialDealsNormalAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int,
        item: DailySpecialDealsGoodsBean?
    ) {
        // A null item leaves the holder showing whatever it was last bound to.
        item?.apply {
            holder.viewBinding.ivDailySpecialDealsPhoto.setPlaceHolder(R.drawable.ui_icon_placeholder)
                .setErrorHolder(R.drawable.ui_icon_placeholder).loadThumbnail(photo)

            val tvDailySpecialDealsTag = holder.viewBinding.tvDailySpecialDealsTag
            updateDailySpecialDealsTagView(tvDailySpecialDealsTag, item)

            if (recTag.isNotNullOrEmptyOrBlank()) {
                holder.viewBinding.tvDailySpecialDealsSales.visibility = View.VISIBLE
                holder.viewBinding.tvDailySpecialDealsSales.text = recTag
                holder.viewBinding.tvDailySpecialDealsSales.background = shapeDrawable {
                    setColor(ContextCompat.getColor(context, R.color.common_color_80000000))
                    // Corners follow the GradientDrawable order (top-left, top-right,
                    // bottom-right, bottom-left, x then y each). That gives 4dp at top-left, 6dp
                    // at bottom-right and square corners elsewhere.
                    setCornerRadii(
                        floatArrayOf(
                            dp2px(4f), dp2px(4f), 0f, 0f,
                            dp2px(6f), dp2px(6f), 0f, 0f
                        )
                    )
                }
            } else {
                holder.viewBinding.tvDailySpecialDealsSales.visibility = View.GONE
            }

            holder.viewBinding.tvDailySpecialDealsName.text = name

            val price = holder.viewBinding.tvDailySpecialDealsPrice
            // this.price reads the item's field, because the local val price shadows it.
            price.text = getSpannableStringPrice(currency, this.price, 14, 18)

            val dashPriceView = holder.viewBinding.tvDailySpecialDealsDashPrice
            updateDashPriceView(dashPriceView, item)
        }
    }

    private fun updateDailySpecialDealsTagView(
        tagView: AppCompatTextView, data: DailySpecialDealsGoodsBean
    ) {
        // The tag shows only when the flag is on and the name has text. Its top-left and
        // bottom-right corners are rounded 6dp.
        if (data.isShowTag && !data.tagName.isNullOrEmptyOrBlank()) {
            tagView.visibility = View.VISIBLE
            val drawable = shapeDrawable {
                setColor(tagView.context.getCompatColor(R.color.common_color_80000000))
                setCornerRadii(
                    floatArrayOf(
                        dp2px(6f), dp2px(6f), 0f, 0f,
                        dp2px(6f), dp2px(6f), 0f, 0f
                    )
                )
            }
            tagView.background = drawable
            tagView.text = data.tagName
            // Height is reset to wrap content every time the tag is shown.
            tagView.layoutParams = tagView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        } else {
            tagView.visibility = View.GONE
        }
    }

    private fun updateDashPriceView(
        dashPriceView: AppCompatTextView, goodsData: DailySpecialDealsGoodsBean
    ) {
        val isChinese = dashPriceView.context.isCurrentLanguageCh()
        // Branches are tried in order, so a non-blank discount hides priceTitle and dashPrice
        // entirely, and priceTitle counts only in Chinese. Example: blank discount, priceTitle
        // set, English UI, dashPrice "12" and currency "$" together give "$12", struck through at
        // 11sp.
        when {
            goodsData.discount.isNotNullOrEmptyOrBlank() -> {
                dashPriceView.visibility = View.VISIBLE
                // Removes strike-through that a recycled view may still carry from the dashPrice
                // branch.
                dashPriceView.paintFlags =
                    dashPriceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                // Not null here, because the branch condition already checked that discount has
                // text.
                dashPriceView.text = getDiscountTag(goodsData.discount!!)
                dashPriceView.background = shapeDrawable {
                    setShape(GradientDrawable.RECTANGLE)
                    setCornerRadius(dp2px(4f))
                    setStroke(
                        dp2px(0.5f).toInt(),
                        ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FB4E44)
                    )
                }
                // Each visible branch sets padding and background, so it overrides the badge
                // styling left by a previous bind.
                dashPriceView.horizontalPadding = dp2px(2)
                dashPriceView.textSize = 10f
                dashPriceView.textColor =
                    dashPriceView.context.getCompatColor(R.color.common_color_FB4E44)
            }
            goodsData.priceTitle.isNotNullOrEmptyOrBlank() && isChinese -> {
                dashPriceView.visibility = View.VISIBLE
                dashPriceView.paintFlags =
                    dashPriceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                dashPriceView.text = goodsData.priceTitle
                dashPriceView.textSize = 10f
                dashPriceView.background = null
                dashPriceView.textColor =
                    dashPriceView.context.getCompatColor(R.color.common_color_FB4E44)
                dashPriceView.horizontalPadding = 0
            }
            goodsData.dashPrice.isNotNullOrEmptyOrBlank() -> {
                dashPriceView.visibility = View.VISIBLE
                // Sets the flag on the same paint that paintFlags reads, mirroring the clearing
                // done in the other two branches.
                dashPriceView.paint?.apply {
                    // This adds strikethrough to the paint flags already set.
                    flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                dashPriceView.text = goodsData.currency + goodsData.dashPrice
                dashPriceView.textSize = 11f
                dashPriceView.horizontalPadding = 0
                dashPriceView.background = null
                dashPriceView.textColor =
                    dashPriceView.context.getCompatColor(R.color.common_color_999999)
            }
            else -> {
                // A hidden view keeps its old styling, and the next visible branch rewrites it.
                dashPriceView.visibility = View.GONE
            }
        }
    }

    private fun getDiscountTag(discountInfo: String): SpannedString {
        return SpannableStringBuilder().apply {
            append("\u00a0")
            append(discountInfo)
        }.apply {
            val imageSpan = CustomImageSpan(
                context, R.drawable.common_discount_down_icon, dp2px(8), dp2px(8),
                marginRight = dp2px(1)
            )
            setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.run {
            SpannedString(this)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToParent set to false, because RecyclerView attaches the item view
        // itself.
        return ViewHolder(DailySpecialDealsNormalItemBinding.inflate(parent.context.inflater, parent, false))
    }

    inner class ViewHolder(viewBinding: DailySpecialDealsNormalItemBinding) :
        FTQuickViewHolderCompat<DailySpecialDealsNormalItemBinding>(viewBinding)
}
