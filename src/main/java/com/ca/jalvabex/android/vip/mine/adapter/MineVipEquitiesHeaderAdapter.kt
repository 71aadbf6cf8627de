/*
 * Binds a single header item from VipFreeActivityBean, showing a tier-styled background, a title
 * and up to two benefit entries, each a description and an icon. onBindViewHolder runs the
 * background, title and benefit helpers in that order. All three read the shared mineVipEnum
 * field. setMineVipEnum replaces that field and rebinds only position 0.
 */
package com.ca.jalvabex.android.vip.mine.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.login.databinding.VipFreeChargeViewLayoutBinding
import com.ca.jalvabex.android.vip.mine.MineVipEnum
import com.ca.jalvabex.model.vip.VipFreeActivityBean
import com.jalvabex.ca.dapter.FTBAseSingleItermAdapterCompat
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class MineVipEquitiesHeaderAdapter :
    FTBAseSingleItermAdapterCompat<VipFreeActivityBean, VipFreeChargeViewLayoutBinding, MineVipEquitiesHeaderAdapter.ViewHolder>() {

    /**
     * While this is null, the header keeps the layout's background and text colors.
     */
    private var mineVipEnum: MineVipEnum? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            VipFreeChargeViewLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: VipFreeActivityBean?) {

        // A null item leaves the header unbound.
        item ?: return

        displayBgDrawable(holder)
        displayTitle(holder, item)
        displayEquitiesViews(holder, item)
    }

    fun setMineVipEnum(mineVipEnum: MineVipEnum) {
        this.mineVipEnum = mineVipEnum
        if (items.isNotEmpty()) {
            // The header is item 0, so only that position is refreshed.
            notifyItemChanged(0)
        }
    }

    private fun displayBgDrawable(holder: ViewHolder) {
        // Returns early if there is no tier or the tier has no drawable, so the previous
        // background stays.
        mineVipEnum ?: return
        mineVipEnum?.vipEquitiesItemBgDrawable ?: return
        // The background is a new drawable built from the constant state, so changes to the
        // header's background don't reach the tier's drawable. The as? cast yields null for any
        // non-GradientDrawable, which clears the background.
        val backgroundDrawable = mineVipEnum?.vipEquitiesItemBgDrawable?.mutate()
            ?.constantState?.newDrawable() as? GradientDrawable
        holder.viewBinding.root.background = backgroundDrawable
    }

    private fun displayTitle(holder: ViewHolder, data: VipFreeActivityBean) {
        val freeChargeTitle = holder.viewBinding.tvFreeChargeTitle
        freeChargeTitle.text = data.title
        // The same resolved theme color is used for the title and both descriptions.
        mineVipEnum?.let { ContextCompat.getColor(freeChargeTitle.context, it.themeColors) }?.let {
            freeChargeTitle.setTextColor(it)
        }
    }

    private fun displayEquitiesViews(holder: ViewHolder, data: VipFreeActivityBean) {
        // first equities icon
        data.infos?.getOrNull(0)?.let {
            val freeChargeFirstDesc = holder.viewBinding.tvFreeChargeFirstDesc
            freeChargeFirstDesc.text = it.desc
            mineVipEnum?.let { ContextCompat.getColor(freeChargeFirstDesc.context, it.themeColors) }?.let {
                freeChargeFirstDesc.setTextColor(it)
            }
            // Unlike the list rows, the icons here load without a tier-specific placeholder.
            holder.viewBinding.ivFreeChargeFirstIcon.load(it.icon)

        }

        // second equities icon
        data.infos?.getOrNull(1)?.let {
            val freeChargeSecondDesc = holder.viewBinding.tvFreeChargeSecondDesc
            freeChargeSecondDesc.text = it.desc
            mineVipEnum?.let { ContextCompat.getColor(freeChargeSecondDesc.context, it.themeColors) }?.let {
                freeChargeSecondDesc.setTextColor(it)
            }
            holder.viewBinding.ivFreeChargeSecondIcon.load(it.icon)
        }
    }

    inner class ViewHolder(viewBinding: VipFreeChargeViewLayoutBinding) :
        FTQuickViewHolderCompat<VipFreeChargeViewLayoutBinding>(viewBinding)
}
