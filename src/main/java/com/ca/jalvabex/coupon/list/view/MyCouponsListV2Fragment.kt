/*
 * Shows one tab of the user's coupons as a paged list with optional sort chips, an empty view and
 * link handling for coupon taps. newInstance stores the tab flag, filter tag, sort options and
 * initial sort type as arguments, and the delegated properties read them back. initView builds the
 * sort row and a refresh delegate; initData starts loading. The base class then asks
 * createCouponsListRequest for each page, and that request reads mSortType, which sort clicks
 * change. Each delivered page is also passed to the presenter, which reports back through
 * uploadGioCardTypeList. The lateinit autoRefreshDelegate must exist before onDestroy runs.
 */
package com.ca.jalvabex.coupon.list.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.databinding.FragmentCouponsListV2Binding
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegate
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableArrayListProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.coupon.list.MyCouponsListV2Contact
import com.ca.jalvabex.coupon.list.adapter.MyCouponListAdapter
import com.ca.jalvabex.coupon.list.presenter.MyCouponsListV2Presenter
import com.ca.jalvabex.coupon.list.traceker.CouponListEventTracker
import com.ca.jalvabex.coupon.list.traceker.CouponsTrackUtil
import com.ca.jalvabex.coupon.list.view.widget.CouponsSortType
import com.ca.jalvabex.coupon.view.widgets.CouponListEmptyView
import com.ca.jalvabex.coupon.view.widgets.CouponListEmptyViewData
import com.ca.jalvabex.coupon.view.widgets.CouponsSortTypeBean
import com.ca.jalvabex.coupon.view.widgets.OnCouponsSortTypeClickListener
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.domain.coupon.MyCouponsListV2UseCase
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.ca.jalvabex.model.coupon.FilterTagOption
import com.ca.jalvabex.spi.ServiceRegistry
import java.util.concurrent.TimeUnit

class MyCouponsListV2Fragment: BaseCouponsListFragment<MyCouponsListV2Contact.View, MyCouponsListV2Presenter>(), MyCouponsListV2Contact.View {
    /**
     * Sort value sent with every page request; initSortList may replace it, and each chip click
     * replaces it before a refresh.
     */
    private var mSortType = CouponsSortType.DEFAULT.value

    private var intentTabFlag:String? by IntentStringProperty("KEY_COUPONS_TAB_FLAG")

    private var intentFilterTag:String? by IntentStringProperty(KEY_COUPONS_FILTER_TAG)

    private var intentSortType: String? by IntentStringProperty(KEY_COUPONS_SORT_TYPE)

    private var intentSortList: ArrayList<FilterTagOption>? by IntentParcelableArrayListProperty(KEY_COUPONS_SORT_LIST)

    private lateinit var autoRefreshDelegate: AutoRefreshDelegate

    /**
     * Marks the chip that matches intentSortType, or the first chip if nothing matches. For
     * example, with values [a, b, c], a sort type of "b" selects only b, while "z" or null selects
     * a. If several options share the matching value, all of them are marked.
     */
    private fun createSortList(sortList: List<FilterTagOption>):List<CouponsSortTypeBean>{
        val isHadSelected = sortList.any {
            it.value == intentSortType
        }
        return sortList.mapIndexed { index, filterTagOption ->
            return@mapIndexed CouponsSortTypeBean(filterTagOption.label,
                if (isHadSelected) filterTagOption.value == intentSortType
                else index == 0,
                filterTagOption.value)
        }.toList()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initObserver()
        initSortList(intentSortList)
    }

    private fun initSortList(sortList: List<FilterTagOption>?){
        // With no options the chip row is not shown by this code, and mSortType keeps its default.
        if (sortList.isNullOrEmpty()) return
        val list = createSortList(sortList)
        // Takes the first selected chip, so duplicate matches resolve to the earliest one.
        val bean = list.firstOrNull {
            it.isSelected
        }
        mSortType = bean?.sortType ?: CouponsSortType.DEFAULT.value
        mViewBinding.couponSortList.run {
            visibility = View.VISIBLE
            initCouponsSortTypeList(list)
            setOnCouponsSortTypeClickListener(object : OnCouponsSortTypeClickListener{
                override fun onCouponSortClick(sort: CouponsSortTypeBean) {
                    // Tracks the click first, then stores the new sort, then refreshes. The
                    // refresh builds its request from mSortType, so the assignment has to come
                    // before it.
                    CouponListEventTracker.instance.couponNavigationBarClick(null, sort?.sortType)
                    mSortType = sort?.sortType  ?: CouponsSortType.DEFAULT.value
                    refreshCouponList()
                }
            })
        }
    }

    override fun createFactory(): IPresenter.Factory<MyCouponsListV2Presenter> {
        return IPresenter.Factory { MyCouponsListV2Presenter() }
    }

