/*
 * Fills the white price card of a product detail screen from a GoodsDetailsBean. initData runs one
 * helper per section: price, colour tags, dash price, name, add-to-order layout, icon tags and
 * parameters. Each helper reads only the fields it is passed, so the public ones can also be
 * called alone to refresh a single section. The same goodsTags list feeds both tag rows, split by
 * getColourTagsList and getNormalTagsList. typeTags are converted into GoodParameterModel items
 * for the nested parameter view. getGoodsDetailAddLayout hands the add layout to callers.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getColourTagsList
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodParameterList
import com.ca.jalvabex.customer.app.p_goods.common.extension.getNormalTagsList
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout
import com.ca.jalvabex.customer.databinding.GoodDetailInfoNormalPriceViewLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.good.GoodParameterModel

/**
 * 商品详情价格相关信息
 * */
class GoodDetailInfoNormalPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : KTXSupportConstraintLayout<GoodDetailInfoNormalPriceViewLayoutBinding, GoodsDetailsBean>(context, attrs) {


    override fun createViewBinding(): GoodDetailInfoNormalPriceViewLayoutBinding {
        return GoodDetailInfoNormalPriceViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.root.background = shapeDrawable {
            cornerRadius = 12f.dp2px()
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }
    }

    override fun initData(data: GoodsDetailsBean?) {
        // A null bean skips every section, so the views keep whatever they showed before.
        data?.let {
            initPriceView(it.currency, it.orderPrice, it.isDisplayEstimatedLabel)
            initColourTagsView(it.goodsTags)
            initDashPriceView(it.displayDashPrice)
            initNameView(it.name, it.goodsPriceDescText)
            initAddLayoutView(it)
            initNormalTagsView(it.goodsTags)
            // A null typeTags passes null to the parameter view, whose initData hides it on null
            // or empty data.
            initParameterView(it.typeTags?.let { tags -> tags.getGoodParameterList(context) })
        }
    }

    /**
     * Price
     * */
    fun initPriceView(currency: String?, totalPrice: String?, isDisplayEstimatedLabel: Boolean) {
        viewBinding.tvNormalPrice.apply {
            // Text is set even when the price is blank; only visibility depends on totalPrice.
            visibility = if (totalPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            text = getEstimatePrice(currency, totalPrice, 16, 20)
        }
        viewBinding.tvGoodsPriceSuffix.apply {
            visibility = if (isDisplayEstimatedLabel) View.VISIBLE else View.GONE
        }

    }

    /**
     * 颜色类型Tags
     * */
    fun initColourTagsView(goodsTags: List<StyleTagsBean?>?) {
        // Null entries are dropped and a null list becomes empty, so getColourTagsList always
        // receives a non-null list.
        val colourTagsList = (goodsTags?.filterNotNull() ?: ArrayList()).getColourTagsList()
        viewBinding.vColourTagsView.updateViewWithData(colourTagsList)
    }

    /**
     * Dash Price
     * */
    fun initDashPriceView(dashPrice: String?) {
        viewBinding.tvNormalDashPrice.apply {
            if (dashPrice.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                // OR-ing keeps the paint's existing flags and adds only strike-through. The GONE
                // branch leaves the text and flags untouched.
                paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                text = dashPrice
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Name
     * */
    fun initNameView(name: String?, weightingDesc: String?) {
        // The description is appended after a space, so "Apple" with "per 500g" shows "Apple per
        // 500g", and a blank description shows the name alone.
        viewBinding.tvNormalName.text = if (weightingDesc.isNotNullOrEmptyOrBlank()) "$name $weightingDesc" else name
    }


    private fun initAddLayoutView(data: GoodsDetailsBean) {
        // The add layout receives the whole bean plus the result of shouldCommitOrder().
        viewBinding.vGoodsAddLayout.updateAddLayoutWithData(data, data.shouldCommitOrder())
    }

    /**
     * 图标类型Tags
     * */
    fun initNormalTagsView(goodsTags: List<StyleTagsBean?>?) {
        // Uses the same null filtering as the colour tags, but selects entries with
        // getNormalTagsList.
        val normalTagsList = (goodsTags?.filterNotNull() ?: ArrayList()).getNormalTagsList()
        viewBinding.vNormalTagsView.updateViewWithData(normalTagsList)
    }

    /**
     * 商品属性
     * */
    private fun initParameterView(parametersList: List<GoodParameterModel>?) {
        viewBinding.vParameterView.updateViewWithData(parametersList)
    }

    /**
     * 暴露内部组件
     * */
    fun getGoodsDetailAddLayout(): GoodsDetailAddLayout {
        return viewBinding.vGoodsAddLayout
    }
}
