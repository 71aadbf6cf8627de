/*
 * Feeds a list of title and content explanations into an AdapterLinearlayout, one inflated row per
 * item. Callers replace the whole list through setNewData, which triggers a rebuild of the rows.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.ExplainBean
import com.ca.jalvabex.customer.databinding.VoucherDetailItemExplainLayoutBinding

class VoucherDetailExplainAdapter : AdapterLinearlayout.Adapter() {

    /**
     * Owned by the adapter; the caller's list is copied into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private var explainList = mutableListOf<ExplainBean>()

    /**
     * Clears and refills rather than keeping the passed list, then calls notifyDataSetChanged so
     * the layout redraws. An empty list leaves no rows.
     */
    fun setNewData(data: List<ExplainBean>) {
        explainList.clear()
        explainList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return explainList.size
    }

    override fun onCreateView(
        layout: AdapterLinearlayout,
        position: Int
    ): View {
        // Inflated with no parent, so the item layout's root layout_* attributes are not applied
        // when it is inflated.
        return LayoutInflater.from(layout.context)
            .inflate(R.layout.voucher_detail_item_explain_layout, null)
    }

    override fun onBindView(layout: AdapterLinearlayout, view: View?, position: Int) {
        // A missing view is skipped instead of binding into nothing.
        if (view == null) {
            return
        }
        convertExplainView(explainList[position], view)
    }

    private fun convertExplainView(data: ExplainBean, view: View) {
        // Binds the existing row view again on each call instead of keeping a holder, then sets
        // its title and description.
        val viewBinding = VoucherDetailItemExplainLayoutBinding.bind(view)
        viewBinding.tvVoucherExplainTitle.text = data.title
        viewBinding.tvVoucherExplainDesc.text = data.content
    }
}
