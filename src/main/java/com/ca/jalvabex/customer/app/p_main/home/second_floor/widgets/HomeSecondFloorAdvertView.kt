/*
 * Shows an advert image on the home screen's second floor and acts on it when the second floor
 * opens. initData loads the model's advert image. onChildTowLevel reports the load and show
 * tracking events at once, then after TIME_DELAY reports a click and navigates to the model's
 * link, then after a second TIME_DELAY asks the delegate to close the second floor. viewData is
 * read again inside the delayed block, so the click and navigation use whatever model is bound
 * when it runs; if none is bound, the second floor still closes.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.inflater
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import com.ca.jalvabex.customer.app.p_main.home.second_floor.logic.HomeSecondFloorModel
import com.ca.jalvabex.customer.databinding.HomeSecondFloorSuperAdvertsViewBinding
import com.ca.jalvabex.domain.logic.route.LinkRouteManager

class HomeSecondFloorAdvertView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null , defStyleAttr: Int = 0
) : KTXSupportFrameLayout<HomeSecondFloorSuperAdvertsViewBinding, HomeSecondFloorModel>(context, attrs, defStyleAttr), HomeSecondChildView {

    override fun initViews() {

    }

    override fun onChildTowLevel(delegate: HomeSecondFloorRefreshLayoutDelegate) {
        super.onChildTowLevel(delegate)
        viewData?.let {
            onViewBrowse(it)
        }
        // From opening to finishTwoLevel takes two TIME_DELAY periods, 1000 ms + 1000 ms = 2000
        // ms, because finishTwoLevelLayout posts its own delay after this one fires.
        postDelayed({
            viewData?.let {
                onViewClick(it)
                startLinkSkipActivity(it.link)
            }
            finishTwoLevelLayout(delegate)
        }, TIME_DELAY)
    }

    //跳转目标route
    private fun startLinkSkipActivity(link : String?){
        // A null link skips only the navigation; the click event has already been reported and the
        // closing still follows.
        if (link != null){
            LinkRouteManager.navigate(context, link)
        }
    }

    //关闭二楼
    private fun finishTwoLevelLayout(delegate: HomeSecondFloorRefreshLayoutDelegate){
        postDelayed({
            delegate.finishTwoLevel()
        }, TIME_DELAY)
    }


    override fun createViewBinding(): HomeSecondFloorSuperAdvertsViewBinding {
        return HomeSecondFloorSuperAdvertsViewBinding.inflate(context.inflater, this)
    }

    override fun initData(data: HomeSecondFloorModel?) {
        viewBinding?.run {
            data?.let {
                // A null model leaves the image as it was.
                ivTwoFloorAdverts.load(it.advertsFile)
            }
        }
    }

    //营销活动Banner跟踪应用显示界面事件
    private fun onViewBrowse(data: HomeSecondFloorModel) {
        //活动主页中载入营销活动数据事件跟踪
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_LOADING
        )

        //营销活动Banner显示营销活动事件跟踪
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_SHOW
        )
    }


    //营销活动Banner跟踪点击事件
    private fun onViewClick(data: HomeSecondFloorModel) {
        // Sent only from the delayed block, so a second floor closed within TIME_DELAY still
        // records a click if the posted action runs.
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_CLICK
        )
    }

    /**
     * Milliseconds, the unit postDelayed expects.
     */
    private companion object{
        //停留在二楼的时间
        private const val TIME_DELAY: Long = 1000
    }
}
