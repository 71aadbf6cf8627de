/*
 * Shows a goods item's name, add-to-cart control and parameter row on a card with a solid
 * background color. bindData is the full entry point and fills all three parts from one
 * GoodsDetailsBean. updateGoodsAddCartView and getGoodsDetailAddLayout let callers refresh or
 * reach the add-to-cart child on its own afterwards. The binding is created in init, so every
 * method may be called right after construction.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodParameterList
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailIntroduceCardViewBinding
import com.ca.jalvabex.model.good.GoodParameterModel

class FanDealsGoodsDetailIntroduceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: FanDealsGoodsDetailIntroduceCardViewBinding

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        viewBinding = FanDealsGoodsDetailIntroduceCardViewBinding.inflate(inflater, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
    }

    /**
     * Forces the card visible on every bind; nothing in this class hides it again.
     */
    fun bindData(data: GoodsDetailsBean) {
        visibility = View.VISIBLE
        updateGoodsName(data.name)
        // Here the order flag is derived from the same bean, whereas outside callers of
        // updateGoodsAddCartView pass their own flag.
        updateGoodsAddCartView(data, data.shouldCommitOrder())
        // Null typeTags yields a null list, which is still passed on to the parameter view rather
        // than skipped.
        val parameterList = data.typeTags?.getGoodParameterList(context)
        initParameterView(parameterList)
    }

    private fun updateGoodsName(goodsName: String?) {
        viewBinding.tvGoodsName.text = goodsName
    }

    fun updateGoodsAddCartView(data: GoodsDetailsBean, isCouldSubmitOrder: Boolean) {
        viewBinding.goodsAddLayout.updateAddLayoutWithData(data, isCouldSubmitOrder)
    }

    private fun initParameterView(parametersList: List<GoodParameterModel>?) {
        viewBinding.vGoodsParameterView.updateViewWithData(parametersList)
    }

    /**
     * Returns the child instance held by the binding, so changes made through it act on the
     * control the card displays.
     */
    fun getGoodsDetailAddLayout(): GoodsDetailAddLayout {
        return viewBinding.goodsAddLayout
    }
}
