/*
 * Registers the app's deep-link routes at startup, off the main thread. create first initializes
 * the JustRouter deep-link layer with the application object. It then hands one new instance of
 * each route class to LinkRouteManager in a single call. The list runs from the Maintained routes
 * through the Multi group to the Abandoned group, and it ends with MaintainedMissLinkRoute and
 * AbandonedDefaultBadLinkRoute. The main thread neither runs this task nor waits for it.
 */
package com.ca.jalvabex.customer.base.startup.async

import android.content.Context

import ca.jalvabex.android.router.JustRouterInitializer

import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.routes.impls.AbandonedDefaultBadLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.AbandonedFTWebPageLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.AbandonedRestaurantDetailLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.AbandonedRestaurantListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedAccountLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedBankCardListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedCouponPackageLandingLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedDepartmentTabLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedDianPingLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedFTLinkWebLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedFanDealsGoodLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedFanDealsSearchLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedFlutterPageLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedH5InteractionWebLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedHybridWebLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedJustRouteLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedLifeIMMsgListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedMaxCartLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedMemberRestaurantListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedMissLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedPublishEvaluationLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedQRCodeScanLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRankingListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantDetailLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantEvaluationLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantFavoriteLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantGoodsLandingLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantLandingLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantSchoolMealsLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantSearchLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRestaurantVoucherListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedRiceTaskLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedSelectUserAddressLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedShareOrdersLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedSnpaliiPayLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedSuperCouponCategoryRestaurantListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedSuperCouponRestaurantLandingLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedTakeOutLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedThirdAppLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedUDeskCallLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedUpdateEmailLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MaintainedVipManagerLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiBuyMemberDetailLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiErrandPageLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiGroupDeliveryLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiInviteLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiMainPageLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiMessageListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiMiniProgramLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiMyEvaluateListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiOrderDetailLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiOrderListLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiRegisterLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiSafariLinkRoute
import com.ca.jalvabex.customer.base.routes.impls.MultiUserCouponListLinkRoute
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.ca.jalvabex.domain.logic.route.LinkRouteManager

/**
 *
 * Description: 路由初始化
 *
 **/
class JustRouterStartupInitializer : BasicStartupInitializer<Boolean>() {
    
    /**
     * JustRouterInitializer.init is called before registerRoutes and receives
     * FTApplication.getApp(); the context parameter is not used. Adding a route needs both an
     * import above and an entry in this argument list. Each entry is a new instance, built every
     * time create runs. MaintainedAccountLinkRoute sits inside the Multi group rather than with
     * the other Maintained routes.
     */
    override fun create(context: Context): Boolean {
        //deeplink初始化
        JustRouterInitializer.init(FTApplication.getApp(), true)
        //初始化路由映射表
        LinkRouteManager.registerRoutes(
            MaintainedRestaurantDetailLinkRoute(),
            MaintainedH5InteractionWebLinkRoute(), //H5Interaction
            MaintainedRestaurantListLinkRoute(),
            MaintainedTakeOutLinkRoute(),
            MaintainedRestaurantGoodsLandingLinkRoute(),
            MaintainedJustRouteLinkRoute(),
            MaintainedRestaurantLandingLinkRoute(),
            MaintainedHybridWebLinkRoute(),
            MaintainedRestaurantEvaluationLinkRoute(),
            MaintainedFTLinkWebLinkRoute(),
            MaintainedCouponPackageLandingLinkRoute(),
            MaintainedRankingListLinkRoute(),
            MaintainedDianPingLinkRoute(),
            MaintainedPublishEvaluationLinkRoute(),
            MaintainedSuperCouponRestaurantLandingLinkRoute(),
            MaintainedSuperCouponCategoryRestaurantListLinkRoute(),
            MaintainedMemberRestaurantListLinkRoute(),
            MaintainedRiceTaskLinkRoute(), // RiceTask
            MaintainedShareOrdersLinkRoute(), // ShareOrders
            MaintainedRestaurantFavoriteLinkRoute(),
            MaintainedUDeskCallLinkRoute(), // udesk Deeplink
            MaintainedDepartmentTabLinkRoute(), // department Deeplink
            MaintainedThirdAppLinkRoute(), // ThirdApp Deeplink
            MaintainedQRCodeScanLinkRoute(), //QRCodeScan Deeplink
            MaintainedLifeIMMsgListLinkRoute(), //LifeIMMsgList Deeplink
            MaintainedVipManagerLinkRoute(), //VipManager Deeplink
            MaintainedFlutterPageLinkRoute(), //Flutter page
            MaintainedFanDealsSearchLinkRoute(), //FanDeals
            MaintainedFanDealsGoodLinkRoute(), //FanDeals
            MaintainedRestaurantVoucherListLinkRoute(), //restaurant Voucher List
            MaintainedBankCardListLinkRoute(), //BankCard List
            MaintainedRestaurantSearchLinkRoute(), //Restaurant Search
            MaintainedMaxCartLinkRoute(),
            MaintainedSelectUserAddressLinkRoute(),
            MaintainedRestaurantSchoolMealsLinkRoute(),
            MaintainedUpdateEmailLinkRoute(),
            MaintainedSnpaliiPayLinkRoute(),


            //以下是多版本共用
            MultiGroupDeliveryLinkRoute(),
            MultiInviteLinkRoute(),
            MultiBuyMemberDetailLinkRoute(),
            MultiSafariLinkRoute(),
            MultiUserCouponListLinkRoute(),
            MultiOrderListLinkRoute(),
            MultiMessageListLinkRoute(),
            MultiOrderDetailLinkRoute(),//multiorder detail
            MultiErrandPageLinkRoute(),//多跑腿
            MultiMyEvaluateListLinkRoute(),
            MultiRegisterLinkRoute(),
            MultiMainPageLinkRoute(),//多首页
            MultiMiniProgramLinkRoute(),//小程序
            MaintainedAccountLinkRoute(),
            //废弃
            AbandonedFTWebPageLinkRoute(),
            AbandonedRestaurantDetailLinkRoute(),
            AbandonedRestaurantListLinkRoute(),
            MaintainedMissLinkRoute(),
            AbandonedDefaultBadLinkRoute()
        )
        // The Boolean carries no data. true is returned once both calls return, and an exception
        // from either one leaves create before this line is reached.
        return true
    }
    
    /**
     * Returning false lets the startup framework run create on a worker thread, so the route
     * objects are built and registered off the main thread.
     */
    override fun callCreateOnMainThread(): Boolean {
        return false
    }
    
    /**
     * Returning false keeps the main thread from blocking on this task, so code that runs on it
     * right after launch cannot assume the routes are already registered.
     */
    override fun waitOnMainThread(): Boolean {
        return false
    }
}
