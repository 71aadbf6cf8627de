/*
 * Binds divider rows in a multi-type list. Each row inflates the divider layout. When the row's
 * item carries an Int, that Int is used as a color resource id for the row background.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.ca.jalvabex.customer.databinding.SimilarMerchantChDividerItemLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class SimilarMerchantDividerItemAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, SimilarMerchantDividerItemAdapterListener.DividerItemVH> {
    override fun onBind(holder: DividerItemVH, position: Int, item: MultiTypeItemData<*>?) {
        val data = item?.data
        data?.let {
            // Only Int payloads are applied. Null items and other payload types leave the
            // background as the layout or an earlier bind set it, since recycled holders are not
            // reset here.
            when (data) {
                is Int -> {
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            data
                        )
                    )
                }
            }
        }
    }

    /**
     * The view is inflated with attachToParent false so that the RecyclerView adds it itself.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DividerItemVH {
        return DividerItemVH(
            SimilarMerchantChDividerItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class DividerItemVH(viewBinding: SimilarMerchantChDividerItemLayoutBinding) :
        FTQuickViewHolderCompat<SimilarMerchantChDividerItemLayoutBinding>(viewBinding)
}
