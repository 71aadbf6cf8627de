/*
 * Shows the goods search results in a list that is filled by a presenter and restarted whenever
 * the activity-scoped view model reports a new keyword. A keyword change calls the presenter's
 * queryGoodsList with the category and selected filters from pageModule, and the result comes back
 * through loadGoodsDataComplete, which replaces the list. Scrolling to the footer calls
 * loadMoreGoodList, and that result comes back through loadMoreGoodsDataComplete, which appends.
 * Both completions set the footer's load-more state through setRefreshLayoutLoadMoreStatus, and
 * item clicks open app links through LinkSkipActivityManager.
 */
package com.ca.jalvabex.customer.app.p_goods.search.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsTrackUtils
import com.ca.jalvabex.customer.app.p_goods.common.extension.getFilterSelectedData
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.app.p_goods.search.FanDealsGoodsSearchResultContact
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchUIModuleBean
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsSearchResultModule
import com.ca.jalvabex.customer.app.p_goods.search.observer.FanDealsGoodsSearchViewModel
import com.ca.jalvabex.customer.app.p_goods.search.presenter.FanDealsGoodsSearchResultPresenter
import com.ca.jalvabex.customer.app.p_goods.search.view.adapter.FanDealsGoodsSearchAdapter
import com.ca.jalvabex.customer.app.p_goods.search.view.adapter.FanDealsGoodsSearchClickCallback
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.FanDealsFragmentGoodsSearchResultLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

