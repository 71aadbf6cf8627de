/*
 * Shows a one-line summary of a product's parameters and opens GoodsDetailInfoParameterDialog with
 * the full list when tapped. initData hides the view for null or empty data, and otherwise shows
 * it and joins each parameter into the summary text. The click handler reads viewData and opens
 * the dialog only when that list is non-empty.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_goods.detail.view.dialog.GoodsDetailInfoParameterDialog
import com.ca.jalvabex.customer.databinding.GoodDetailInfoParameterViewLayoutBinding
import com.ca.jalvabex.model.good.GoodParameterModel

/**
 * 商品详情属性信息
 * */
class GoodDetailInfoInfoParameterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : KTXSupportConstraintLayout<GoodDetailInfoParameterViewLayoutBinding, List<GoodParameterModel>>(context, attrs) {

    override fun createViewBinding(): GoodDetailInfoParameterViewLayoutBinding {
        return GoodDetailInfoParameterViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        onNoDoubleClickListener {
            // Guards the tap as well, so an empty or null viewData never opens an empty dialog.
            viewData?.takeIf { it.isNotEmpty() }?.let {
                GoodsDetailInfoParameterDialog(context, it).showDialog()
            }
        }
    }

    override fun initData(data: List<GoodParameterModel>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            visibility = VISIBLE
            bindData(it)
        } ?: run {
            visibility = GONE
        }
    }

    private fun bindData(parametersList: List<GoodParameterModel>) {
        // A null title or desc becomes an empty string. [("Weight","500g"), ("Origin",null)] gives
        // "Weight: 500g 丨 Origin: ".
        viewBinding.tvParameterInfo.text = parametersList.joinToString(separator = " 丨 ") {
            "${it.title ?: ""}: ${it.desc ?: ""}"
        }
    }
}
