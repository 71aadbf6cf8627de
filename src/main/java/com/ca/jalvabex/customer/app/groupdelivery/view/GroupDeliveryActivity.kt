/*
 * Runs a group-order screen: a collapsible app bar that holds the address bar, a day picker,
 * category and meal filters, above a paged RecyclerView of group entries. Loading starts from the
 * KEY_GROUP_SN intent extra: the activity asks GroupDeliveryPresenter for the page detail, and the
 * presenter calls back into the View methods here to fill the header, filters and list. The chosen
 * day key, the chosen category key and the collapsed header height (miniHeightBar) live in this
 * activity, while the meal choice per category is kept in the presenter's cacheFilterMap. Every
 * filter change resets the RefreshHelper and clears the pending list request before the new
 * request, so the new page does not mix with the old one. If the page style check fails, a "not
 * serving" placeholder is shown instead, and an address change re-requests the search config and
 * then checks again.
 */
package com.ca.jalvabex.customer.app.groupdelivery.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.toJson
import ca.jalvabex.common.ui.horizoncheckview.HorizonCheckViewItemClickListener
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.address.change.view.activity.AddressChangeActivity
import com.ca.jalvabex.address.change.view.activity.AddressChangePageSource
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.adapter.GroupDeliveryListAdapter
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryCalendarBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryInfoBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryOrderListBean
import com.ca.jalvabex.customer.app.groupdelivery.presenter.GroupDeliveryContact
import com.ca.jalvabex.customer.app.groupdelivery.presenter.GroupDeliveryPresenter
import com.ca.jalvabex.customer.app.groupdelivery.track.GroupDeliveryTrackUtil
import com.ca.jalvabex.customer.app.groupdelivery.widget.GroupDeliveryChangeAddressView
import com.ca.jalvabex.customer.app.p_address.common.logic.registerChangeAddressActivityResultLauncher
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.bean.PlaceholderClass
import com.ca.jalvabex.customer.databinding.ActivityGroupDeliveryBinding
import com.ca.jalvabex.customer.manager.PlaceholderViewManager
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener.State
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import com.ca.jalvabex.customer.widget.refresh.IRefreshOperation
import com.ca.jalvabex.customer.widget.refresh.IRefreshOption
import com.ca.jalvabex.customer.widget.refresh.RefreshHelper
import com.ca.jalvabex.customer.widget.refresh.impl.CustomRefreshLayoutDelegate
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.CityBean
import com.ca.jalvabex.model.common.LocationStateEnum
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.share.FTShareDialog
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min

/**
 * 拼单 入口页面
 */
