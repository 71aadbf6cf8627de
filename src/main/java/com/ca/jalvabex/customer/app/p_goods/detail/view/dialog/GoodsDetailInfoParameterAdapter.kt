/*
 * Feeds AdapterLinearlayout one row per GoodParameterModel, showing the model's title and desc.
 * Rows are inflated in onCreateView and filled in onBindView, which binds the view again to reach
 * its fields.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.dialog

import android.view.View
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.customer.databinding.GoodDetailInfoParameterItemLayoutBinding
import com.ca.jalvabex.model.good.GoodParameterModel

class GoodsDetailInfoParameterAdapter(
    private val parametersList: List<GoodParameterModel>
) : AdapterLinearlayout.Adapter() {

    override fun getItemCount(): Int {
        return parametersList.size
    }

    override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
        // attachToRoot is false, so the row is returned unattached and AdapterLinearlayout adds it
        // to the parent.
        val viewBinding = GoodDetailInfoParameterItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return viewBinding.root
    }

    override fun onBindView(parent: AdapterLinearlayout?, view: View, position: Int) {
        val itemBinding = GoodDetailInfoParameterItemLayoutBinding.bind(view)
        // Positions outside the list leave the row as inflated. With three models, position 3 is
        // skipped.
        if (position in parametersList.indices) {
            val model = parametersList[position]
            itemBinding.apply {
                tvGoodsParameterName.text = model.title
                tvGoodsParameterExplain.text = model.desc
            }
        }
    }
}
