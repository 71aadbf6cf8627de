/*
 * Adapter that shows a list of EnCategoryBean items as images. onCreateViewHolder inflates one
 * EnCategoryItemLayoutBinding per row, and onBindViewHolder loads the item's photo into that
 * binding's root view. The link field is not read here.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.view.ViewGroup
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.EnCategoryItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnCategoryAdatper :  BaseQuickAdapter<EnCategoryBean, EnCategoryAdatper.ViewHolder>() {

    inner class ViewHolder(viewBinding: EnCategoryItemLayoutBinding):
        FTQuickViewHolderCompat<EnCategoryItemLayoutBinding>(viewBinding)

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: EnCategoryBean?
    ) {
        item?.apply {
            // The same placeholder drawable is passed for both drawable arguments of load. A null
            // item skips binding entirely.
            holder.viewBinding.root.load(photo, R.drawable.middle_placeholder, R.drawable.middle_placeholder)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = EnCategoryItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return ViewHolder(binding)
    }
}
