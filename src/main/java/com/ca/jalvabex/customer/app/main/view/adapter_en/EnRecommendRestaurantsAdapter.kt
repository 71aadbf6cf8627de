/*
 * Binds recommended restaurant entries to list rows, each showing a photo, an optional discount
 * badge, the name, an optional VIP icon, HTML-formatted price and label text, and a star score.
 * onCreateViewHolder inflates the item layout and wraps it in ViewHolder, whose init styles the
 * discount badge once per holder. onBindViewHolder then fills the views for each item, using
 * getVipIconInfo to build the VIP icon text. Each optional view has its visibility set on both
 * branches, so a recycled row never keeps a state left from an earlier item.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendRestaurantData
import com.ca.jalvabex.customer.databinding.EnRecommendRestaurantItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRecommendRestaurantsAdapter :
    BaseQuickAdapter<EnRecommendRestaurantData, EnRecommendRestaurantsAdapter.ViewHolder>() {

    inner class ViewHolder(viewBinding: EnRecommendRestaurantItemLayoutBinding) :
        FTQuickViewHolderCompat<EnRecommendRestaurantItemLayoutBinding>(viewBinding) {
        init {
            // The badge background is built once when the holder is created, not on every bind: a
            // filled shape with 4dp rounded corners.
            viewBinding.tvRecommendRestaurantDiscount.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_0D8282))
                setCornerRadius(dp2px(4f))
            }
        }

    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: EnRecommendRestaurantData?
    ) {
        // A null item leaves the row's views exactly as an earlier bind left them.
        item?.let {
            holder.viewBinding.ivRecommendRestaurantPhoto.load(
                it.restaurantPhoto,
                placeHolder = R.drawable.middle_placeholder,
                error = R.drawable.middle_placeholder
            )

            holder.viewBinding.tvRecommendRestaurantDiscount.apply {
                // Null, empty or blank offer text hides the badge, though the text is still
                // assigned.
                visibility =
                    if (it.specialOffersInfo.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                text = it.specialOffersInfo
            }

            holder.viewBinding.tvRecommendRestaurantName.text = it.restaurantName

            // A non-null result means the restaurant is prime; otherwise the VIP view is hidden.
            getVipIconInfo(it)?.let { sp ->
                holder.viewBinding.tvRecommendRestaurantPriceVip.apply {
                    visibility = View.VISIBLE
                    text = sp
                }
            } ?: holder.viewBinding.tvRecommendRestaurantPriceVip.apply {
                visibility = View.GONE
            }

            holder.viewBinding.tvRecommendRestaurantPriceInfo.text = it.priceInfo.getFTHtmlFormatValue()

            // The score text and its icon are shown together only for a positive rating; null,
            // zero or negative ratings hide both, and the text is the rating's toString form.
            it.starRating?.let { rating ->
                if (rating > 0) {
                    holder.viewBinding.tvRecommendRestaurantScore.apply {
                        visibility = View.VISIBLE
                        holder.viewBinding.ivRecommendRestaurantScore.visibility = View.VISIBLE
                        text = rating.toString()
                    }
                } else {
                    holder.viewBinding.tvRecommendRestaurantScore.apply {
                        visibility = View.GONE
                        holder.viewBinding.ivRecommendRestaurantScore.visibility = View.GONE
                    }
                }
            } ?: holder.viewBinding.tvRecommendRestaurantScore.apply {
                visibility = View.GONE
                holder.viewBinding.ivRecommendRestaurantScore.visibility = View.GONE
            }

            holder.viewBinding.tvRecommendRestaurantLabelInfo.text = it.evaluateAndDeliveryInfo.getFTHtmlFormatValue()
        }
    }

    /**
     * Returns null unless isPrimeRestaurant is exactly true, so a null flag counts as not prime.
     */
    private fun getVipIconInfo(data: EnRecommendRestaurantData): SpannedString? {
        return if (data.isPrimeRestaurant == true) {
            val ssb = SpannableStringBuilder()
            // the first character is replaced by the VIP icon span
            ssb.append("\u2002\u2022")
            val span = CustomImageSpan(
                context,
                R.mipmap.ic_restaurant_vip_icon,
                dp2px(24),
                dp2px(13),
                marginLeft = dp2px(4)
            )
            // The span covers only index 0, so the en space is drawn as the 24x13dp icon with a
            // 4dp left margin and the bullet after it stays plain text.
            ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            SpannedString(ssb)
        } else {
            null
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        val binding = EnRecommendRestaurantItemLayoutBinding.inflate(
            parent.context.getInflater(), parent, false
        )
        return ViewHolder(binding)
    }

}
