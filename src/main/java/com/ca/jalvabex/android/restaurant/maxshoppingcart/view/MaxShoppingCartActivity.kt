/*
 * Shows the user's saved shopping carts, one entry per cart, above a two-column recommendation
 * feed, all in one RecyclerView built from a ConcatAdapter. initView sets up the toolbar,
 * skeleton, list and checkout delegate, and initData asks the presenter for the carts and the
 * first recommendation page in one request. The presenter answers through the View callbacks: a
 * cart list, an empty page or an error page, and later recommendation pages with their load state.
 * Deleting, clearing and returning to the screen all go back through the presenter and come back
 * as a refreshed cart list. The hasLoadedOnce and isLoading flags decide whether onResume may
 * start such a refresh.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MaxShoppingCartActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.adapter.FullSpanTrailingLoadStateAdapter
import ca.jalvabex.common.ui.widgets.CommonBlankPlaceHolderView

import com.ca.jalvabex.android.restaurant.maxshoppingcart.MaxShoppingCartContact
import com.ca.jalvabex.android.restaurant.maxshoppingcart.MaxShoppingCartEventTracker
import com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter.MaxShoppingCartAdapter
import com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter.MaxShoppingCartAdapterListener
import com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter.MaxShoppingCartEmptyViewAdapter
import com.ca.jalvabex.android.restaurant.maxshoppingcart.presenter.MaxShoppingCartPresenter
import com.ca.jalvabex.android.restaurant.search.RecommendDiversionWaterfallItemDecoration
import com.ca.jalvabex.android.restaurant.search.adapter.OnRecommendItemClickListener
import com.ca.jalvabex.android.restaurant.search.adapter.RecommendResultListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.RecommendSource
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.RecommendDiversionListAndMaxShoppingCartModule
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel
import com.ca.jalvabex.model.order.create.SubmitOrderInterface2
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean
import com.ca.jalvabex.spi.ServiceRegistry
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jalvabex.utils.phone.ScreenUtil
import com.lxj.xpopup.core.BasePopupView

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * Implements MaxShoppingCartContact.View, and the base class holds the presenter made by
 * createFactory as supportPresenter.
 */
