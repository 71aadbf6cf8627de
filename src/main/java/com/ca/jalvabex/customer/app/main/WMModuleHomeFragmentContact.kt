/*
 * Shared MVP contract for home-page modules, extended by the Ch and En contracts. Presenter
 * methods start requests for daily deals, cart count, preferential data, banners, red packets, the
 * order float, flow data and second-floor data. The View receives each result through a matching
 * callback, mostly as a nullable bean. Flow refresh and load-more are configured through a
 * QueryFlowInformationBlock receiver lambda. Second-floor data is exposed as MutableLiveData
 * rather than through a View callback.
 */
package com.ca.jalvabex.customer.app.main

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.p_main.home.second_floor.logic.HomeSecondFloorModel
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.model.common.HomeBannerAndEntranceBean
import com.ca.jalvabex.model.common.HomeEntranceBean
import com.ca.jalvabex.model.common.HomeTopImmersiveBannerBean
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo
import com.ca.jalvabex.model.good.home.DailySpecialDealsGoodsBean
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import java.io.File
import kotlin.Pair
import kotlin.Unit

interface WMModuleHomeFragmentContact {
    interface View : IView {
        /**
         * 请求距离判断的结果
         *
         * @param isShowBubble 是否显示气泡
         */
        fun getDistanceCompareResult(isShowBubble: Boolean)
        fun updateDailySpecialDealsView(data: HomeDailySpecialDealsBean?)
        fun reportTrackerEvent(recyclerView: RecyclerView)
        fun onLoadHomePreferentialSuccess(data: HomeBottomActivityModel?)
        fun onLoadMaxShopCartRedPoint(count: Int)
        /**
         * Error and empty states for the flow list are separate calls.
         */
        fun showFlowInformationErrorView()
        fun showFlowInformationEmptyView()
        fun onLoadBannerAndEntranceSuccess(data: HomeBannerAndEntranceBean?)
        fun onLoadThreeGuideRedPackageSuccess(data: ThreeGuideRedPackageInfo?)
        fun onLoadOrderFloatSuccess(data: OrderFloatBean?)

        /**
         * The position selects which order task card to update, and the status bean may be null.
         */
        fun updateOrderTaskCardView(position: Int, orderTaskStatusBean: OrderTaskStatusBean?)
        fun updateExpandedStatus(expanded: Boolean)

        /**
         * Only isShowHolidayBanner is required. The banner bean, colour and image-file pair
         * default to null, so turning the banner off can pass just false.
         */
        fun updateFestivalBannerViews(
            isShowHolidayBanner: Boolean,
            bannerBean: HomeTopImmersiveBannerBean? = null,
            festivalColor: Int? = null,
            filesPair: Pair<File, File>? = null
        )
    }

    interface Presenter : IPresenter<View> {
        fun queryDailySpecialDeals()
        fun convertNormalDailySpecialDealsReportTrackerEvent(visibleList: List<DailySpecialDealsGoodsBean>)
        fun requestMaxShopCartCount()
        fun getHomePreferential()
        fun requestFlowInformationFilter()
        /**
         * Callers configure the query through a lambda with QueryFlowInformationBlock as receiver,
         * setting fields such as filter, isShowLoading or loadingType.
         */
        fun refreshFlowInformationData(block: QueryFlowInformationBlock.() -> Unit)
        fun loadMoreFlowInformationData(block: QueryFlowInformationBlock.() -> Unit)
        fun distanceCompare(activity: Activity)
        fun requestBannerAndEntrance()
        fun requestThreeGuideRedPackage()
        fun queryOrderFloat()
        fun reportClickEntranceData(data: HomeEntranceBean)
        fun reportViewEntranceData(data: MutableList<HomeEntranceBean>)
        fun downloadFestivalBannerImage(context: Context, bannerBean: HomeTopImmersiveBannerBean)
        fun queryHomeSecondFloorData()
        fun getHomeSecondFloorData(): MutableLiveData<HomeSecondFloorModel>


        //position 红包位于哪个订单
        fun requestOrderTaskUserInfo(position: Int, taskOrderId: String?, canReceiveTaskOrderId: String?)
    }
}
