/*
 * Shows a market goods list with a category sidebar, a single-category strip of sub-categories and
 * an expandable "more sub-categories" panel, and keeps all three in step with the list. Startup
 * asks the presenter for the category list. When the category data arrives through
 * updateCategoryView, the converted list is stored in pageModel, goods for the selected
 * sub-category are requested and the sidebar is bound. Every click on the sidebar, strip or panel,
 * and every fragment result under "MARKET_RESTAURANT", becomes a requestMarketGoodsList call with
 * the CLICK type. Loaded goods come back through goodsListViewBindData. Restaurant, cart and
 * shipping values live in the shared pageModel, and cart and countdown data live in
 * marketViewModel.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.toInt2

import com.ca.jalvabex.android.restaurant.market.views.MarketMoreSubCategoryChListener
import com.ca.jalvabex.android.restaurant.market.views.MarketSingleCategoryChListener
import com.ca.jalvabex.android.restaurant.market.views.MarketSingleCategoryChModule
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.ktx.convertSubMarketRestCategoryList
import com.ca.jalvabex.customer.app.market.classify.ktx.getMarketGoodsListRequest
import com.ca.jalvabex.customer.app.market.classify.ktx.getSelectedSubCategoryItem
import com.ca.jalvabex.customer.app.market.classify.ktx.getSubCategoryList
import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.market.classify.presenter.MarketGoodsListChPresenter
import com.ca.jalvabex.customer.app.market.home.model.MarketRestaurantInfoBean
import com.ca.jalvabex.customer.app.p_goods.common.extension.updateVisibleCountdown
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.databinding.FragmentMarketGoodsListChBinding
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshHeader
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

class MarketGoodsListChFragment :
    MarketGoodsListBaseFragment<FragmentMarketGoodsListChBinding, MarketGoodsListChPresenter>(),
    MarketGoodsListChIView {

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMarketGoodsListChBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentMarketGoodsListChBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Each call of the factory builds a new presenter with no arguments.
     */
    override fun createFactory(): IPresenter.Factory<MarketGoodsListChPresenter> =
        IPresenter.Factory { MarketGoodsListChPresenter() }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // A sub-category tap in the strip loads that sub-category's goods, and the "more" tap
        // opens the panel with the full sub-category list handed over by the strip.
        viewBinding.vMarketSingleCategory.setMarketSingleCategoryChListener(object :
            MarketSingleCategoryChListener {
            override fun onSubCategoryItemClick(subCategoryItem: SubMarketRestCategoryItem) {
                val marketGoodsListRequest = subCategoryItem.getMarketGoodsListRequest(
                    GoodsListLoadDataType.CLICK
                )
                requestMarketGoodsList(marketGoodsListRequest)
            }

            override fun onMoreCategoryClick(subCategoryList: List<SubMarketRestCategoryItem>) {
                showMoreSubCategoryView(subCategoryList)
            }
        })
        // A tap in the panel sends the same CLICK request; the panel is hidden again in
        // goodsListViewBindData once the goods are bound.
        viewBinding.vMarketMoreSubCategory.setMarketMoreSubCategoryChListener(object :
            MarketMoreSubCategoryChListener {
            override fun onSubCategoryItemClick(subCategoryItem: SubMarketRestCategoryItem) {
                val marketGoodsListRequest = subCategoryItem.getMarketGoodsListRequest(
                    GoodsListLoadDataType.CLICK
                )
                requestMarketGoodsList(marketGoodsListRequest)
            }

        })
    }

    override fun initViewModule() {
        super.initViewModule()
        // The fragment is the lifecycle owner, so each countdown value is pushed into the goods
        // currently held by the list only while the fragment is active.
        marketViewModel.goodsSkillTimeData.observe(this) {
            updateVisibleCountdown(viewBinding.marketGoodsList.getGoodsListData(),
                viewBinding.marketGoodsList, it
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the presenter is null, no category request is sent, but the fragment result listener
        // is still registered.
        supportPresenter?.requestMarketCategoryList(pageModel)
        monitorListener()
    }

    override fun initGoodsListView() {
        // The callback reports the category and sub-category now in view while scrolling, so the
        // sidebar selection and the strip follow the list.
        this.mViewBinding.marketGoodsList.initView(
            isCouldCommitOrder(),
            { categoryId, subCategoryId ->
                this.mViewBinding.marketSubCategory.moveToSelectedCategory(categoryId.toString())
                updateSingleCategoryView(categoryId, subCategoryId)
            }
        )
        this.mViewBinding.marketGoodsList.setOnGoodsViewClickListener(OnGoodsViewClickListenerImpl())
        (this.mViewBinding.marketRefresh.getHeader() as? CustomRefreshHeader).createClassifyHeaderView(context)
        (this.mViewBinding.marketRefresh.getFooter() as? CustomRefreshFooter).createClassifyFooterView(context)
        // 关闭上拉加载没有更多时自动缩回机制
        this.mViewBinding.marketRefresh.setEnableFooterFollowWhenNoMoreData(false)
        // A pull at the top passes the id of the first category in the list to upFetchGoodsList,
        // and load-more passes the id of the last one to loadMoreGoodsList.
        this.mViewBinding.marketRefresh.setRefreshListener(object :
            FTRefreshListener {
            override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                this@MarketGoodsListChFragment.loadMoreGoodsList(this@MarketGoodsListChFragment.mViewBinding.marketGoodsList.getLastCategoryId())
            }

            override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                this@MarketGoodsListChFragment.upFetchGoodsList(this@MarketGoodsListChFragment.mViewBinding.marketGoodsList.getFirstCategoryId())
            }

        })
    }

    /**
     * The same cart data updates both the goods rows and the per-category numbers in the sidebar.
     */
    override fun updateGoodsListByMiniShopCartBean(data: MiniShopCartBeanWrapper) {
        this.mViewBinding.marketGoodsList.updateGoodsListByShopCart(data)
        this.mViewBinding.marketSubCategory.updateCategoryNumberByShopCart(data.miniShopCartBean)
    }

    override fun goodsListViewBindData(
        categoryId: String?,
        goodsList: List<GoodsListViewTypeBean>,
        type: GoodsListLoadDataType,
        marketRefreshListener: (List<GoodsListViewTypeBean>) -> Unit
    ) {
        this.mViewBinding.marketGoodsList.updateGoodsListView(
            categoryId,
            goodsList,
            type,
            marketRefreshListener
        )
        // After new rows are bound, the current cart value is applied again so that the quantities
        // in freshly loaded rows match the cart.
        MiniShopCartBeanWrapper.create(marketViewModel.miniShopCartData.value as MiniShopCartBean?).let { data ->
            this.mViewBinding.marketGoodsList.updateGoodsListByShopCart(data)
        }
        viewBinding.vMarketMoreSubCategory.isVisible = false
    }

    override fun updateEnableRefresh(isUpFetchEnable: Boolean) {
        // Nested scrolling is the inverse of the flag, so the list stops passing scroll to nested
        // parents while up-fetch is enabled.
        this.mViewBinding.marketGoodsList.setIsNestedScrollingEnabled(!isUpFetchEnable)
    }

    override fun getMarketRefreshView(): CustomRefreshLayout {
        return this.mViewBinding.marketRefresh
    }

    override fun changeNoOnSaleTypeItem(
        data: MutableList<GoodsListViewTypeBean>,
        position: Int,
        isExpand: Boolean
    ) {
        // Expanding inserts the given items at the position, and collapsing removes those items
        // from the same position.
        if (isExpand) {
            this.mViewBinding.marketGoodsList.insertGoodsListDataWithPosition(data, position)
        } else {
            this.mViewBinding.marketGoodsList.removeGoodsListData(data, position)
        }
    }

    override fun updateCategoryView(categoryBean: MarketRestCategoriesBean) {
        updatePageModule(categoryBean)
        // Null entries are dropped, and a null category list becomes empty but still goes through
        // conversion and the goods request.
        val subCategoriesList = categoryBean.categories?.filterNotNull() ?: emptyList()
        val convertSubMarketRestCategoryList =
            subCategoriesList.convertSubMarketRestCategoryList()
        // The converted list is stored before the selection is looked up, so pageModel already
        // holds it when the request is built.
        pageModel?.let {
            it.marketRestCategoryList = convertSubMarketRestCategoryList
        }
        val selectedSubCategoryItem =
            convertSubMarketRestCategoryList.getSelectedSubCategoryItem(pageModel?.categoryId)
        val marketGoodsListRequest = selectedSubCategoryItem.getMarketGoodsListRequest(
            GoodsListLoadDataType.CLICK
        )
        // Goods are requested before the sidebar is bound, and cart numbers are applied last, once
        // the sidebar has its categories.
        requestMarketGoodsList(marketGoodsListRequest)
        initCategoryView(subCategoriesList)

        this.mViewBinding.marketSubCategory.updateCategoryNumberByShopCart(
            marketViewModel.miniShopCartData.value as MiniShopCartBean?
        )
    }

    override fun showEmptyView() {
        // All children of the root are replaced, so the list and the category views are detached
        // until the layout is inflated again.
        viewBinding.root.removeAllViews()
        viewBinding.root.addView(getEmptyView())
    }

    override fun changeToPackUpState() {
        // Only when the page model carries a goods id is the app bar collapsed and the list
        // scrolled with the key "-4".
        if (pageModel?.goodId.isNotNullOrEmptyOrBlank()) {
            marketViewModel.appBarUnfold(false)
            this.mViewBinding.marketGoodsList.smoothToPosition("-4")
        }
    }

    override fun updateIsJustWatchedState() {
        marketViewModel.updateIsJustWatchedData(false)
    }

    @Suppress("DEPRECATION")
    private fun monitorListener(){
        // The bundle may hold a category, restaurant info, both or neither, and each part is
        // handled only when present.
        parentFragmentManager.setFragmentResultListener("MARKET_RESTAURANT",this){
                    _: String,
                    bundle: Bundle,
            ->
            val categoryBean = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("CATEGORY_DATA", MarketRestCategoryItem::class.java)
            } else {
                bundle.getParcelable("CATEGORY_DATA") as MarketRestCategoryItem?
            }
            categoryBean?.apply {
                this@MarketGoodsListChFragment.requestMarketGoodsList(
                    getMarketGoodsListRequest(this@MarketGoodsListChFragment.pageModel, GoodsListLoadDataType.CLICK), true
                )
                // The sidebar moves only for a non-blank id, which also keeps the !! below from
                // failing on null.
                if (this.id.isNotNullOrEmptyOrBlank()) {
                    this@MarketGoodsListChFragment.mViewBinding.marketSubCategory.moveToSelectedCategory(
                        this.id!!
                    )
                }
                // The strip is updated even when the id is null.
                updateSingleCategoryView(this.id, this.firstSubCategoryId)
            }

            val restaurantInfo = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("RESTAURANT_INFO", MarketRestaurantInfoBean::class.java)
            } else {
                bundle.getParcelable("RESTAURANT_INFO") as MarketRestaurantInfoBean?
            }
            restaurantInfo?.apply {
                this@MarketGoodsListChFragment.updateRestaurantInfo(this)
            }

        }
    }

    /**
     * Fields are copied into the existing restaurantInfo, so if it is null nothing is copied, yet
     * shippingType is still set, falling back to 1 when data.shippingType is null.
     */
    private fun updateRestaurantInfo(data: MarketRestaurantInfoBean){
        this.pageModel?.restaurantInfo?.apply {
            this.restaurantId = data.restaurantId
            this.cartId = data.cartId
            this.sn = data.sn
            // Without nested restaurant info, couldSubmitOrder defaults to true.
            this.couldSubmitOrder = data.restaurantInfo?.couldCommitOrder(data.shippingType)?:true
            this.commitOrderToast = data.restaurantInfo?.getCommitOrderToast(data.shippingType)
        }
        this.pageModel?.shippingType = data.shippingType?:1
        // Only a false value reaches the list; a true result never re-enables ordering there.
        if(!(pageModel?.restaurantInfo?.couldSubmitOrder?:true)){
            this.mViewBinding.marketGoodsList.updateCouldCommitOrderState(false)
        }
    }

    /**
     * Restaurant id, cart id and sn are taken from the category response, and shippingType goes
     * through toInt2 with 1 as its argument.
     */
    private fun updatePageModule(categoryBean: MarketRestCategoriesBean) {
        pageModel?.restaurantInfo?.let {
            it.restaurantId = categoryBean.shopId
            it.cartId = categoryBean.cartId
            it.sn = categoryBean.sn
        }
        pageModel?.shippingType = categoryBean.shippingType.toInt2(1)
    }

    /**
     * The panel receives the list passed from the strip unchanged.
     */
    private fun showMoreSubCategoryView(subCategoryList: List<SubMarketRestCategoryItem>) {
        viewBinding.vMarketMoreSubCategory.updateViewWithData(subCategoryList)
    }

    /**
     * The sidebar is bound with the page's initial category id, and each sidebar tap both requests
     * goods and resets the strip.
     */
    private fun initCategoryView(categoryList: List<MarketRestCategoryItem>) {
        mViewBinding.marketSubCategory.bindData(
            pageModel?.categoryId,
            categoryList
        ) { categoryItemBean ->
            requestMarketGoodsList(
                categoryItemBean.getMarketGoodsListRequest(
                    pageModel, GoodsListLoadDataType.CLICK
                ), true
            )
            // The first non-null sub-category item becomes the strip's selection, or null if the
            // category has no items.
            val subCategoryId = categoryItemBean?.items?.filterNotNull()?.firstOrNull()?.id
            updateSingleCategoryView(categoryItemBean?.id, subCategoryId)
        }
    }

    /**
     * A new category rebuilds the strip from the sidebar's list of sub-categories. The same
     * category with a different sub-category only moves the selection, and identical ids leave the
     * strip unchanged.
     */
    private fun updateSingleCategoryView(categoryId: String?, subCategoryId: String?) {
        if (viewBinding.vMarketSingleCategory.currentCategoryId != categoryId) {
            val categoryList =
                mViewBinding.marketSubCategory.getCategoryList().getSubCategoryList(categoryId)
            viewBinding.vMarketSingleCategory.updateViewWithData(
                MarketSingleCategoryChModule(categoryId, categoryList)
            )
        } else if (viewBinding.vMarketSingleCategory.currentSubCategoryId != subCategoryId) {
            viewBinding.vMarketSingleCategory.updateSelectedSubCategory(subCategoryId)
        }
    }

    /**
     * The error page shows a network-error message and icon with no confirm button, centered
     * within the root.
     */
    private fun getEmptyView(): View {
        val emptyView = BlankPageView.Builder()
            .setContent(mContext.resources.getString(R.string.market_networkError))
            .isShowSureBtn(false)
            .setIcon(R.drawable.common_server_error_icon)
            .build(mContext)
        emptyView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        return emptyView
    }

    companion object {
        /**
         * The page model goes into the arguments under "PAGE_MODE_KEY". The fragment is created
         * through the manager's fragmentFactory and cast to this class.
         */
        fun newInstance(
            manager: FragmentManager,
            pageModel: MarketGoodsListPageModel?
        ): MarketGoodsListChFragment {
            val bundle = bundleOf(
                "PAGE_MODE_KEY" to pageModel
            )
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                MarketGoodsListChFragment::class.java.name
            ).apply {
                arguments = bundle
            } as MarketGoodsListChFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list's own cleanup runs after the base class has finished destroying the fragment.
        this.mViewBinding.marketGoodsList.onDestroy()
    }


}
