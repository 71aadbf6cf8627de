/*
 * Custom layout showing a recommended goods section: a title, a more icon and a nested goods list.
 * initViews wires the title and more icon to open the goods loading page for the section link.
 * initData fills the title, the icon visibility and the goods list. Clicks reach outside code only
 * through the listener given to setEnRecommendGoodsListener.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.databinding.EnRecommendGoodsViewLayoutBinding

open class EnRecommendGoodsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<EnRecommendGoodsViewLayoutBinding, EnRecommendGoodsModel>(context, attrs, defStyleAttr)  {

    /**
     * Null until set; every handler calls it with a safe call, so clicks before
     * setEnRecommendGoodsListener do nothing.
     */
    private var listener: EnRecommendGoodsModelListener? = null

    override fun createViewBinding(): EnRecommendGoodsViewLayoutBinding {
        return EnRecommendGoodsViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        viewBinding.tvRecommendGoodsTitle.onNoDoubleClickListener {
            // viewData is read when the click happens, not when the handler is wired.
            listener?.skipToGoodsLoadingPage(viewData?.link)
        }
        viewBinding.ivRecommendGoodsMore.onNoDoubleClickListener {
            listener?.skipToGoodsLoadingPage(viewData?.link)
        }
    }

    override fun initData(data: EnRecommendGoodsModel?) {
        // Null data leaves the views showing whatever they showed before.
        if (data != null) {
            initTitleView(data)
            initRecommendRestaurantsView(data)
        }
    }

    fun setEnRecommendGoodsListener(listener: EnRecommendGoodsModelListener) {
        this.listener = listener
    }

    private fun initTitleView(data: EnRecommendGoodsModel){
        viewBinding.tvRecommendGoodsTitle.text = data.title
        // The more icon is shown only when isNotNullOrEmptyOrBlank accepts the section link.
        viewBinding.ivRecommendGoodsMore.isVisible = data.link.isNotNullOrEmptyOrBlank()
    }

    private fun initRecommendRestaurantsView(data: EnRecommendGoodsModel){
        viewBinding.vRecommendGoods.updateGoodsView(data.goodsList, object: EnRecommendGoodsItemClickListener{
            override fun onGoodsItemClick(goodsData: EnRecommendGoodsData) {
                // An item click opens the restaurant page with that item's own link, not the
                // section link.
                listener?.skipToRestaurantDetailPage(goodsData.link)
            }
        })
    }
}
