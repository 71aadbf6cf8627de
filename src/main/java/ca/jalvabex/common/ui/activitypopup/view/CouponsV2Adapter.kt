/*
 * Shows a list of coupon rows in a popup dialog, each with a styled price, a corner tag, subtitle
 * text and an optional animated button. setNewData copies the items into the adapter's own list
 * and redraws everything. onBindViewHolder hands each item to Holder.updateData, which restyles
 * every part of the row in turn. A click on the button marquee reports that item's toLink to the
 * block given to setOnItemClickListener. Each holder builds its own background drawables once and
 * swaps them on every rebind.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.android.widgets.marqueen.MarqueeView
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupCouponsV2Item
import ca.jalvabex.common.ui.databinding.UiActivityPopupCouponsV2ItemViewBinding

import org.jetbrains.anko.horizontalPadding

/**
 * @Description:  The adapter of activity coupons in dialog.
 */
internal class CouponsV2Adapter : RecyclerView.Adapter<CouponsV2Adapter.Holder>() {
    /**
     * The adapter owns this list. setNewData copies items into it, so later changes to the
     * caller's list are not seen until setNewData is called again.
     */
    private val dataList = mutableListOf<ActivityPopupCouponsV2Item>()
    /**
     * Read at click time rather than bind time, so it can be set before or after data arrives.
     * While it is null, clicks do nothing.
     */
    private var onItemClickBlock: ((toLink: String) -> Unit)? = null

    /**
     * Replaces the whole list and asks for a full rebind with no diffing. An empty list leaves the
     * RecyclerView showing no rows.
     */
    fun setNewData(data: List<ActivityPopupCouponsV2Item>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            UiActivityPopupCouponsV2ItemViewBinding.inflate(parent.context.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holders are recycled, so updateData must set or reset every view state it touches.
        // Otherwise a row would keep the tag, colours or animation of the item it showed before.
        holder.updateData(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    fun setOnItemClickListener(block: (toLink: String) -> Unit) {
        onItemClickBlock = block
    }

    /**
     * Inner so the click handler can read the adapter's dataList and onItemClickBlock.
     */
    inner class Holder(val viewBinding: UiActivityPopupCouponsV2ItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        // VIP coupon background drawable.
        private val vipCouponBg: GradientDrawable = shapeDrawable {
            gradientType = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(12f).toFloat()
            setStroke(dp2px(0.5f).toInt(), viewBinding.root.context.getCompatColor(R.color.common_color_EFBF95))
            colors = intArrayOf(
                viewBinding.root.context.getCompatColor(R.color.common_color_FFFCF5),
                viewBinding.root.context.getCompatColor(R.color.common_color_FFEECB)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }

        // Normal coupon background drawable.
        private val normalCouponBg: GradientDrawable = shapeDrawable {
            cornerRadius = dp2px(12f).toFloat()
            setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FFFFFF))
        }

        // VIP coupon button background drawable.
        private val vipBtnBg: GradientDrawable = shapeDrawable {
            cornerRadius = dp2px(6f).toFloat()
            setColor(viewBinding.root.context.getCompatColor(R.color.common_color_5E3F13))
        }

        // Normal coupon button background drawable.
        private val normalBtnBg: GradientDrawable = shapeDrawable {
            // No orientation is set here, so the two colours follow GradientDrawable's default
            // top-to-bottom direction, unlike the left-to-right VIP background.
            gradientType = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(6f).toFloat()
            colors = intArrayOf(
                viewBinding.root.context.getCompatColor(R.color.common_color_FF612A),
                viewBinding.root.context.getCompatColor(R.color.common_color_FA2AB3)
            )
        }

        // Expired desc background drawable.
        private val expiredDescBg: GradientDrawable = shapeDrawable {
            cornerRadius = dp2px(4f).toFloat()
            setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FFEFEF))
        }

        init {
            viewBinding.activityPopupCouponMarqueeView.onNoDoubleClickListener {
                // The position is looked up when the click happens, so it matches the item shown
                // even after the list changed. NO_POSITION, as for a removed row, is ignored, and
                // a null toLink is passed on as an empty string.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickBlock?.invoke(dataList[position].toLink ?: "")
                }
            }
        }

        /**
         * Each helper covers both its shown and hidden states. A null flag such as vipCard is
         * treated the same as false everywhere except the percent view in updateCouponPrice.
         */
        fun updateData(data: ActivityPopupCouponsV2Item) {
            updateItemBackground(data.vipCard)
            initCouponTag(data.isSuperCoupon, data.vipCard, data.cornerMark, data.applyType)
            viewBinding.activityPopupCouponName.text = data.title
            updateCouponPrice(data.value, data.isDiscountCard, data.valuePrefix, data.percentSymbol, data.valueSuffix)
            updateCouponThreshold(data.expiredDesc, data.threshold)
            updateCouponSubTitle(data.expiredDesc, data.purchaseVipDesc, data.threshold, data.expiredWarn)
            updateCouponButton(data.animatedButton, data.isUpgradeCoupon, data.vipCard)
        }

