/*
 * Builds and binds the publicize tag item of a BaseMultiItemAdapter of IdentityTagsInfo. onCreate
 * inflates the layout, wraps it in a PublicizeItemVH and records the icon's inflated width. onBind
 * then styles the holder by the tag's styleType, as a points tag, a must-eat tag with a loaded
 * left icon, a fee-rank tag or a plain fallback. Holders are recycled, so each branch rewrites
 * icon visibility, paddings, text, colour and background. The must-eat branch uses the recorded
 * width to undo an earlier resize.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.IdentityTagsPublicizeItemLayoutBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsInfo
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsType
import com.chad.library.adapter4.BaseMultiItemAdapter

class PublicizeItemVHAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<IdentityTagsInfo, PublicizeItemVH> {
    /**
     * Layout width of ivLeftIcon as inflated. It is set by each onCreate and stays null until the
     * first one runs.
     */
    private var defaultIconWidth: Int? = null

    override fun onBind(holder: PublicizeItemVH, position: Int, item: IdentityTagsInfo?) {
        // todo 这些逻辑会不会存在多次创建对象的问题
        val tvDiscount = holder.viewBinding.tvDiscount
        tvDiscount.apply {
            val publicizeTagBean = item?.publicizeTagBean

            val context = holder.itemView.context
            // A null item or tag gives a null styleType, which matches no known style and falls to
            // the else branch.
            when (publicizeTagBean?.styleType) {
                StyleTagsType.POINTS.style -> {
                    holder.viewBinding.ivLeftIcon.isVisible = false
                    // The leading em space is a placeholder. The span below covers index 0 to 1
                    // and draws the common_icon_integral_money drawable in its place, so the title
                    // "50" shows as the icon followed by "50".
                    val sequence = "\u2003${publicizeTagBean.title ?: ""}"
                    val string = SpannableString(sequence)
                    val tagImg: Int = R.drawable.common_icon_integral_money
                    val tagImgW: Int = 10.dp2px()
                    val tagImgH: Int = 10.dp2px()
                    val padding: Int = 2.dp2px()
                    string.setSpan(
                        CustomImageSpan(
                            context,
                            tagImg,
                            tagImgW,
                            tagImgH,
                            null,
                            padding
                        ), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Clears the text padding and moves the 4 dp side padding to the root, undoing
                    // the must-eat layout that a recycled holder may still carry.
                    setPadding(0, 0, 0, 0)
                    text = string
                    setTextColor(ContextCompat.getColor(context, R.color.common_color_FF6600))
                    holder.viewBinding.root.apply {
                        setPadding(4.dp2px(), 0, 4.dp2px(), 0)
                        background = shapeDrawable {
                            setColor(ContextCompat.getColor(context, R.color.common_color_F4F4F4))
                            setCornerRadius(4f.dp2px())
                        }
                    }
                }

                StyleTagsType.MUST_EAT.style -> {

                    holder.viewBinding.ivLeftIcon.apply {
                        isVisible = true

                        // The icon width is 16 * width / height before dp2px, so width 30 and
                        // height 20 give 24. Both values are read with !!, so this branch needs
                        // them to be non-null.
                        if (publicizeTagBean.isResetIconSize()) {
                            layoutParams = layoutParams.also {
                                it.width =
                                    ((16 * publicizeTagBean.width!!) / publicizeTagBean.height!!).dp2px()
                            }
                        } else {
                            // With no custom size, a holder resized by an earlier bind gets its
                            // inflated width back. The layoutParams are reassigned only when the
                            // width differs, which avoids an extra relayout.
                            defaultIconWidth?.let { w ->
                                if (layoutParams.width != w) {
                                    layoutParams = layoutParams.also { it.width = w }
                                }
                            }
                        }

                        load(publicizeTagBean.leftIcon)
                    }

                    // Here the text view carries the side padding and the root has only right
                    // padding, so the icon sits against the left edge of the background.
                    setPadding(4.dp2px(), 0, 4.dp2px(), 0)
                    text = publicizeTagBean.title
                    setTextColor(publicizeTagBean.textColor)
                    holder.viewBinding.root.apply {
                        setPadding(0, 0, 4.dp2px(), 0)
                        background = shapeDrawable {
                            setColor(publicizeTagBean.bgColor)
                            setCornerRadius(4f.dp2px())
                        }
                    }
                }

                StyleTagsType.FEE_RANK.style -> {
                    holder.viewBinding.ivLeftIcon.isVisible = false
                    // The trailing em space is the icon slot. iconIndex is the title length, so
                    // for the title "Top 3" (length 5) the span covers index 5 to 6. A null title
                    // gives an empty prefix and index 0.
                    val sequence = (publicizeTagBean.title ?: "") + "\u2003"
                    val string = SpannableString(sequence)

                    val iconIndex = publicizeTagBean.title?.length ?: 0
                    val tagImg: Int = R.drawable.common_icon_tips
                    val tagImgW: Int = 10.dp2px()
                    val tagImgH: Int = 10.dp2px()
                    val padding: Int = 2.dp2px()
                    string.setSpan(
                        CustomImageSpan(
                            context,
                            tagImg,
                            tagImgW,
                            tagImgH,
                            padding,
                            null
                        ), iconIndex, iconIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setPadding(0, 0, 0, 0)
                    text = string
                    setTextColor(ContextCompat.getColor(context, R.color.common_color_2F3232))
                    holder.viewBinding.root.apply {
                        setPadding(4.dp2px(), 0, 4.dp2px(), 0)
                        background = shapeDrawable {
                            setColor(ContextCompat.getColor(context, R.color.common_color_F0F5F5))
                            setCornerRadius(4f.dp2px())
                        }
                    }
                }

                else -> {
                    holder.viewBinding.ivLeftIcon.isVisible = false
                    setPadding(0, 0, 0, 0)
                    // For a null item or tag the text is cleared.
                    text = publicizeTagBean?.title
                    setTextColor(ContextCompat.getColor(context, R.color.common_color_2F3232))
                    holder.viewBinding.root.apply {
                        setPadding(4.dp2px(), 0, 4.dp2px(), 0)
                        background = shapeDrawable {
                            setColor(ContextCompat.getColor(context, R.color.common_color_EFF5F5))
                            setCornerRadius(4f.dp2px())
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PublicizeItemVH {
        val binding = IdentityTagsPublicizeItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Read before any bind can change it. Every holder here is inflated from the same layout,
        // so the latest value serves all holders.
        defaultIconWidth = binding.ivLeftIcon.layoutParams.width
        return PublicizeItemVH(binding)
    }

}
