/*
 * Fills an AdapterLinearlayout with the goods lines of a confirm-order page, one inflated row per
 * OrderGoodsItemEntity. Binding a row runs four steps on one view binding: name, quantity and
 * prices; attributes or the gift label; the images; then the points badge. Gifts change colours in
 * both the price step and the attribute step, and a quantity above one is highlighted. setNewData
 * replaces the list and triggers a redraw, and the listener is stored for callers.
 */
package com.ca.jalvabex.customer.app.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.glide.GlideUtils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.customerview.GoodsViewListener
import com.ca.jalvabex.customer.app.order.model.OrderGoodsItemEntity
import com.ca.jalvabex.customer.databinding.ConfirmOrderItemGoodV2ViewBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

class ConfirmOrderGoodsListAdapter : AdapterLinearlayout.Adapter() {
    var data: List<OrderGoodsItemEntity>? = null
    var listener: GoodsViewListener? = null

    fun setViewListener(listener: GoodsViewListener?) {
        this.listener = listener
    }

    fun setNewData(data: List<OrderGoodsItemEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateView(linearlayout: AdapterLinearlayout, position: Int): View? {
        // Relies on data being non-null whenever a position is requested; getItemCount reports
        // zero rows while it is null. A null entry gets no view, and onBindView then skips it.
        if (data!![position] != null) {
            val v = LayoutInflater.from(linearlayout.context)
                .inflate(R.layout.confirm_order_item_good_v2_view, null)
            return v
        } else {
            return null
        }
    }

    override fun onBindView(linearlayout: AdapterLinearlayout, view: View?, position: Int) {
        if (view != null) {
            convertView(data!![position], view)
        }
    }

    private fun convertView(
        data: OrderGoodsItemEntity?,
        view: View,
    ) {
        data?.let {
            var viewBinding = ConfirmOrderItemGoodV2ViewBinding.bind(view)
            initGoodsBaseInfo(viewBinding, data)
            initGoodsAttr(viewBinding, data)
            initGoodsImage(viewBinding, data)
            initGoodIntegral(view.context, viewBinding, data)
        }
    }

    private fun initGoodsBaseInfo(
        viewBinding: ConfirmOrderItemGoodV2ViewBinding,
        data: OrderGoodsItemEntity,
    ) {
        viewBinding.tvGoodsNameConfirm.text = data.name
        viewBinding.tvGoodsNumbersConfirm.text = data.displayAmount
        // Only quantities above one are highlighted. For example, amount 2 gets color_FFAF16 and a
        // bold typeface, while amount 1 keeps the layout's default style because nothing is set.
        if (data.amount > 1) {
            viewBinding.tvGoodsNumbersConfirm.setTextColor(
                getCompatColor(
                    viewBinding.root.context,
                    R.color.color_FFAF16
                )
            )
            viewBinding.tvGoodsNumbersConfirm.typeface = TextStyleCompatHelper.typeFaceBold
        }
        viewBinding.tvGoodsTotalPriceConfirm.text = data.finalPrice
        // Gift items get the same highlight colour on their price.
        if (data.isGift) {
            viewBinding.tvGoodsTotalPriceConfirm.setTextColor(
                getCompatColor(
                    viewBinding.root.context,
                    R.color.color_FFAF16
                )
            )
        }
        viewBinding.tvDashPrice.text = data.dash_price
        // The crossed-out price is hidden when empty, so items without a discount show only
        // finalPrice.
        viewBinding.tvDashPrice.isVisible = !data.dash_price.isNullOrEmpty()
        viewBinding.vGoodsVip.isVisible = data.isVip
    }

    private fun initGoodsAttr(
        viewBinding: ConfirmOrderItemGoodV2ViewBinding,
        data: OrderGoodsItemEntity,
    ) {
        // For a gift, the attribute line always shows the fixed gift label in the highlight colour
        // and ignores attrs. Other items show attrs only when it is non-empty.
        if (data.isGift) {
            viewBinding.tvGoodsSelectedAttrsConfirm.visibility = View.VISIBLE
            viewBinding.tvGoodsSelectedAttrsConfirm.text =
                viewBinding.root.context.getString(R.string.confirm_order_lagniappe)
            viewBinding.tvGoodsSelectedAttrsConfirm.setTextColor(
                getCompatColor(
                    viewBinding.root.context,
                    R.color.color_FFAF16
                )
            )
        } else {
            viewBinding.tvGoodsSelectedAttrsConfirm.text = data.attrs
            viewBinding.tvGoodsSelectedAttrsConfirm.isVisible = !data.attrs.isNullOrEmpty()
        }
    }

    // 加载商品图片
    private fun initGoodsImage(
        viewBinding: ConfirmOrderItemGoodV2ViewBinding,
        data: OrderGoodsItemEntity,
    ) {
        // The main image is loaded through GlideUtils with rounded corners of radius 2F. The same
        // default goods drawable is passed for both fallback arguments, so a missing or failed
        // image looks the same as one still loading.
        GlideUtils.getInstance().loadRoundRadiusBitmap(
            viewBinding.root.context,
            data.image_url,
            viewBinding.ivGoodsConfirmOrder,
            2F,
            R.drawable.common_icon_recommend_goods_default,
            R.drawable.common_icon_recommend_goods_default
        )
        // The small overlay icon is hidden when goodIcon is null or empty.
        viewBinding.ivGoodsIcon.loadImageByUrl(data.goodIcon)
        viewBinding.ivGoodsIcon.isVisible = !data.goodIcon.isNullOrEmpty()

    }

    private fun initGoodIntegral(
        context: Context,
        viewBinding: ConfirmOrderItemGoodV2ViewBinding,
        data: OrderGoodsItemEntity,
    ) {
        // The badge shows only when isHaveValue accepts integral; otherwise it is set to GONE, so
        // it takes no space in the row.
        if (data.integral.isHaveValue()) {
            viewBinding.tvGoodsIntegral.visibility = View.VISIBLE
            viewBinding.tvGoodsIntegral.text = data.integral
            // The badge background is built in code as an outline with 4dp corners and a 0.5dp
            // stroke, both converted with dp2px.
            viewBinding.tvGoodsIntegral.background = shapeDrawable {
                cornerRadius = dp2px(4F)
                setStroke(
                    dp2px(0.5F).toInt(),
                    ContextCompat.getColor(
                        context,
                        R.color.common_color_4DFE4F34
                    )
                )
            }
        } else {
            viewBinding.tvGoodsIntegral.visibility = View.GONE
        }
    }

}
