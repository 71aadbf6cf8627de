/*
 * A ConstraintLayout that inflates its price layout into itself while it is being constructed,
 * then shows a goods bean's estimated price through bindData.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.LayoutGoodsEstimatedPriceBinding

/**
 * 预估价格
 */
class GoodsEstimatedPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    lateinit var viewBinding: LayoutGoodsEstimatedPriceBinding

    /**
     * Inflating during construction sets the lateinit viewBinding before any bindData call;
     * otherwise bindData would throw UninitializedPropertyAccessException.
     */
    init {
        initView(context)
    }

    fun initView(context: Context) {
        viewBinding =
            LayoutGoodsEstimatedPriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(data: GoodsDetailsBean) {
        viewBinding.tvGoodsRealPrice.text = data.getEstimatedPrice()
    }
}
