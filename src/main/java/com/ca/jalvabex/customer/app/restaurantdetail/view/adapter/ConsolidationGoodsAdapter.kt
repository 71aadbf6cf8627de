/*
 * Shows GoodsDetailsBean items in a RecyclerView, each with a thumbnail, a name, a styled price
 * and an add button. As a ListAdapter, it diffs each submitted list using
 * getGoodsDiffCallbackImpl(), and getItem reads from the current list. Taps on the add button go
 * to goodsItemClickBlock, which the owner assigns.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.ConsolidationSlidingItemViewLayoutBinding

/**
 *Desc:合并份订单item view
 */
class ConsolidationGoodsAdapter :
    ListAdapter<GoodsDetailsBean, ConsolidationGoodsAdapter.Holder>(getGoodsDiffCallbackImpl()) {

    /**
     * The callback is read at tap time, so it can be set before or after rows are bound; while it
     * is null, taps do nothing.
     */
    var goodsItemClickBlock: ((goodsDetailsBean: GoodsDetailsBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding = ConsolidationSlidingItemViewLayoutBinding.inflate(
            parent.context.getInflater(),
            parent, false
        )
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goodsDetailsBean = getItem(position)
        holder.viewBinding.run {
            goodPhoto.loadThumbnail(goodsDetailsBean.photo, options = getDefaultGoodsImageRequestOptions())
            goodName.text = goodsDetailsBean.name
            // currency symbol size 12, price size 18
            goodPrice.text = goodsDetailsBean.getSpannablePrice(
                12,
                18
            )
            // The listener is reset on every bind and captures this position's bean, so a recycled
            // holder never reports the item it showed before.
            ivBtnAdd.onNoDoubleClickListener {
                goodsItemClickBlock?.invoke(goodsDetailsBean)
            }
        }
    }


    inner class Holder(val viewBinding: ConsolidationSlidingItemViewLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root){
            /**
             * Line settings run once per holder, not on each bind, so a language change only
             * reaches holders created after it.
             */
            init {
                viewBinding.goodName.apply {
                    if (InternationalLanguageManager.instance
                            .isCachedChineseLanguage(BaseApplication.getApplication() as Context)
                    ) {
                        maxLines = 1
                        setSingleLine()
                        ellipsize = TextUtils.TruncateAt.END
                    } else {
                        // setLines(2) reserves two lines of height even for short names, so rows
                        // keep the same height; longer names are cut with an ellipsis.
                        setLines(2)
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
    }

}
