/*
 * Shows a market category's goods in a fragment, with a sub-category strip above a refreshable
 * goods list. initData reads the page model, builds a CLICK request from the selected sub-category
 * and passes it to requestMarketGoodsList. Picking another sub-category sends a new CLICK request.
 * Pull-down fetches around the first category id in the list and load-more fetches around the
 * last. Each result bound to the list is then overlaid with the current mini cart from
 * marketViewModel. Scrolling the list moves the strip to match, and item clicks go to one shared
 * click handler.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.market.classify.ktx.getSelectedSubCategoryItem
import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.market.classify.presenter.MarketGoodsListPresenter
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.OnGoodsItemViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.OnScrollCategoryChangedListener
import com.ca.jalvabex.customer.databinding.FragmentMarketGoodsListEnBinding
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshHeader
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

class MarketGoodsListEnFragment :
    MarketGoodsListBaseFragment<FragmentMarketGoodsListEnBinding, MarketGoodsListPresenter>() {
    companion object {
        /**
         * Puts the page model in the arguments under "PAGE_MODE_KEY", so any reader of these
         * arguments must use that exact key.
         */
        fun newInstance(
            manager: FragmentManager,
            pageModel: MarketGoodsListPageModel?
        ): MarketGoodsListEnFragment {
            val args = bundleOf(
                "PAGE_MODE_KEY" to pageModel
            )
            // Creating the fragment through the manager's FragmentFactory means a custom factory
            // set on that manager is used. The cast throws if that factory returns another type.
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                MarketGoodsListEnFragment::class.java.name
            ) as MarketGoodsListEnFragment
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMarketGoodsListEnBinding {
        // The view is inflated with attachToParent false, so the fragment framework adds the root
        // view itself.
        return FragmentMarketGoodsListEnBinding.inflate(getLayoutInflater(), container, false)
    }

    override fun createFactory(): IPresenter.Factory<MarketGoodsListPresenter> {
        return IPresenter.Factory { MarketGoodsListPresenter() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        pageModel?.let {
            val subCategoryBean = if (it.marketRestCategoryList != null) {
                // pageModel is read again here instead of using it, so categoryId comes from
                // a second lookup of the same model.
                it.marketRestCategoryList?.getSelectedSubCategoryItem(pageModel?.categoryId)
            } else {
                null
            }
            // The request is built even when subCategoryBean is null, which happens when
            // marketRestCategoryList is null, because getMarketGoodsListRequest is called on a
            // nullable receiver.
            val marketGoodsListRequest =
                subCategoryBean.getMarketGoodsListRequest(GoodsListLoadDataType.CLICK)
            requestMarketGoodsList(marketGoodsListRequest)
            // The strip is bound only when a category list exists, and only after the first
            // request has already been sent.
            if (it.marketRestCategoryList != null) {
                this.initSubCategoryView(it.marketRestCategoryList!!)
            }
        }
    }

    private fun initSubCategoryView(subCategoryBeanList: List<SubMarketRestCategoryItem>) {
        // Every selection in the strip sends its own CLICK request for the chosen sub-category.
        mViewBinding.marketSubCategory.bindData(subCategoryBeanList) { subCategory ->
            val marketGoodsListRequest =
                subCategory.getMarketGoodsListRequest(GoodsListLoadDataType.CLICK)
            requestMarketGoodsList(marketGoodsListRequest)
        }
    }

    override fun initGoodsListView() {
        // couldCommitOrder is true only when restaurantInfo.couldSubmitOrder is exactly true. A
        // null model, a null restaurantInfo or a null flag all give false.
        mViewBinding.marketGoodsList.initView(
            null,
            null,
            couldCommitOrder = pageModel != null && pageModel?.restaurantInfo != null && pageModel?.restaurantInfo?.couldSubmitOrder == true,
            object : OnScrollCategoryChangedListener {
                override fun onScroll(
                    recyclerView: RecyclerView?,
                    position: Int,
                    category: String?,
                    verticalOffset: Int
                ) {
                    // The strip follows the category that the list reports while it scrolls.
                    // Because toString is called on a nullable String, a null category reaches the
                    // strip as the text "null".
                    mViewBinding.marketSubCategory.moveToSelectedCategory(category.toString())
                }

            })
        mViewBinding.marketGoodsList.setOnGoodsItemViewClickListener(GoodsItemViewClickListener())
        (mViewBinding.marketRefresh.getHeader() as? CustomRefreshHeader?).createClassifyHeaderView(context = context)
        (mViewBinding.marketRefresh.getFooter() as? CustomRefreshFooter?).createClassifyFooterView(context = context)
        // With this set, the footer stays just after the last item once there is no more data.
        mViewBinding.marketRefresh.setEnableFooterFollowWhenNoMoreData(true)
        mViewBinding.marketRefresh.setRefreshListener(object : FTRefreshListener {
            override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                // Load-more extends the list downward from the last category currently shown.
                loadMoreGoodsList(mViewBinding.marketGoodsList.getLastCategoryId())
            }

            override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                // Pull-to-refresh extends the list upward from the first category currently shown.
                upFetchGoodsList(mViewBinding.marketGoodsList.getFirstCategoryId())
            }
        })
    }

    override fun goodsListViewBindData(
        categoryId: String?,
        goodsList: List<GoodsListViewTypeBean>,
        type: GoodsListLoadDataType,
        marketRefreshListener: (List<GoodsListViewTypeBean>) -> Unit
    ) {
        mViewBinding.marketGoodsList.updateGoodsListView(
            categoryId,
            goodsList,
            type,
            marketRefreshListener
        )
        // Cart quantities are applied again after every bind, so newly bound items show the latest
        // mini cart held by the shared view model.
        val shopCartItemWrapper =
            MiniShopCartBeanWrapper.create(marketViewModel.miniShopCartData.value)
        updateGoodsListByMiniShopCartBean(shopCartItemWrapper)
    }

    override fun updateGoodsListByMiniShopCartBean(data: MiniShopCartBeanWrapper) {
        mViewBinding.marketGoodsList.updateGoodsListByShopCart(data)
    }

    override fun getMarketRefreshView(): CustomRefreshLayout {
        return mViewBinding.marketRefresh
    }

    /**
     * When isExpand is true, the block is inserted at position. When it is false, the same data is
     * removed at that position, so both calls must use the same position.
     */
    override fun changeNoOnSaleTypeItem(
        data: MutableList<GoodsListViewTypeBean>,
        position: Int,
        isExpand: Boolean
    ) {
        if (isExpand) {
            mViewBinding.marketGoodsList.insertGoodsListDataWithPosition(data, position)
        } else {
            mViewBinding.marketGoodsList.removeGoodsListData(data,position)
        }
    }

    /**
     * One instance handles the calls from every item listener created in this fragment.
     */
    private val goodsViewClickListenerImpl = OnGoodsViewClickListenerImpl()

    /**
     * Turns list item callbacks into calls on the shared handler. It always passes a null view,
     * because these callbacks carry only data, position and location.
     */
    inner class GoodsItemViewClickListener : OnGoodsItemViewClickListener {
        override fun onSkipGoodsDetailActivityFromAttribute(
            context: Context?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            goodsViewClickListenerImpl.onGoodsAttributesClick(
                view = null,
                data = data,
                position = position,
                location = location
            )
        }

        override fun onSkipGoodsDetailActivity(data: GoodsDetailsBean?) {
            // This callback gives no position, so 0 and a null location are sent instead.
            goodsViewClickListenerImpl.onGoodsItemViewClick(null, data, 0, null)
        }

        override fun onAddGoodsToCart(
            context: Context?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            goodsViewClickListenerImpl.onGoodsAddClick(
                view = null,
                data = data,
                position = position,
                location
            )
        }

        override fun onReduceGoodsToCart(
            context: Context?,
            data: GoodsDetailsBean?,
            position: Int
        ) {
            goodsViewClickListenerImpl.onGoodsReduceClick(
                view = null,
                data = data,
                position = position
            )
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            goodsViewClickListenerImpl.onGoodsAppointTimeClick(data)
        }

        override fun onSkipToRankingList(styleType: String?, data: GoodsDetailsBean?) {
            goodsViewClickListenerImpl.onSkipToRankingListClick(styleType, data)
        }
    }
}
