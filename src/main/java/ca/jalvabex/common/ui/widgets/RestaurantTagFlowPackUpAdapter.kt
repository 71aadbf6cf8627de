/*
 * Adapter for MaterialTagFlowLayout that renders each TagsBean as a discount tag. It picks one of
 * six layouts by styleType: normal VIP, icon VIP, arrow, arrow VIP, super coupon, or a normal
 * fallback. onCreateView inflates the chosen layout without attaching it, and onBindView writes
 * the title into it using the same styleType test. VIP_USER and the fallback put the text straight
 * on the root view. The other four look up a child with id tv_coupon_name, so those four layouts
 * must contain that id.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ui.R

import com.ca.jalvabex.model.common.TagsBean
import com.ca.jalvabex.model.common.TagsStyleType
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class RestaurantTagFlowPackUpAdapter(private val data: List<TagsBean>) :
    MaterialTagFlowLayout.TagFlowAdapter() {
    override fun onCreateView(
        context: Context,
        tagFlow: MaterialTagFlowLayout?,
        position: Int
    ): View {
        // Any styleType not matched below gets the normal discount layout.
        val styleType = data[position].styleType

        return when {
            styleType == TagsStyleType.VIP_USER.tag -> {
                LayoutInflater.from(context).inflate(
                    R.layout.ui_restaurant_list_discount_tag_normal_vip_layout,
                    tagFlow,
                    false
                )
            }
            styleType == TagsStyleType.VIP_USER_ICON.tag -> {
                LayoutInflater.from(context).inflate(
                    R.layout.ui_restaurant_list_discount_tag_icon_vip_layout,
                    tagFlow,
                    false
                )
            }
            styleType == TagsStyleType.ARROW.tag -> {
                LayoutInflater.from(context).inflate(
                    R.layout.ui_restaurant_list_discount_tag_arrow_layout,
                    tagFlow,
                    false
                )
            }
            styleType == TagsStyleType.ARROW_VIP.tag -> {
                LayoutInflater.from(context).inflate(
                    R.layout.ui_restaurant_list_discount_tag_arrow_vip_layout,
                    tagFlow,
                    false
                )
            }
            styleType == TagsStyleType.SUPER_COUPON_ARROW.tag -> {
                LayoutInflater.from(context).inflate(
                    R.layout.ui_restaurant_list_discount_tag_super_coupon_layout,
                    tagFlow,
                    false
                )
            }
            else -> {
                LayoutInflater.from(context).inflate(
                    R.layout.ui_restaurant_list_discount_tag_normal_layout,
                    tagFlow,
                    false
                )
            }
        }
    }

    override fun onBindView(view: View?, position: Int) {
        if (null == view) return
        // This local shadows the data list property; from here on data is the single TagsBean at
        // position.
        val data = data[position]
        val styleType = data.styleType
        // The root is cast with as?, so if it is not this AppCompatTextView the title is silently
        // left unset instead of throwing.
        if (styleType == TagsStyleType.VIP_USER.tag) {
            (view as? AppCompatTextView)?.text = data.title
        } else if (styleType == TagsStyleType.VIP_USER_ICON.tag) {
            // The icon, arrow, arrow-VIP and super-coupon branches all write the title into the
            // child tv_coupon_name rather than the root.
            val tv_coupon_name = view.findViewById<TextView>(R.id.tv_coupon_name)
            tv_coupon_name.text = data.title
        } else if (styleType == TagsStyleType.ARROW.tag) {
            val tv_coupon_name = view.findViewById<TextView>(R.id.tv_coupon_name)
            tv_coupon_name.text = data.title
        } else if (styleType == TagsStyleType.ARROW_VIP.tag) {
            val tv_coupon_name = view.findViewById<TextView>(R.id.tv_coupon_name)
            tv_coupon_name.text = data.title
        } else if (styleType == TagsStyleType.SUPER_COUPON_ARROW.tag) {
            val tv_coupon_name = view.findViewById<TextView>(R.id.tv_coupon_name)
            tv_coupon_name.text = data.title
        } else {
            (view as? AppCompatTextView)?.text = data.title
        }
    }

    override fun getCount(): Int {
        return data.size
    }

}
