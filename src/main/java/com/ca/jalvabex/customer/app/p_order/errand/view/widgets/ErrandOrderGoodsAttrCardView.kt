/*
 * Shows the attribute chosen for an errand order's goods, or a hint asking the user to choose one
 * when nothing is selected. A click passes the item's types and weight to a registered listener,
 * but only when both are present. As an IRequestErrandParamsChecker, predicate reports whether
 * this field is still empty. When it is, predicate hands this view to the caller and triggers the
 * same click path.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderGoodsAttrClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemInfoData
import com.ca.jalvabex.customer.databinding.ErrandOrderGoodsCardViewLayoutBinding
import org.jetbrains.anko.verticalPadding

/**
 * 跑腿-下单-订单内容属性icon点击
 */
class ErrandOrderGoodsAttrCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    KTXSupportConstraintLayout<ErrandOrderGoodsCardViewLayoutBinding, ErrandItemInfoData>(context,
        attrs, defStyle), IRequestErrandParamsChecker {

    /**
     * Only one listener is kept; setOnErrandOrderGoodsAttrClickListener replaces it.
     */
    private var cardViewClickListener: OnErrandOrderGoodsAttrClickListener? = null

    override fun createViewBinding(): ErrandOrderGoodsCardViewLayoutBinding =
        ErrandOrderGoodsCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        verticalPadding = 12.dp2px()
        // If itemTypes is null or empty, or itemWeight is null, the click is ignored silently. So
        // the non-null assertions below only run on checked values.
        onNoDoubleClickListener {
            viewData?.takeIf {
                !it.itemTypes.isNullOrEmpty() && it.itemWeight != null
            }?.let {
                cardViewClickListener?.onErrandGoodsAttrClick(it.itemTypes!!, it.itemWeight!!)
            }
        }
        viewBinding.apply {

        }
    }

    /**
     * Text and hint are always set together. Filled content clears the hint. A missing, null or
     * blank selection clears the text and shows the dialog-title hint, so old content never stays
     * after a rebind.
     */
    override fun initData(data: ErrandItemInfoData?) {
        data?.defaultSelected?.takeIf { it.content.isNotNullOrEmptyOrBlank() }?.run {
            viewBinding.tvErrandOrderGoodsAttr.text = content
            viewBinding.tvErrandOrderGoodsAttr.hint = null
        } ?: kotlin.run {
            viewBinding.tvErrandOrderGoodsAttr.text = null
            viewBinding.tvErrandOrderGoodsAttr.hint =
                context.getString(R.string.errand_order_goods_attr_dialog_title)
        }
    }

    fun setOnErrandOrderGoodsAttrClickListener(listener: OnErrandOrderGoodsAttrClickListener) {
        this.cardViewClickListener = listener
    }


    /**
     * Returns false when content is already filled. Otherwise it calls block with this view, then
     * performClick, which runs the listener above, and returns true.
     */
    override fun predicate(block: (View) -> Unit): Boolean {
        if (viewData?.defaultSelected?.content.isNotNullOrEmptyOrBlank()) return false
        else {
            block.invoke(this)
            performClick()
        }
        return true
    }
}