internal class FanDealsSearchResultFragment :
    KTXSupportBaseFragment<FanDealsFragmentGoodsSearchResultLayoutBinding, FanDealsGoodsSearchResultPresenter>(),
    FanDealsGoodsSearchResultContact.View {

    companion object {
        /**
         * Argument key shared by newInstance, which writes the module, and the pageModule
         * delegate, which reads it back.
         */
        private const val DATA_MODULE = "DATA_MODULE"
        /**
         * Builds the fragment through the manager's fragment factory rather than a constructor
         * call, then attaches the module as arguments; a null module is stored as null and every
         * later query then sends null category and filters.
         */
        fun newInstance(manager: FragmentManager, fragmentModule: FanDealsSearchResultModule?): FanDealsSearchResultFragment {
            val args = bundleOf(
                DATA_MODULE to fragmentModule
            )
            val fragment =
                manager.fragmentFactory.instantiate(
                    (ClassLoader.getSystemClassLoader()), FanDealsSearchResultFragment::class.java.name
                )
            fragment.arguments = args
            return fragment as FanDealsSearchResultFragment
        }
    }

    /**
     * Lazy, so one adapter lives as long as the fragment object and outlasts view recreation;
     * onDestroyView only detaches it from the list.
     */
    private val searchAdapter: FanDealsGoodsSearchAdapter by lazy { FanDealsGoodsSearchAdapter() }
    private var pageModule: FanDealsSearchResultModule? by IntentParcelableProperty(DATA_MODULE)
    /**
     * Assigned in initViewModule during initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FanDealsGoodsSearchViewModel


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FanDealsFragmentGoodsSearchResultLayoutBinding {
        // Not attached to the container here because the fragment manager adds the returned root
        // view itself.
        return FanDealsFragmentGoodsSearchResultLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<FanDealsGoodsSearchResultPresenter> =
        IPresenter.Factory { FanDealsGoodsSearchResultPresenter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initViewModule()
        initRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun loadGoodsDataComplete(
        keyword: String?,
        bean: FanDealsGoodsSearchGoodsListBean?
    ) {
        // takeIf maps an empty list to null, so both a null bean and a bean with zero items fall
        // through to setEmptyView.
        val data = bean?.data?.takeIf { it.isNotEmpty() }
        if (data != null) {
            searchAdapter.setNewData(data)
            // A new result set replaces the old one, so the list returns to the top instead of
            // keeping the previous scroll offset.
            viewBinding.rvSearchGoodsList.scrollToPosition(0)
            // the keyword is only saved when the first item's type is 0 or 4
            val dataValid =
                data[0].type == 0
                        || data[0].type == 4
            if (keyword.isNotNullOrEmptyOrBlank() && dataValid) {
                // The !! relies on the isNotNullOrEmptyOrBlank check above having ruled out null.
                viewModel.saveKeyWordObservable(keyword!!)
            }
            // A null hasNext counts as false, so the footer reports no more data.
            setRefreshLayoutLoadMoreStatus(bean.hasNext == true)
        } else {
            setEmptyView()
        }
    }

    override fun loadMoreGoodsDataComplete(
        hasNext: Boolean?,
        goodsList: List<FanDealsGoodsSearchUIModuleBean>?
    ) {
        // A null list appends nothing, and the load-more state is still updated below.
        goodsList?.let {
            searchAdapter.appendData(it)
        }
        // For example, hasNext true with an empty list yields false, so the footer stops asking
        // for more instead of paging through empty pages.
        val isCanLoadMore = hasNext == true && goodsList?.isNotEmpty() == true
        setRefreshLayoutLoadMoreStatus(isCanLoadMore)
    }

    private fun initViewModule() {
        // Scoped to the hosting activity, so the same instance is shared with anything else that
        // asks this activity for it; requireActivity throws if the fragment is detached.
        viewModel = ViewModelProvider(requireActivity()).get(FanDealsGoodsSearchViewModel::class.java)
        viewModel.changeKeyWordObserver(this) {
            // Load-more is switched back on before the new query because an earlier result may
            // have marked the footer as having no more data.
            viewBinding.crSearchGoodsList.enableLoadMore(true)
            val categoryId = pageModule?.categoryFilterType
            val filterList = pageModule?.filterList?.getFilterSelectedData()
            this@FanDealsSearchResultFragment.supportPresenter.queryGoodsList(
                mKeyword = it,
                categoryFilterType = categoryId,
                filterList = filterList
            )
        }

    }

    private fun initRecyclerView() {
        val rvSearchGoodsList = viewBinding.rvSearchGoodsList

        val layoutManager = LinearLayoutManager(rvSearchGoodsList.context)
        rvSearchGoodsList.layoutManager = layoutManager
        rvSearchGoodsList.adapter = searchAdapter
        searchAdapter.setRecyclerView(rvSearchGoodsList)
        searchAdapter.setOnItemClickListener(FanDealsSearchResultClickCallbackImpl())
        rvSearchGoodsList.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The offset depends on the next item's type, so each decoration pass reads the
                // adapter's current data rather than a cached copy.
                val currentPosition = parent.getChildLayoutPosition(view)
                val adapterData = searchAdapter.getAdapterData()
                if (adapterData.checkPosition(currentPosition)
                    && (adapterData[currentPosition].isGoodType() || adapterData[currentPosition].isSeckillType())
                ) {
                    // Worked case: a goods item followed by a title gets 12dp on each side and 0dp
                    // below, and a goods item followed by another goods item gets 16dp below;
                    // items of other types get no offsets.
                    outRect.left = 12.dp2px()
                    outRect.right = 12.dp2px()
                    if (adapterData.checkPosition(currentPosition + 1)
                        && adapterData[currentPosition + 1].isTitleType()
                    ) {
                        outRect.bottom = 0.dp2px()
                        return
                    }
                    outRect.bottom = 16.dp2px()
                }
            }
        })

        val crSearchGoodsList = viewBinding.crSearchGoodsList
        (crSearchGoodsList.getFooter() as? CustomRefreshFooter)?.let {
            it.setItemBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_FFFFFF))
        }
        crSearchGoodsList.enableLoadMore(true)
        crSearchGoodsList.setRefreshListener(object : FTRefreshListener {
            override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                //不需要
            }

            // Uses the same category and filter source as the keyword query, but passes no
            // keyword.
            override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                val categoryId = pageModule?.categoryFilterType
                val filterList = pageModule?.filterList?.getFilterSelectedData()
                supportPresenter.loadMoreGoodList(
                    categoryFilterType = categoryId,
                    filterList = filterList
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter cancels its seckill countdowns, which would outlive the page.
        viewBinding.rvSearchGoodsList.adapter = null
    }

    private fun setRefreshLayoutLoadMoreStatus(isCanLoadMore: Boolean) {
        // Load-more is enabled first, and then the footer is told whether more data exists; for
        // example, isCanLoadMore true gives noMoreData false, so the next scroll to the bottom
        // loads again.
        viewBinding.crSearchGoodsList.enableLoadMore(true)
        viewBinding.crSearchGoodsList.loadMoreFinish(
            noMoreData = !isCanLoadMore
        )
    }


    private fun setEmptyView() {

    }


    private fun startToRestaurantActivity(data: ProductListBean?) {
        // Clicks on closed products are ignored, so no navigation happens.
        if (data?.isClose == true) {
            return
        }
        // When data is null, a null link is passed on.
        LinkSkipActivityManager.skipActivity(requireContext(), data?.jumpAppLink)
    }

    private fun startGoodsDetail(goodsDetail: GoodsDetailsBean?, autoBuy: Boolean? = false) {
        LinkSkipActivityManager.skipActivity(requireContext(), goodsDetail?.jumpAppLink)
    }

    private fun checkActivityFinish(): Boolean {
        // Returns false when the fragment is not attached, because activity is then null.
        return activity?.isFinishing ?: false
    }

    /**
     * On login success the list is queried again with the current category and filters; no keyword
     * argument is given, so queryGoodsList's own default for mKeyword applies.
     */
    private var loginCallback: FTLoginResultObserver = object : FTLoginResultObserver {
        override fun loginSuccess() {
            val categoryId = pageModule?.categoryFilterType
            val filterList = pageModule?.filterList?.getFilterSelectedData()
            this@FanDealsSearchResultFragment.supportPresenter.queryGoodsList(
                categoryFilterType = categoryId,
                filterList = filterList
            )
        }

        override fun loginCancel() {
        }
    }

    /**
     * Declared inner so that the clicks can reach this fragment's private navigation helpers.
     */
    private inner class FanDealsSearchResultClickCallbackImpl : FanDealsGoodsSearchClickCallback {
        override fun onSeckillItemClicked(data: ProductListBean?) {
            startToRestaurantActivity(data)
        }

        override fun onGoodsItemClicked(
            goodsDetail: GoodsDetailsBean?,
            autoBuy: Boolean,
            goodType: Int
        ) {
            startGoodsDetail(goodsDetail, autoBuy)
            // Tracking runs after navigation starts and sends the goods type as a string.
            FanDealsGoodsTrackUtils.fanDealsRelatedStoresTracker(goodType.toString())
        }
    }
}
