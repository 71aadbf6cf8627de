/*
 * Builds discount tag views from discount data for a caller-supplied parent. Each view is inflated
 * with attachToRoot false, so the parent only supplies context and layout params, and the caller
 * must add the returned views itself. There are three builders: a plain non-member tag from raw
 * text, one inline tag styled by DiscountViewType, and a filtered, de-duplicated, ordered list of
 * at most four tags. In that list, member-only discounts get the member layout and an optional
 * click listener.
 */
package com.talmetec.talmetec.view.promoV1

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.discount.Discount
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.view.CHOTextView
import java.util.Locale
import unnamed.ComparisonHelper

object DiscountViewFactory {
    
    @JvmStatic
    fun createNonMemberView(parentView: ViewGroup, text: String?): View {
        return LayoutInflater.from(parentView.context)
            .inflate(R.layout.discount_view_no_member, parentView, false).also {
                // Lowercases using the default locale. A null text leaves the label with null
                // text.
                it.findViewById<CHOTextView>(R.id.discount_text).text = text?.lowercase(Locale.getDefault())
            }
    }

    @JvmStatic
    fun createTypedView(parentView: ViewGroup, type: DiscountViewType, discount: Discount?): View {
        val itemView = LayoutInflater.from(parentView.context)
            .inflate(R.layout.discount_view_inline, parentView, false)
        val discountText = itemView.findViewById<TextView>(R.id.discount_inline_text)

        // NORMAL and MEMBER_ONLY differ only in background and text colour. REWARD ignores the
        // discount and shows a fixed string. For the first two, a null discount gives a null
        // label.
        when (type) {
            DiscountViewType.NORMAL -> {
                discountText.text = discount?.displayNameWithoutMemberText?.lowercase()
                discountText.background = ResourcesCompat.getDrawable(parentView.resources, R.drawable.discount_tag_inline_background_normal, null)
                discountText.setTextColor(ResourcesCompat.getColor(discountText.resources, R.color.cho_black_50, parentView.context.theme))
            }

            DiscountViewType.MEMBER_ONLY -> {
                discountText.text = discount?.displayNameWithoutMemberText?.lowercase()
                discountText.background = ResourcesCompat.getDrawable(parentView.resources, R.drawable.discount_tag_inline_background_member, null)
                discountText.setTextColor(ResourcesCompat.getColor(discountText.resources, R.color.colorPlus, parentView.context.theme))
            }

            DiscountViewType.REWARD -> {
                discountText.setText(R.string.cho_reward)
                discountText.background = ResourcesCompat.getDrawable(parentView.resources, R.drawable.discount_tag_inline_background_reward, null)
                discountText.setTextColor(ResourcesCompat.getColor(discountText.resources, R.color.colorReward, parentView.context.theme))
            }
        }

        return itemView
    }

    @JvmStatic
    fun createDiscountViews(parentView: ViewGroup, discountList: List<Discount>, listener: View.OnClickListener?): List<View> {
        // The chain drops free-delivery discounts. It then keeps only the first discount for each
        // display name, in input order. The sort passes (rhs, lhs), which reverses the helper's
        // order on the member-only flag. Example: six discounts, one of them free delivery and two
        // sharing a name, leave four views.
        return discountList
            .filter { !it.isFreeDelivery }
            .distinctBy { it.displayNameWithoutMemberText }
            .sortedWith { lhs, rhs -> ComparisonHelper.compare(rhs.isIs_member_only, lhs.isIs_member_only) }
            .map { discount ->
                if (discount.isIs_member_only) {
                    // Member-only discounts use their own layout, which has a try button and a
                    // learn-more label.
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.discount_view_member, parentView, false).also { itemView ->
                            itemView.findViewById<CHOTextView>(R.id.discount_text).text = discount.displayNameWithoutMemberText?.lowercase(Locale.getDefault())
                            // Setting textSize uses sp units, so 12f means 12sp when large text is
                            // on.
                            if (LocaleManager.isLargeTextEnabled()) {
                                itemView.findViewById<TextView>(R.id.try_button)?.textSize = 12f
                            }
                            // Without a listener, the learn-more label keeps its layout default
                            // and the tag is not clickable from here.
                            if (listener != null) {
                                val learnMoreText = itemView.findViewById<CHOTextView>(R.id.learn_more_text)
                                learnMoreText.apply {
                                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                    visible(this)
                                }
                                itemView.setOnClickListener(listener)
                            }
                        }
                } else {
                    // Other discounts use the same non-member layout as createNonMemberView.
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.discount_view_no_member, parentView, false).also { itemView ->
                            itemView.findViewById<CHOTextView>(R.id.discount_text).text =
                                discount.displayNameWithoutMemberText?.lowercase(Locale.getDefault())
                        }
                }
            }
            .take(4)
    }
    
    enum class DiscountViewType {
        NORMAL,
        MEMBER_ONLY,
        REWARD
    }
}
