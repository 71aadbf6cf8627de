/*
 * Runs a landing page that combines an optional flash-sale block with category tabs of group-deal
 * goods, loading data through LandingGroupGoodsPresenter and receiving results through the
 * LandingGroupGoodsIView callbacks it overrides. initView builds the skeleton placeholder, view
 * model observers, pager, tab indicator, app bar listener and empty-view back button, and then
 * initData requests the deals. loadFanDealsDataComplete chooses between building the title, top
 * area, tabs and pager or showing the empty page. The skeleton must be bound before any show*View
 * method runs, because those methods hide it. A refresh signal from the view model re-shows the
 * skeleton, expands the app bar and queries the deals and share info again.
 */
package com.ca.jalvabex.customer.app.p_goods.group.view

import ca.jalvabex.common.base.view.KTXFragmentViewPagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsTrackUtils
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsCategoriesBean
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsAndSeckillBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSeckillBean
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.app.p_goods.group.observer.LandingFanDealsViewModel
import com.ca.jalvabex.customer.app.p_goods.group.presenter.LandingGroupGoodsPresenter
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsInfoSeckillListener
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsInfoSeckillView
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsSeckillTitleBean
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsSeckillTitleClickListener
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsMagicIndicatorModule
import com.ca.jalvabex.customer.app.p_goods.search.view.FanDealsGoodsSearchActivity
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsActivityLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class LandingFanDealsGoodsActivity :
    KTXSupportBaseActivity<LandingFanDealsGoodsActivityLayoutBinding, LandingGroupGoodsPresenter>(),
    LandingGroupGoodsIView {

    companion object {

        /**
         * A null clickPosition means no goods is preselected; when given, createGoodsListFragment
         * passes the id only to the first category's list fragment.
         */
        fun startAct(context: Context, clickPosition: String? = null) {
            context.startActivity(
                Intent(context, LandingFanDealsGoodsActivity::class.java).createIntent(
                    KEY_CLICK_GOODS_ID to clickPosition
                )
            )
        }

        /**
         * Its text is the same as the name of the clickGoodsId property declared below.
         */
        private const val KEY_CLICK_GOODS_ID = "clickGoodsId"
    }

    lateinit var viewModel: LandingFanDealsViewModel
    /**
     * Only the fragment at index 0 receives this id; the other tabs get null.
     */
    private var clickGoodsId: String? by IntentStringProperty()
    private lateinit var userSkeletonScreen: SkeletonScreen
    /**
     * Stays null until the first initSeckillView call inflates the stub, so updateSeckillView does
     * nothing before that.
     */
    private var vSeckillInfo: LandingFanDealsGoodsInfoSeckillView? = null

    // 搜索时，需要使用
    private var searchCategoryFilterType: String? = null
    /**
     * Filled by saveSearchRequest from the first non-null category; if no category arrives, both
     * fields stay null and search opens with nulls.
     */
    private var searchFilterList: List<FanDealsGoodsFilterBean>? = null

    /**
     * The skeleton is bound first so the lateinit userSkeletonScreen exists before any show*View
     * call, and the view model is set before the app bar listener, which calls it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        FanDealsGoodsTrackUtils.fanDealsTrack("TuanHaofanPageView")
        initSkeletonScreen()
        initViewModel()
        initViewPager()
        initMagicView()
        initAppbarLayoutView()
        initEmptyView()
    }

    private fun initViewModel() {
        // Scoped to this activity, so every provider created with this activity as owner gets the
        // same instance.
        viewModel = ViewModelProvider(this).get(LandingFanDealsViewModel::class.java)
        viewModel.appBarExpandedObserver(this) {
            updateAppBarExpanded(it)
        }
        viewModel.refreshObserver(this) {
            // Only a true value triggers a reload; false is ignored.
            if (it) {
                refreshPage()
            }
        }
    }

    private fun initAppbarLayoutView() {
        viewBinding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?
            ) {
                // A null state is dropped before it reaches the view model.
                if (state == null) return
                viewModel.appBarStatusObservable(state)
                // The share bubble is hidden once the bar sits between expanded and collapsed, and
                // nothing in this listener shows it again.
                if (state == State.IDLE) {
                    viewBinding.bubbleView.isVisible = false
                }
                viewBinding.goodsMagicView.changeBottomBackground(state == State.COLLAPSED)
            }

            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                // The offset is negative while scrolling up; for example -120 becomes 120 before
                // it moves the title view.
                val absOffset = abs(verticalOffset)
                mViewBinding.vLandingFanDealsTitle.translationUpAndDown(absOffset)
            }
        })
    }

    private fun initEmptyView() {
        val ivFanDealsEmptyBack = viewBinding.ivFanDealsEmptyBack
        ivFanDealsEmptyBack.onNoDoubleClickListener {
            finish()
        }
        // The theme is full screen, so the back button needs status-bar spacing applied here.
        NotchTools.getFullScreenTools().setStatusBar(this, ivFanDealsEmptyBack, true)
    }

    private fun refreshPage() {
        // The content hides and a new skeleton screen replaces the old reference until the new
        // result arrives.
        viewBinding.clContentLayout.isVisible = false
        initSkeletonScreen()
        updateAppBarExpanded(true)
        getSupportPresenter().queryLandingFanDeals()
        // 重新请求分享按钮接口
        getSupportPresenter().queryActivityShareInfo()
    }

    private fun updateAppBarExpanded(expanded: Boolean) {
        mViewBinding.appBarLayout.setExpanded(expanded)
    }

    private fun initViewPager() {
        // Doubles the internal RecyclerView's touch slop by reflection, for example 16 px becomes
        // 32 px, so short drags need to travel further before the pager takes them. If either
        // field cannot be found or read, the exception is swallowed and the default slop remains.
        try {
            // 放大 ViewPager2 内部 RecyclerView 的滑动阈值
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[mViewBinding.categoriesViewPager] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 2
        } catch (ignore: Exception) {
        }
        // The first child of ViewPager2 is its internal RecyclerView; with nested scrolling off,
        // its scrolls are not reported to nested-scrolling parents.
        val recyclerView = mViewBinding.categoriesViewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            mViewBinding.categoriesViewPager.getChildAt(0)?.isNestedScrollingEnabled = false
        }
        mViewBinding.categoriesViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab indicator in step with swipes.
                mViewBinding.goodsMagicView.handlePageSelected(position)
            }
        })
    }

    private fun initMagicView() {
        mViewBinding.goodsMagicView.setClickListener {
            // Jumps without animation; the page callback above then also calls handlePageSelected
            // for this position.
            mViewBinding.categoriesViewPager.setCurrentItem(it, false)
        }
    }

    /**
     * With full screen set, views that sit under the status bar get their spacing through
     * NotchTools calls elsewhere in this class.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .build()
    }

    override fun createViewBinding(): LandingFanDealsGoodsActivityLayoutBinding {
        return LandingFanDealsGoodsActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        getSupportPresenter().queryLandingFanDeals()
    }

    override fun createFactory(): IPresenter.Factory<LandingGroupGoodsPresenter> {
        return IPresenter.Factory { LandingGroupGoodsPresenter() }
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

    /**
     * Collapsed toolbar height is the status bar plus 46 dp and 10 dp, plus 40 dp only while the
     * tab indicator is visible. If dp2px gave 3 px per dp and the status bar were 72 px, the
     * result would be 72 + 138 + 30 + 120 = 360 px.
     */
    private fun getMinimumHeight() {
        val minimumHeight =
            NotchTools.getFullScreenTools().getStatusHeight(window) + dp2px(46) + dp2px(10) + (if (viewBinding.goodsMagicView.magicIndicatorView
                    .isVisible
            ) dp2px(40) else 0)
        viewBinding.toolbarLayout.minimumHeight = minimumHeight
    }

    private fun createGoodsListFragment(data: List<FanDealsCategoriesBean>): MutableList<Fragment> {
        // One fragment per category, in category order; null filter entries are dropped, and a
        // category with null filters passes null.
        val resultList = ArrayList<Fragment>(data.size)
        for ((index, value) in data.withIndex()) {
            val type = value.type
            val filterNotNull = value.filters?.filterNotNull()
            val goodsId = if (index == 0) clickGoodsId else null
            val fragment =
                LandingFanDealsGoodsListFragment.newInstance(
                    supportFragmentManager,
                    type,
                    filterNotNull,
                    goodsId
                )
            resultList.add(fragment)
        }
        return resultList
    }

    override fun loadFanDealsDataComplete(data: LandingFanDealsAndSeckillBean?) {
        // The loading dialog from a reload is dismissed whatever the outcome.
        dismissLoadingDialog()
        // Content is shown when either categories or flash-sale rounds are non-empty; null data or
        // both empty leads to the empty page and a Sentry event.
        data?.takeIf { it.fanDealsBean?.categories.isNullOrEmpty().not() || it.seckillBean?.eventRounds.isNullOrEmpty().not() }?.let {
            initTitleView(it)
            initTopView(it)
            initGoodsMagicView(it)
            showContentView()
            // Runs after initTitleView, but the search click reads the fields only when tapped, so
            // the saved values are used.
            saveSearchRequest(it.fanDealsBean?.categories)
        } ?: run {
            showEmptyView()
            reportIntegralGoodsAndFanDealsGoodsEmpty()
        }
    }

    private fun reportIntegralGoodsAndFanDealsGoodsEmpty() {
        val reportMap = HashMap<String, Any>().apply {
            this["wechatId"] = ApplicationMemory.getInstance().getWechatId()
            val fullAddress = ApplicationMemory.getInstance().getAddress()?.fullAddress
            // With no saved address, an empty string is reported instead.
            this["address"] = fullAddress ?: ""
        }
        SentryMetrics.catchEvent(
            "Fan_Deals_Module",
            "Integral_And_FanDealsGoods_Empty",
            "秒杀菜和团好饭都为空",
            reportMap
        )
    }

    /** 保存信息，用于后续搜索时进行请求 */
    private fun saveSearchRequest(categories: List<FanDealsCategoriesBean?>?) {
        val filterNotNull = categories?.filterNotNull()
        // An empty or null list leaves the previously saved values unchanged.
        if (filterNotNull?.isNotEmpty() == true) {
            filterNotNull[0].let {
                searchCategoryFilterType = it.type
                searchFilterList = it.filters?.filterNotNull()
            }
        }
    }

    private fun initTitleView(data: LandingFanDealsAndSeckillBean) {
        val landingTitleView = viewBinding.vLandingFanDealsTitle
        // The status bar height becomes the top padding because the page draws under it.
        landingTitleView.setPadding(NotchTools.getFullScreenTools().getStatusHeight(window))
        landingTitleView.isVisible = true
        // With a flash sale, the subtitle appears only in the simplified mode and is blank
        // otherwise; without one, the deals subtitle always shows. Search is hidden when there are
        // no deals.
        val updateBean = LandingFanDealsGoodsSeckillTitleBean(
            _subTitle = if (data.isHaveSeckill()) if (data.fanDealsBean?.isFlashDailySpecialSimplifyMode() == true) data.fanDealsBean?.subTitle else "" else data.fanDealsBean?.subTitle,
            activityRuleLink = data.fanDealsBean?.activityRuleLink,
            isHideSearchView = !data.isHaveFanDeals(),
            type = data.fanDealsBean?.type,
            title = data.fanDealsBean?.title
        )
        landingTitleView.updateViewWithData(updateBean)
        landingTitleView.setOnIconClickListener(object :
            LandingFanDealsGoodsSeckillTitleClickListener {
            override fun onBackIconClicked() {
                finish()
            }

            override fun onShareIconClicked(data: RestaurantShareEntity?) {
                // Sharing starts only when a share entity is present.
                data?.let {
                    getSupportPresenter().doShareActivity(
                        this@LandingFanDealsGoodsActivity.supportFragmentManager,
                        it
                    )
                }
            }

            override fun onSearchViewClicked() {
                FanDealsGoodsSearchActivity.startFanDealsGoodsSearchActivity(
                    landingTitleView.context,
                    searchCategoryFilterType,
                    searchFilterList
                )
            }
        })
    }

    private fun initTopView(data: LandingFanDealsAndSeckillBean) {
        // With a flash sale, initSeckillView applies status-bar spacing to the inflated block;
        // otherwise the plain top view takes it.
        if (data.isHaveSeckill()) {
            initSeckillView(data.seckillBean)
        } else {
            val vFanDealsTopView = viewBinding.vFanDealsTopView
            NotchTools.getFullScreenTools().setStatusBar(this, vFanDealsTopView, true)
        }
        val vFanDealsTopViewLayoutParams = viewBinding.vFanDealsTopView.layoutParams
        // The top view is 84 dp tall when deals exist and 46 dp otherwise.
        vFanDealsTopViewLayoutParams.height =
            if (data.isHaveFanDeals()) dp2px(84) else dp2px(46)
        viewBinding.vFanDealsTopView.layoutParams = vFanDealsTopViewLayoutParams
    }

    private fun initGoodsMagicView(data: LandingFanDealsAndSeckillBean) {
        if (data.isHaveFanDeals()) {

            viewBinding.goodsMagicView.isVisible = true
            // 存在秒杀时使用团好饭副标题
            val magicIndicatorModule =
                LandingFanDealsMagicIndicatorModule(data.categoriesList, if (data.isHaveSeckill().not()) "" else data.fanDealsBean?.subTitle)
            viewBinding.goodsMagicView.updateViewWithData(magicIndicatorModule)
            // A new adapter is set on each load, so a refresh rebuilds every category fragment.
            viewBinding.categoriesViewPager.adapter =
                KTXFragmentViewPagerAdapter(
                    this,
                    createGoodsListFragment(data.categoriesList)
                )
            viewBinding.categoriesViewPager.setCurrentItem(0, false)
            // Called after the indicator is made visible, so its extra 40 dp is counted.
            getMinimumHeight()
        } else {
            viewBinding.goodsMagicView.isVisible = false
            // Without deals, the first app bar child stops scrolling so the header stays fixed;
            // this applies only when its params are AppBarLayout.LayoutParams.
            val appBarLayoutChild = viewBinding.appBarLayout.getChildAt(0)
            val layoutParams = appBarLayoutChild?.layoutParams
            if (layoutParams is AppBarLayout.LayoutParams) {
                layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
        }
    }

    override fun initSeckillView(seckillBean: LandingFanDealsSeckillBean?) {
        // A ViewStub can be inflated only once, so later calls skip this block and their
        // seckillBean is not applied; updateSeckillView handles later data.
        if (vSeckillInfo == null) {
            val vsSeckillInfo = viewBinding.vsSeckillInfo.inflate()
            val vSeckillInfoInflate =
                vsSeckillInfo.findViewById<LandingFanDealsGoodsInfoSeckillView>(
                    R.id.v_landing_fan_deals_goods_seckill_info_layout
                )
            vSeckillInfo = vSeckillInfoInflate
            vSeckillInfoInflate?.updateViewWithData(seckillBean)
            NotchTools.getFullScreenTools().setStatusBar(this, vsSeckillInfo, true)
            vSeckillInfo?.setLandingFanDealsGoodsInfoSeckillListener(object :
                LandingFanDealsGoodsInfoSeckillListener {
                override fun onClickGoodItem(data: ProductListBean?) {
                    // Opens the restaurant with auto-purchase set to true, then records the click.
                    startToRestaurantActivity(data, isAutomaticPurchaseGood = true)
                    FanDealsGoodsTrackUtils.fanDealsTrack("LoadingFlashSaleClick")
                }

                override fun onRefreshSeckillView() {
                    // The presenter decides how the countdown view is refreshed.
                    getSupportPresenter().updateSeckillTimeView()
                }
            })
        }
    }

    override fun updateSeckillView(seckillBean: LandingFanDealsSeckillBean?) {
        vSeckillInfo?.updateViewWithData(seckillBean)
    }

    /**
     * Hides the skeleton and content and shows a server-error page whose button reloads through
     * the loading dialog instead of the skeleton.
     */
    override fun showErrorView() {
        dismissLoadingDialog()
        userSkeletonScreen.hide()
        viewBinding.skeletonView.isVisible = false
        viewBinding.clContentLayout.isVisible = false
        viewBinding.clFanDealsEmptyLayout.isVisible = true
        val rootView = BlankPageView.Builder()
            .setContent(resources.getString(R.string.common_servers_error_prompt_text))
            .setSureBtnContent(
                resources.getString(R.string.common_servers_error_reload_text)
            ) {
                reloadLandingData()
            }
            .setSureButtonStyle(
                ContextCompat.getColor(
                    this,
                    R.color.common_color_333333
                ), R.drawable.widget_bg_long_btn_stroke_gray
            )
            .isShowSureBtn(true)
            .setIcon(R.drawable.common_server_error_icon)
            .build(this)
        // Any earlier blank page view is removed before the new one is added to the container.
        viewBinding.flFanDealsEmptyView.removeAllViews()
        viewBinding.flFanDealsEmptyView.addView(rootView)
    }

    override fun showEmptyView() {
        userSkeletonScreen.hide()
        viewBinding.skeletonView.isVisible = false
        viewBinding.clContentLayout.isVisible = false
        viewBinding.clFanDealsEmptyLayout.isVisible = true
        val rootView = BlankPageView.Builder()
            .setContent(resources.getString(R.string.receive_coupon_activity_end))
            .setIcon(R.drawable.common_server_empty_icon)
            .build(this)
        // Clears any earlier blank page before adding the empty-state page, so only one is shown.
        viewBinding.flFanDealsEmptyView.removeAllViews()
        viewBinding.flFanDealsEmptyView.addView(rootView)
    }

    private fun startToRestaurantActivity(data: ProductListBean?, isAutomaticPurchaseGood: Boolean? = null) {
        // Null or closed items do nothing; sold-out items only show their toast.
        data ?: return
        if (data.isClose()) return
        if (data.isSoldOut()) {
            showToast(data.toast)
            return
        }
        val productBuilder = RestaurantDetailPageModel.Builder()
        productBuilder.setRestaurantId(data.merchantId)
        // A missing shipping type falls back to 1.
        productBuilder.setShippingType(data.shippingType ?: 1)
        productBuilder.setRTraceId(data.rTraceId)
        productBuilder.setGoodId(data.productId)
        productBuilder.setGTraceId(data.gTraceId) // 商品信息
        productBuilder.setAutomaticPurchaseGood(isAutomaticPurchaseGood)
        RestaurantDetailRoute.instance
            .startRestaurantDetailActivity(this, productBuilder.build())
    }

    override fun initActivityShareView(data: RestaurantShareEntity?) {
        // The title view receives the entity even when null; the bubble is hidden in that case.
        viewBinding.vLandingFanDealsTitle.showShareIcon(data)

        data?.let {
            viewBinding.bubbleView.updateViewWithData(data.shareBubbleContent)
        } ?: run {
            viewBinding.bubbleView.isVisible = false
        }
    }

    private fun reloadLandingData() {
        // Unlike refreshPage, this does not request share info again or expand the app bar.
        showLoadingDialog()
        getSupportPresenter().queryLandingFanDeals()
    }

    private fun showContentView() {
        userSkeletonScreen.hide()
        viewBinding.skeletonView.isVisible = false
        viewBinding.clFanDealsEmptyLayout.isVisible = false
        viewBinding.clContentLayout.isVisible = true
    }

    private fun initSkeletonScreen() {
        // Each call binds and shows a new skeleton screen and replaces the stored reference, so
        // the show*View methods hide the latest one.
        userSkeletonScreen = Skeleton.bind(viewBinding.skeletonView)
            .load(R.layout.landing_fan_deals_goods_skeleton_view)
            .show()
    }
}
