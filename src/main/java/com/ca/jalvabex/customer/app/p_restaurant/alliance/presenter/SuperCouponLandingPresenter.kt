/*
 * Loads the Super Coupon landing page data and hands the results to the attached view. Three
 * lazily built use cases share one repository instance: one fetches the coupon data and indicators
 * together, one fetches the restaurant list and one fetches the Deity Pack. Each query builds a
 * UseCaseExecuteOption, runs it with ktxExecute2Inner and forwards the response data to a matching
 * view method. Because view is null-checked, results are dropped when no view is attached.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantLandingIView
import com.ca.jalvabex.datasource.coupon.repository.SuperCouponApiRepository
import com.ca.jalvabex.domain.coupon.DeityPackRequest
import com.ca.jalvabex.domain.coupon.DeityPackUseCase
import com.ca.jalvabex.domain.coupon.SuperCouponAndIndicatorZipUseCase
import com.ca.jalvabex.domain.coupon.SuperCouponLandingListUseCase
import com.ca.jalvabex.domain.coupon.SuperCouponLandingViewData
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel

/**
 *
 * 液售券落地页面（带Deity Pack），主要逻辑类
 */
class SuperCouponLandingPresenter : BasePresenter<SuperCouponRestaurantLandingIView>(),
    AllianceRestaurantLandingIPresenter {

    private val repository: SuperCouponApiRepository by lazy {
        SuperCouponApiRepository.instance()
    }

    /**
     * 集合 超级券、指示器 请求接口
     */
    private val superCouponAndIndicatorUseCase by lazy {
        // Built on the first query, so lifecycleOwnerCompat is read at that time rather than when
        // the presenter is constructed.
        SuperCouponAndIndicatorZipUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 超级券落地页面商品列表接口
     */
    private val superCouponLandingListUseCase by lazy {
        SuperCouponLandingListUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 神卡 接口获取
     */
    private val deityPackUseCase by lazy {
        DeityPackUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 请求超级券数据和界面指示器
     */
    override fun querySuperCouponAndIndicator() {
        val option = UseCaseExecuteOption<Void, SuperCouponLandingViewData, ExtraData>()
        option.onSuccess = {
            view?.initSuperCouponAndIndicatorView(it?.data)
        }
        // Business and API errors both pass null, so the view handles a failure on the same path
        // as an empty success response.
        option.businessError = { code, message, data ->
            view?.initSuperCouponAndIndicatorView(null)
        }
        option.apiError = { code, message, throwable ->
            view?.initSuperCouponAndIndicatorView(null)
        }
        // Login is not required, and the ktx default toasts are switched off so that error
        // feedback is left to the view.
        option.supportLogin = false
        // 禁用ktx默认toast行为
        option.apiErrorAutoToast = false
        option.supportLogin = false
        // 禁用ktx默认toast行为
        option.bizCommonToast = { false }
        // 禁用ktx默认toast行为
        option.errorToast = { false }
        superCouponAndIndicatorUseCase.ktxExecute2Inner(option)
    }

    /**
     * 请求超级券落地页面商品列表
     */
    override fun querySuperCouponLandingList(isShowLoading: Boolean?) {
        // A null argument falls back to showing the loading indicator, which matches the interface
        // default of true.
        superCouponLandingListUseCase.setShowLoading(isShowLoading ?: true)
        val option = UseCaseExecuteOption<Void, SuperCouponLandingModel, ExtraData>()
        // Only success is handled. No error callbacks are set and toasts are off, so this
        // presenter does not report list failures to the view.
        option.onSuccess = {
            view?.refreshSuperCouponList(it?.data)
        }
        option.supportLogin = false
        // 禁用ktx默认toast行为
        option.apiErrorAutoToast = false
        option.supportLogin = false
        // 禁用ktx默认toast行为
        option.bizCommonToast = { false }
        // 禁用ktx默认toast行为
        option.errorToast = { false }
        superCouponLandingListUseCase.ktxExecute2Inner(option)
    }

    /**
     * queryDeityPack神卡 接口获取
     */
    override fun queryDeityPack() {
        // Unlike the other queries, this one keeps the default login and toast settings and
        // handles only success.
        deityPackUseCase.ktxExecute2Inner(UseCaseExecuteOption<DeityPackRequest, DeityPackModel, ExtraData>().apply {
            onSuccess = {
                view?.refreshDeityPack(it?.data)
            }
        })
    }
}
