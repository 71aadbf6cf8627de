/*
 * A page title bar whose title fades in as the content scrolls, with a back button that forwards
 * to a caller's callback. The title starts fully transparent and becomes opaque after dp2px(40) of
 * scroll.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.LayoutRankingListTitleViewBinding

/**
 *
 * @Desc: 排行页 title
 *
 */
class RankingListTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<LayoutRankingListTitleViewBinding>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): LayoutRankingListTitleViewBinding {
        return LayoutRankingListTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {
        // Hidden until updateAlpha is first called with a positive scroll.
        mViewBinding.rankingListTitle.alpha = 0f
    }

    fun clickLeftBack(clickLeftBackIcon: () -> Unit) {
        mViewBinding.rankingListBack.onNoDoubleClickListener {
            clickLeftBackIcon()
        }
    }

    /**
     * Alpha grows in a straight line with scroll: if dp2px(40) were 120, scrollY 60 gives 0.5.
     * Past the threshold, alpha is set to 1 only when it is not already 1.
     */
    fun updateAlpha(scrollY: Double) {
        val value = dp2px(40)
        if (scrollY <= value) {
            mViewBinding.rankingListTitle.alpha = (scrollY.toFloat() / value).run {
                if (this > 1f) {
                    1f
                } else {
                    this
                }
            }
        } else if (mViewBinding.rankingListTitle.alpha != 1f) {
            mViewBinding.rankingListTitle.alpha = 1f
        }
    }

}