class MaxShoppingCartActivity :
    KTXSupportBaseActivity<MaxShoppingCartActivityLayoutBinding, MaxShoppingCartPresenter>(),
    MaxShoppingCartContact.View {

    /**
     * Chains the cart helper's adapter ahead of the recommendation helper's adapter, and is
     * assigned once in initRecyclerView.
     */
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Wraps the cart adapter, and the empty-state adapter is inserted before it and removed again
     * through this helper.
     */
    private var maxShoppingCartAdapterHelper: QuickAdapterHelper? = null
    /**
     * Wraps the recommendation adapter together with its trailing load-more footer.
     */
    private var lisAdapterHelper: QuickAdapterHelper? = null
    /**
     * Set to null after the first hide, so later calls to hideSkeletonView do nothing.
     */
    private var skeletonView: SkeletonScreen? = null
    /**
     * Stays null when no FeatureMainProvider is registered, and then a checkout tap only sends its
     * tracking event.
     */
    private var submitDelegate: SubmitOrderInterface2? = null
    private val maxShoppingCartAdapter: MaxShoppingCartAdapter by lazy { MaxShoppingCartAdapter() }
    private val listAdapter: RecommendResultListAdapter by lazy {
        RecommendResultListAdapter(RecommendSource.MAX_SHOPPING_CART)
    }
    /**
     * The same lazily built instance is both added and removed, so removeAdapter finds the one
     * that addBeforeAdapter inserted.
     */
    private val emptyViewAdapter: MaxShoppingCartEmptyViewAdapter by lazy {
        MaxShoppingCartEmptyViewAdapter(emptyView)
    }
    private val maxShoppingCartAdapterListener = IMaxShoppingCartAdapterListener()

    /**
     * hasLoadedOnce becomes true on the first result of any kind: a list, the empty page or the
     * error page.
     */
    private var hasLoadedOnce = false
    /**
     * Starts as true so the onResume that follows creation does not refresh while the first query
     * from initData is still pending, and each of the three result paths sets it back to false.
     */
    private var isLoading = true

    override fun createViewBinding(): MaxShoppingCartActivityLayoutBinding {
        return MaxShoppingCartActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory() = IPresenter.Factory {
        MaxShoppingCartPresenter()
    }

    /**
     * The skeleton is bound before the list is set up, so it covers the screen until the first
     * result hides it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleView()
        initSkeletonScreen()
        initRecyclerView()
        initSubmitOrderDelegate()
        MaxShoppingCartEventTracker.sendMaxShoppingCartPageViewEvent()
    }

    override fun initData(savedInstanceState: Bundle?) {
        isLoading = true
        // The error page's retry button calls this same query with true.
        supportPresenter.queryRecommendDiversionListAndMaxShoppingCart(false)
    }

    private fun initSubmitOrderDelegate() {
        // Takes the first registered provider, if any.
        val provider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
        submitDelegate = provider?.initSubmitOrderDelegate(this)
    }

    private fun initTitleView() {
        with(mViewBinding.toolbarMaxCart) {
            // The right action clears every cart after confirmation, and it stays hidden until a
            // non-empty cart list arrives.
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {
                    clearMaxCart()
                }
            })
            setRightLayoutVisible(false)
        }
        with(mViewBinding.ivToTop) {
            // The button hides itself at once, and IOnScrollListener shows it again while the
            // scroll offset exceeds one screen height.
            onNoDoubleClickListener {
                mViewBinding.ivToTop.visibility = View.GONE
                scrollToTop()
            }
        }

    }

    private fun initRecyclerView() {
        initMaxShoppingCartAdapter()
        initListAdapter()
        // With isolated view types each child adapter keeps its own view-type space, so equal type
        // numbers from the cart and recommendation adapters do not share view holders.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)   // view type不复用
            .build()
        // Cart rows come first and recommendations follow them.
        concatAdapter = ConcatAdapter(config, maxShoppingCartAdapterHelper?.adapter, lisAdapterHelper?.adapter)
        with(mViewBinding.rlMaxShoppingCart) {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns
            // after they are laid out.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Setting the animator to null removes all item animations, so the line above only
            // changes an animator that is then dropped.
            itemAnimator = null
            addItemDecoration(RecommendDiversionWaterfallItemDecoration())
            adapter = concatAdapter
            addOnScrollListener(IOnScrollListener())
        }
    }

    private fun initMaxShoppingCartAdapter() {
        maxShoppingCartAdapter.setMaxShoppingCartAdapterListener(maxShoppingCartAdapterListener)
        maxShoppingCartAdapter.isStateViewEnable = true
        // Any change in the cart adapter scrolls the whole list back to the top, whether from a
        // refresh on resume, a deletion or a clear.
        maxShoppingCartAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                scrollToTop()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                scrollToTop()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                scrollToTop()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                scrollToTop()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                scrollToTop()
            }
        })
        // The range check ignores clicks whose position is no longer in the current items, for
        // example during a list update.
        maxShoppingCartAdapter.addOnItemChildClickListener(R.id.iv_delete) { adapter, _, position ->
            if (position in 0 until adapter.items.size) {
                val data = adapter.items[position]
                showDeleteRestaurantDialog(data)
            }
        }
        maxShoppingCartAdapter.addOnItemChildClickListener(R.id.tv_checkout) { adapter, _, position ->
            if (position in 0 until adapter.items.size) {
                val data = adapter.items[position]
                onCheckOutClick(data)
            }
        }
        maxShoppingCartAdapter.setOnItemClickListener { adapter, _, position ->
            if (position in 0 until adapter.items.size) {
                val data = adapter.items[position]
                skipToRestaurantDetail(data)
                MaxShoppingCartEventTracker.sendMaxShoppingCartPageRestsClickEvent(
                    data.restaurantId, data.shippingType
                )
            }
        }
        // The helper is built after the listeners are attached to the adapter it wraps.
        maxShoppingCartAdapterHelper = QuickAdapterHelper.Builder(maxShoppingCartAdapter).build()
    }

    private fun initListAdapter() {
        listAdapter.onItemClickListener(RecommendItemClickListenerImpl())
        val builder = QuickAdapterHelper.Builder(listAdapter)
        // The recommendation footer is 55dp tall, and it starts the next page load
        // RECOMMEND_LIST_PRE_LOAD_SIZE items before the end of the list.
        lisAdapterHelper = builder
            .setTrailingLoadStateAdapter(
                FullSpanTrailingLoadStateAdapter(itemHeight = 55.dp2px()).apply {
                    preloadSize = RECOMMEND_LIST_PRE_LOAD_SIZE
                    setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                        override fun onFailRetry() {
                        }

                        override fun onLoad() {
                            // The state is reset to None before the request, and loadMoreFinish
                            // later sets it to NotLoading, with true meaning there are no more
                            // pages.
                            lisAdapterHelper?.trailingLoadState = LoadState.None
                            supportPresenter.loadMoreRecommendDiversionList()
                        }
                    })
                }
            )
            .build()
    }

    /**
     * Builds the order request from the tapped cart's trace id, restaurant, shipping type, cart id
     * and bulk delivery number, and always sets noEligibility to true.
     */
    private fun onCheckOutClick(data: MaxShoppingCartItemBean) {
        val param = SubmitOrderDelegateModel
            .Builder()
            .setRTraceId(data.getrTraceId())
            .apply { restaurantId = data.restaurantId }
            .apply { shippingType = data.shippingType.toInt2(1) }
            .apply { cartId = data.cartId }
            .apply { bulkSn = data.bulkDeliverySn }
            .apply { noEligibility = true }
            .build()
        // Without a delegate nothing is submitted, but the checkout event below is still sent.
        submitDelegate?.doSubmit2(param)
        MaxShoppingCartEventTracker.sendMaxShoppingCartPageCheckoutButtonClickEvent(
            restaurantId = data.restaurantId, shippingType = data.shippingType
        )

    }

    private fun initSkeletonScreen() {
        skeletonView = Skeleton.bind(mViewBinding.skeletonView)
            .load(R.layout.max_shopping_cart_list_skeleton_layout)
            .show()

    }

    /**
     * Asks for confirmation, and only the right button calls the presenter, which answers with
     * clearMaxCartSuccess.
     */
    private fun clearMaxCart() {
        PromptDialog.Builder()
            .hiddenTitle()
            .setContent(getString(R.string.max_shopping_cart_delete_all))
            .setLeftButton(getString(R.string.max_shopping_cart_later)) { _: View, popup: BasePopupView ->
                popup.dismiss()
            }
            .setRightButton(getString(R.string.max_shopping_cart_clear)) { _: View, popup: BasePopupView ->
                popup.dismiss()
                supportPresenter.clearMaxCart()
            }
            .build(this)
            .showDialog()
    }

    /**
     * Deletes one cart by its cartId after confirmation, and success then triggers
     * deleteMaxShoppingCartRestaurantSuccess.
     */
    private fun showDeleteRestaurantDialog(data: MaxShoppingCartItemBean) {
        PromptDialog.Builder()
            .hiddenTitle()
            .setContent(getString(R.string.max_shopping_cart_deleted_restaurant))
            .setLeftButton(getString(R.string.max_shopping_cart_button_later)) { _: View, basePopupView: BasePopupView ->
                basePopupView.dismiss()
            }
            .setRightButton(getString(R.string.max_shopping_cart_button_delete)) { _: View, basePopupView: BasePopupView ->
                basePopupView.dismiss()
                supportPresenter.deleteMaxShoppingCartRestaurant(data.cartId)
            }
            .build(this)
            .showDialog()
    }

    /**
     * Does nothing when no FeatureMainProvider is registered.
     */
    private fun skipToRestaurantDetail(data: MaxShoppingCartItemBean) {
        val provider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
        provider?.formMaxShoppingCartSkipToRestaurantDetailActivity(
            this,
            data
        )
    }

    private fun scrollToTop() {
        // Posting delays the scroll until pending adapter updates and layout have run, so position
        // 0 refers to the new data.
        mViewBinding.rlMaxShoppingCart.post {
            mViewBinding.rlMaxShoppingCart.scrollToPosition(0)
        }
    }

    private fun hideSkeletonView() {
        skeletonView?.hide()
        skeletonView = null
    }

    /**
     * Fetches the cart list again instead of removing the row locally.
     */
    override fun deleteMaxShoppingCartRestaurantSuccess() {
        supportPresenter.refreshMaxShoppingCartList()
    }

    /**
     * Hides the clear action, scrolls up and shows the empty page, and leaves the recommendations
     * as they are.
     */
    override fun clearMaxCartSuccess() {
        mViewBinding.toolbarMaxCart.setRightLayoutVisible(false)
        scrollToTop()
        showEmptyPage()
    }

    /**
     * Clears the carts and drops the state view so the error view cannot show beside the empty
     * view. It then inserts the empty-state adapter ahead of the cart section, and the
     * recommendation feed below is untouched.
     */
    override fun showEmptyPage() {
        maxShoppingCartAdapter.submitList(null)
        maxShoppingCartAdapter.stateView = null
        maxShoppingCartAdapterHelper?.addBeforeAdapter(emptyViewAdapter)
        hideSkeletonView()
        isLoading = false
        hasLoadedOnce = true
    }

    /**
     * Does the reverse of showEmptyPage: the empty-state adapter is removed, and serverErrorView
     * becomes the state view that the cart adapter shows while it has no items.
     */
    override fun showServerErrorPage() {
        maxShoppingCartAdapter.submitList(null)
        maxShoppingCartAdapterHelper?.removeAdapter(emptyViewAdapter)
        maxShoppingCartAdapter.stateView = serverErrorView
        hideSkeletonView()
        isLoading = false
        hasLoadedOnce = true
    }

    /**
     * Full width with wrap-content height, so the recommendations begin right after it.
     */
    private val emptyView: CommonBlankPlaceHolderView by lazy {
        with(
            CommonBlankPlaceHolderView.Builder(this)
                .setIconType(CommonBlankPlaceHolderView.BlankPlaceIconType.TYPE_SHOPPING_CART)
                .setText(getString(R.string.max_shopping_cart_empty))
        ) {
            build().apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    private val serverErrorView: CommonBlankPlaceHolderView by lazy {
        CommonBlankPlaceHolderView.Builder(this)
            .setIconType(CommonBlankPlaceHolderView.BlankPlaceIconType.TYPE_NO_NETWORK)
            .setText(getString(R.string.max_shopping_cart_fail))
            .setButtonText(getString(R.string.max_shopping_cart_load_again))
            .setTopMarginDp(88)
            .setOnButtonClick {
                // Re-runs the combined query, and the skeleton is not shown again because it has
                // already been hidden.
                supportPresenter.queryRecommendDiversionListAndMaxShoppingCart(true)
            }.build()
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // For example, hasNext false gives NotLoading(true), and the footer then reports that the
        // end of the feed is reached.
        lisAdapterHelper?.trailingLoadState = LoadState.NotLoading(!hasNext)
    }

    override fun updateMaxShoppingCartAndRecommendList(data: RecommendDiversionListAndMaxShoppingCartModule) {
        // Recommendations are submitted only after the cart list has been applied, or at once when
        // the cart list is empty. A null or empty recommendation list leaves the feed as it was.
        updateMaxShoppingCartView(data.maxShoppingCartList) {
            data.recommendDiversionUIModuleData?.uiList?.takeIf { it.isNotEmpty() }?.let {
                listAdapter.submitList(it)
            }
        }
    }

    override fun updateMaxShoppingCartList(maxShoppingCartList: List<MaxShoppingCartItemBean>) {
        updateMaxShoppingCartView(maxShoppingCartList)
    }

    /**
     * Shared by the combined result and the cart-only refresh, and it chooses between showing the
     * list and showing the empty page.
     */
    private fun updateMaxShoppingCartView(
        maxShoppingCartList: List<MaxShoppingCartItemBean>?,
        submitListSuccess: (() -> Unit)? = null
    ) {
        // For example, [null, a] becomes [a] and is shown, while an empty list or [null] becomes
        // null and leads to the empty page.
        val list = maxShoppingCartList?.filterNotNull()?.takeIf { it.isNotEmpty() }
        if (list != null) {
            maxShoppingCartAdapter.submitList(list) {
                submitListSuccess?.invoke()
            }
            // Removes an empty page left from an earlier result now that carts exist.
            maxShoppingCartAdapterHelper?.removeAdapter(emptyViewAdapter)
            mViewBinding.toolbarMaxCart.setRightLayoutVisible(true)
            hideSkeletonView()
            isLoading = false
            hasLoadedOnce = true
        } else {
            showEmptyPage()
            mViewBinding.toolbarMaxCart.setRightLayoutVisible(false)
            // Called directly because no submitList callback runs in this branch.
            submitListSuccess?.invoke()
        }
    }

    override fun showMoreRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?) {
        // Appends the next page, and a null or empty page is ignored without touching the footer
        // state.
        recommendDiversionDataBean?.uiList?.takeIf { it.isNotEmpty() }?.let {
            listAdapter.addAll(it)
        }
    }

    inner class IOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // For example, on a 2000px-tall screen the button appears once the content has been
            // scrolled more than 2000px.
            val scrollYDistance = recyclerView.computeVerticalScrollOffset()
            mViewBinding.ivToTop.visibility = if (scrollYDistance > ScreenUtil.getScreenHeightPx(this@MaxShoppingCartActivity)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each recommendation card opens its link through the first registered provider, with a null
     * link passed as an empty string.
     */
    inner class RecommendItemClickListenerImpl : OnRecommendItemClickListener {
        override fun onLocalLifePostClick(itemData: LocalLifePostDataBean) {
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList()
                .firstOrNull()?.startLinkSkip(this@MaxShoppingCartActivity, itemData.homeListLink.orEmpty())
        }

        override fun onGroupCommodityClick(itemData: RecommendGroupCommodityDataBean) {
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList()
                .firstOrNull()?.startLinkSkip(this@MaxShoppingCartActivity, itemData.homeListLink.orEmpty())
        }

        override fun onTakeAwayProductCardClick(itemData: RecommendTakeAwayProductDataBean) {
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList()
                .firstOrNull()?.startLinkSkip(this@MaxShoppingCartActivity, itemData.link.orEmpty())
        }

        override fun onTakeAwayMerchantCardClick(itemData: MiniRestaurantItemBean) {
            // Merchant cards open restaurant detail through a separate provider method instead of
            // a link.
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList()
                .firstOrNull()?.formTakeAwayMerchantCardSkipToRestaurantDetailActivity(this@MaxShoppingCartActivity, itemData)
        }
    }

    inner class IMaxShoppingCartAdapterListener : MaxShoppingCartAdapterListener {
        /**
         * A tap on a good inside a cart opens restaurant detail with both the cart and the tapped
         * good.
         */
        override fun onGoodClick(
            maxShoppingCartData: MaxShoppingCartItemBean,
            goodData: MaxShoppingCartItemBean.CardItemsBean,
            position: Int
        ) {
            val provider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
            provider?.formMaxShoppingCartSkipToRestaurantDetailActivity(
                this@MaxShoppingCartActivity,
                maxShoppingCartData,
                goodData
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes when the user comes back to the screen, but only after the first load has
        // finished, so the first onResume does not repeat the query from initData.
        if (hasLoadedOnce && !isLoading) {
            supportPresenter.refreshMaxShoppingCartList()
        }
    }

    companion object {
        fun startMaxShoppingCartActivity(context: Context) {
            context.startActivity(
                Intent(context, MaxShoppingCartActivity::class.java).createIntent()
            )
        }
        /**
         * The number of remaining items at which the recommendation footer starts loading the next
         * page.
         */
        private const val RECOMMEND_LIST_PRE_LOAD_SIZE: Int = 15
    }
}
