/*
 * Shows a row of benefit ad images in a RecyclerView, sized so that itemNum images share the
 * screen width. setNewData replaces the backing list and refreshes every row. Each bound image
 * loads its icon and, when clicked, passes its link to the first FeatureMainProvider found through
 * ServiceRegistry. getAdapter returns this same instance for the sliding view interface.
 */
package com.ca.jalvabex.android.vip.detail.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.login.databinding.MemberDetailBenefitAdAdapterLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitsSlidingViewAdapter
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitAdItemInfo
import com.ca.jalvabex.spi.ServiceRegistry

class MemberDetailBenefitAdAdapter(val context: Context, val itemNum: Int) :
    RecyclerView.Adapter<ViewHolder>(), MemberDetailBenefitsSlidingViewAdapter<MemberBenefitAdItemInfo> {
    private val ads = mutableListOf<MemberBenefitAdItemInfo>()

    companion object {
        // Ratio of height to width for each ad image, applied in the Holder init block.
        const val AD_IMAGE_RADIO = 1.1274509804
    }

    inner class Holder(val viewBinding: MemberDetailBenefitAdAdapterLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // Split the screen width, minus the side margins, evenly across itemNum images
            val itemWidth = (viewBinding.root.context.getScreenWidthPx - 48.dp2px() - 20.dp2px()) / itemNum
            viewBinding.ivBenefitAd.layoutParams.width = itemWidth
            // The height follows the width and is truncated toward zero. For example, a 300 px
            // width gives 300 × 1.1274509804 ≈ 338.2, which is stored as 338. This sizing runs
            // once per holder when it is created, not on every bind.
            viewBinding.ivBenefitAd.layoutParams.height = (itemWidth * AD_IMAGE_RADIO).toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            MemberDetailBenefitAdAdapterLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return ads.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as? Holder)?.run {
            val item = ads[position]
            viewBinding.ivBenefitAd.run {
                load(item.icon)
                onNoDoubleClickListener {
                    // If no provider is registered, the click does nothing. A null link is passed
                    // as an empty string.
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                        .toList().firstOrNull()?.startLinkSkip(this.context, item.link ?: "")
                }
            }
        }
    }

    override fun setNewData(dataList: List<MemberBenefitAdItemInfo>?) {
        ads.clear()
        // Null or empty input leaves the list cleared, so the row shows no items.
        if (!dataList.isNullOrEmpty()) {
            ads.addAll(dataList)
        }
        // Refreshes every row instead of reporting specific changes.
        notifyDataSetChanged()
    }

    override fun getAdapter(): RecyclerView.Adapter<ViewHolder> {
        return this
    }
}
