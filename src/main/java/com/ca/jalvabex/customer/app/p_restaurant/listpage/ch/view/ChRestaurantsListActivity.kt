/*
 * Shows a restaurant list screen with a collapsible app bar, a category tab strip, a
 * recommended-goods widget and a ViewPager2 of ChRestaurantsListFragment pages. initView wires the
 * views and the shared RestaurantsListViewModel and puts a skeleton placeholder on screen.
 * initData asks the presenter for categories and recommended goods, and the presenter answers
 * through initCategory and initRecommendGoods; initCategory is where the pager is built. The view
 * model carries app-bar collapse state, back-to-top requests and a list-complete signal that
 * removes the skeleton. Intent extras supply shipping type, link, source and showGoods, and an
 * auto-refresh event recreates the whole activity.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXFragmentViewPagerAdapter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListContact
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter.RestaurantsListPresenter
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.CategoryUseCase
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.CategoryView
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ActivityRestaurantsListBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout

import unnamed.RestaurantsListViewModel

class ChRestaurantsListActivity :
    KTXSupportBaseActivity<ActivityRestaurantsListBinding, RestaurantsListPresenter>(),
    RestaurantsListContact.View {

    /**
     * Assigned only in initViewModel; the app-bar state listener and the back-to-top click both
     * read it, so they rely on initViewModel having run before they fire.
     */
    lateinit var restaurantsListViewModule: RestaurantsListViewModel

    private var skeletonView: SkeletonScreen? = null
    /**
     * Pages currently given to the pager adapter, in tab order; PageChangedCallBack walks this
     * list by index, so it must stay in the same order as the adapter's pages.
     */
    private val fragmentsList: MutableList<Fragment> = mutableListOf()
    /**
     * Kept as raw text and turned into a number by getShippingType.
     */
    private val intentShippingType: String? by IntentStringProperty("shippingType")
    private val intentLink: String? by IntentStringProperty("link")
    private val intentSource: String? by IntentStringProperty("source")
    private val intentShowGoods: Boolean? by IntentBooleanProperty("showGoods")

    // 监听AppBar滚动状态
    private val onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener =
        object : AppBarStateChangeListener() {
            // Only the COLLAPSED state counts as collapsed; every other state the base listener
            // reports is sent on as false, both to the category strip and to the view model.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                mViewBinding.restaurantsListCategory.simpleState = state == State.COLLAPSED
                restaurantsListViewModule.appbarCollapsedObservable(state == State.COLLAPSED)
            }

            override fun onVerticalOffsetChanged(verticalOffset: Int) {}
        }

    override fun createViewBinding(): ActivityRestaurantsListBinding {
        return ActivityRestaurantsListBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantsListPresenter> {
        return IPresenter.Factory<RestaurantsListPresenter> {
            RestaurantsListPresenter()
        }
    }

    /**
     * Order matters here: the skeleton is shown last, over content that stays hidden until the
     * view model reports that the list is complete.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTopView()
        initMoveToTop()
        initMaxCart()
        initAppBar()
        initViewModel()
        initSkeletonScreen()
    }

    /**
     * Both requests go through the presenter, which calls back into initCategory and
     * initRecommendGoods when results arrive.
     */
    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestCategory()
        supportPresenter.requestRecommendGoods()
    }

    private fun initTopView() = with(viewBinding) {
        this.ivLeftBack.onNoDoubleClickListener {
            finish()
        }
        // Search opens with the same shipping type, link and source that this screen was started
        // with.
        this.tvSearch.onNoDoubleClickListener {
            RestaurantsSearchActivity.startRestaurantsSearchActivity(
                this@ChRestaurantsListActivity,
                getShippingType().toString(),
                getLink(),
                source = getSource()
            )
        }
        // Forwards to tvSearch, so both views share one click handler and its double-click guard.
        this.tvSearchInput.onNoDoubleClickListener {
            tvSearch.performClick()
        }
    }

    private fun initViewModel() = with(mViewBinding) {
        restaurantsListViewModule = ViewModelProvider(this@ChRestaurantsListActivity).get(
            RestaurantsListViewModel::class.java
        )

        restaurantsListViewModule.showMoveToTopObserver(this@ChRestaurantsListActivity) {
            this@ChRestaurantsListActivity.mViewBinding.backToTop.isVisible = it == true
        }
        // Passes the filter container view to the view model.
        val restaurantsListFilterContainer = this@ChRestaurantsListActivity.viewBinding.restaurantsListFilterContainer
        restaurantsListViewModule.filterContainerViewObservable(
            restaurantsListFilterContainer
        )
        // The emitted value is cast to Boolean, so anything else would throw ClassCastException;
        // true expands the app bar and false collapses it.
        restaurantsListViewModule.appbarLayoutPackUpObserver(this@ChRestaurantsListActivity) {
            shrinkAppbarLayout(it as Boolean)
        }


        // The first completion hides the skeleton and drops the reference, so later emissions only
        // set the list container visible again.
        restaurantsListViewModule.restaurantsListCompleteObserver(this@ChRestaurantsListActivity) {
            this@ChRestaurantsListActivity.skeletonView?.hide()
            this@ChRestaurantsListActivity.skeletonView = null
            this@ChRestaurantsListActivity.viewBinding.clRestaurantsListView.visibility = View.VISIBLE
        }
    }

    private fun initSkeletonScreen() {
        this.skeletonView = Skeleton.bind(this.mViewBinding.skeletonView)
            .load(R.layout.restaurants_list_ch_skeleton_layout)
            .show()
    }

    private fun initMoveToTop() = with(mViewBinding) {
        this.backToTop.onNoDoubleClickListener {
            // Expands the app bar before the view model is told to move the lists to the top.
            shrinkAppbarLayout(true)
            restaurantsListViewModule.clickMoveToTopObservable()
        }
    }

    /**
     * Despite the name, true expands and false collapses, passed straight to
     * AppBarLayout.setExpanded.
     */
    private fun shrinkAppbarLayout(unfold: Boolean) {
        this@ChRestaurantsListActivity.mViewBinding.restaurantsListAppBar.setExpanded(unfold)
    }

    private fun initMaxCart() = with(mViewBinding) {
        this.maxCart.setOnClickListener {
            // Logged-out users go through login first; the cart opens only on loginSuccess, and a
            // cancelled login does nothing.
            if (UserInfoHolder.getmInstance().isLogin().not()) {
                FTLoginUnifyManager.getInstance()
                    .startLogin(
                        this@ChRestaurantsListActivity,
                        object : FTLoginResultObserver {
                            override fun loginSuccess() {
                                MaxShoppingCartActivity.startMaxShoppingCartActivity(this@ChRestaurantsListActivity)
                            }

                            override fun loginCancel() {

                            }
                        })
                return@setOnClickListener
            }
            MaxShoppingCartActivity.startMaxShoppingCartActivity(this@ChRestaurantsListActivity)
        }
    }

    private fun initAppBar() = with(mViewBinding) {
        // Keeps the collapsed app bar 36dp tall; initCategory sets this back to 0 when the
        // category strip is hidden.
        this.restaurantsListCtl.minimumHeight = getMinimumHeight()
        this.restaurantsListAppBar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    private fun initViewPager(itemsBeans: MutableList<ItemsBean>? = null, selectPosition: Int = 0) = with(mViewBinding) {
        this.restaurantsListVp.adapter =
            KTXFragmentViewPagerAdapter(
                this@ChRestaurantsListActivity,
                fragments = getFragmentsList(itemsBeans, selectPosition)
            )
        // One offscreen page per category keeps every page alive. A null list gives 1, and
        // coerceAtLeast(1) covers an empty list, because ViewPager2 rejects a limit of 0.
        this.restaurantsListVp.offscreenPageLimit = (itemsBeans?.size ?: 1).coerceAtLeast(1)
        this.restaurantsListVp.setCurrentItem(selectPosition, false)
        // Swiping is off, so pages change only through category clicks.
        this.restaurantsListVp.isUserInputEnabled = false
        this.restaurantsListVp.registerOnPageChangeCallback(PageChangedCallBack())
    }

    /**
     * Only the page at selectPosition is created with isLoading false. For 3 items with
     * selectPosition 1, the flags are true, false, true. A null list gives one page with a null
     * item and isLoading true.
     */
    private fun getFragmentsList(itemsBeans: MutableList<ItemsBean>?, selectPosition: Int): MutableList<Fragment> {
        fragmentsList.clear()
        itemsBeans?.forEachIndexed { index, itemBean ->
            fragmentsList.add(getRestaurantsListFragment(itemBean, index != selectPosition))
        } ?: apply {
            fragmentsList.add(getRestaurantsListFragment(null, true))
        }
        return fragmentsList
    }

    private fun getRestaurantsListFragment(itemBean: ItemsBean?, isLoading: Boolean): Fragment {
        return ChRestaurantsListFragment.newInstance(
            supportFragmentManager,
            getLink(),
            getSource(),
            getShippingType(),
            itemBean,
            isLoading
        )
    }

    private fun getMinimumHeight(): Int {
        return Utils.dip2px(this, 36f)
    }

    /**
     * Null or empty gives 1; otherwise the text is parsed with toInt, so "2" gives 2 and
     * non-numeric text throws NumberFormatException.
     */
    override fun getShippingType(): Int {
        return if (intentShippingType.isNullOrEmpty()) {
            1
        } else {
            intentShippingType!!.toInt()
        }
    }

    override fun getLink(): String {
        return intentLink ?: ""
    }

    override fun getSource(): String {
        return intentSource ?: ""
    }

    override fun isShowGoods(): Boolean {
        return intentShowGoods ?: false
    }

    override fun createCategoryRequest(): CategoryUseCase.Request {
        // The request carries the link, an empty second field and the shipping type as text.
        return CategoryUseCase.Request(getLink(), "", getShippingType().toString())
    }

    /**
     * A non-null bean shows the strip and builds one page per non-null item. A null bean hides the
     * strip and builds a single fallback page.
     */
    override fun initCategory(categoryBean: CategoryBean?) {
        with(this.mViewBinding) {
            categoryBean?.let {
                this.restaurantsListCategory.isVisible = true
                val selectPosition = it.getSelectedPosition()
                this.restaurantsListCategory.bindData(
                    it.items?.filterNotNull(),
                    selectedPosition = selectPosition,
                    gioListener = {
                        GioBaseEventTracker.categoryTabView(getShippingType().toString())
                    }
                )
                this.restaurantsListCategory.setCategoryViewListener(object :
                    CategoryView.CategoryViewListener {
                    override fun onItemClick(position: Int) {
                        this@ChRestaurantsListActivity.mViewBinding.restaurantsListVp.setCurrentItem(
                            position, false
                        )
                        GioBaseEventTracker.categoryTabClick(getShippingType().toString())
                    }

                })
                // Nulls are filtered out here exactly as they are for the strip, so a tab position
                // and a pager index point to the same item. If items is null, initViewPager gets
                // null and builds one page.
                initViewPager(it.items?.filterNotNull()?.toMutableList(), selectPosition)
            } ?: apply {
                this.restaurantsListCategory.isVisible = false
                initViewPager()
            }
        }

        // With the strip gone, a minimum height of 0 lets the app bar collapse fully.
        if (this.mViewBinding.restaurantsListCategory.isGone) {
            this.mViewBinding.restaurantsListCtl.minimumHeight = 0
        }
    }

    override fun initRecommendGoods(bean: RecommendGoodsModuleBean) = with(this.mViewBinding) {
        val recommendGoodsWidget = this.restaurantsListRecommendGoods
        // With no goods, the widget is left as the layout defines it and no listener or background
        // is set.
        if (bean == null || bean.goodsList.isNullOrEmpty()) {
            return@with
        }
        recommendGoodsWidget.isVisible = true
        recommendGoodsWidget.bindDataUpdateView(bean)
        recommendGoodsWidget.setInformationFlowClickListener(
            InformalFlowItemClickListener(
                this@ChRestaurantsListActivity
            )
        )
        recommendGoodsWidget.setBackgroundColor(
            ContextCompat.getColor(
                this@ChRestaurantsListActivity,
                R.color.common_color_F6F6F6
            )
        )
    }

    /**
     * Shows the red icon only for a positive count; zero or less shows the normal icon.
     */
    override fun updateShopCartCount(count: Int) {
        this.mViewBinding.maxCart.setImageResource(
            if (count > 0) {
                R.drawable.common_icon_shopping_cart_red
            } else {
                R.drawable.common_icon_shopping_cart_normal
            }
        )
    }

    override fun getActivity(): Activity {
        return this@ChRestaurantsListActivity
    }

    override fun onResume() {
        super.onResume()
        // The count is queried only when logged in, so a logged-out user keeps whichever icon was
        // last set.
        if (UserInfoHolder.getmInstance().isLogin()) {
            supportPresenter.queryShopCartCount()
        }
    }

    // 暗黑模式
    override fun createThemeData(): ThemeData? {
        val themeData =
            ThemeData.Builder()
                .setDarkMode(true)
                .setWindowBackgroundStyle(-1)
                .setStatusBarBgColor(R.color.common_color_F6F6F6)
                .build()
        return themeData
    }

    /**
     * The interval comes from the app config, and refreshes are limited to when the screen is
     * visible.
     */
    override fun getAutoRefreshConfig(): AutoRefreshConfig? {
        return AutoRefreshConfig(
            eventKey = "REST_AUTO_REFRESH",
            isEnable = true,
            interval = FTApplication.getConfig().refreshTime,
            refreshWhenVisible = true
        )
    }

    override fun getAutoRefreshListener(): AutoRefreshListener? {
        return object : AutoRefreshListener{
            override fun onRefresh(eventKey: String, bundle: Bundle?) {
                // Recreating runs initView and initData again with the same intent, so the
                // skeleton returns and all data is fetched anew.
                this@ChRestaurantsListActivity.recreate()
            }
        }
    }


    inner class PageChangedCallBack : ViewPager2.OnPageChangeCallback() {
        /**
         * Tells each list fragment whether its index in fragmentsList equals the newly selected
         * position; non-list fragments are skipped.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 通知每个Fragment是否为当前选中页
            fragmentsList.forEachIndexed { index, fragment ->
                if (fragment is ChRestaurantsListFragment) {
                    fragment.onSelectedInViewPager(index == position)
                }
            }
        }
    }

    companion object {
        /**
         * The reading side treats a missing or empty shipping type as 1, a missing link or source
         * as an empty string, and a missing showGoods as false.
         */
        fun startChRestaurantsListActivity(
            context: Context,
            shippingType: String? = "",
            link: String? = "",
            source: String? = "",
            showGoods: Boolean? = false
        ) {
            context.startActivity(Intent(context, ChRestaurantsListActivity::class.java).createIntent(
                "shippingType" to shippingType,
                "link" to link,
                "source" to source,
                "showGoods" to showGoods
            ))
        }
    }
}
