/*
 * Drives the my-coupons screen through four lazily built use cases, each bound to
 * lifecycleOwnerCompat. They fetch the banner, the list options and today's expiring amount, and
 * send a metric report. Results reach the attached view through null-safe view calls. Every
 * request disables login handling and all error toasts. The expiring-amount path consults
 * ActivityRemindNotificationHelper before the request and again before showing, then records the
 * show time through it.
 */
package com.ca.jalvabex.coupon.list.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationHelper

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.domain.common.MarketingAdsBannerUseCase
import com.ca.jalvabex.domain.common.ReportGrafanaMetricUseCase
import com.ca.jalvabex.domain.common.request.ReportGrafanaMetricRequest
import com.ca.jalvabex.domain.coupon.CouponListOptionsUseCase
import com.ca.jalvabex.domain.user.CouponsTodayExpireAmountUseCase
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.coupon.CouponListOption
import com.ca.jalvabex.model.user.CouponsTodayExpireAmountModel

class MineCouponsPresenter : BasePresenter<MineCouponsContact.View>(), MineCouponsContact.Presenter {

    private val marketingAdsBannerUseCase: MarketingAdsBannerUseCase by lazy {
        MarketingAdsBannerUseCase(lifecycleOwnerCompat)
    }
    private val couponListOptionsUseCase: CouponListOptionsUseCase by lazy {
        CouponListOptionsUseCase(lifecycleOwnerCompat)
    }

    private val grafanaMetricUseCase: ReportGrafanaMetricUseCase by lazy {
        ReportGrafanaMetricUseCase(lifecycleOwnerCompat, CommonApiRepository())
    }
    private val mCouponsTodayExpireAmountUseCase: CouponsTodayExpireAmountUseCase by lazy {
        CouponsTodayExpireAmountUseCase(lifecycleOwnerCompat, CouponApiRepository.instance())
    }

    override fun queryMartingAdsBanner() {
        // The banner request runs without a loading indicator.
        marketingAdsBannerUseCase.setShowLoading(false)
        marketingAdsBannerUseCase.ktxExecute2 {
            request = MarketingAdsViewType.COUPON_LIST_BANNER.type
            // Only success is handled, so a failed banner request leaves the view unchanged. A
            // missing data or list passes null to the view.
            onSuccess = {
                view?.updateMarketingAdsBanner(it?.data?.adwareBannerList)
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

    override fun queryMyCouponListOptions() {
        couponListOptionsUseCase.ktxExecute2 {
            onSuccess = {
                view?.updateMyCouponListOptions(it?.data)
            }
            // Both failure kinds give the view null, just like an absent payload, so the view must
            // accept null options.
            apiError = { _, _, _ ->
                view?.updateMyCouponListOptions(null)
            }
            businessError = { _, _, _ ->
                view?.updateMyCouponListOptions(null)
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

    /**
     * No onSuccess is set, so the report result is ignored.
     */
    fun reportGrafanaMetric(name: String) {
        grafanaMetricUseCase.ktxExecute2 {
            request =  ReportGrafanaMetricRequest(name)
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

    override fun queryCouponsExpiringTotalAmount() {
        // Checked before the network call, so no request is made while the reminder is not due.
        if (!ActivityRemindNotificationHelper.isNeedShowCouponsRemindNotification()) {
            return
        }
        mCouponsTodayExpireAmountUseCase.ktxExecute2 {
            // A null or blank amount shows nothing. Currency falls back to the application's price
            // unit when the response omits it. For example, amount "12.50" with a null currency
            // and price unit "$" produces "$12.50".
            onSuccess = {
                it?.data?.todayExpireAmount?.takeIf { amount ->
                    amount.isNotNullOrEmptyOrBlank()
                }?.let { amount ->
                    showCollectionRemindNotification(amount, it.data?.currency ?: ApplicationMemory.getInstance().getPriceUnit())
                }
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }


    private fun showCollectionRemindNotification(amount: String, currency: String) {
        // Rechecked when the response arrives, so the reminder is skipped if it is no longer due
        // by then.
        if (!ActivityRemindNotificationHelper.isNeedShowCouponsRemindNotification()) {
            return
        }
        // The currency is prefixed directly to the amount with no separator.
        view?.showCouponsRemindNotification(currency+amount)
        // The time is recorded even when no view is attached and nothing was shown.
        ActivityRemindNotificationHelper.setCouponListRemindNotificationTime()
    }

}