        private fun updateItemBackground(vipCard: Boolean?) {
            viewBinding.root.background = if (vipCard == true) vipCouponBg else normalCouponBg
        }

        /**
         * The first matching branch wins, in this order: super coupon, then the IN_STORE mark,
         * then applyType 6. For example, a super coupon with cornerMark "IN_STORE" shows only the
         * super-coupon image, picked by vipCard.
         */
        private fun initCouponTag(isSuperCoupon: Boolean?, vipCard: Boolean?, cornerMark: String?, applyType: Int?) {
            if (isSuperCoupon == true && vipCard == true) {
                viewBinding.activityPopupCouponTag.setImageResource(R.drawable.ui_activity_popup_coupons_corner_super_coupon)
                viewBinding.activityPopupCouponTag.visibility = View.VISIBLE
            } else if (isSuperCoupon == true && vipCard != true) {
                viewBinding.activityPopupCouponTag.setImageResource(R.drawable.common_icon_coupon_list_corner_super_coupon)
                viewBinding.activityPopupCouponTag.visibility = View.VISIBLE
            } else if (cornerMark == "IN_STORE") {
                viewBinding.activityPopupCouponTag.setImageResource(R.drawable.ui_activity_popup_coupons_corner_in_store)
                viewBinding.activityPopupCouponTag.visibility = View.VISIBLE
            } else if (applyType == 6) {
                viewBinding.activityPopupCouponTag.setImageResource(R.drawable.ui_activity_popup_coupons_corner_fast_delivery)
                viewBinding.activityPopupCouponTag.visibility = View.VISIBLE
            } else {
                viewBinding.activityPopupCouponTag.visibility = View.GONE
            }
        }

        private fun updateCouponPrice(
            price: String?,
            isDiscountCard: Boolean?,
            valuePrefix: String?,
            percentSymbol: String?,
            valueSuffix: String?
        ) {
            // A null price renders as a plain "0" from parseDisplayDecimalStyle.
            viewBinding.activityPopupCouponPrice.text = parseDisplayDecimalStyle(isDiscountCard, price, valuePrefix)
            // Only an explicit false hides the percent view, so a null isDiscountCard shows it.
            // This matches parseDisplayDecimalStyle, which adds no unit in that case. A null
            // percentSymbol or valueSuffix is shown as empty text.
            if (isDiscountCard == false) {
                viewBinding.activityPopupCouponPercent.visibility = View.GONE
            } else {
                viewBinding.activityPopupCouponPercent.visibility = View.VISIBLE
                viewBinding.activityPopupCouponPercent.text = "${percentSymbol ?: ""}\n${valueSuffix ?: ""}"
            }
        }

        /**
         * The threshold gets its own line only when expiredDesc is present. When expiredDesc is
         * blank, updateCouponSubTitle shows the threshold in the subtitle instead, so it never
         * appears twice.
         */
        private fun updateCouponThreshold(expiredDesc: String?, threshold: String?) {
            if (expiredDesc.isNotNullOrEmptyOrBlank() && threshold.isNotNullOrEmptyOrBlank()) {
                viewBinding.activityPopupCouponThreshold.visibility = View.VISIBLE
                viewBinding.activityPopupCouponThreshold.text = threshold
            } else {
                viewBinding.activityPopupCouponThreshold.visibility = View.GONE
            }
        }

        private fun updateCouponSubTitle(expiredDesc: String?, purchaseVipDesc: String?, threshold: String?, expiredWarn: Boolean?) {
            // purchaseVipDesc is used only when expiredDesc is also present. For example,
            // expiredDesc blank with purchaseVipDesc set still shows threshold, which may itself
            // be null and so show empty text.
            viewBinding.activityPopupCouponExpired.text = if (expiredDesc.isNotNullOrEmptyOrBlank()) {
                if (purchaseVipDesc.isNotNullOrEmptyOrBlank()) {
                    purchaseVipDesc
                } else {
                    expiredDesc
                }
            } else {
                threshold
            }

            // The red warning style applies only when there is no purchaseVipDesc to show. The
            // else branch restores colour, background and padding because a recycled row may still
            // carry the warning style.
            if (expiredWarn == true && purchaseVipDesc.isNullOrEmptyOrBlank()) {
                viewBinding.activityPopupCouponExpired.setTextColor(
                    viewBinding.activityPopupCouponExpired.context.getCompatColor(
                        R.color.common_color_FE3333
                    )
                )
                viewBinding.activityPopupCouponExpired.background = expiredDescBg
                viewBinding.activityPopupCouponExpired.horizontalPadding = dp2px(3)
            } else {
                viewBinding.activityPopupCouponExpired.setTextColor(
                    viewBinding.activityPopupCouponExpired.context.getCompatColor(
                        R.color.common_color_666666
                    )
                )
                viewBinding.activityPopupCouponExpired.background = null
                viewBinding.activityPopupCouponExpired.horizontalPadding = 0
            }
        }