    override fun showCouponsListData(couponsList: MutableList<CouponViewTypeBean>?) {
        super.showCouponsListData(couponsList)
        // After the base class renders the page, the same list goes to the presenter, which
        // answers through uploadGioCardTypeList.
        supportPresenter.getGioCardTypeList(couponsList)
    }

    override fun addCouponsLoadMoreData(couponsList: MutableList<CouponViewTypeBean>?) {
        super.addCouponsLoadMoreData(couponsList)
        // Repeats the presenter call for load-more pages, so later pages are reported too.
        supportPresenter.getGioCardTypeList(couponsList)
    }

    private fun addInvalidItemData() {
        couponListAdapter?.addData(mutableListOf(CouponViewTypeBean.createInvalidItemView()))
    }

    /**
     * The invalid tab keeps the base behaviour. Other tabs append an entry for invalid coupons
     * once no further page exists, so that entry always sits after the last loaded coupon.
     */
    override fun isCanShowMore(canShowMore: Boolean) {
        when {
            isInvalidTab() -> {
                super.isCanShowMore(canShowMore)
            }
            else -> {
                viewBinding.ftRefresh.run {
                    enableLoadMore(canShowMore)
                    loadMoreFinish()
                    if (!canShowMore) {
                        addInvalidItemData()
                    }
                }
            }
        }
    }

    override fun initCouponAdapter() {
        couponListAdapter = MyCouponListAdapter()
    }

    private fun initObserver(){
        // This delegate listens for the COUPON_LIST_REFRESH key and is separate from the
        // BUY_MEMBER_SHIP_SUCCESS config returned by getAutoRefreshConfig. Both paths end in
        // refreshCouponList.
        autoRefreshDelegate = AutoRefreshDelegate.create(this, AutoRefreshConfig("COUPON_LIST_REFRESH", true, 0L, TimeUnit.SECONDS, true), object :
            AutoRefreshListener {
            override fun onRefresh(eventKey: String, data: Bundle?) {
                refreshCouponList()
            }
        })
    }

    override fun getAutoRefreshConfig(): AutoRefreshConfig? {
       return AutoRefreshConfig("BUY_MEMBER_SHIP_SUCCESS", true, null, refreshWhenVisible = true)
    }

    override fun getAutoRefreshListener(): AutoRefreshListener? {
        return object : AutoRefreshListener {
            override fun onRefresh(eventKey: String, data: Bundle?) {
                refreshCouponList()
            }
        }
    }

    /**
     * The use case request takes the page number before the page size, which is the reverse of
     * this method's parameter order.
     */
    override fun createCouponsListRequest(pageSize: Int, pageNum: Int): MyCouponsListV2UseCase.Request {
        return MyCouponsListV2UseCase.Request(getTabFlag(), pageNum, pageSize, hasTitleType(), intentFilterTag, getSortType())
    }

    private fun hasTitleType(): Boolean {
        // True only when the adapter already holds an item equal to a freshly created title entry;
        // false when no adapter exists.
        return couponListAdapter?.getData()?.contains(CouponViewTypeBean.createWechatCategoryTitle()) ?: false
    }

    override fun uploadGioCardTypeList(gioContent: String) {
        CouponListEventTracker.instance.sendCouponPageEvent(getGioTab(getTabFlag()), gioContent)
    }

    private fun getTabFlag(): String = intentTabFlag.orEmpty()

    private  fun getSortType() = mSortType

    fun refreshCouponList() {
        // Scrolls to the top so the reloaded first page is in view. The presenter call is skipped
        // if no presenter is attached.
        mViewBinding.rvCoupons.smoothScrollToPosition(0)
        supportPresenter?.refreshCouponList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        getCouponsList()
    }

    /**
     * Maps the tab flag to a tracking label. Any other flag, including "invalid", gives an empty
     * label.
     */
    private fun getGioTab(tab:String?):String =
        when(tab) {
            "owned" -> TAB_UNUSED
            "used" -> TAB_USED
            "expired" -> TAB_EXPIRED
            else -> ""
    }

    override fun createEmptyView(): View {
        return CouponListEmptyView(requireContext()).apply {
            // The invite price is parsed as a number, and text that does not parse counts as 0.0.
            // For example, "5" on a non-invalid tab gives referral mode, while "abc" gives normal
            // mode.
            val hasReferral = (ApplicationMemory.getInstance().getInvitePrice()
                .toDoubleOrNull() ?: 0.0)>0 && !isInvalidTab()
            // The invalid-coupons entry is offered on every tab except the invalid tab itself.
            updateViewWithData(CouponListEmptyViewData(isShowInvalidItem = !isInvalidTab(), showMode = if (hasReferral) CouponListEmptyView.SHOW_MODE_REFERRAL else CouponListEmptyView.SHOW_MODE_NORMAL))
            setClickListener(object : CouponListEmptyView.CouponListEmptyClickListener {
                override fun onInvalidItemClick() {
                    startInvalidCouponsActivity()
                }
            })
        }
    }

