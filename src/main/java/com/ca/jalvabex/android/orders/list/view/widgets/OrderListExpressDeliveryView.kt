/*
 * Shows an order's express-delivery block: a bordered label, a time description and one
 * single-line text row per package. initViews styles the label and the package container once.
 * initData then hides the whole view when the package list is null or empty; otherwise it fills
 * both texts and rebuilds the package rows from scratch.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListItemExpressDeliveryViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.list.OrderExpressDeliveryInfoModel
import com.ca.jalvabex.model.order.list.OrderExpressDeliveryPackageItemModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class OrderListExpressDeliveryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListItemExpressDeliveryViewLayoutBinding, OrderExpressDeliveryInfoModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * A single LayoutParams instance (full width, wrap height) is reused for every package row
     * added in initPackageListView.
     */
    private val mItemLayoutParams = LinearLayoutCompat.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    )

    override fun createViewBinding():
        OrderListItemExpressDeliveryViewLayoutBinding = OrderListItemExpressDeliveryViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        viewBinding.tvExpressDeliveryName.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            // The label gets a 1dp grey outline with 4dp rounded corners.
            setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.common_color_E0E5E5))
            cornerRadius = 4f.dp2px().toFloat()
        }

        viewBinding.llPackagesInfo.apply {
            // The middle-only divider is an invisible shape 4dp tall, so consecutive rows are
            // separated by a 4dp gap, with no gap before the first row or after the last.
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                setSize(0, 4.dp2px())
            }
        }
    }

    override fun initData(data: OrderExpressDeliveryInfoModel?) {
        // isNullOrEmpty is also true when data itself is null, so a null model hides the view as
        // well.
        if (data?.packageList.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            data?.let {
                visibility = View.VISIBLE
                viewBinding.tvExpressDeliveryName.text = it.label
                viewBinding.tvExpressDeliveryTime.text = it.timeDesc
                // The non-null assertion holds because this branch is reached only when
                // packageList is non-null and non-empty.
                initPackageListView(it.packageList!!)
            }
        }
    }

    private fun initPackageListView(list: List<OrderExpressDeliveryPackageItemModel>) {
        viewBinding.llPackagesInfo.apply {
            // Without clearing first, each initData call would append new rows after the ones from
            // the previous data.
            removeAllViews()
            list.forEach {
                addView(getPackageItemView(it), mItemLayoutParams)
            }
        }
    }

    private fun getPackageItemView(item: OrderExpressDeliveryPackageItemModel): View {
        return AppCompatTextView(context).apply {
            // The row text fills the format resource with cep and trackingNumber and then passes
            // through getFTHtmlFormatValue. Middle ellipsizing keeps both ends of an over-long
            // line visible.
            text = context.getString(R.string.order_express_delivery_package_item_regex, item.cep, item.trackingNumber).getFTHtmlFormatValue()
            textSize = 14f
            ellipsize = TextUtils.TruncateAt.MIDDLE
            setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
            setSingleLine(true)
        }
    }
}
