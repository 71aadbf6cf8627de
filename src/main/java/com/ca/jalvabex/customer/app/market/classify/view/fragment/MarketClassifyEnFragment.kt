/*
 * Hosts a category indicator above a container of goods-list child fragments, on top of
 * MarketClassifyBaseFragment. It supplies the binding, the container id and a
 * MarketGoodsListEnFragment factory. When category data arrives, updateCategoryView first writes
 * shop, cart and shipping values into pageModel, then binds the indicator and routes its clicks
 * and popup choices to attachFragment. A fragment-result listener does the same for items sent by
 * other fragments. The shared marketViewModel folds the app bar and resets the just-watched
 * filter.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.ktx.convertToCategoryList
import com.ca.jalvabex.customer.app.market.classify.ktx.getAllCategoryList
import com.ca.jalvabex.customer.app.market.classify.ktx.getMarketRestCategoryItem
import com.ca.jalvabex.customer.app.market.classify.module.MarketClassifyPageModel
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketMagicIndicatorListener
import com.ca.jalvabex.customer.databinding.FragmentMarketClassifyEnBinding
import com.ca.jalvabex.customer.widget.popupwindow.GoodsClassifyPopupWindow
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

class MarketClassifyEnFragment :
    MarketClassifyBaseFragment<FragmentMarketClassifyEnBinding>() {

    companion object {

        fun newInstance(
            manager: FragmentManager,
            pageModel: MarketClassifyPageModel
        ): MarketClassifyEnFragment {
            // Built through the manager's fragmentFactory so that any factory installed on the
            // manager is used; the page model travels in the arguments under "PAGE_MODE_KEY".
            return manager.fragmentFactory
                .instantiate(
                    ClassLoader.getSystemClassLoader(),
                    MarketClassifyEnFragment::class.java.name
                )
                .apply {
                    arguments = bundleOf(
                        "PAGE_MODE_KEY" to pageModel
                    )
                } as MarketClassifyEnFragment
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMarketClassifyEnBinding {
        return FragmentMarketClassifyEnBinding.inflate(layoutInflater, container, false)
    }

    override val markerContainerId: Int
        get() = R.id.market_goods_list_container

    /**
     * The child's page model comes from getMarketGoodsListPageModel for the given sub-category,
     * which may be null.
     */
    override fun initGoodsListFragment(subCategoryBean: MarketRestCategoryItem?): Fragment {
        val pageModel = getMarketGoodsListPageModel(subCategoryBean)
        return MarketGoodsListEnFragment.newInstance(childFragmentManager, pageModel)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Base setup runs before the result listener is registered.
        super.initData(savedInstanceState)
        monitorListener()
    }

    /**
     * 监听传递过来的分类数据，粘性指示器联动
     */
    private fun monitorListener() {
        // With this fragment as lifecycle owner, results under "MARKET_RESTAURANT" are delivered
        // only while it is started, and the listener is dropped when it is destroyed; a bundle
        // without a parcelable "CATEGORY_DATA" is ignored.
        parentFragmentManager.setFragmentResultListener(
            "MARKET_RESTAURANT",
            this
        ) { _, bundle ->
            val categoryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the typed getParcelable overload; older releases fall back
                // to the untyped one.
                bundle.getParcelable("CATEGORY_DATA", MarketRestCategoryItem::class.java)
            } else {
                bundle.getParcelable<MarketRestCategoryItem>("CATEGORY_DATA")
            }
            categoryItem?.let {
                // The indicator moves first, then the matching goods list is attached, so both
                // show the same category.
                mViewBinding.marketCategoryView.moveToCategoryPosition(categoryItem.id)
                attachFragment(categoryItem)
            }

        }
    }

    /**
     * 更新CategoryView
     */
    override fun updateCategoryView(categoryBean: MarketRestCategoriesBean) {
        // pageModel is refreshed before binding, so later requests carry the new shop id, cart id
        // and shipping type.
        updatePageModule(categoryBean)
        val categories = categoryBean.categories?.filterNotNull()
        // showCategories only acts as a gate: if getAllCategoryList returns null, nothing is bound
        // and the empty view keeps its state. The indicator itself receives the whole filtered
        // categories list.
        val showCategories = categories.getAllCategoryList(pageModel?.selectedCategoryId)
        if (showCategories != null) {
            with(mViewBinding.marketCategoryView) {
                updateViewWithData(categories)
                // Replaces any earlier listener each time new category data is bound.
                setMarketMagicIndicatorListener(object : MarketMagicIndicatorListener {
                    override fun onClickCategoryItem(data: MarketRestCategoryItem) {
                        marketViewModel.appBarUnfold(false)
                        attachFragment(data)
                    }

                    override fun onMoreCategoryClick(
                        data: List<MarketRestCategoryItem>?,
                        categoryId: String?
                    ) {
                        // The popup lists all categories; its callback gets the chosen id, which
                        // moves the indicator and is resolved back to an item before attaching.
                        GoodsClassifyPopupWindow(context).showPopupWindow(
                            mViewBinding.marketCategoryView,
                            data.convertToCategoryList(),
                            categoryId
                        ) {
                            marketViewModel.appBarUnfold(false)
                            mViewBinding.marketCategoryView.moveToCategoryPosition(it)
                            attachFragment(data.getMarketRestCategoryItem(it))
                        }
                    }
                })

            }
            mViewBinding.emptyView.isVisible = false
        }
    }

    /**
     * Shop fields are copied only when restaurantInfo exists. shippingType is converted with
     * toInt2, given 1.
     */
    private fun updatePageModule(categoryBean: MarketRestCategoriesBean) {
        pageModel?.apply {
            restaurantInfo?.apply {
                restaurantId = categoryBean.shopId
                cartId = categoryBean.cartId
                sn = categoryBean.sn
            }
            shippingType = categoryBean.shippingType.toInt2(1)
        }
    }

    override fun changeToPackUpState() {
        // The app bar folds only when the page was opened for a specific goodId.
        if (pageModel?.goodId.isNotNullOrEmptyOrBlank()) {
            marketViewModel.appBarUnfold(false)
        }
    }

    override fun showEmptyView() {
        with(mViewBinding.emptyView) {
            // Each call appends a fresh presenter-made empty view that fills the container, placed
            // 150 dp below the top.
            isVisible = true
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.topMargin = 150.dp2px()
            addView(supportPresenter.getEmptyView(requireContext()), params)
        }
    }

    override fun updateIsJustWatchedState() {
        // Clears the just-watched flag in the shared view model.
        marketViewModel.updateIsJustWatchedData(false)
    }
}
