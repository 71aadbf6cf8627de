/*
 * Adapter for AdapterLinearlayout that renders each ExtraLabelBean as one line of text. The line
 * starts with a bordered tag showing the title, followed by the content. The adapter owns a
 * private copy of the list. setData replaces that copy and asks the parent to rebuild. Each bind
 * builds a fresh off-screen TextView for the tag and embeds it in the text through TagsViewSpan.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ui.widgets.TagsViewSpan

import com.ca.jalvabex.model.order.common.ExtraLabelBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * 包含的一些tags的adapter
 */
class OrderTagsAdapter : AdapterLinearlayout.Adapter() {
    /**
     * Private copy, so later changes to the caller's list do not alter the rows until setData runs
     * again.
     */
    private val dataList: MutableList<ExtraLabelBean> = mutableListOf()

    fun setData(data: List<ExtraLabelBean>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        // Inflating with a null root discards the layout's own root params. OrderTagsView supplies
        // WRAP_CONTENT params through getItemLayoutParams. A null parent throws here.
        return LayoutInflater.from(parent!!.context).inflate(R.layout.layout_extra_label, null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, v: View?, position: Int) {
        v?.let {
            dataList[position]?.let { bean ->
                v.findViewById<AppCompatTextView>(R.id.extra_label_info).apply {
                    text = getLabelInfo(v.context, bean)
                }
            }
        }
    }

    private fun getLabelInfo(context: Context, data: ExtraLabelBean): SpannableStringBuilder {
        // A new TextView is created on every bind and never attached to a window. It serves only
        // as the view drawn by TagsViewSpan.
        val infoLabelView = TextView(context)
        val drawable = GradientDrawable()
        drawable.cornerRadius = 3f.dp2px()
        drawable.setStroke(
            1f.dp2px().toInt(), getCompatColor(BaseApplication.getApplication(),
                R.color.common_color_CC8500))
        infoLabelView.background = drawable
        // A 53dp minimum width keeps short titles at a uniform tag size. Stroke and text share the
        // same colour resource.
        infoLabelView.minWidth = 53.dp2px()
        infoLabelView.setTextColor(getCompatColor(BaseApplication.getApplication(),
            R.color.common_color_CC8500))
        infoLabelView.setPadding(4.dp2px(),0,4.dp2px(),0)
        infoLabelView.textSize = 11f
        infoLabelView.gravity = Gravity.CENTER
        infoLabelView.setLineSpacing(0f, 1.3f)

        infoLabelView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        infoLabelView.text = data.title

        val ss = SpannableStringBuilder()
        // A single em space serves as a one-character placeholder for the span at 0 to 1. The
        // content is appended after it, so it follows the tag.
        ss.append("\u2003")
        ss.setSpan(TagsViewSpan(infoLabelView, 6.dp2px()), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(data.content)
        return ss
    }
}
