/*
 * Draws a rank badge from a zero-based rank: the first three places get their own background image
 * and a taller badge, and every other rank shares one image. The label shows the rank plus one,
 * and its bottom margin changes with the badge height. A null rank hides the badge.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.GoodsRankingListRankingViewLayoutBinding

class GoodsRankingListRankingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<GoodsRankingListRankingViewLayoutBinding, Int>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): GoodsRankingListRankingViewLayoutBinding =
        GoodsRankingListRankingViewLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )

    override fun initViews() {
    }

    /**
     * Rank 0 becomes a 34x41 dp badge with the first-place image and label "1". Rank 5 becomes
     * 34x31 dp with the shared image and label "6".
     */
    override fun initData(data: Int?) {
        data?.let { data ->
            visibility = View.VISIBLE
            val rootView = viewBinding.root
            rootView.background = getBackgroundDrawable(data)
            // The root must already have layout params, such as from a parent, because their width
            // and height are changed in place.
            val lp = rootView.layoutParams
            lp.width = 34.dp2px()
            // Negative ranks also take the 41 dp height, since only values above 2 count as lower
            // ranks.
            lp.height = (if (data > 2) {
                31
            } else {
                41
            }).dp2px()
            rootView.layoutParams = lp
            updateRankingInfo(data)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    /**
     * Any value other than 0, 1 or 2, including negatives, uses the shared image.
     */
    private fun getBackgroundDrawable(data: Int): Drawable?{
        return when (data) {
            0 -> {
                ContextCompat.getDrawable(context, R.mipmap.goods_ranking_list_first)
            }
            1 -> {
                ContextCompat.getDrawable(context, R.mipmap.goods_ranking_list_second)
            }
            2 -> {
                ContextCompat.getDrawable(context, R.mipmap.goods_ranking_list_third)
            }
            else -> {
                ContextCompat.getDrawable(context, R.mipmap.goods_ranking_list_other)
            }
        }
    }

    private fun updateRankingInfo(data: Int) {
        val tvRankingInfo = viewBinding.tvRankingInfo
        val layoutParams = tvRankingInfo.layoutParams
        // The margin is set only when the label sits in a ConstraintLayout; otherwise only the
        // text changes.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.setMargins(0, 0, 0, (if (data > 2) {
                7
            } else {
                5
            }).dp2px())
            tvRankingInfo.layoutParams = layoutParams
        }
        // Converts the zero-based rank to the one-based number shown.
        tvRankingInfo.text = "${data + 1}"
    }
}
