/*
 * Hosts restaurant search results in a take-out layout: a business-type tab bar, a collapsible app
 * bar with one optional top banner, a loading skeleton, and one child result fragment per tab.
 * Each search request from the activity-scoped view model stores the page model, shows the
 * skeleton and asks the presenter for tabs and banners. The presenter answers in
 * onRequestSearchResultTabsResult, which either follows a redirect link or builds the tabs and
 * banner and then swaps in the selected child fragment. The shared page model is changed in place
 * before each child fragment receives it, and the skeleton stays up until the view model reports
 * the list complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ui.widgets.falling.FallingPopViewHelper

import com.ca.jalvabex.android.restaurant.search.views.SearchResultDineInGroupBannerView
import com.ca.jalvabex.android.restaurant.search.views.SearchResultLocalLifeBannerClickListener
import com.ca.jalvabex.android.restaurant.search.views.SearchResultLocalLifeBannerView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantSearchTabAndBannerZipBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.getSelectBizTab
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.RestaurantSearchRoute
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.SearchResultShareDataViewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreBannerView
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutListContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantSearchBannerBean
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchBannerWidgetModel
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantsResultTakeoutListPresenter
import com.ca.jalvabex.customer.app.restaurantssearch.track.SearchResultTracker
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantResultLocalLifeFragment
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantResultNewDPFragment
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsResultDPFragment
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DailySpecialOfferBannerView
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RestaurantSearchBannerType
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RestaurantSearchBannerViewModel
import com.ca.jalvabex.customer.databinding.FragmentRestaurantsResultTakeoutParentBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.context.FragmentRouteContext
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.coupon.FallingPopViewPageSource
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeComponentReportType
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class RestaurantsResultTakeOutParentFragment :
    KTXSupportBaseFragment<FragmentRestaurantsResultTakeoutParentBinding, RestaurantsResultTakeoutListPresenter>(),
    RestaurantsResultTakeoutListContact.View {
    companion object {
        /**
         * Serves as the first-page number in tab requests, the tag of the default tab, and the
         * fallback tab value sent to the tracker.
         */
        const val SEARCH_FIRST_PAGE = "1"
        /**
         * Builds the fragment through the manager's fragment factory and attaches an empty
         * argument bundle, so the fragment carries no search data; it gets all of it later from
         * the activity-scoped view model.
         */
        fun newInstance(manager: FragmentManager): RestaurantsResultTakeOutParentFragment {
            val bundle = bundleOf()
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantsResultTakeOutParentFragment::class.java.name
            ) as RestaurantsResultTakeOutParentFragment
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Main-thread handler used only for the delayed recommendation runnable, created on first use.
     */
    private val mainHandler: Handler
            by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Activity-scoped, so it is shared with the hosting activity; assigned in initViewModel, and
     * onAppBarExpandedChange checks isInitialized before using it.
     */
    lateinit var viewModel: RestaurantSearchViewModel
    private var skeletonView: SkeletonScreen? = null
    /**
     * Set from each search request and passed to every child fragment; createFragment and
     * updateBizTabView write fields on it directly.
     */
    private var pageModel: ResultListPageModel? = null
    lateinit var shareDataViewModel: SearchResultShareDataViewModel
    /**
     * Stays null until the first banner update, and onAppBarExpandedChange sends nothing while it
     * is null.
     */
    private var searchBannerType: String? = null
    private var appBarLayoutStatus = AppbarLayoutExpandStatus.COLLAPSED
    /**
     * Kept so a pending recommendation post can be cancelled, either by a newer redirect or in
     * onDestroyView.
     */
    private var showRecommendRunnable: Runnable? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRestaurantsResultTakeoutParentBinding {
        return FragmentRestaurantsResultTakeoutParentBinding.inflate(layoutInflater, container, false)
    }

    override fun onDestroyView() {
        // Removing the pending runnable here stops it from running against a destroyed view.
        showRecommendRunnable?.let { mainHandler.removeCallbacks(it) }
        showRecommendRunnable = null
        super.onDestroyView()
    }

    override fun createFactory(): IPresenter.Factory<RestaurantsResultTakeoutListPresenter> {
        return IPresenter.Factory {
            RestaurantsResultTakeoutListPresenter()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Returns false when the clicked tab's tag matches the visible child fragment, so nothing
        // happens; otherwise it switches fragments, logs the click and returns true. A null
        // bizType is tracked as "1", but onChangeMenuTab turns it into the tag "null", which
        // createFragment routes to the default result fragment.
        mViewBinding.businessTypeMenuTab.setOnItemClickBlock {
            if (getCurrentFragment()?.tag == it.bizType?.toString()) {
                false
            } else {
                onChangeMenuTab(it)
                SearchResultTracker.instance.sendSearchResultTabBarClickEvent(it.bizType?.toString() ?: SEARCH_FIRST_PAGE)
                true
            }
        }
        // Maps the offset to a state. With totalScrollRange 300: offset -300 gives COLLAPSED, 0
        // gives EXPANDED and -120 gives SLIDING. When the range is 0, offset 0 also counts as
        // COLLAPSED, because abs(0) >= 0.
        mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 当appbarLayout已经折叠
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Collapsing only records the state and sends no banner update; only entering
                // EXPANDED or SLIDING calls onAppBarExpandedChange.
                appBarLayoutStatus = AppbarLayoutExpandStatus.COLLAPSED
            } else {
                if (verticalOffset == 0) {
                    // 完全展开
                    if (appBarLayoutStatus != AppbarLayoutExpandStatus.EXPANDED) {
                        appBarLayoutStatus = AppbarLayoutExpandStatus.EXPANDED
                        onAppBarExpandedChange()
                    }
                } else {
                    //正在滑动
                    if (appBarLayoutStatus != AppbarLayoutExpandStatus.SLIDING) {
                        appBarLayoutStatus = AppbarLayoutExpandStatus.SLIDING
                        onAppBarExpandedChange()
                    }
                }

            }
        })
    }

    /**
     * Sends the current banner type and app bar state to the shared view model. It does nothing
     * until a banner update has set searchBannerType, or while the view model is not yet assigned.
     */
    private fun onAppBarExpandedChange() {
        searchBannerType ?: return
        if (!::viewModel.isInitialized) {
            return
        }
        viewModel.restaurantSearchBannerStatusObservable(
            RestaurantSearchBannerWidgetModel(
                searchBannerType!!,
                appBarLayoutStatus
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binds the falling pop-up to this fragment's route context with the search take-out page
        // source. A click opens the jump URL only when it is non-null and not blank.
        FallingPopViewHelper.bindFallingPopUpView(
            FragmentRouteContext(this),
            pageSourceBlock = {
                FallingPopViewPageSource.FALLING_PAGE_SEARCH_TAKEOUT.type
            },
            fallingPopViewClickBlock = { jumpUrl ->
                if (if (jumpUrl == null) false else jumpUrl.isNotNullOrEmptyOrBlank()) {
                    LinkSkipActivityManager.skipActivity(
                        requireActivity(),
                        jumpUrl,
                        SEARCH_FIRST_PAGE
                    )

                }
            })

        initViewModel()
    }


    /**
     * Registers the two view model observers that drive each search cycle. A search request shows
     * the skeleton, and list completion hides it.
     */
    private fun initViewModel() {
        shareDataViewModel = ViewModelProvider(this).get(SearchResultShareDataViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity()).get(RestaurantSearchViewModel::class.java)
        // Each new search hides the tab bar until the presenter's tab response decides whether to
        // show it again.
        viewModel.requestSearchResultListObserver(this) { mPageModel ->
            pageModel = mPageModel
            mViewBinding.businessTypeMenuTab.visibility = View.GONE
            supportPresenter.requestSearchResultTabs(createTopTabRequestEntity())
            initSkeletonScreen()
        }
        // Reveals the content and clears the shared result data once the list finishes loading, so
        // leftover data is not handed to a later search.
        viewModel.restaurantsListCompleteObserver(this) { isComplete ->
            skeletonView?.hide()
            viewBinding.contentPage.visibility = View.VISIBLE
            shareDataViewModel.clearData()
        }
    }

    /**
     * Copies the search parameters from pageModel into a request that is always for page "1" with
     * no session id. If pageModel is null, every copied field is null.
     */
    private fun createTopTabRequestEntity(): RestaurantListRequestEntity {
        return RestaurantListRequestEntity.Builder()
            .setSource(pageModel?.sourceValue)
            .setThemeCode(pageModel?.themeCode)
            .setLink(pageModel?.linkValue)
            .setKeyword(pageModel?.keywordValue)
            .setShippingType(pageModel?.shippingTypeValue)
            .setControlSearchSource(pageModel?.keywordSourceValue)
            .setrTraceId(pageModel?.rTraceId)
            .setPage(SEARCH_FIRST_PAGE)
            .setSessionId(null).build()
    }


    /**
     * Makes the content invisible and hides any skeleton from an earlier search before binding a
     * new one, so two skeletons never stack.
     */
    private fun initSkeletonScreen() {
        viewBinding.contentPage.visibility = View.INVISIBLE
        skeletonView?.hide()
        skeletonView = Skeleton.bind(mViewBinding.skeletonView)
            .load(R.layout.restaurants_search_ch_skeleton_layout)
            .show()
    }

    /**
     * Replaces whatever banner is showing. When a banner view exists, the app bar is marked
     * EXPANDED and top padding is added from offsetMarginTop in dp; otherwise it is marked
     * COLLAPSED. The banner type is stored even for an empty banner model, then exposure is
     * reported and the state is pushed to the view model.
     */
    private fun updateBannerView(bannerData: RestaurantSearchBannerBean) {
        viewBinding.flBanner.removeAllViews()
        val bannerView = getBannerView(bannerData)
        bannerView.bannerView?.let {
            viewBinding.flBanner.addView(it)
            viewBinding.flBanner.setPadding(0, dp2px(bannerView.offsetMarginTop), 0, 0)
            appBarLayoutStatus = AppbarLayoutExpandStatus.EXPANDED
        } ?: let {
            appBarLayoutStatus = AppbarLayoutExpandStatus.COLLAPSED
        }
        searchBannerType = bannerView.bannerType.type
        reportLocalLifeBannerShow(bannerView.bannerType, bannerData.localLifeBannerModel)
        onAppBarExpandedChange()
    }

    //曝光
    private fun reportLocalLifeBannerShow(
        bannerType: RestaurantSearchBannerType,
        localLifeBannerModel: SearchResultLocalLifeTopBannerInfoBean?,
    ) {
        // Only the in-store, local-life post and dine-in group banners send an exposure event; the
        // daily special offer and empty banner cases send none.
        if (bannerType == RestaurantSearchBannerType.SEARCH_BANNER_IN_STORE ||
            bannerType == RestaurantSearchBannerType.SEARCH_BANNER_LOCAL_LIFE_POST ||
            bannerType == RestaurantSearchBannerType.SEARCH_BANNER_DINE_IN_GROUP
        ) {
            supportPresenter.reportLocalLifeBannerEvent(
                sessionId = localLifeBannerModel?.sessionId,
                componentType = localLifeBannerModel?.componentType,
                searchKeyword = pageModel?.keyword,
                projectDisplayType = localLifeBannerModel?.projectDisplayType,
                actionType = SearchResultLocalLifeComponentReportType.EXPOSURE.type
            )
        }
    }

    //点击
    private fun reportLocalLifeBannerClick(
        localLifeBannerModel: SearchResultLocalLifeTopBannerInfoBean?,
        clickType: String?,
    ) {
        // Sends a local-life banner event whose action type is the given click type. The three
        // local-life banners call it with CLICK for an item and MORE for the more button.
        supportPresenter.reportLocalLifeBannerEvent(
            sessionId = localLifeBannerModel?.sessionId,
            componentType = localLifeBannerModel?.componentType,
            searchKeyword = pageModel?.keyword,
            projectDisplayType = localLifeBannerModel?.projectDisplayType,
            actionType = clickType
        )
    }

    /**
     * Chooses one banner in fixed priority: daily special offer goods, then dine-in merchants,
     * then in-store products, then local-life posts. For example, if both the offer list and the
     * post list have items, only the offer banner is built. A null model makes each comparison
     * with false fail, so that case is skipped.
     */
    private fun getBannerView(data: RestaurantSearchBannerBean): RestaurantSearchBannerViewModel {
        return when {
            //          每日特惠
            data.fanDealsSearchGoodsBannerModel?.list?.isNotEmpty() == true -> {
                RestaurantSearchBannerViewModel(
                    DailySpecialOfferBannerView(requireActivity()).apply {
                        updateViewWithData(data.fanDealsSearchGoodsBannerModel)
                    },
                    bannerType = RestaurantSearchBannerType.SEARCH_BANNER_DAILY_SPECIAL_OFFER
                )
            }

//            堂食场馆
            data.localLifeBannerModel?.dineInMerchantList?.isNullOrEmpty() == false -> {
                RestaurantSearchBannerViewModel(
                    bannerView = RestaurantInStoreBannerView(requireActivity()).apply {
                        updateViewWithData(data.localLifeBannerModel)
                        setClickListener(object : SearchResultLocalLifeBannerClickListener {
                            override fun itemClick() {
                                reportLocalLifeBannerClick(
                                    data.localLifeBannerModel,
                                    SearchResultLocalLifeComponentReportType.CLICK.type
                                )
                            }

                            override fun moreClick() {
                                reportLocalLifeBannerClick(
                                    data.localLifeBannerModel,
                                    SearchResultLocalLifeComponentReportType.MORE.type
                                )
                            }

                        })
                    },
                    bannerType = RestaurantSearchBannerType.SEARCH_BANNER_IN_STORE
                )
            }
//              堂食团购
            data.localLifeBannerModel?.inStoreProductList?.isNullOrEmpty() == false -> {
                RestaurantSearchBannerViewModel(
                    bannerView = SearchResultDineInGroupBannerView(requireActivity()).apply {
                        updateViewWithData(data.localLifeBannerModel)
                        setClickListener(object : SearchResultLocalLifeBannerClickListener {
                            override fun itemClick() {
                                reportLocalLifeBannerClick(
                                    data.localLifeBannerModel,
                                    SearchResultLocalLifeComponentReportType.CLICK.type
                                )
                            }

                            override fun moreClick() {
                                reportLocalLifeBannerClick(
                                    data.localLifeBannerModel,
                                    SearchResultLocalLifeComponentReportType.MORE.type
                                )
                            }

                        })
                    },
                    bannerType = RestaurantSearchBannerType.SEARCH_BANNER_DINE_IN_GROUP,
                    offsetMarginTop = 10
                )
            }
//          本地生活红人
            data.localLifeBannerModel?.localLifePostList?.isNullOrEmpty() == false -> {
                RestaurantSearchBannerViewModel(
                    bannerView = SearchResultLocalLifeBannerView(requireActivity()).apply {
                        updateViewWithData(data.localLifeBannerModel)
                        setClickListener(object : SearchResultLocalLifeBannerClickListener {
                            override fun itemClick() {
                                reportLocalLifeBannerClick(
                                    data.localLifeBannerModel,
                                    SearchResultLocalLifeComponentReportType.CLICK.type
                                )
                            }

                            override fun moreClick() {
                                reportLocalLifeBannerClick(
                                    data.localLifeBannerModel,
                                    SearchResultLocalLifeComponentReportType.MORE.type
                                )
                            }

                        })
                    },
                    bannerType = RestaurantSearchBannerType.SEARCH_BANNER_LOCAL_LIFE_POST,
                    offsetMarginTop = 10
                )
            }
            else -> {
                // No banner data gives a model with no view, which updateBannerView treats as
                // collapsed.
                RestaurantSearchBannerViewModel()
            }
        }
    }


    private fun onChangeMenuTab(menuData: BizTypeMenuData) {
        attachFragment(menuData.bizType.toString())
    }

    /**
     * Hides the visible tab fragment and shows the one with the requested tag, creating it with
     * useCacheData false if it does not exist yet. If the tag is already visible, the method
     * returns before commit, so the begun transaction is dropped.
     */
    private fun attachFragment(tagId: String) {
        childFragmentManager.beginTransaction().apply {
            val currentFragment = getCurrentFragment()
            if (currentFragment != null) {
                if (currentFragment.tag == tagId) {
                    return
                } else {
                    hide(currentFragment)
                }
            }
            childFragmentManager.findFragmentByTag(tagId)?.let {
                show(it)
            } ?: let {
                add(R.id.restaurants_search_result_container, createFragment(tagId, false), tagId)
            }
            commitAllowingStateLoss()
        }
    }

    /**
     * Only children tagged "1", "2", "3" or "5" count, and only if visible and added; the first
     * such fragment in the manager's list is returned.
     */
    private fun getCurrentFragment(): Fragment? {
        return childFragmentManager.fragments.firstOrNull { fragment ->
            when (fragment?.tag) {
                "1",
                "2",
                "3",
                "5" -> fragment.isVisible && fragment.isAdded
                else -> false
            }
        }
    }


    /**
     * Writes useCacheData onto the shared pageModel and then hands that same page model to the new
     * child. Tag "2" always forces false, so that tab requests fresh data. Tags outside the four
     * known ones get the same result fragment as "1".
     */
    private fun createFragment(tag: String, useCacheData: Boolean): Fragment {
        return when (tag) {
            "1" -> {
                pageModel?.let {
                    it.useCacheData = useCacheData
                }
                RestaurantSearchRoute.instance
                    .getRestaurantsResultWMFragment(childFragmentManager, pageModel)

            }
            "2" -> {
                //菜菜团购  强制请求此tab接口
                pageModel?.let {
                    it.useCacheData = false
                }
                RestaurantsResultDPFragment.newInstance(
                    childFragmentManager,
                    pageModel
                )
            }
            "3" -> {
                pageModel?.let {
                    it.useCacheData = useCacheData
                }
                RestaurantResultNewDPFragment.newInstance(
                    childFragmentManager,
                    pageModel
                )
            }
            "5" -> {
                pageModel?.let {
                    it.useCacheData = useCacheData
                }
                RestaurantResultLocalLifeFragment.newInstance(
                    childFragmentManager,
                    pageModel
                )
            }
            else -> {
                pageModel?.let {
                    it.useCacheData = useCacheData
                }
                RestaurantSearchRoute.instance
                    .getRestaurantsResultWMFragment(childFragmentManager, pageModel)

            }

        }
    }

    /**
     * When the audit switch hides local-life entries, tabs, banners and the redirect are all
     * skipped and only tab "1" is shown. Otherwise a non-blank redirect link leaves without
     * building the page. The shared result data is updated before replaceFragment creates the
     * child fragment.
     */
    override fun onRequestSearchResultTabsResult(tabAndBannerZipBean: ChRestaurantSearchTabAndBannerZipBean?) {
        if (AuditSwitchManager.instance.isHideLocalLifeEntrance()) {
            mViewBinding.businessTypeMenuTab.visibility = View.GONE
            tabAndBannerZipBean?.selectedSearchResultData?.let {
                shareDataViewModel.updateData(it)
            }
            replaceFragment(SEARCH_FIRST_PAGE)
            return
        }

        tabAndBannerZipBean?.redirectUrlLink?.takeIf { it ->
            it.isNotNullOrEmptyOrBlank()
        }?.let {
            redirectUrlLink(it)
            return
        }
        updateBizTabView(tabAndBannerZipBean)
        updateBannerView(
            RestaurantSearchBannerBean(
                tabAndBannerZipBean?.fanDealsSearchGoodsBannerModel,
                tabAndBannerZipBean?.restaurantInStoreBannerModel
            )
        )
        tabAndBannerZipBean?.selectedSearchResultData?.let {
            shareDataViewModel.updateData(it)
        }
        replaceFragment(
            tabAndBannerZipBean?.bizTabList.getSelectBizTab().toString()
        )
    }

    /**
     *         接口返回重定向链接时直接跳转，并延迟显示推荐
     */
    private fun redirectUrlLink(link: String) {
        // The skeleton is hidden here because the list-complete callback does not come when the
        // page is left for the link. Recommendations are requested 500 ms later, and only if the
        // fragment is still added and has a view. Any earlier pending request is removed first, so
        // at most one is queued.
        skeletonView?.hide()
        viewModel.saveHistoryKeywordObservable()
        LinkSkipActivityManager.skipActivity(requireActivity(), link)
        showRecommendRunnable?.let { mainHandler.removeCallbacks(it) }
        Runnable {
            if (isAdded && view != null) {
                viewModel.showRecommendObservable(true)
            }
        }.apply {
            mainHandler.postDelayed(this, 500)
            showRecommendRunnable = this
        }
    }

    private fun updateBizTabView(tabAndBannerZipBean: ChRestaurantSearchTabAndBannerZipBean?) {
        //   缺失或者只有一个tab，不显示tab
        if (tabAndBannerZipBean?.bizTabList.isNullOrEmpty() || tabAndBannerZipBean?.bizTabList?.size!! <=1) {
            mViewBinding.businessTypeMenuTab.visibility = View.GONE
        } else {
            mViewBinding.businessTypeMenuTab.visibility = View.VISIBLE
            mViewBinding.businessTypeMenuTab.updateMenuView(
                tabAndBannerZipBean.bizTabList.filterNotNull().toMutableList()
            )
            // The first tab's bizType is what gets tracked as the clicked tab on display.
            val selectBizTab = tabAndBannerZipBean.bizTabList[0]?.bizType.toString()
            pageModel?.run {
                // Stores the non-null sub-tabs of the tab whose bizType is 3 on the page model, or
                // an empty list if that tab is missing or has no subs.
                dpTabSubs = tabAndBannerZipBean.bizTabList.find { data ->
                    data?.bizType == 3
                }?.subs?.filterNotNull() ?: ArrayList()
            }
            SearchResultTracker.instance.sendSearchResultTabBarBrowseEvent()
            SearchResultTracker.instance.sendSearchResultTabBarClickEvent(selectBizTab)
        }
    }

    /**
     * Unlike attachFragment, this replaces every fragment in the container and creates the child
     * with useCacheData true, except tag "2".
     */
    private fun replaceFragment(tagId: String) {
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.restaurants_search_result_container,
                createFragment(tagId, true),
                tagId
            )
            commitAllowingStateLoss()
        }
    }


}
