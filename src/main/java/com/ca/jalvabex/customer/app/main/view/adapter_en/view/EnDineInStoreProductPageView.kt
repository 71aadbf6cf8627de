/*
 * Binds one EnDineInStoreProductPageModel into a restaurant header and a horizontal goods list.
 * Taps on the header or on a good go to the listener together with the page position given by
 * setEnDineInStoreProductListener. initViews builds the adapter and click handlers, and initData
 * refills the views on each bind, returning on null so the previous content stays. The listener
 * and position are set apart from the data, so a page reused at another position needs them set
 * again, or its clicks report the old position.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.widgets.RestaurantListTagFlowPackUpAdapterEn
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.TagsBeanConvertUtils
import com.ca.jalvabex.customer.databinding.EnDineInStoreProductPageViewLayoutBinding

/**
 * One page of the dine-in store products row: the restaurant (photo, name, score, label, status,
 * tags) and its goods; taps on either go to the listener with this page's position.
 */
class EnDineInStoreProductPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<EnDineInStoreProductPageViewLayoutBinding, EnDineInStoreProductPageModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Null until set, so clicks before then are dropped.
     */
    private var listener: EnDineInStoreProductListener? = null
    /**
     * Stays 0 until setEnDineInStoreProductListener is called.
     */
    private var pagePosition = 0

    // Set in initViews, which runs in the constructor before property initializers.
    private lateinit var goodsAdapter: EnDineInStoreProductAdapter

    override fun createViewBinding(): EnDineInStoreProductPageViewLayoutBinding {
        return EnDineInStoreProductPageViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        goodsAdapter = EnDineInStoreProductAdapter()
        // A tap on a row with no item sends nothing.
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { listener?.onClickGood(it, pagePosition) }
        }
        viewBinding.rvRapidZoneGoods.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rvRapidZoneGoods.adapter = goodsAdapter
        viewBinding.llRestaurantInfoView.onNoDoubleClickListener {
            // The header tap sends the last bound model; while viewData is null nothing is sent.
            viewData?.let { listener?.onCLickRestaurant(it, pagePosition) }
        }
    }

    fun setEnDineInStoreProductListener(listener: EnDineInStoreProductListener?, position: Int) {
        this.listener = listener
        this.pagePosition = position
    }

    override fun initData(data: EnDineInStoreProductPageModel?) {
        data ?: return
        viewBinding.ivRestaurant.load(data.restaurantPhoto, R.drawable.middle_placeholder, R.drawable.middle_placeholder)
        viewBinding.tvRestaurantName.text = data.restaurantName
        // A missing or zero rating hides the score.
        val starRating = data.starRating?.takeIf { it > 0.0 }
        viewBinding.tvScore.isVisible = starRating != null
        viewBinding.ivScore.isVisible = starRating != null
        if (starRating != null) {
            viewBinding.tvScore.text = starRating.toString()
            // The star icon is selected from 4.5 up, so 4.5 selects it and 4.4 does not.
            viewBinding.ivScore.isSelected = starRating >= 4.5
        }
        // Visibility tests the raw label, while the text shown is its HTML-formatted form.
        viewBinding.tvLabelInfo.isVisible = data.labelInfo.isNotNullOrEmptyOrBlank()
        viewBinding.tvLabelInfo.text = data.labelInfo.getFTHtmlFormatValue()
        viewBinding.restaurantBusinessPromptView.isVisible = data.promptMaskInfo.isNotNullOrEmptyOrBlank()
        viewBinding.restaurantBusinessPromptView.text = data.promptMaskInfo
        viewBinding.tagListFlow.isVisible = !data.tagList.isNullOrEmpty()
        // When the list is empty the flow is only hidden and keeps its previous adapter.
        if (!data.tagList.isNullOrEmpty()) {
            viewBinding.tagListFlow.setTagFlowAdapter(
                RestaurantListTagFlowPackUpAdapterEn(TagsBeanConvertUtils.styleTagsBeanConvertToTagsBean(data.tagList)), -1
            )
        }
        goodsAdapter.submitList(data.goodsList)
    }
}
