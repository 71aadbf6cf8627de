/*
 * Header for a goods ranking list with a fixed background, a title image picked by a ranking type
 * string, and a separately set description line. initData and updateDescInfo are independent, so
 * either can be called again without affecting the other.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.GoodsRankingListTitleViewLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle

class GoodsRankingListTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<GoodsRankingListTitleViewLayoutBinding, String>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): GoodsRankingListTitleViewLayoutBinding =
        GoodsRankingListTitleViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Set once here, so later data changes never replace the background.
     */
    override fun initViews() {
        viewBinding.root.background =
            ContextCompat.getDrawable(context, R.mipmap.goods_ranking_list_bg)
    }

    /**
     * Only an exact match with the sales-rank type gives the sales image; any other string,
     * including null, gets the purchase image.
     */
    override fun initData(data: String?) {
        viewBinding.ivRankingListTitle.background = if (data == GoodTagsStyle.SALES_RANK.type) {
            ContextCompat.getDrawable(context, R.mipmap.goods_ranking_list_sales_volume)
        } else {
            ContextCompat.getDrawable(context, R.mipmap.goods_ranking_list_purchase)
        }
    }

    /**
     * Passing null clears the description text.
     */
    fun updateDescInfo(descInfo: String?) {
        viewBinding.tvRankingListDesc.text = descInfo
    }
}
