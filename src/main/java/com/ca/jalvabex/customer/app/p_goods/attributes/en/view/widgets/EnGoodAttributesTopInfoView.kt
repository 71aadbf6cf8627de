/*
 * A header that shows a goods item's photo, name, price and optional original price. The base
 * layout inflates the binding through `createViewBinding`, then `initData` fills it from a
 * `GoodsDetailsBean`. A null bean hides the header.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.EnAttributesTopInfoLayoutBinding

class EnGoodAttributesTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    KTXSupportConstraintLayout<EnAttributesTopInfoLayoutBinding, GoodsDetailsBean>(context, attrs) {

    override fun createViewBinding(): EnAttributesTopInfoLayoutBinding {
        // Passing true attaches the inflated layout to this view.
        return EnAttributesTopInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * No view setup is needed beyond what the layout declares.
     */
    override fun initViews() {

    }

    override fun initData(data: GoodsDetailsBean?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        //商品主图
        val photoView = viewBinding.ivGoodsAttributesTopInfoPhoto
        // The same placeholder image is shown while loading and if loading fails.
        photoView.loadThumbnail(
            data.photo,
            placeHolder = R.mipmap.ph_goods,
            error = R.mipmap.ph_goods
        )
        //商品标题
        viewBinding.tvGoodsAttributesTopInfoTitle.text = data.name
        //商品价格
        viewBinding.tvGoodsAttributesTopInfoPrice.text = "${data.currency}${data.price}"
        //商品原价
        val dashPriceView = viewBinding.tvGoodsAttributesTopInfoDashPrice
        if (data.dashPrice.isNotNullOrEmptyOrBlank()) {
            dashPriceView.visibility = View.VISIBLE
            // The strike-through flag is added to the text paint's existing flags, marking the
            // original price as replaced.
            dashPriceView.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            dashPriceView.text = "${data.currency}${data.dashPrice}"
        } else {
            dashPriceView.visibility = View.GONE
        }
    }
}
