/*
 * Shows a VIP level progress bar with a title and a description, and hides itself when there is no
 * task detail to show. initData decides visibility and fills the bar and texts from
 * MineVipProgressData. updateVipThemeStyle can be called separately to recolor the same views from
 * a MineVipEnum.
 */
package com.ca.jalvabex.android.vip.mine.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.databinding.VipMineProgressBarLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.android.vip.mine.MineVipEnum

class MineVipProgressBarLayout @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipMineProgressBarLayoutBinding, MineVipProgressData>(
    mContext, attrs, defStyleAttr
) {
    /**
     * Floor for the bar as a fraction; multiplied by 100 it becomes 4, so a zero or missing
     * progress still shows a small sliver while 37 stays 37.
     */
    private val minProgress = 0.04F
    override fun createViewBinding(): VipMineProgressBarLayoutBinding {
        // The two-argument inflate attaches the inflated views straight into this layout instead
        // of returning a separate root.
        return VipMineProgressBarLayoutBinding.inflate(getInflater(context), this as ViewGroup)
    }

    override fun initViews() {
    }


    override fun initData(data: MineVipProgressData?) {
        // Null data or a null task detail hides the whole view; otherwise the view is shown and
        // both the bar and the texts are filled.
        data?.data?.let {
            setVisibility(View.VISIBLE)
            setProgress(data)
            showProgressInfo(data)
        } ?: setVisibility(View.GONE)
    }

    fun updateVipThemeStyle(mineVipEnum: MineVipEnum) {
        // The bar drawable is only replaced when the theme supplies one, but both texts are always
        // recolored with the theme color.
        mineVipEnum.vipProgressBarDrawable?.let {
            viewBinding.mineProgressBarVip.progressDrawable = ContextCompat.getDrawable(
                context, it
            )
        }

        viewBinding.tvVipCardUpgradingChallenge.setTextColor(
            ContextCompat.getColor(
                context,
                mineVipEnum.themeColors
            )
        )
        viewBinding.tvMineProgress.setTextColor(
            ContextCompat.getColor(
                context,
                mineVipEnum.themeColors
            )
        )
    }

    private fun setProgress(data: MineVipProgressData) {
        val progress = (data.data?.progress ?: 0).coerceAtLeast((minProgress * 100).toInt())
        viewBinding.mineProgressBarVip.progress = progress
    }

    private fun showProgressInfo(data: MineVipProgressData) {
        viewBinding.tvVipCardUpgradingChallenge.apply {
            text = data.title ?: ""
            visibility =
                if (data.title.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
        viewBinding.tvMineProgress.apply {
            text = data.data?.progressDesc ?: ""
        }
    }

}
