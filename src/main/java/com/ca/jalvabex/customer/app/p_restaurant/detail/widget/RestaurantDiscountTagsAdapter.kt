/*
 * Renders restaurant discount tags as items of a MaterialTagFlowLayout. Each item is inflated from
 * one layout and then bound by picking the first tag kind that matches its data entry. VIP kinds
 * show desc in a fixed brown color over a VIP background, and the icon variant adds an inline
 * image span. Image kinds show a fixed-width drawable and keep the text view invisible. Anything
 * else shows desc in red. Every bind reads the list by position, so getCount and the indices come
 * from the same list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountTagsData
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

/**
 * 优惠标签的适配器
 */
internal class RestaurantDiscountTagsAdapter(
    private val data: MutableList<RestaurantDiscountTagsData>
) : MaterialTagFlowLayout.TagFlowAdapter() {
    /**
     * No parent is passed to inflate, so the root's XML layout attributes are not turned into
     * LayoutParams here; all content is set later in onBindView.
     */
    override fun onCreateView(context: Context, flowLayout: MaterialTagFlowLayout?, position: Int): View {
        return View.inflate(context, R.layout.restaurant_discount_tag_item_layout, null)
    }

    override fun onBindView(view: View?, position: Int) {
        view ?: return
        // The list is indexed without a bounds check, so position must lie within getCount().
        val itemData = data[position]
        val tvDiscount = view.findViewById<TextView>(R.id.tv_discount)
        val discountIcon = view.findViewById<ImageView>(R.id.iv_tag_icon)
        // The predicates are tested in order and the first true one wins. An entry that is both
        // VIP and subsidy, for example, is styled as VIP.
        when {
            itemData.isVipUser() -> {
                tvDiscount.text = itemData.desc
                tvDiscount.textColor = FTApplication.getApp().getCompatColor(R.color.common_color_AE6C28)
                view.backgroundResource = R.drawable.ui_restaurant_tag_flow_vip
            }
            itemData.isVipUserIcon() -> {
                //加载vip标识和折扣文案
                val builder = SpannableStringBuilder()
                val imageSpan = CustomImageSpan(
                    view.context,
                    R.drawable.ui_vip_icon,
                    14.dp2px(),
                    8.dp2px()
                )
                builder.append("\u00A0\u00A0" + itemData.desc)
                // For desc "8折" the text is two no-break spaces followed by "8折", which has length
                // 4. The span covers only index 0, so the icon replaces the first space and the
                // second stays as a gap before the discount text.
                builder.setSpan(imageSpan, 0, "\u00A0".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvDiscount.text = SpannedString(builder)
                tvDiscount.textColor = FTApplication.getApp().getCompatColor(R.color.common_color_AE6C28)
                view.backgroundResource = R.drawable.ui_restaurant_tag_flow_vip
            }
            //补贴
            itemData.isSubsidy() -> {
                (discountIcon.layoutParams).width = 95.dp2px()
                // Assigning the same params back goes through setLayoutParams, which requests a
                // new layout so that the changed width takes effect.
                discountIcon.layoutParams = discountIcon.layoutParams
                discountIcon.visibility = View.VISIBLE
                discountIcon.setImageResource(R.drawable.ic_discount_tag_subsidies)
                // INVISIBLE keeps the text view's space in the item while only the image is seen;
                // desc is still set on the hidden text.
                tvDiscount.visibility = View.INVISIBLE
                tvDiscount.text = itemData.desc

            }
            //人气榜
            itemData.isPopularity() -> {
                (discountIcon.layoutParams).width = 38.dp2px()
                discountIcon.layoutParams = discountIcon.layoutParams
                discountIcon.visibility = View.VISIBLE
                discountIcon.setImageResource(R.drawable.ic_discount_tag_popularity)
                tvDiscount.visibility = View.INVISIBLE
                tvDiscount.text = itemData.desc
            }
            itemData.isEntrant() -> {
                (discountIcon.layoutParams).width = 95.dp2px()
                discountIcon.layoutParams = discountIcon.layoutParams
                discountIcon.visibility = View.VISIBLE
                discountIcon.setImageResource(R.drawable.ic_discount_tag_new_pupil)
                tvDiscount.visibility = View.INVISIBLE
                tvDiscount.text = itemData.desc
            }
            itemData.isXhsHotEast() -> {
                (discountIcon.layoutParams).width = 92.dp2px()
                discountIcon.layoutParams = discountIcon.layoutParams
                discountIcon.visibility = View.VISIBLE
                discountIcon.setImageResource(R.drawable.xhs_must_eat_label_simple_img)
                tvDiscount.visibility = View.INVISIBLE
                tvDiscount.text = itemData.desc
            }
            itemData.isMembershipMonth() -> {
                (discountIcon.layoutParams).width = 52.dp2px()
                discountIcon.layoutParams = discountIcon.layoutParams
                discountIcon.visibility = View.VISIBLE
                discountIcon.setImageResource(R.drawable.ic_discount_tag_membership_month)
                tvDiscount.visibility = View.INVISIBLE
                tvDiscount.text = itemData.desc
            }
            else -> {
                // This is the fallback for every other tag kind. Only the text and a red color are
                // set, and the background and icon stay as inflated.
                tvDiscount.text = itemData.desc
                tvDiscount.textColor = FTApplication.getApp().getCompatColor(R.color.color_FE3333)
            }
        }
    }

    override fun getCount(): Int {
        return data.size
    }
}
