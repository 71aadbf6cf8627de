/*
 * Binds discount tags, with one visual kind picked for each RestaurantDiscountTagsData item. The
 * item's predicate methods are tried in order, and the first match decides the kind. VIP kinds get
 * brown text on a VIP background, and the VIP icon kind puts an image span before the text.
 * Several kinds swap the text for a fixed-width image. Any other item shows plain red text. Each
 * holder keeps the layout's original tag background and restores it at the start of every bind.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.DiscoutTagsItemLayoutBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountTagsData
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class RestaurantDiscountTagsAdapter :
    BaseQuickAdapter<RestaurantDiscountTagsData, RestaurantDiscountTagsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DiscoutTagsItemLayoutBinding.inflate(
            parent.context.getInflater(),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: RestaurantDiscountTagsData?
    ) {
        // A null item leaves the holder as it was, with nothing reset.
        item?.run {
            val tvDiscount = holder.viewBinding.tvDiscount
            val ivTagIcon = holder.viewBinding.ivTagIcon
            val flDiscountTag = holder.viewBinding.flDiscountTag
            val context = holder.itemView.context
            // The icon, text visibility and background are reset first because holders are reused,
            // and only the branch that needs a change overrides them.
            ivTagIcon.visibility = View.GONE
            tvDiscount.visibility = View.VISIBLE
            flDiscountTag.background = holder.defaultTagBackground
            // Order matters: an item that matches more than one predicate gets the first matching
            // branch only.
            when {
                isVipUser() -> {
                    tvDiscount.text = desc
                    tvDiscount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_AE6C28
                        )
                    )
                    flDiscountTag.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_restaurant_tag_flow_vip)
                }

                isVipUserIcon() -> {
                    val spannableStringBuilder = SpannableStringBuilder()
                    val imageSpan = CustomImageSpan(
                        context,
                        R.drawable.ui_vip_icon,
                        14.dp2px(),
                        8.dp2px()
                    )
                    // The text starts with two non-breaking spaces. The span covers index 0 to 1
                    // and replaces only the first with the icon, so the second stays as a gap
                    // before desc.
                    spannableStringBuilder.append("\u00a0\u00a0$desc")
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from
                    // becoming part of the image.
                    spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvDiscount.text = SpannedString(spannableStringBuilder)
                    tvDiscount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_AE6C28
                        )
                    )
                    flDiscountTag.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_restaurant_tag_flow_vip)
                }
                isSubsidy() ->{
                    // Each image kind sets its own width, for example 95dp for subsidy and 38dp
                    // for popularity, because the drawables differ in shape and a reused holder
                    // may still carry another kind's width.
                    val layoutParams = ivTagIcon.layoutParams
                    layoutParams.width = 95.dp2px()
                    ivTagIcon.layoutParams = layoutParams
                    ivTagIcon.visibility = View.VISIBLE
                    ivTagIcon.setImageResource(R.drawable.ic_discount_tag_subsidies)
                    // INVISIBLE rather than GONE keeps the text measured in layout. desc is still
                    // set on it, so it can shape the tag's space while only the image shows.
                    tvDiscount.visibility = View.INVISIBLE
                    tvDiscount.text = desc
                }
                isPopularity() ->{
                    val layoutParams = ivTagIcon.layoutParams
                    layoutParams.width = 38.dp2px()
                    ivTagIcon.layoutParams = layoutParams
                    ivTagIcon.visibility = View.VISIBLE
                    ivTagIcon.setImageResource(R.drawable.ic_discount_tag_popularity)
                    tvDiscount.visibility = View.INVISIBLE
                    tvDiscount.text = desc
                }
                isEntrant() ->{
                    val layoutParams = ivTagIcon.layoutParams
                    layoutParams.width = 95.dp2px()
                    ivTagIcon.layoutParams = layoutParams
                    ivTagIcon.visibility = View.VISIBLE
                    ivTagIcon.setImageResource(R.drawable.ic_discount_tag_new_pupil)
                    tvDiscount.visibility = View.INVISIBLE
                    tvDiscount.text = desc
                }
                isXhsHotEast() ->{
                    val layoutParams = ivTagIcon.layoutParams
                    layoutParams.width = 92.dp2px()
                    ivTagIcon.layoutParams = layoutParams
                    ivTagIcon.visibility = View.VISIBLE
                    ivTagIcon.setImageResource(R.drawable.xhs_must_eat_label_simple_img)
                    tvDiscount.visibility = View.INVISIBLE
                    tvDiscount.text = desc
                }
                isMembershipMonth()  ->{
                    val layoutParams = ivTagIcon.layoutParams
                    layoutParams.width = 52.dp2px()
                    ivTagIcon.layoutParams = layoutParams
                    ivTagIcon.visibility = View.VISIBLE
                    ivTagIcon.setImageResource(R.drawable.ic_discount_tag_membership_month)
                    tvDiscount.visibility = View.INVISIBLE
                    tvDiscount.text = desc
                }
                else -> {
                    // This fallback keeps the default background restored above and changes only
                    // the text and its color.
                    tvDiscount.text = desc
                    tvDiscount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_FE3333
                        )
                    )
                }
            }
        }
    }

    inner class ViewHolder(viewBinding: DiscoutTagsItemLayoutBinding) :
        FTQuickViewHolderCompat<DiscoutTagsItemLayoutBinding>(viewBinding) {
        val defaultTagBackground = viewBinding.flDiscountTag.background
    }
}
