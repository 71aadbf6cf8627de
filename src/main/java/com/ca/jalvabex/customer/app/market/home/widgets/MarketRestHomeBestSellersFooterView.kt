/*
 * Footer for the best-sellers list that shows one line of text. The binding is inflated into this
 * layout, and initData writes the supplied string into it.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.databinding.MarketRestHomeBestSellersFooterViewLayoutBinding

class MarketRestHomeBestSellersFooterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : KTXSupportConstraintLayout<MarketRestHomeBestSellersFooterViewLayoutBinding, String>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): MarketRestHomeBestSellersFooterViewLayoutBinding {
        return MarketRestHomeBestSellersFooterViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {

    }

    /**
     * A null string leaves the text that is already shown.
     */
    override fun initData(data: String?) {
        data?.let { info -> viewBinding.tvBestSellersMoreInfo.text = info }
    }
}
