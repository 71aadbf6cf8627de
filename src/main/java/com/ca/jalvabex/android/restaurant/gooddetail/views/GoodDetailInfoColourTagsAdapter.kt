/*
 * Supplies one tag item per StyleTagsBean to an AdapterLinearlayout. onCreateView inflates the
 * item layout, and onBindView styles it and builds its text through getTagInfo. Three tag types
 * (VIP, DISCOUNT_VIP, FAN_DEALS_VIP) get the alternate text colour, but only VIP also gets the
 * icon prefix, so a DISCOUNT_VIP tag shows that colour with plain text.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle

class GoodDetailInfoColourTagsAdapter(private val data: List<StyleTagsBean>) : AdapterLinearlayout.Adapter() {
    override fun getItemCount(): Int = data.size

    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        // Inflating with a null root means layout params declared on the item layout's root are
        // not applied here.
        return LayoutInflater.from(parent?.context)
            .inflate(R.layout.good_detail_info_colour_tags_item_layout, null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, view: View, position: Int) {
        val itemData = data[position]
        val isVipStyle = (itemData.tagType == GoodTagsStyle.VIP.type || itemData.tagType == GoodTagsStyle.DISCOUNT_VIP.type || itemData.tagType == GoodTagsStyle.FAN_DEALS_VIP.type)
        (view as? TextView)?.apply {
            // If the inflated root is not a TextView, the as? cast skips all styling and the item
            // keeps its layout defaults.
            val tagInfo = getTagInfo(context, itemData)
            text = tagInfo
            setTextColor(ContextCompat.getColor(view.context, if (isVipStyle) R.color.common_color_AE6C28 else R.color.common_color_FF4563))
            // Each tag gets a 3dp rounded background with a 0.5dp stroke, converted to whole
            // pixels for setStroke.
            background = shapeDrawable {
                cornerRadius = 3f.dp2px()
                val strokeSize = 0.5f.dp2px().toInt()
                setStroke(strokeSize, ContextCompat.getColor(view.context, R.color.common_color_FFD0CD))
            }
        }
    }

    private fun getTagInfo(context: Context, itemData: StyleTagsBean): SpannedString {
        val stringBuilder = SpannableStringBuilder().apply {
            //是否是vip 样式
            val isVipStyle: Boolean = itemData.tagType == GoodTagsStyle.VIP.type
            //设置标题
            if (isVipStyle){
                //设置图片
                append("\u2002")
                // The span covers index 0 to 1, exactly the one placeholder character appended
                // above, so the icon is drawn in its place at 14dp by 8dp with a 2dp vertical
                // offset.
                setSpan(
                    CustomImageSpan(
                        context,
                        R.drawable.ui_vip_icon,
                        14.dp2px(),
                        8.dp2px(),
                        verticalOffSet = 2.dp2px()
                    ),
                    0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A null title appends nothing, leaving a VIP tag with only its icon.
            append(itemData.title ?: "")
        }
        // SpannedString copies the builder into immutable text with its spans.
        return SpannedString(stringBuilder)
    }
}
