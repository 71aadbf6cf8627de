/*
 * Binds a list of VipThumbnailsBean items into rows that show a title, a subtitle, an icon and a
 * tinted arrow, all styled for the current MineVipEnum tier. The tier is kept in one field that
 * setMineVipEnum updates. Setting it rebinds every row if items already exist. Until a tier is
 * set, rows keep the layout's own background and colors, and the icon placeholder falls back to
 * copper.
 */
package com.ca.jalvabex.android.vip.mine.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipEquitiesItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.android.vip.mine.MineVipEnum
import com.ca.jalvabex.model.vip.VipThumbnailsBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class MineVipEquitiesAdapter : BaseQuickAdapter<VipThumbnailsBean, MineVipEquitiesAdapter.ViewHolder>() {

    /**
     * Stays null until setMineVipEnum is called, and every tier-dependent step below is skipped
     * while it is null.
     */
    private var mineVipEnum: MineVipEnum? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MineVipEquitiesAdapter.ViewHolder {
        return ViewHolder(VipEquitiesItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: VipThumbnailsBean?) {
        // A null item skips binding, so the holder keeps whatever it showed before.
        if (item == null) return
        mineVipEnum?.let {
            if (it.vipEquitiesItemBgDrawable != null) {
                // The background is replaced only when the tier supplies a drawable; otherwise a
                // recycled row keeps its earlier background.
                holder.viewBinding.root.background = it.vipEquitiesItemBgDrawable
            }
        }
        val tvVipEquitiesTitle = holder.viewBinding.tvVipEquitiesTitle
        tvVipEquitiesTitle.text = item.title
        // themeColors is treated as a color resource id and resolved against the view's context;
        // the same color tints the title, the description and the arrow.
        mineVipEnum?.let { ContextCompat.getColor(tvVipEquitiesTitle.context, it.themeColors) }?.let {
            tvVipEquitiesTitle.setTextColor(it)
        }

        val tvVipEquitiesDesc = holder.viewBinding.tvVipEquitiesDesc
        tvVipEquitiesDesc.text = item.subTitle
        mineVipEnum?.let { ContextCompat.getColor(tvVipEquitiesDesc.context, it.themeColors) }?.let {
            tvVipEquitiesDesc.setTextColor(it)
        }
        val ivVipEquitiesMore = holder.viewBinding.ivVipEquitiesMore
        mineVipEnum?.let { ContextCompat.getColor(ivVipEquitiesMore.context, it.themeColors) }?.let {
            ivVipEquitiesMore.setColorFilter(it)
        }
        // The tier-specific placeholder is passed for both drawable arguments.
        holder.viewBinding.ivVipEquitiesIcon.load(
            item.icon,
            getPlaceHolderResId(),
            getPlaceHolderResId()
        )
    }

    fun setMineVipEnum(mineVipEnum: MineVipEnum) {
        this.mineVipEnum = mineVipEnum
        // With no items, the tier is only stored and is applied at the first bind.
        if (items.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    private fun getPlaceHolderResId() : Int {
        // A null tier falls into else, so it gets the copper default.
        return when(mineVipEnum) {
            MineVipEnum.VIP_GOLD -> {
                R.drawable.vip_benefits_thumbnail_gold_default
            }
            MineVipEnum.VIP_SILVER -> {
                R.drawable.vip_benefits_thumbnail_silver_default
            }
            else -> {
                R.drawable.vip_benefits_thumbnail_copper_default
            }
        }
    }

    inner class ViewHolder(viewBinding: VipEquitiesItemLayoutBinding)
        : FTQuickViewHolderCompat<VipEquitiesItemLayoutBinding>(viewBinding)
}
