/*
 * Shows a bubble card with a title and up to two recommended goods. updateViewWithData hides the
 * whole card when there is nothing to show, fills the first slot, and fills or hides the second
 * slot by list size. Click listeners attach only to slots that are visible at that moment, so
 * setOnRecommendViewEnClickListener must follow updateViewWithData.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.widgets.bubble.BubbleLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding

class RestaurantGoodsRecommendCardViewEn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BubbleLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, but set in init, so the safe calls below always find it.
     */
    private var viewBinding: RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding =
            RestaurantGoodsListRecommendGoodsCardViewLayoutEnBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null couldCommitOrder is later treated as true, and a null bean or empty goods list hides
     * the card.
     */
    fun updateViewWithData(data: MiniShopCartBean.RecommendGoodsBean?, couldCommitOrder: Boolean? = true) {
        if (data == null || data.goods.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val recommendGoods = data.goods
        viewBinding?.run {
            tvRecommendTitle.text = data.title
            initRecommendGoodsView(recommendGoods1, recommendGoods[0], couldCommitOrder)
            // Only the first two goods are used: with three items the third is ignored, and with
            // one item the second slot is hidden.
            if (data.goods.size > 1) {
                recommendGoods2.visibility = View.VISIBLE
                initRecommendGoodsView(recommendGoods2, recommendGoods[1], couldCommitOrder)
            } else {
                recommendGoods2.visibility = View.GONE
            }
        }
    }

    /**
     * A slot hidden at this call gets no listener, even if a later update shows it.
     */
    fun setOnRecommendViewEnClickListener(listener: RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener) {
        viewBinding?.run {
            if (recommendGoods1.visibility == View.VISIBLE) {
                recommendGoods1.setOnRecommendViewEnClickListener(listener)
            }
            if (recommendGoods2.visibility == View.VISIBLE) {
                recommendGoods2.setOnRecommendViewEnClickListener(listener)
            }
        }
    }

    private fun initRecommendGoodsView(
        recommendGoodsView: RestaurantGoodsRecommendViewEn?, goodsData: GoodsDetailsBean, couldCommitOrder: Boolean?
    ) {
        // Each slot gets a fresh model wrapping one goods item and the order-commit flag.
        recommendGoodsView?.updateViewWithData(
            RestaurantGoodsRecommendViewEnModel(goodsData, couldCommitOrder ?: true)
        )
    }

}
