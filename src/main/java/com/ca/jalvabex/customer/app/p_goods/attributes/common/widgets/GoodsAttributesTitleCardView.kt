/*
 * Renders a goods filter header from a GoodsAttributesTitleCardViewModule and passes close and
 * back icon clicks to one listener. initViews wires the clicks, and initData sets the title, the
 * explanation and whether the back icon shows. The listener is read when a click happens, so it
 * can be set before or after initViews.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.databinding.GoodsAttributesTitleCardLayoutBinding

/**
 * @preference 商品筛选标题区域
 */
class GoodsAttributesTitleCardView : KTXSupportConstraintLayout<GoodsAttributesTitleCardLayoutBinding, GoodsAttributesTitleCardViewModule> {

    /**
     * Holds one receiver, which a later setter call replaces; clicks are dropped while it is null.
     */
    private var listener: GoodsAttributesTitleCardListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    override fun createViewBinding(): GoodsAttributesTitleCardLayoutBinding {
        return GoodsAttributesTitleCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.ivGoodsAttributesCloseIcon.onNoDoubleClickListener {
            this.listener?.onClickCloseIcon()
        }
        viewBinding.ivGoodsAttributesBack.onNoDoubleClickListener {
            this.listener?.onClickBackIcon()
        }
    }

    /**
     * With null data, every child view keeps its current state.
     */
    override fun initData(data: GoodsAttributesTitleCardViewModule?) {
        data?.let {
            // Only an explicit true shows the icon; false and null both hide it.
            viewBinding.ivGoodsAttributesBack.visibility = if (it.isShowBackIcon == true) {
                VISIBLE
            } else {
                GONE
            }
            viewBinding.tvGoodsAttributesTitle.text = it.title
            // The explanation block is hidden unless explain passes isNotNullOrEmptyOrBlank, so no
            // empty box appears.
            if (it.explain.isNotNullOrEmptyOrBlank()) {
                viewBinding.clGoodsAttributesExplain.visibility = VISIBLE
                viewBinding.tvGoodsAttributesExplain.text = it.explain
            } else {
                viewBinding.clGoodsAttributesExplain.visibility = GONE
            }
        }
    }

    fun setGoodsAttributesTitleCardListener(listener: GoodsAttributesTitleCardListener) {
        this.listener = listener
    }
}
