/*
 * Binds a list of page models to pages inflated from the page item layout, for use as a ViewPager2
 * adapter. Each bind first gives the page view the shared listener together with its position,
 * then the item, which may be null.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.databinding.EnDineInStoreProductPageItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnDineInStoreProductPagerAdapter(val listener: EnDineInStoreProductListener?) :
    BaseQuickAdapter<EnDineInStoreProductPageModel,
            EnDineInStoreProductPagerAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: EnDineInStoreProductPageModel?,
    ) {
        (holder.itemView as? EnDineInStoreProductPageView)?.run {
            setEnDineInStoreProductListener(listener, position)
            updateViewWithData(item)
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = parent.context.getInflater()
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = EnDineInStoreProductPageItemLayoutBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: EnDineInStoreProductPageItemLayoutBinding) :
        FTQuickViewHolderCompat<EnDineInStoreProductPageItemLayoutBinding>(binding)

}
