/*
 * Binds daily special deal goods to rows of a BaseQuickAdapter list, showing the photo, an
 * optional tag, name, currency, price, a price-title or discount label, and the merchant name.
 * onBindViewHolder fills the plain fields and then calls initTagInfo. That method posts work to
 * the label view and shows the price title at full width when it fits. Otherwise it hands off to
 * initDiscountTag, which shows the discount text after an icon span in a bordered box, or hides
 * the label if that is cut off too. ViewHolder.boundItem records the last item bound, so a posted
 * block that runs after the holder was rebound does nothing.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.DailySpecialDealsShrinkItemBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.isEllipsizedSmart
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.good.home.DailySpecialDealsGoodsBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import org.jetbrains.anko.horizontalPadding

class DailySpecialDealsShrinkAdapter :
    BaseQuickAdapter<DailySpecialDealsGoodsBean, DailySpecialDealsShrinkAdapter.ViewHolder>() {

    private val fanDealsDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FF8919),
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FF5719)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadii = floatArrayOf(
                dp2px(5f), dp2px(5f), // top left
                0F, 0F, // top right
                dp2px(5f), dp2px(5f), // bottom right
                0F, 0F  // bottom left
            )
            setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    private val flashDealsDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FF6F47),
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FD2400)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadii = floatArrayOf(
                dp2px(5f), dp2px(5f), // top left
                0F, 0F, // top right
                dp2px(5f), dp2px(5f), // bottom right
                0F, 0F  // bottom left
            )
            setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    private val flashDeliveryDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FF6F47),
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FD2400)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadii = floatArrayOf(
                dp2px(5f), dp2px(5f), // top left
                0F, 0F, // top right
                dp2px(5f), dp2px(5f), // bottom right
                0F, 0F  // bottom left
            )
            setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    private val onePeopleDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FFC109),
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_D87104)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadii = floatArrayOf(
                dp2px(5f), dp2px(5f), // top left
                0F, 0F, // top right
                dp2px(5f), dp2px(5f), // bottom right
                0F, 0F  // bottom left
            )
            setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    /**
     * The plain tag background is built once; each visible tag gets its own copy of it, so
     * every tag keeps its own bounds.
     */
    private val tagBg by lazy {
        shapeDrawable {
            // The array holds x,y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners in that order, so only the top-left and bottom-right corners are
            // rounded by 5dp.
            this.cornerRadii = floatArrayOf(
                dp2px(5f), dp2px(5f), // top left
                0F, 0F, // top right
                dp2px(5f), dp2px(5f), // bottom right
                0F, 0F  // bottom left
            )
            this.color = context.getCompatColor(R.color.common_color_80000000)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            DailySpecialDealsShrinkItemBinding.inflate(parent.context.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: DailySpecialDealsGoodsBean?
    ) {
        item?.let { data ->
            with(holder.viewBinding) {
                // Both the loading placeholder and the error image use the same icon, so a missing
                // or failed photo looks the same as one still loading.
                this.ivDailySpecialDealsPhoto.setPlaceHolder(R.drawable.ui_icon_placeholder)
                    .setErrorHolder(R.drawable.ui_icon_placeholder)
                    .loadThumbnail(data.photo)

                if (data.tagName.isNotNullOrEmptyOrBlank()) {
                    tvDailySpecialDealsTag.visibility = View.VISIBLE
                    tvDailySpecialDealsTag.text = data.tagName
                    // If the drawable exposes no constant state, every tag shares the single lazy
                    // instance instead of getting a copy.
                    tvDailySpecialDealsTag.background = tagBg.constantState?.newDrawable() ?: tagBg
                } else {
                    // Hiding the tag here matters because holders are recycled. Without it, a row
                    // whose item has no tag name would keep the previous item's tag.
                    tvDailySpecialDealsTag.visibility = View.GONE
                }

                tvDailySpecialDealsName.text = data.name
                tvDailySpecialDealsUnit.text = data.currency
                tvDailySpecialDealsPrice.text = data.price

                // The discount label is decided after the plain text fields are set. Its result
                // may arrive a frame or two later through posted blocks.
                initTagInfo(holder = holder, data = data)

                if (data.merchantName.isNotNullOrEmptyOrBlank()) {
                    tvDailySpecialDealsRestaurant.visibility = View.VISIBLE
                    tvDailySpecialDealsRestaurant.text = data.merchantName
                } else {
                    // As with the tag, this resets a recycled row so that a stale merchant name is
                    // not shown.
                    tvDailySpecialDealsRestaurant.visibility = View.GONE
                }
            }
        }
    }

    private fun initTagInfo(holder: ViewHolder, data: DailySpecialDealsGoodsBean) {
        val tvDiscountTag = holder.viewBinding.tvDailySpecialDealsDiscountTag
        // The holder is stamped with this item before any work is posted. The posted blocks
        // compare by identity (!==), so an equal but different bean object still counts as a
        // rebind.
        holder.boundItem = data
        if (data.priceTitle.isNotNullOrEmptyOrBlank()) {
            // The check is deferred with post so it runs after the view has been laid out, when
            // ellipsis can be measured.
            tvDiscountTag.post {
                // The holder may have been bound to another item before this block ran.
                if (holder.boundItem !== data) return@post
                // Width, background and, below, padding and height are all reset here, because a
                // previous discount-style binding of this holder may have left a wrap-content
                // width, a border, 2dp padding and a 14dp height.
                tvDiscountTag.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                tvDiscountTag.text = data.priceTitle
                tvDiscountTag.background = null
                // Fall back to the discount tag when the price title does not fit
                if (tvDiscountTag.isEllipsizedSmart()) {
                    // This posts a second time, so the discount label appears one more frame
                    // later. At this point holder.boundItem is still data, because it was just
                    // checked.
                    initDiscountTag(holder, data.discount)
                } else {
                    tvDiscountTag.horizontalPadding = 0
                    tvDiscountTag.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    tvDiscountTag.visibility = View.VISIBLE
                }
            }
        } else {
            // With no price title, the discount label is tried at once without the title attempt.
            initDiscountTag(holder, data.discount)
        }
    }

    private fun initDiscountTag(holder: ViewHolder, discountTag: String?) {
        val tvDiscountTag = holder.viewBinding.tvDailySpecialDealsDiscountTag
        // The item bound when this call is made is captured here. The posted block then runs only
        // if the holder has not been rebound since.
        val boundItem = holder.boundItem
        if (discountTag.isNotNullOrEmptyOrBlank()) {
            tvDiscountTag.post {
                if (holder.boundItem !== boundItem) return@post
                // The !! cannot fail, because discountTag is a parameter that was checked for text
                // before posting.
                tvDiscountTag.text = getDiscountTag(discountTag!!)
                // A fresh bordered drawable with 4dp rounded corners and a 0.5dp outline is built
                // on each call, so no background instance is shared between rows.
                tvDiscountTag.background = shapeDrawable {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = dp2px(4f)
                    setStroke(
                        dp2px(0.5f).toInt(),
                        ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FB4E44)
                    )
                }
                // If even the short discount text does not fit, the label is hidden entirely
                // rather than shown truncated.
                if (tvDiscountTag.isEllipsizedSmart()) {
                    tvDiscountTag.visibility = View.GONE
                } else {
                    tvDiscountTag.visibility = View.VISIBLE
                    // A fitting discount gets a compact box: 2dp side padding, width wrapped to
                    // its content and a fixed 14dp height.
                    tvDiscountTag.horizontalPadding = dp2px(2)
                    tvDiscountTag.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    tvDiscountTag.layoutParams.height = dp2px(14)
                }
            }
        } else {
            // With no discount text, the label is hidden at once. Any block still pending from an
            // earlier binding of this holder will see a different boundItem and skip its work.
            tvDiscountTag.visibility = View.GONE
        }
    }

    private fun getDiscountTag(discountInfo: String): SpannedString {
        return SpannableStringBuilder().apply {
            // A non-breaking space is used as the icon's placeholder so that a line break cannot
            // separate the icon from the discount text.
            append("\u00a0")
            append(discountInfo)
            this.setSpan(
                CustomImageSpan(
                    context = context,
                    drawableId = R.drawable.common_discount_down_icon,
                    width = dp2px(8),
                    height = dp2px(8),
                    marginRight = dp2px(1)
                ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let {
            // The builder is copied into an immutable SpannedString before it is handed to the
            // TextView.
            SpannedString(it)
        }
    }

    /**
     * The inner holder wraps the item's view binding and adds the boundItem stamp that the posted
     * label updates rely on.
     */
    inner class ViewHolder constructor(viewBinding: DailySpecialDealsShrinkItemBinding) :
        FTQuickViewHolderCompat<DailySpecialDealsShrinkItemBinding>(viewBinding = viewBinding) {
        /**
         * This is null until the first bind. initTagInfo writes it, and the blocks posted by
         * initTagInfo and initDiscountTag read it to detect rebinding.
         */
        var boundItem: DailySpecialDealsGoodsBean? = null
    }


}
