/*
 * Feeds ExtraLabelBean items to an AdapterLinearlayout, with one row per label. Each row shows a
 * bordered tag holding the label's title, followed by the label's content, all within a single
 * TextView's text. The adapter starts empty until setData fills it.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ui.widgets.TagsViewSpan
import com.ca.jalvabex.model.order.common.ExtraLabelBean

internal class OrderTagsAdapter : AdapterLinearlayout.Adapter() {
    private val dataList: MutableList<ExtraLabelBean> = mutableListOf()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * reach the adapter until setData is called again.
     */
    fun setData(data: List<ExtraLabelBean>) {
        dataList.clear()
        dataList.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.order_list_tags_view_layout, null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, itemView: View?, position: Int) {
        // A null row view is skipped without binding.
        if (itemView != null) {
            val bean = dataList[position]
            val tvLabelInfo: TextView = itemView.findViewById(R.id.tv_order_list_tags)
            tvLabelInfo.text = getLabelInfo(itemView.context, bean)
        }
    }

    /**
     * Builds an off-screen TextView styled as a tag and attaches it as a TagsViewSpan, with an 8
     * dp value, to a single em-space placeholder. A second em space separates the tag from the
     * content, so the text reads placeholder, space, content.
     */
    private fun getLabelInfo(context: Context, data: ExtraLabelBean): SpannableStringBuilder {
        val tagTv = TextView(context)
        val bg = GradientDrawable()
        bg.cornerRadius = dp2px(4f)
        bg.setStroke(dp2px(1f).toInt(), context.getCompatColor(R.color.common_color_E0E5E5))
        tagTv.background = bg
        // The minimum width is 53 dp when the cached language is Chinese, and 75 dp otherwise.
        tagTv.minWidth = dp2px(if (InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication())) 53 else 75)
        tagTv.setTextColor(context.getCompatColor(R.color.common_color_1B1D1D))
        tagTv.setPadding(dp2px(4), 0, dp2px(4), 0)
        tagTv.textSize = 12f
        tagTv.gravity = Gravity.CENTER
        tagTv.includeFontPadding = false
        tagTv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tagTv.text = data.title
        val builder = SpannableStringBuilder()
        builder.append("\u2003")
        // The span covers exactly index 0 to 1, which is the first em space. Because it is
        // exclusive at both ends, it does not extend over text appended after it.
        builder.setSpan(
            TagsViewSpan(tagTv, dp2px(8)),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append("\u2003")
        builder.append(data.content)
        return builder
    }
}