class GroupDeliveryActivity :
    KTXSupportBaseActivity<ActivityGroupDeliveryBinding, GroupDeliveryPresenter>(),
    GroupDeliveryContact.View, IRefreshOption<GroupDeliveryInfoBean> {
    /**
     * Created in initRecycleView, which runs from initView; it is lateinit, so
     * getGroupDeliveryPageInfo and the filter click handlers must not run before that.
     */
    private lateinit var refreshHelper: RefreshHelper<GroupDeliveryInfoBean>
    private lateinit var groupDeliveryAdapter: GroupDeliveryListAdapter
    /**
     * Lateinit, assigned only in showSkeletonScreen, so hideSkeletonScreen relies on the presenter
     * having shown the skeleton first.
     */
    private lateinit var skeletonScreen: SkeletonScreen

    //当前选择的日期
    private var currentCalendarKey: String? = null

    //当前页面 appbar的折叠高度
    private var miniHeightBar: Int = 125
    /**
     * Set by showShareIcon only when a non-null entity arrives; showShareDialog passes whatever is
     * held here, including null before any arrives.
     */
    private var shareBean: RestaurantShareEntity? = null

    //当前选择的门店分类
    private var currentCategoryKey: String? = null

    /**
     * Returns an empty string when the activity was started without the extra, which
     * launchGroupDeliveryActivity does for a null or empty value.
     */
    private fun getGroupSn(): String {
        return intent?.getStringExtra(KEY_GROUP_SN) ?: ""
    }

    override fun createViewBinding(): ActivityGroupDeliveryBinding =
        ActivityGroupDeliveryBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<GroupDeliveryPresenter> =
        IPresenter.Factory { GroupDeliveryPresenter() }


    override fun initView(savedInstanceState: Bundle?) {
        //处理刘海
        val title = mViewBinding.chooseAddress.findViewById<View>(R.id.v_title_shared_delivery)
        // Fits the title view under the status bar or notch; updateAppBarHeight and
        // setShadowVisible add that same status bar height to their dp values.
        NotchTools.getFullScreenTools().setStatusBar(this, title, true)

        mViewBinding.chooseAddress
            .setChangeAddressViewClickListener(object :
                GroupDeliveryChangeAddressView.ChangeAddressViewClickListener {
                override fun back() {
                    finish()
                }

                override fun addressClick() {
                    startChangeAddressActivity()
                }

                override fun shareIconClick() {
                    GroupDeliveryTrackUtil.groupPageShareButtonClick()
                    showShareDialog()
                }

            })
        // Runs inside initView so that refreshHelper and the adapter exist before initData can
        // start the first load.
        initRecycleView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getGroupSn reads the new extra; without it the reload
        // would still use the group from the first launch.
        setIntent(intent)
        getGroupDeliveryPageInfo(true)
    }

    private fun getGroupDeliveryPageInfo(needShowLoading: Boolean = false) {
        // Scrolling is re-enabled because showCityEmptyView or a loading state may have locked the
        // app bar.
        setAppBarScroll(true)
        // Resets the paging helper before the detail request so the reply starts a fresh list.
        refreshHelper.resetRefreshState()
        supportPresenter.getGroupDeliveryDetail(getGroupSn(), needShowLoading)
    }

    /**
     * start change address
     */
    private fun startChangeAddressActivity() {
        AddressChangeActivity.startChangeAddressActivity(
            this,
            changeAddressActivityResultLauncher,
            AddressChangePageSource.GROUP_DELIVERY_PAGE
        )
        // Sends the address-switch click to the analytics service with no extra properties.
        AnalyticsManager.getGrowingIOServer().event("GroupSwitchAddressClick", null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        GroupDeliveryTrackUtil.groupPageView()
        val searchConfigBean = ApplicationMemory.getInstance()
        // The offset listener is attached in both cases, so the header still reacts after a later
        // address change to a served city.
        mViewBinding.appBarSharedDelivery.addOnOffsetChangedListener(appBarListener)
        // The same page style check is repeated in onRequestSearchConfigSuccess, so a later
        // address change can move between the list and the empty view.
        if (searchConfigBean.getHomePageStyle(3) == 1) {
            getGroupDeliveryPageInfo()
        } else {
            showCityEmptyView()
        }
    }

    // region 初始化列表相关的逻辑
    private fun initRecycleView() {
        // Starts with an empty list; rows arrive later through refreshHelper.loadDataComplete or
        // replaceData.
        groupDeliveryAdapter = GroupDeliveryListAdapter(mutableListOf())
        mViewBinding.rvSharedDelivery.let {
            it.layoutManager = LinearLayoutManagerWithScrollTop(it.context)
            it.adapter = groupDeliveryAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Reports exposure only when scrolling settles, so a fling sends one batch
                        // of visible rows rather than one for each frame.
                        reportTrackerEvent(recyclerView)
                    }
                }
            })
        }

        // The presenter is cast to IRefreshOperation, so GroupDeliveryPresenter must implement it
        // or this line throws ClassCastException.
        refreshHelper = RefreshHelper<GroupDeliveryInfoBean>(
            this,
            supportPresenter as IRefreshOperation
        ).apply {
            bindRefreshLoadView(
                CustomRefreshLayoutDelegate<GroupDeliveryInfoBean>(
                    mViewBinding.groupRefresh,
                    groupDeliveryAdapter
                )
            )
        }
    }

    /**
     * report tracker event
     * @param recyclerView RecyclerView
     */
    private fun reportTrackerEvent(recyclerView: RecyclerView) {
        // With no LinearLayoutManager the method returns without reporting.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return

        var firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        var lastItemPosition = layoutManager.findLastVisibleItemPosition()
        // Clamps to the last data index so an index past the data (footer or load-more row)
        // cannot throw; the slice below adds one because subList's end index is exclusive.
        if (lastItemPosition >= groupDeliveryAdapter.data.size) {
            lastItemPosition = groupDeliveryAdapter.data.size - 1
        }
        val trackerListData = mutableListOf<Pair<String, Map<String, String>?>>()

        // findFirst/LastVisibleItemPosition return -1 (NO_POSITION) when nothing is laid out, so
        // both bounds are checked before slicing; equal bounds give a single-row slice.
        if (firstItemPosition >= 0 && lastItemPosition >= 0 && firstItemPosition <= lastItemPosition) {
            // Example: rows 2 to 7 visible with 5 data items clamps the last index to 4, slicing
            // rows 2, 3 and 4; null rows are dropped and each remaining row becomes ("GROUP_LIST",
            // {"merchantList": its merchant list as JSON}).
            trackerListData.addAll(
                groupDeliveryAdapter.data.subList(firstItemPosition, lastItemPosition + 1)
                    .filterNotNull()
                    .map { it.merchantList }
                    .map { merchantList ->
                        mutableMapOf<String, String>().apply {
                            put("merchantList", merchantList.toJson())
                        }
                    }
                    .map {
                        Pair("GROUP_LIST", it)
                    }
            )
            // Sends nothing when every visible row was null.
            if (trackerListData.isNotEmpty()) {
                FTTracker.instance.trackEvent(trackerListData)
            }
        }
    }

    // region appBar 的 逻辑
    private fun showCityEmptyView() {
        // The app bar is fixed while the placeholder covers the page, so the header cannot
        // collapse over it.
        setAppBarScroll(false)
        mViewBinding.cityNotOpenLayout.visibility = View.VISIBLE
        // Clears any earlier placeholder so repeated calls do not stack views.
        mViewBinding.cityNotOpenLayout.removeAllViews()
        val placeholderBean =
            PlaceholderBean(6, resources.getString(R.string.sharedDelivery_notServing))
        placeholderBean.backgroundColor =
            ContextCompat.getColor(this, R.color.color_F4F4F4)
        placeholderBean.icon = R.mipmap.ic_error_shared_delivery
        mViewBinding.cityNotOpenLayout.addView(
            PlaceholderViewManager(
                this,
                placeholderBean,
                null
            ),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * EXIT_UNTIL_COLLAPSED lets the header scroll away until it reaches its minimum height, which
     * updateAppBarHeight sets; NO_SCROLL keeps it fully expanded.
     */
    private fun setAppBarScroll(canScroll: Boolean) {
        val params = mViewBinding.llTopSharedDelivery.layoutParams as AppBarLayout.LayoutParams
        if (canScroll) {
            params.scrollFlags =
                (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
        } else {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
    }

    /**
     * The true branch is never taken in this class, since showListErrorView always passes false.
     */
    private fun setListEmptyView(showTodayTips: Boolean) {
        val tips: String = if (showTodayTips) {
            resources.getString(R.string.sharedDelivery_noActivityToday)
        } else {
            resources.getString(R.string.sharedDelivery_noActivity)
        }
        val placeholderBean =
            PlaceholderBean(6, tips)
        placeholderBean.backgroundColor =
            ContextCompat.getColor(this, R.color.color_F4F4F4)
        // The placeholder is set as the adapter's empty view, and the empty replaceData below
        // makes the adapter show it.
        groupDeliveryAdapter.emptyView = PlaceholderViewManager(
            this,
            placeholderBean,
            null
        )
        groupDeliveryAdapter.replaceData(mutableListOf())
    }

    /**
     * appBar 高度变化的 listener
     */
    private var appBarListener: AppBarLayout.OnOffsetChangedListener = object : AppBarStateChangeListener() {
        // Handles the settled states only; the gradual fading in between is done by
        // onVerticalOffsetChanged.
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            when (state) {
                // Fully collapsed: the header gets an opaque white background, its collapsed
                // layout and the collapsed share icon, the filters turn flat white and the shadow
                // appears below them.
                State.COLLAPSED -> {
                    mViewBinding.chooseAddress.let {
                        it.changeTransparency(1f)
                        it.changeBackgroundTransparency(1f)
                        it.setBgColor(ContextCompat.getColor(it.context, R.color.color_FFFFFF))
                        it.collapsed()
                        it.updateShareIcon(R.drawable.ic_group_delivery_share_ceil)
                    }
                    updateFilterViewbg(state)
                    setShadowVisible(true)
                }
                // Fully expanded: the header background becomes transparent so the top image shows
                // through, and the expanded share icon returns.
                State.EXPANDED -> {
                    mViewBinding.chooseAddress.let {
                        it.changeTransparency(1f)
                        it.changeBackgroundTransparency(0f)
                        it.setBgColor(ContextCompat.getColor(it.context, R.color.color_00000000))
                        it.expanded()
                        it.updateShareIcon(R.drawable.ic_group_delivery_share)
                    }
                    updateFilterViewbg(state)
                    setShadowVisible(false)
                }
                else -> {
                    // While the bar is in between, only the filter backgrounds and the hidden
                    // shadow are set; the header alpha comes from the offset callback.
                    updateFilterViewbg(state)
                    setShadowVisible(false)
                }
            }
        }

        override fun onVerticalOffsetChanged(verticalOffset: Int) {
            // The fade range is 45 dp, the same value as HEIGHT_TITLE_BAR; offsets at or past it
            // are left to onStateChanged.
            val fullAppBarHeight = Utils.dip2px(this@GroupDeliveryActivity, 45f)
            val abs = abs(verticalOffset).toDouble()
            if (abs < fullAppBarHeight) {
                // Background alpha grows linearly with the offset: offset 100 of 135 px gives
                // 0.74.
                val everyChange: Float = (abs / fullAppBarHeight).toFloat()
                mViewBinding.chooseAddress.let {
                    it.changeBackgroundTransparency(everyChange)
                    it.setBgColor(ContextCompat.getColor(it.context, R.color.color_FFFFFF))
                }
                //出现   1.小于一半 所有的控件渐变隐藏    2.大于一半 大的小的控件隐藏 小型的控件渐变呈现
                val halfHeight = fullAppBarHeight / 2
                // The first half of the title height fades the expanded header out: at 135px, halfHeight
                // is 67, and offset 30 gives alpha 1 - 30/67 ≈ 0.55.
                if (abs < halfHeight) {
                    mViewBinding.chooseAddress.expanded()
                    mViewBinding.chooseAddress.changeTransparency(min(1f - abs.toFloat() / halfHeight, 1f))
                } else {
                    // Uses the float of the integer half, so at 135 px it is 67.0; offset 100
                    // gives collapsed alpha (100 - 67) / 67 ≈ 0.49.
                    val halfAppBarHeight = (fullAppBarHeight / 2).toFloat()
                    mViewBinding.chooseAddress.let {
                        it.collapsed()
                        it.changeTransparency(
                            min(
                                ((abs.toFloat() - halfAppBarHeight) / halfAppBarHeight),
                                1f
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * update Filter Viewbg
     * @param state State
     */
    private fun updateFilterViewbg(state: State) {
        // Collapsed filters sit flush under the header on plain white; otherwise they use the grey
        // drawable with rounded top corners.
        val hasBg = State.COLLAPSED == state
        val res = if (hasBg) {
            R.drawable.bg_white
        } else {
            R.drawable.bg_angle_16_grey_up
        }
        // The day picker draws its shadow only while not collapsed, the reverse of the shadow view
        // below.
        val calendarHasShadow = State.COLLAPSED != state
        mViewBinding.chooseDay.let {
            it.setBackgroundResource(res)
            it.updateBackground(calendarHasShadow)
        }
        mViewBinding.categoryMagicIndicator.setBackgroundResource(res)
        mViewBinding.mealFilter.setBackgroundResource(res)
    }

    /**
     * 设置阴影是否显示
     * @param isShow Boolean
     */
    private fun setShadowVisible(isShow: Boolean) {
        if (isShow) {
            mViewBinding.ivShadow.visibility = View.VISIBLE
            // Puts the shadow just under the collapsed header: the top margin is the status bar
            // height plus miniHeightBar in dp, for example 214 dp with both filter rows shown.
            val statusHeight = NotchTools.getFullScreenTools().getStatusHeight(this.window)
            val params = mViewBinding.ivShadow.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, statusHeight + Utils.dip2px(this, miniHeightBar.toFloat()), 0, 0)
        } else {
            mViewBinding.ivShadow.visibility = View.GONE
        }
    }
    // endregion

    /**
     * show server error
     */
    override fun showServerErrorView() {
        // Shown on top of the page content; initCalendarChooseDayView hides it again once new
        // detail arrives.
        mViewBinding.errorLayout.visibility = View.VISIBLE
        mViewBinding.errorLayout.removeAllViews()
        val placeholderBean =
            PlaceholderBean(9)
        placeholderBean.isShowBtn = true
        mViewBinding.errorLayout.addView(
            PlaceholderViewManager(
                this,
                placeholderBean,
                object : PlaceholderClass() {
                    override fun onButtonClick(context: Context) {
                        super.onButtonClick(context)
                        // The retry button reloads the whole page with the loading dialog, and the
                        // paging state is reset as well.
                        getGroupDeliveryPageInfo(true)
                    }
                }
            ),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
    // endregion

    // region 构造不同的header
    /**
     * init Calendar Choose Day View
     * @param datas List<GroupDeliveryCalendarBean>?
     */
    override fun initCalendarChooseDayView(datas: MutableList<GroupDeliveryCalendarBean>?) {
        // Both overlays are hidden before the null check, so a reply that has no calendar still
        // clears an old error or "not serving" view.
        mViewBinding.let {
            it.errorLayout.visibility = View.GONE
            it.cityNotOpenLayout.visibility = View.GONE
        }
        datas ?: return
        mViewBinding.chooseDay.setData(datas)
        // Stores the picker's initial selection so later list requests carry the same day key as
        // the screen shows.
        currentCalendarKey = mViewBinding.chooseDay.getSelectItem()?.dayKey

        mViewBinding.chooseDay.setHorizonCheckViewItemClickListener(object : HorizonCheckViewItemClickListener {
            override fun onItemClick(index: Int, isSelected: Boolean) {
                GroupDeliveryTrackUtil.groupPageDateChangeClick(mViewBinding.chooseDay.getTodayIndex(), index)
                // Collapses the header so the refreshed list starts near the filters instead of
                // below the full image.
                mViewBinding.appBarSharedDelivery.setExpanded(false)
                currentCalendarKey = mViewBinding.chooseDay.getSelectItem()?.dayKey
                refreshHelper.resetRefreshState()
                // Clearing the pending list request first keeps a late reply for the old day from
                // overwriting the new one.
                supportPresenter.clearGroupListRequest()
                supportPresenter.updateFilterData(currentCalendarKey, getGroupSn())
            }
        })
    }

    /**
     * A null url leaves the current image as it is.
     */
    override fun initTopImage(url: String?) {
        url?.let {
            mViewBinding.ivLogoSharedDelivery.setPlaceHolder(R.mipmap.ic_group_delivery_logo)
            mViewBinding.ivLogoSharedDelivery.loadImageByUrl(url)
        }
    }

    /**
     * 初始化filter 数据
     * @param filterBean GroupDeliveryFilterBean
     */
    override fun initFilterView(filterBean: GroupDeliveryFilterBean?) {
        // Resets to the base 125 dp on each call so repeated replies do not add up; with
        // categories and meal times both present it becomes 125 + 52 + 37 = 214 dp.
        miniHeightBar = 125
        var categorySelectedItem = 0
        filterBean?.apply {
            if (categories != null && categories.isNotEmpty()) {
                miniHeightBar += HEIGHT_CATEGORY_APPBAR
                categorySelectedItem = filterBean.getCategorySelectedItem()
                mViewBinding.categoryMagicIndicator.visibility = View.VISIBLE
                // The key is read from the item the filter bean marks as selected; a null entry
                // there leaves the key null.
                currentCategoryKey = categories[categorySelectedItem]?.categoryKey
                mViewBinding.categoryMagicIndicator
                    .bindData(
                        filterBean,
                        categorySelectedItem
                    ) { bean, position ->
                        GroupDeliveryTrackUtil.groupPageStoreCategoryClick()
                        currentCategoryKey = bean?.categoryKey
                        refreshHelper.resetRefreshState()
                        // Restores the meal tab last chosen for this category from the presenter's
                        // cache, so each category keeps its own meal selection.
                        currentCategoryKey?.let {
                            supportPresenter.cacheFilterMap[it]?.let {
                                mViewBinding.mealFilter.setSelectItem(it)
                            }
                        }
                        supportPresenter.clearGroupListRequest()
                        // Requests with a null meal key and true for the last argument, while a
                        // meal tab click sends its key and false.
                        supportPresenter.getGroupOrderList(currentCalendarKey, currentCategoryKey, null, getGroupSn(), true)
                    }
            } else {
                mViewBinding.categoryMagicIndicator.visibility = View.GONE
            }
        }

        // A null mealTime list leaves the meal filter's visibility as it was; only an empty list
        // hides it.
        filterBean?.apply {
            if (mealTime != null) {
                if (mealTime.isNotEmpty()) {
                    miniHeightBar += HEIGHT_MEAL_APPBAR
                    mViewBinding.mealFilter.visibility = View.VISIBLE
                    mViewBinding.mealFilter.setData(mealTime.filterNotNull())
                    mViewBinding.mealFilter.setHorizonCheckViewItemClickListener(object :
                        HorizonCheckViewItemClickListener {
                        override fun onItemClick(index: Int, isSelected: Boolean) {
                            GroupDeliveryTrackUtil.groupPageMealTabClick()
                            mViewBinding.appBarSharedDelivery.setExpanded(false)
                            val groupDeliveryMealsFilterBean = mViewBinding.mealFilter.selectItem
                            currentCategoryKey?.let {
                                // Caches the meal choice under the current category so switching
                                // back to that category restores it; with no category key nothing
                                // is cached.
                                supportPresenter.cacheFilterMap[it] = groupDeliveryMealsFilterBean
                            }
                            refreshHelper.resetRefreshState()
                            supportPresenter.clearGroupListRequest()
                            supportPresenter.getGroupOrderList(
                                currentCalendarKey,
                                currentCategoryKey,
                                groupDeliveryMealsFilterBean?.mealTimeKey,
                                getGroupSn(),
                                false
                            )
                        }
                    })
                } else {
                    mViewBinding.mealFilter.visibility = View.GONE
                }
            }
        }
        // Applied after both filters have added their heights, so the collapsed header leaves room
        // for every visible filter row.
        updateAppBarHeight()
    }

    /**
     * update AppBarHeight
     */
    private fun updateAppBarHeight() {
        val statusHeight = NotchTools.getFullScreenTools().getStatusHeight(this.window)
        mViewBinding.llTopSharedDelivery.minimumHeight = statusHeight +
                Utils.dip2px(this, miniHeightBar.toFloat())
    }

    /**
     * show Group Delivery OrderList
     * @param datas MutableList<GroupDeliveryInfoBean>?
     */
    override fun showGroupDeliveryOrderList(
        datas: MutableList<GroupDeliveryInfoBean>?,
        hasNext: Boolean
    ) {
        // The old rows are removed before the null check, so null and empty replies both end with
        // an empty list and the placeholder.
        groupDeliveryAdapter.data.clear()
        datas ?: kotlin.run {
            showListErrorView()
            return
        }
        if (datas.isNotEmpty()) {
            // Returns to the top so the new first page is not shown at the scroll position of the
            // previous list.
            mViewBinding.rvSharedDelivery.scrollToPosition(0)
            refreshHelper.loadDataComplete(datas, hasNext)
        } else {
            showListErrorView()
        }
    }

    /**
     * 客户端滑动的时候 获取的分页的数据
     * @param groupDeliveryInfoBean GroupDeliveryOrderListBean?
     */
    override fun showLoadMoreGroupDeliveryOrderList(groupDeliveryInfoBean: GroupDeliveryOrderListBean?) {
        groupDeliveryInfoBean?.let {
            // Null records are removed before handing over, and the helper gets the reply's own
            // hasNext flag.
            refreshHelper.loadDataComplete(it.records?.filterNotNull(), it.isHasNext())
        } ?: kotlin.run {
            // A null page stops the load-more indicator without adding rows.
            refreshHelper.loadMoreStop()
        }
    }

    override fun hideSkeletonScreen() {
        // Scrolling is locked while the skeleton shows and unlocked here, the same pairing used by
        // showLoading and dismissLoading.
        setAppBarScroll(true)
        skeletonScreen.hide()
    }

    override fun showSkeletonScreen() {
        setAppBarScroll(false)
        // Binds a new skeleton over the filter area each time and replaces the previous reference.
        skeletonScreen = Skeleton.bind(mViewBinding.sktFilter)
            .load(R.layout.skeleton_group_delivery_view)
            .show()
    }

    override fun showLoading() {
        setAppBarScroll(false)
        showLoadingDialog()
    }

    override fun dismissLoading() {
        setAppBarScroll(true)
        dismissLoadingDialog()
    }

    override fun getAutoRefreshConfig(): AutoRefreshConfig {
        // Uses the refresh period from ApplicationMemory, counted in seconds, under the
        // REST_AUTO_REFRESH key.
        return AutoRefreshConfig(
            "REST_AUTO_REFRESH",
            true,
            ApplicationMemory.getInstance().getRefreshTime(),
            TimeUnit.SECONDS,
            true,
        )
    }

    override fun getAutoRefreshListener(): AutoRefreshListener {
        return object : AutoRefreshListener {
            override fun onRefresh(eventKey: String, data: Bundle?) {
                // Unlike getGroupDeliveryPageInfo, this neither resets the paging helper nor
                // changes app bar scrolling before the request.
                supportPresenter.getGroupDeliveryDetail(getGroupSn(), true)
            }
        }
    }

    /**
     * show ListError View
     */
    override fun showListErrorView() {
        setListEmptyView(false)
    }

    /**
     * show Share Icon
     */
    override fun showShareIcon(shareEntity: RestaurantShareEntity?) {
        shareEntity?.let {
            shareBean = it
            mViewBinding.chooseAddress.showShareIcon()
        }
    }
    // endregion

    override fun onRequestSearchConfigSuccess(searchConfigBean: SearchConfigBeanV2) {
        // The searchConfigBean argument is not used; the address comes from the app config and the
        // page style from ApplicationMemory.
        mViewBinding.chooseAddress.setShippingAddress(FTApplication.getConfig().shippingAddressBean)
        val searchConfigBean1 = ApplicationMemory.getInstance()
        if (searchConfigBean1.getHomePageStyle(3) == 1) {
            getGroupDeliveryPageInfo(true)
        } else {
            showCityEmptyView()
        }
    }

    /**
     * Registered as a property initializer so registration happens while the activity is created,
     * which the Activity Result API requires before the activity is started.
     */
    private val changeAddressActivityResultLauncher = registerChangeAddressActivityResultLauncher(this,
        { _, shippingAddress ->
            supportPresenter.requestSearchConfig {
                location(shippingAddress.latitude, shippingAddress.longitude)
                placeId(shippingAddress.placeId)
                cityName(shippingAddress.addressFormatSb)
                locationState(LocationStateEnum.LOCATION_STATUS_ENUM_1.state)
                // Only a saved address with a positive id sends its addressId and matchUser(1);
                // any other address sends matchUser(0).
                if (shippingAddress.id > 0) {
                    addressId(shippingAddress.addressId)
                    matchUser(1)
                } else {
                    matchUser(0)
                }
            }
        },
        { _, addressSearchModel: AddressSearchModel ->
            supportPresenter.requestSearchConfig {
                // Text coordinates that are missing or fail to parse fall back to 0.0.
                location(
                    addressSearchModel.location?.lat?.toDoubleOrNull() ?: .0,
                    addressSearchModel.location?.lon?.toDoubleOrNull() ?: .0
                )
                placeId(addressSearchModel.placeId)
                locationState(LocationStateEnum.LOCATION_STATUS_ENUM_2.state)
            }
        },
        { _, cityBean: CityBean ->
            supportPresenter.requestSearchConfig {
                // A chosen city sends its own coordinates, name and id but no placeId.
                location(
                    cityBean.lat,
                    cityBean.lng
                )
                locationState(LocationStateEnum.LOCATION_STATUS_ENUM_5.state)
                cityName(cityBean.city)
                cityId(cityBean.cityId)
            }
        }
    )

    private fun showShareDialog() {
        val shareDialog = FTShareDialog()
        shareDialog.showShareDialog(supportFragmentManager, ShareInfoBeanFactory.convert(shareBean))
    }

    override fun getRecycleViewLayout(): RecyclerView {
        return mViewBinding.rvSharedDelivery
    }

    /**
     * Returns the activity itself as the Context the refresh option asks for.
     */
    override fun getContext(): Context = this

    /**
     * Always true, so the helper may ask for another page whenever the list reaches its end.
     */
    override fun canLoadMore(): Boolean = true


    companion object {
        // 不同的title bar 对应的高度
        const val HEIGHT_CALENDAR_APPBAR = 80
        /**
         * Added to miniHeightBar in dp when the category filter is shown.
         */
        const val HEIGHT_CATEGORY_APPBAR = 52
        /**
         * Added to miniHeightBar in dp when the meal filter is shown.
         */
        const val HEIGHT_MEAL_APPBAR = 37
        const val HEIGHT_TITLE_BAR = 45
        /**
         * Extra key read by getGroupSn.
         */
        const val KEY_GROUP_SN = "key_group_sn"

        /**
         * launch GroupDelivery Activity
         * @param context Context?
         */
        fun launchGroupDeliveryActivity(context: Context?, groupSn: String?) {
            // A null context makes this a no-op.
            context ?: return
            // A null or empty groupSn starts the screen without the extra, so getGroupSn returns
            // an empty string.
            context.startActivity(if (groupSn.isNullOrEmpty()) {
                Intent(context, GroupDeliveryActivity::class.java).createIntent()
            } else {
                Intent(context, GroupDeliveryActivity::class.java).createIntent(KEY_GROUP_SN to groupSn)
            })
        }
    }
}
