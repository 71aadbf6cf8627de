/*
 * Feeds a list of goods tags to an AdapterLinearlayout, inflating one tag row per item. Each bind
 * sets the tag's text from RestaurantGoodsTagsTextHelper and its colour, and picks a background,
 * text size and margins from the bean. For daily-limit tags it also opens an explanation dialog on
 * click.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantGoodsTagsTextHelper
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

internal class GoodsTagsAdapter : AdapterLinearlayout.Adapter() {
    private val dataList = mutableListOf<StyleTagsBean>()

    fun setData(data: List<StyleTagsBean>?) {
        // A null list is ignored and the current tags stay. Any other list, an empty one included,
        // replaces them and triggers a refresh.
        if (data == null) {
            return
        }
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.count()

    override fun onCreateView(parent: AdapterLinearlayout?, viewType: Int): View {
        return LayoutInflater.from(parent!!.context).inflate(R.layout.layout_good_tag_ch, null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, v: View?, position: Int) {
        v ?: return
        val item = dataList[position] ?: return
        // Only daily-limit tags get a click handler here; it shows the bean's alert title and
        // content.
        if (item.isDayLimitTag) {
            v.onNoDoubleClickListener {
                showDayLimitDialog(v.context, item.alertTitle, item.alertContent)
            }
        }

        val layoutTag = v.findViewById<RelativeLayout>(R.id.rl_good_tag)
        val textTag = v.findViewById<TextView>(R.id.tv_good_tag)

        val goodsTag = RestaurantGoodsTagsTextHelper.getTagTitle(v.context, item)

        textTag.apply {
            text = goodsTag
            setTextColor(item.textColor)
        }

        // Fresh params are built on each bind: the first for the text inside the tag, the second
        // for the tag row within the vertical list.
        val layoutParamsItem = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutParamsItem2 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Tags with a background colour get that drawable, 6dp side margins around the text and
        // 11sp text. Plain tags only get 12sp text.
        if (item.isHaveBgColor) {
            layoutTag.background = item.getTagBackgroundDrawable(v.context)
            layoutParamsItem.setMargins(6.dp2px(), 0, 6.dp2px(), 0)
            textTag.setTextSize(11f)
        } else {
            textTag.setTextSize(12F)
        }

        //设置合适的和外边的间距
        if (position == 0) layoutParamsItem2.setMargins(0, 0.dp2px(), 0, 0)
        else layoutParamsItem2.setMargins(0, 4.dp2px(), 0, 0)

        // Both params are applied after the margins are chosen: the first row gets no top gap, and
        // each later row gets a 4dp top gap.
        textTag.setLayoutParams(layoutParamsItem)
        layoutTag.setLayoutParams(layoutParamsItem2)
    }

    private fun showDayLimitDialog(context: Context, title: String?, message: String?) {
        // Dialog with left-aligned content and a single right button that only dismisses it.
        PromptDialog.Builder()
            .setTitle(title)
            .setContent(message)
            .setContentGravity(Gravity.START)
            .setRightButton(context.getString(R.string.dialogBtn_iGotIt)) { _, dialog ->
                dialog.dismiss()
            }.build(context)
            .showDialog()
    }

}