        private fun updateCouponButton(animatedButton: List<String>?, isUpgradeCoupon: Boolean?, vipCard: Boolean?) {
            // No button texts hides both the marquee and the Lottie view and stops any flipping
            // left from a previous item. It then returns before the Lottie view's animation is
            // touched.
            if (animatedButton.isNullOrEmpty()) {
                viewBinding.activityPopupCouponMarqueeView.visibility = View.GONE
                if (viewBinding.activityPopupCouponMarqueeView.isFlipping) {
                    viewBinding.activityPopupCouponMarqueeView.stopFlipping()
                }
                viewBinding.activityPopupCouponLottie.visibility = View.GONE
                return
            }
            viewBinding.activityPopupCouponMarqueeView.visibility = View.VISIBLE
            viewBinding.activityPopupCouponMarqueeView.background = if (vipCard == true) {
                vipBtnBg
            } else {
                normalBtnBg
            }
            // Flipping is stopped before the adapter is replaced, so the new texts start from a
            // fresh cycle. With one text the marquee stays still; with two or more it flips
            // between them.
            viewBinding.activityPopupCouponMarqueeView.stopFlipping()
            viewBinding.activityPopupCouponMarqueeView.setMarqueeAdapter(MarqueeAdapter(animatedButton))
            if (animatedButton.size > 1) {
                viewBinding.activityPopupCouponMarqueeView.startFlipping()
            }
            // The Lottie overlay plays only alongside a visible button. Otherwise it is cancelled
            // so a recycled row does not keep animating.
            if (isUpgradeCoupon == true) {
                viewBinding.activityPopupCouponLottie.visibility = View.VISIBLE
                viewBinding.activityPopupCouponLottie.playAnimation()
            } else {
                viewBinding.activityPopupCouponLottie.visibility = View.GONE
                viewBinding.activityPopupCouponLottie.cancelAnimation()
            }
        }

        /**
         * Builds the price as styled spans. For example, value "12.50", isPercent false and unit
         * "$" give "$" at 14sp, "12" at 24sp and ".50" at 14sp, all bold. A blank unit falls back
         * to ApplicationMemory's price unit. When isPercent is true or null, no unit is added and
         * the percent view carries the suffix.
         */
        private fun parseDisplayDecimalStyle(
            isPercent: Boolean?,
            value: String?,
            unit: String?
        ): CharSequence {
            return value?.let {
                val builder = SpannableStringBuilder()
                if (isPercent == false) {
                    val unitSpans =
                        arrayOf<Any>(AbsoluteSizeSpan(sp2px(14)), StyleSpan(Typeface.BOLD))
                    // The length is captured before each append so the spans cover exactly the
                    // text just added. SPAN_INCLUSIVE_EXCLUSIVE attaches later text inserted at a
                    // span's start to that span, not at its end.
                    val length = builder.length
                    builder.append(if (unit.isNotNullOrEmptyOrBlank()) unit else ApplicationMemory.getInstance().getPriceUnit())
                    unitSpans.forEach { span ->
                        builder.setSpan(span, length, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                // Only the first dot splits the value. For example, "1.2.3" gives "1" as the large
                // part and ".2.3" as the small part. The dot itself is styled with the decimal
                // part.
                val index = it.indexOf(".")
                if (index == -1) {
                    val numLength = builder.length
                    val numSpans = arrayOf<Any>(AbsoluteSizeSpan(sp2px(24)), StyleSpan(Typeface.BOLD))
                    builder.append(it)
                    numSpans.forEach { span ->
                        builder.setSpan(span, numLength, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    val numLength = builder.length
                    val numSpans = arrayOf<Any>(AbsoluteSizeSpan(sp2px(24)), StyleSpan(Typeface.BOLD))
                    builder.append(it.substring(0, index))
                    numSpans.forEach { span ->
                        builder.setSpan(span, numLength, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    val decimalLength = builder.length
                    val decimalSpans = arrayOf<Any>(AbsoluteSizeSpan(sp2px(14)), StyleSpan(Typeface.BOLD))
                    builder.append(it.substring(index, it.length))
                    decimalSpans.forEach { span ->
                        builder.setSpan(span, decimalLength, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                // Wraps the builder in an immutable SpannedString before handing it to the
                // TextView.
                SpannedString(builder)
            } ?: "0"
        }

        /**
         * Feeds the button texts to MarqueeView, inflating one view per position and filling its
         * label from the list.
         */
        inner class MarqueeAdapter(private val marqueeBeanList: List<String>) :
            MarqueeView.MarqueeAdapter() {

            override fun onCreateView(context: Context, mParent: MarqueeView, position: Int): View {
                return LayoutInflater.from(context)
                    .inflate(R.layout.ui_super_coupon_item_marquee_view, mParent, false)
            }

            override fun onBindView(view: View, position: Int) {
                // The text is set only when checkPosition accepts the position. Otherwise the
                // inflated view keeps whatever text it already had.
                if (marqueeBeanList.checkPosition(position)) {
                    view.findViewById<TextView>(R.id.tv_super_coupon_marquee).text = marqueeBeanList[position]
                }
            }

            /**
             * The marquee cycles through this many texts, which updateCouponButton only flips
             * through when it is above one.
             */
            override fun getCount(): Int {
                return marqueeBeanList.size
            }
        }
    }
}
