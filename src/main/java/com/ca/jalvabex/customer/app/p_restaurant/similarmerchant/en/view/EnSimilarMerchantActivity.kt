/*
 * English page that lists merchants similar to a given restaurant, one page at a time. The
 * restaurant id, shipping type, ad flag and page source come from the start helper's extras. They
 * are read lazily and passed unchanged to every presenter query. initView wraps the adapter in a
 * QuickAdapterHelper with a trailing load footer, and initData asks for the first page. The
 * presenter then replaces or appends rows, sets the footer state through loadMoreFinish, or shows
 * the empty state.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.adapter.EnSimilarMerchantAdapter
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.presenter.EnSimilarMerchantPresenter
import com.ca.jalvabex.customer.databinding.SimilarMerchantEnActivityLayoutBinding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * 相似商家列表（英文）：按餐厅、配送方式查询相似门店，分页加载
 */
class EnSimilarMerchantActivity :
    KTXSupportBaseActivity<SimilarMerchantEnActivityLayoutBinding, EnSimilarMerchantPresenter>(), EnSimilarMerchantIView {

    private val restaurantId: String? by lazy { intent.getStringExtra(KEY_RESTAURANT_ID) }
    /**
     * The default of 1 matches the value the start helper uses when the shipping type is null.
     */
    private val shippingType: Int by lazy { intent.getIntExtra(KEY_SHIPPING_TYPE, 1) }
    private val isAd: Boolean by lazy { intent.getBooleanExtra(KEY_IS_AD, false) }
    private val pageSource: String? by lazy { intent.getStringExtra(KEY_PAGE_SOURCE) }

    private val listAdapter = EnSimilarMerchantAdapter()
    private var adapterHelper: QuickAdapterHelper? = null

    override fun createViewBinding(): SimilarMerchantEnActivityLayoutBinding =
        SimilarMerchantEnActivityLayoutBinding.inflate(getInflater(this))

    override fun createFactory(): IPresenter.Factory<EnSimilarMerchantPresenter> =
        IPresenter.Factory { EnSimilarMerchantPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.vSimilarMerchantToolbar.setCenterTitle(getString(R.string.restaurant_similar_merchant_title))
        viewBinding.vSimilarMerchantToolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {}
        })
        // Lets the adapter show stateView when it has no rows. showEmptyView depends on this.
        listAdapter.isStateViewEnable = true
        adapterHelper = QuickAdapterHelper.Builder(listAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // The footer is set to None while the presenter fetches. loadMoreFinish sets
                    // it again when the page arrives.
                    adapterHelper?.trailingLoadState = LoadState.None
                    supportPresenter.loadMoreEnSimilarMerchantList(restaurantId, shippingType, isAd, pageSource)
                }

                override fun onFailRetry() {}
            }).build()
        // Loading starts this many rows before the end, using the shared restaurant preload count.
        adapterHelper?.trailingLoadStateAdapter?.preloadSize = PreLoadNumberType.RESTAURANT_NUMBER.number
        viewBinding.rvSimilarMerchant.layoutManager = LinearLayoutManager(this)
        // The helper's combined adapter is attached, not listAdapter itself, so the footer is
        // shown below the rows.
        viewBinding.rvSimilarMerchant.adapter = adapterHelper?.adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.queryEnSimilarMerchantList(restaurantId, shippingType, isAd, pageSource)
    }

    override fun loadSimilarMerchantListDataComplete(similarMerchantList: List<MultiTypeItemData<*>>) {
        // Replaces every row with the first page.
        listAdapter.submitList(similarMerchantList)
    }

    override fun loadMoreSimilarMerchantListDataComplete(similarMerchantList: List<MultiTypeItemData<*>>) {
        // Appends a later page after the existing rows.
        listAdapter.addAll(similarMerchantList)
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // NotLoading(true) marks the end when hasNext is false, so onLoad is not called again.
        // NotLoading(false) allows the next page.
        adapterHelper?.trailingLoadState = LoadState.NotLoading(!hasNext)
    }

    override fun showEmptyView() {
        // Clearing the rows lets the state view appear. Setting the footer to None hides the
        // load-more row.
        listAdapter.submitList(null)
        listAdapter.stateView = BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(getString(R.string.restaurant_search_empty_text_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .build(this)
        adapterHelper?.trailingLoadState = LoadState.None
    }

    companion object {
        private const val KEY_RESTAURANT_ID = "restaurantId"
        private const val KEY_SHIPPING_TYPE = "shippingType"
        private const val KEY_IS_AD = "isAd"
        private const val KEY_PAGE_SOURCE = "pageSource"

        /**
         * A null shippingType is sent as 1 and a null isAd as false, so the lazy reads above
         * always find a value.
         */
        fun startEnSimilarMerchantActivity(
            context: Context,
            restaurantId: String?,
            shippingType: Int?,
            isAd: Boolean?,
            pageSource: String?
        ) {
            context.startActivity(
                Intent(context, EnSimilarMerchantActivity::class.java)
                    .putExtra(KEY_RESTAURANT_ID, restaurantId)
                    .putExtra(KEY_SHIPPING_TYPE, shippingType ?: 1)
                    .putExtra(KEY_IS_AD, isAd == true)
                    .putExtra(KEY_PAGE_SOURCE, pageSource)
            )
        }
    }
}
