/*
 * Presenter for the fan deals landing screen. It loads the deals page, keeps its seckill section
 * in seckillBean and then loads share info. It also opens the share dialog with click tracking and
 * moves the seckill rounds forward on each time update. queryLandingFanDeals must succeed before
 * updateSeckillTimeView has any rounds to show; otherwise the view is given null.
 */
package com.ca.jalvabex.customer.app.p_goods.group.presenter

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.net.observer.SilenceBizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsTrackUtils
import com.ca.jalvabex.customer.app.p_goods.group.model.EventRoundsBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSeckillBean
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsAndSeckillUseCase
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanSeckillUseCase
import com.ca.jalvabex.customer.app.p_goods.group.view.LandingGroupGoodsIView
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoManager
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ActivityMarketingRequest
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ActivityMarketingUseCase
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.MarketingActivityType
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.model.ShareItemBean

class LandingGroupGoodsPresenter : BasePresenter<LandingGroupGoodsIView>(),
    LandingGroupGoodsIPresenter {

    /**
     * The three use cases are built on first use, each bound to lifecycleOwnerCompat.
     */
    private val landingFanDealsAndSeckillUseCase by lazy {
        LandingFanDealsAndSeckillUseCase(lifecycleOwnerCompat)
    }

    private val activityMarketingUseCase by lazy {
        ActivityMarketingUseCase(lifecycleOwnerCompat)
    }

    private val seckillUseCase by lazy {
        LandingFanSeckillUseCase(lifecycleOwnerCompat)
    }

    /**
     * This is the only state shared between calls. The initial query sets it,
     * updateSeckillTimeView trims its rounds in place, and a background refresh replaces it.
     */
    private var seckillBean: LandingFanDealsSeckillBean? = null

    override fun queryLandingFanDeals() {
        landingFanDealsAndSeckillUseCase.ktxExecute2 {
            onSuccess {
                seckillBean = it?.data?.seckillBean
                view?.loadFanDealsDataComplete(it?.data)
                // Share info is requested only after the deals load succeeds, so either error path
                // leaves the share view uninitialised.
                queryActivityShareInfo()
            }
            businessError { code, errMsg, result ->
                view?.showErrorView()
            }
            apiError { code, errMsg, throwable ->
                view?.showErrorView()
            }
            // Login is turned off for this request, matching isSupportLogin in
            // queryActivityShareInfo.
            supportLogin = false
        }
    }

    override fun queryActivityShareInfo() {
        // Success passes the entity to initActivityShareView, and both error kinds pass null, so
        // the view gets one call per outcome.
        activityMarketingUseCase.execute(
            ActivityMarketingRequest(MarketingActivityType.FAN_DEALS.type),
            object : SilenceBizResultObserver<RestaurantShareEntity, ExtraData>() {

                override fun onComplete() {
                    super.onComplete()

                }

                override fun success(result: BaseResponse2<RestaurantShareEntity, ExtraData>?) {
                    view?.initActivityShareView(result?.data)
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.initActivityShareView(null)
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantShareEntity, ExtraData>?
                ) {
                    view?.initActivityShareView(null)
                }

                override fun isSupportLogin(): Boolean {
                    return false
                }
            })
    }

    override fun doShareActivity(
        fragmentManager: FragmentManager,
        entity: RestaurantShareEntity
    ) {
        // The page share click is tracked before the dialog is built, so it is logged even if no
        // platform is chosen.
        FanDealsGoodsTrackUtils.fanDealsTrack("TuanHaofanPageShareClick")
        FTShareDialog().apply {
            setOnShareItemClickListener(object : OnShareItemClickListener {
                override fun onShareStart(data: ShareItemBean) {
                    // The chosen platform is converted to a channel and tracked when sharing
                    // starts.
                    FanDealsGoodsTrackUtils.fanDealsSharePlatformClickTracker("${ShareInfoManager.convertShareChannel(data)}")
                }
            })
        }.showShareDialog(fragmentManager, ShareInfoBeanFactory.convert(entity))
    }

    //更新秒杀时间
    override fun updateSeckillTimeView() {
        //当超过4个的时候，需要重新刷新数据
        val eventRounds = seckillBean?.eventRounds as MutableList<EventRoundsBean>?
        if ((eventRounds?.size ?: 0) > 4) {
            // With more than four rounds, for example five, a refresh is started and this call
            // still removes one round and shows four. The reply only replaces seckillBean, so the
            // new data appears on the next update.
            refreshSeckillActivity()
        }
        // An empty or null list skips removal, but the view is still updated.
        if ((eventRounds?.size ?: 0) > 0) {
            eventRounds?.removeAt(0)
        }
        // The first round counts as expired, so the view gets the remaining rounds.
        view?.updateSeckillView(seckillBean)
    }

    /**
     * Runs silently with no error handling. On success it only replaces seckillBean and does not
     * refresh the view.
     */
    private fun refreshSeckillActivity() {
        seckillUseCase.ktxSilentExecute2 {
            supportLogin = false
            onSuccess {
                seckillBean = it?.data
            }
            request = LandingFanSeckillUseCase.LandingFanSeckillRequest()
        }
    }

}
