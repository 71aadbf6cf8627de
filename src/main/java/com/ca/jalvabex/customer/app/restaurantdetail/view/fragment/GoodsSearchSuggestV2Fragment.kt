/*
 * A child fragment that lists suggestion words under the keyword being typed. It reads
 * GoodsSearchViewModel2 from its parent fragment. Each keyword emitted there triggers
 * queryGoodsSuggest with the restaurant ID, shipping type and restaurant SN from the arguments.
 * The presenter answers through updateSuggestList, which replaces the adapter data. Tapping a
 * suggestion writes its name into the view model's notify-search LiveData for other observers of
 * the shared model.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.customer.app.restaurantdetail.adapter.GoodsSearchSuggestAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.GoodsSearchViewModel2
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.GoodsSearchSuggestV2PresenterImpl
import com.ca.jalvabex.customer.databinding.GoodsSearchSuggestFragmentLayoutV2Binding

/**
 * 商品搜索联想词Fragment
 *
 * 在已输入的搜索词下展示Suggest联想词。
 */
class GoodsSearchSuggestV2Fragment :
    KTXSupportBaseFragment<GoodsSearchSuggestFragmentLayoutV2Binding, GoodsSearchSuggestV2PresenterImpl>(),
    GoodsSearchSuggestV2FragmentView {

    /**
     * Starts from the KEY_KEYWORDS argument; initData overwrites it with each keyword from the
     * shared view model before querying.
     */
    private var keywords: String? by IntentStringProperty(KEY_KEYWORDS)

    // 餐厅ID
    private val restaurantId: String? by IntentStringProperty(KEY_RESTAURANT_ID)

    // 餐厅配送方式
    private val shippingType: Int? by IntentIntProperty(KEY_SHIPPING_TYPE, 1)
    // 餐厅编号
    private val restaurantSn: String? by IntentStringProperty(KEY_RESTAURANT_SN)

    /**
     * Cached after the first lookup that finds a parent, so later calls reuse the same instance.
     */
    private var goodsSearchViewModel: GoodsSearchViewModel2? = null

    private val suggestAdapter = GoodsSearchSuggestAdapter()

    companion object {
        const val KEY_KEYWORDS = "keywords"
        const val KEY_RESTAURANT_ID = "restaurantId"
        const val KEY_SHIPPING_TYPE = "shippingType"
        const val KEY_RESTAURANT_SN = "restaurantSn"

    }

    /**
     * 获取viewModel方法
     * —— 与父Fragment共享
     */
    private fun getGoodsSearchViewModel(): GoodsSearchViewModel2? {
        // The lookup is skipped without a parent fragment, and null is returned, so callers do
        // nothing. Because the parent is the ViewModelProvider owner, this fragment shares one
        // instance with the parent and any other fragment using that owner.
        if (goodsSearchViewModel == null && parentFragment != null) {
            goodsSearchViewModel = parentFragment?.let {
                ViewModelProvider(it).get(GoodsSearchViewModel2::class.java)
            }
        }
        return goodsSearchViewModel
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GoodsSearchSuggestFragmentLayoutV2Binding {
        return GoodsSearchSuggestFragmentLayoutV2Binding.inflate(inflater)
    }

    override fun createFactory() = IPresenter.Factory { GoodsSearchSuggestV2PresenterImpl() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(viewBinding.suggestRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = suggestAdapter
        }
        // The clicked position is mapped to its adapter item, which may be null; suggestItemClick
        // handles that case.
        suggestAdapter.setOnItemClickListener { _, _, position ->
            suggestItemClick(suggestAdapter.getItem(position))
        }

    }

    private fun suggestItemClick(item: SearchSuggestGoodsBean?) {
        item?.let {
            // Nothing is posted when the item is null or no shared view model exists.
            getGoodsSearchViewModel()?.getMNotifySearchLiveData()?.value = it.name
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is tied to this fragment's lifecycle; every emission, including a repeated
        // keyword, sends a new suggest query, and restaurantId or restaurantSn may be null.
        getGoodsSearchViewModel()?.getMKeywordsLiveData()?.observe(this
        ) {
            keywords = it
            supportPresenter.queryGoodsSuggest(restaurantId, keywords, shippingType, restaurantSn)
        }
    }

    override fun updateSuggestList(data: List<SearchSuggestGoodsBean>?) {
        suggestAdapter.setNewData(data)
    }
}
