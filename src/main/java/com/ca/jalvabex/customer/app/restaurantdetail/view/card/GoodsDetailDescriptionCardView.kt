/*
 * Shows the goods description in one of two child views, chosen by whether the description is
 * AI-written. The whole frame hides when the text is null, empty or blank. The layout is inflated
 * in the constructor, so updateView can be called as soon as the view exists.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.GoodsDetailDescriptionCardLayoutBinding

class GoodsDetailDescriptionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var mViewBinding: GoodsDetailDescriptionCardLayoutBinding

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Because this frame is passed as the root, View.inflate attaches the layout and returns
        // the frame itself, and bind then looks up the child views inside it.
        mViewBinding = GoodsDetailDescriptionCardLayoutBinding.bind(
            View.inflate(
                context,
                R.layout.goods_detail_description_card_layout,
                this
            )
        )
    }

    fun updateView(data: GoodsDetailsBean) {
        updateGoodsDescView(data.goodsDesc, data.isAiGoodsDesc)
    }

    /**
     * 更新商品描述信息
     */
    private fun updateGoodsDescView(desc: String?, isAiDesc: Boolean) {
        // A blank description hides the whole frame and leaves both child views as they were.
        if (desc.isNullOrEmptyOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Only one child receives the text and the other is set GONE. This branch sets no
            // visibility on the child it fills.
            if (isAiDesc) {
                mViewBinding.goodsDescAiTv.updateViewWithData(desc)
                mViewBinding.descriptionCardView.visibility = View.GONE
            } else {
                mViewBinding.descriptionCardView.updateViewWithData(desc)
                mViewBinding.goodsDescAiTv.visibility = View.GONE
            }
        }
    }

}
