/*
 * Shows the delivery section of an order detail as vertical label/value rows with dividers, one
 * row per displayContentList entry, and hides itself when that list is missing or empty. On fold
 * it keeps only the rows whose type is in viewData's alwaysShowTypeList and limits each to one
 * line. On expand it shows every row with no line limit. Folding matches list positions to child
 * positions, so the rows must be built from that same list in its order.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.common.base.view.blocks.KTXSingleLinearLayoutCompat

import com.ca.jalvabex.model.order.detail.OrderDetailCardItemBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class OrderDetailDeliveryInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSingleLinearLayoutCompat<OrderDetailDeliveryInfoSubCardData>(context, attrs, defStyleAttr),
    OrderDetailGroupSubCardToggleChange {

    /**
     * One params object, full width and wrap height, is passed to every row that is added.
     */
    private val layoutParams = LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.resources_common_divider_20)
    }

    override fun initData(data: OrderDetailDeliveryInfoSubCardData?) {
        // A null bean, a null list or an empty list falls through to GONE; the return leaves
        // initData, so a filled list stays visible.
        data?.data?.displayContentList?.takeIf { it.isNotEmpty() }?.apply {
            setVisibility(VISIBLE)
            initDeliveryInfoViews(this)
            return
        }
        setVisibility(GONE)
    }

    /**
     * 初始化配送信息列表
     */
    private fun initDeliveryInfoViews(content: List<OrderDetailCardItemBean>) {
        // Clearing first keeps a second bind from appending duplicate rows, and keeps each child
        // index equal to its list index.
        removeAllViews()
        content.forEach {
            addView(getDeliveryInfoItemView(it), layoutParams)
        }
    }

    private fun getDeliveryInfoItemView(infoBean: OrderDetailCardItemBean): View {
        return LayoutInflater.from(context).inflate(R.layout.order_detail_card_item_layout, null).apply {
            findViewById<TextView>(R.id.label).let {
                it.text = infoBean.label
            }
            findViewById<TextView>(R.id.value).let {
                it.text = infoBean.name
            }
            // 订单详情的delivery，隐藏
            findViewById<View>(R.id.copy_btn).apply {
                visibility = View.GONE
            }
            // delivery 不显示箭头
            findViewById<View>(R.id.iv_arrow).apply {
                visibility = View.GONE
            }
            findViewById<AppCompatTextView>(R.id.tv_sub_name).apply {
                text = infoBean.subName
                visibility = if (infoBean.subName.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
            }
        }
    }

    /**
     * 折叠时只保留 alwaysShowTypeList 中的条目，且单行显示
     */
    override fun onCardFold() {
        if (getVisibility() != View.VISIBLE) {
            return
        }
        val showTypeList = viewData?.alwaysShowTypeList ?: emptyList()
        // Example: shippingType 1 keeps ADDRESS, so for rows [ADDRESS, another type] child 0 stays
        // visible on one ellipsized line and child 1 is hidden; with shippingType 0 the list is
        // empty and every row hides.
        viewData?.data?.displayContentList?.forEachIndexed { index, item ->
            if (showTypeList.contains(item.type)) {
                getChildAt(index).apply {
                    visibility = View.VISIBLE
                    this.findViewById<TextView>(R.id.value).let {
                        it.maxLines = 1
                        it.ellipsize = TextUtils.TruncateAt.END
                    }
                }
                // Acts as continue, so a kept row is not hidden by the step below.
                return@forEachIndexed
            }
            getChildAt(index).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * 展开时显示全部条目，不限行数
     */
    override fun onCardExpand() {
        if (getVisibility() != View.VISIBLE) {
            return
        }
        // Walks the actual children rather than the data list, so it restores every row built by
        // the last bind.
        for (index in 0 until childCount) {
            getChildAt(index).apply {
                visibility = View.VISIBLE
                this.findViewById<TextView>(R.id.value).let {
                    it.maxLines = Int.MAX_VALUE
                }
            }
        }
    }

}