    override fun onCouponItemClicked(coupon: Coupon) {
        // Acts only when the coupon button has a link and the home page style check returns 1. If
        // the restaurant's wechatId differs from the stored one, the address has to change first.
        // When city or coordinates are missing, this is reported and no navigation happens;
        // otherwise a change-address dialog is shown that carries the link. In all other cases the
        // link opens directly.
        coupon.button?.run {
            val url = link
            if (url != null && ApplicationMemory.getInstance().getHomePageStyle(3) == 1) {
                when {
                    coupon.restaurant?.wechatId.isNotNullOrEmptyOrBlank() &&
                            ApplicationMemory.getInstance().getWechatId() != coupon.restaurant?.wechatId?.toInt() -> {
                        when {
                            coupon.restaurant?.city.isNullOrEmptyOrBlank()
                                    || coupon.restaurant?.latitude == null
                                    || coupon.restaurant?.longitude == null -> {
                                reportCityOrLatLonEmpty(coupon.restaurant?.city, coupon.restaurant?.latitude, coupon.restaurant?.longitude,
                                    coupon.restaurant?.restaurantId, coupon.restaurant?.wechatId?.toInt())
                            }
                            else -> {
                                val appLinkAddress = AppLinkAddress(
                                    coupon.restaurant?.city!!,
                                    lat = coupon.restaurant?.latitude,
                                    lng = coupon.restaurant?.longitude
                                )
                                // Uses the first registered FeatureMainProvider. If none is
                                // registered, the tap does nothing.
                                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                                    .toList().firstOrNull()?.showChangeAddressDialog(requireContext(), appLinkAddress, url)
                            }
                        }
                    }
                     else -> {
                         ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                             .toList().firstOrNull()?.startLinkSkip(requireContext(), url)
                     }
               }
                // Tracking runs whenever the link and style checks passed, including when
                // navigation was skipped for missing location data.
                CouponsTrackUtil.buttonFromCouponClick(coupon.couponItemType?.couponType, coupon.card?.id, coupon.couponItemType?.kind)
             }
           }
    }

    /**
     * Missing values are replaced by empty strings, so the params map holds no nulls.
     */
    private fun reportCityOrLatLonEmpty(cityName: String?, lat: Double?, lon: Double?, restaurantId:String?, wechatId:Int?) {
        val params = HashMap<String, Any>()
        params.put("cityName", cityName ?: "")
        params.put("lat", lat ?: "")
        params.put("lon", lon ?: "")
        params.put("restaurantId", restaurantId ?: "")
        params.put("wechatId", wechatId ?: "")
        SentryMetrics.catchEvent(
            "MyCouponsListV2Fragment",
            "City_Or_Lat_Lon_Empty",
            "代金券商家列表大区不同，跳转的大区名称、经纬度为空",
            params
        )
    }

    private fun startInvalidCouponsActivity() {
        InvalidCouponsActivity.startInvalidCouponsActivity(requireContext())
    }

    override fun onInvalidCouponItemClick() {
        startInvalidCouponsActivity()
    }

    private fun isInvalidTab() = getTabFlag() == "invalid"


    /**
     * The delegate is released after the base teardown, and initView must have created it, or this
     * access throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        autoRefreshDelegate.onDestroy()
    }

    companion object {
        private const val TAB_UNUSED = "Unused"
        private const val TAB_USED = "Used"
        private const val TAB_EXPIRED = "Expired"

        private const val KEY_COUPONS_FILTER_TAG = "KEY_COUPONS_FILTER_TAG"

        private const val KEY_COUPONS_SORT_LIST = "KEY_COUPONS_SORT_LIST"
        private const val KEY_COUPONS_SORT_TYPE = "KEY_COUPONS_SORT_TYPE"
        /**
         * The tab flag defaults to "owned". The argument keys must match the ones the delegated
         * properties read, or those properties come back null.
         */
        fun newInstance(
            manager: FragmentManager,
            flag: String? = "owned",
            filterTag: String? = null,
            sortData: List<FilterTagOption>? = null,
            sortType: String? = null
        ): MyCouponsListV2Fragment {
            val args = bundleOf(
                "KEY_COUPONS_TAB_FLAG" to flag,
                KEY_COUPONS_FILTER_TAG to filterTag,
                KEY_COUPONS_SORT_LIST to sortData,
                KEY_COUPONS_SORT_TYPE to sortType
            )

            // Creating the fragment through the manager's fragment factory lets a custom factory
            // take part. The arguments are attached to whatever instance the factory returns.
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                MyCouponsListV2Fragment::class.java.name
            ).apply {
                arguments = args
            } as MyCouponsListV2Fragment
        }
    }
}
