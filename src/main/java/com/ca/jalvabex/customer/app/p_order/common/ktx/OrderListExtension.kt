/*
 * Extension functions on order-list models that turn taps into navigation and sharing. An item tap
 * opens order detail. A merchant tap routes to a market, restaurant or errand page, chosen by
 * order type and then by shipping type. Both tap entry points first call
 * isShowChangeAddressDialog. It compares the logged-in wechatId with the order's, and on a
 * mismatch it either shows the change-address dialog or reports missing location data, returning
 * true so the caller skips navigation. The market and restaurant starters launch their page first
 * and then report an event if rTraceId is blank. Banner share beans build Wx mini-program or
 * web-page payloads, or open a share dialog.
 */
package com.ca.jalvabex.customer.app.p_order.common.ktx

import android.content.Context

import androidx.fragment.app.Fragment

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandLandingActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareModel

import jalvabex.common.android.prompt.toast.FTToast

/**
 * @description 点击订单列表item
 */
fun OrderListTakeOutModel.clickOrderListItem(context: Context, orderType: Int) {
    // Detail opens only when couldSkipDetail() is true and the account matches. On a mismatch,
    // isShowChangeAddressDialog has already shown the dialog or sent a report, so nothing is
    // opened here.
    if (couldSkipDetail() && !this.isShowChangeAddressDialog(context)) {
        //跳转详情
        startOrderDeatailActivity(context, orderType)
    }
}

/**
 * @description 点击商家
 */
fun OrderListTakeOutModel.clickOrderListRestaurant(
    context: Context,
    orderType: Int,
    isOrderAgain: Boolean? = null
) {
    // Unlike an item tap, there is no couldSkipDetail check, so only the account check gates the
    // merchant jump.
    if (!this.isShowChangeAddressDialog(context)) {
        //点击跳转商家详情
        goToRestaurant(context, orderType, isOrderAgain)
    }
}

fun OrderListTakeOutModel.startOrderDeatailActivity(context: Context, orderType: Int) {
    // The detail screen is keyed by the order's sn, and orderType is passed along unchanged.
    OrderDetailActivity.startOrderDetailActivity(context, this.sn, orderType)
}

/**
 * 判断是否是同一账号 否则需要跳转切换地址弹框
 */
fun OrderListTakeOutModel.isShowChangeAddressDialog(
    context: Context?,
    appLink: String? = null
): Boolean {
    // Comparison uses equality, so two null ids count as the same account, while null on only one
    // side counts as a mismatch.
    val wechatId = ApplicationMemory.getInstance().getWechatId() //当前登录
    if (wechatId != this.wechatId) { //不一致 显示切换地址弹框
        // The dialog needs a city and both coordinates. A blank city or any missing coordinate
        // only sends a metrics event, and no dialog is shown.
        if (this.cityName.isNullOrEmptyOrBlank() || this.lat == null || this.lon == null) {
            reportCityOrLatLonEmpty(
                this.cityName,
                this.lat,
                this.lon,
                this.orderId,
                this.wechatId.toString()
            )
        } else {
            val addressModel =
                AppLinkAddress(this.cityName ?: "", lat = this.lat, lng = this.lon)
            // appLink is passed through unchanged. Both callers in this file leave it at its null
            // default.
            LinkSkipHelper.getInstants().showChangeAddressDialog(
                context,
                addressModel,
                appLink
            )
        }
        // Returns true on any account mismatch, whether the dialog was shown or only a report was
        // sent, so callers skip navigation in both cases.
        return true
    }
    return false
}

/**
 * @description 包改跳转商家大区
 */
fun OrderListTakeOutModel.goToRestaurant(
    context: Context,
    orderType: Int,
    isOrderAgain: Boolean? = null
) {
    // Order type is checked before shipping type. The errand business type always goes to the
    // errand landing page, whatever getShippingType_2() returns.
    when (orderType) {
        OrderBusinessType.PT_BUSINESS_TYPE.type -> {//跑腿
            startRunErrandActivity(context)
            return
        }
    }
    // The groups 0,1,2 and 12,13 both pick market or restaurant by isSuperMarket(). The values 3,4
    // and 34 open errand landing, and any other value does nothing. Example: shipping type 13 with
    // isSuperMarket() false and isOrderAgain null opens restaurant detail with the flag false.
    when (getShippingType_2()) {
        0, 1, 2 -> {
            if (isSuperMarket()) {
                startSuperMarketActivity(context, isOrderAgain ?: false)
            } else {
                startRestaurantDetailActivity(context, isOrderAgain ?: false)
            }
        }
        12, 13 -> {
            if (isSuperMarket()) {
                startSuperMarketActivity(context, isOrderAgain ?: false)
            } else {
                startRestaurantDetailActivity(context, isOrderAgain ?: false)
            }
        }
        3, 4 -> {
            startRunErrandActivity(context)
            return
        }
        34 -> {
            startRunErrandActivity(context)
            return
        }
        else -> {
        }
    }
}

/**
 * @description 跳转超市
 */
fun OrderListTakeOutModel.startSuperMarketActivity(context: Context, isOrderAgain: Boolean) {
    // restId is null when restaurant is null. The shipping type is passed as a string, unlike the
    // numeric shippingType in the restaurant builder.
    val pageModel =
        MarketHomePageModel.Builder().apply {
            restId = this@startSuperMarketActivity.restaurant?.restaurantId
            currentShippingType = getShippingType_2().toString()
            rTraceId = this@startSuperMarketActivity.rTraceId
            this.isOrderAgain = isOrderAgain
        }.build()
    MarketHomeActivity.startMarketHome(context, pageModel)
    // The page is launched even when rTraceId is null or blank; the check after launch only adds a
    // report.
    if (this.rTraceId.isNullOrEmptyOrBlank()) {
        //rTraceId为空时发送上报事件
        RestaurantDetailReportRTraceIdEmptyEvent.instance.reportOrderStartStoreEvent()
    }
}

/**
 * @description 跳转商家
 */
fun OrderListTakeOutModel.startRestaurantDetailActivity(
    context: Context,
    isOrderAgain: Boolean
) {
    // This uses the same inputs as the market page, with the shipping type as a number and the
    // reorder flag stored as isFromAgainOrder.
    RestaurantDetailRoute.instance.startRestaurantDetailActivity(
        context,
        RestaurantDetailPageModel.Builder().apply {
            restaurantId = this@startRestaurantDetailActivity.restaurant?.restaurantId
            rTraceId = this@startRestaurantDetailActivity.rTraceId
            shippingType = this@startRestaurantDetailActivity.getShippingType_2()
            isFromAgainOrder = isOrderAgain
        }.build()
    )
    if (this.rTraceId.isNullOrEmptyOrBlank()) {
        //rTraceId为空时发送上报事件
        RestaurantDetailReportRTraceIdEmptyEvent.instance.reportOrderStartStoreEvent()
    }
}

/**
 * @description 跳转 AC run errand
 */
private fun startRunErrandActivity(context: Context) {
    // No order data is passed; the landing page opens the same way for every errand case.
    ErrandLandingActivity.startAct(context)
}

/**
 * @description 跳转flutter页面
 */
private fun skipFTLink(context: Context, appLink: String?) {
    // A null link does nothing. Otherwise the link and "1" are passed as they are.
    appLink?.let {
        LinkSkipActivityManager.skipActivity(context, appLink,"1")
    }
}

/**
 * @description 上报埋点 订单列表大区不同，调转大区，经纬度为空
 */
private fun reportCityOrLatLonEmpty(
    cityName: String?,
    lat: Double?,
    lon: Double?,
    orderId: String?,
    wechatId: String?
) {
    // Nulls become empty strings so every key is always present. lat and lon therefore hold either
    // a Double or "", which is why the map values are typed Any.
    val params: MutableMap<String, Any> = HashMap()
    params["cityName"] = cityName ?: ""
    params["lat"] = lat ?: ""
    params["lon"] = lon ?: ""
    params["orderId"] = orderId ?: ""
    params["wechatId"] = wechatId ?: ""
    // The event is tagged with the "OrderList" category and the "City_Or_Lat_Lon_Empty" name, and
    // carries the params map built above.
    SentryMetrics.catchEvent(
        "OrderList",
        "City_Or_Lat_Lon_Empty",
        "订单列表大区不同，跳转的大区名称、经纬度为空",
        params
    )
}

/**
 * @description 小程序转发
 */
fun OrderBannerShareBean.shareMiniProgram(fragment: Fragment) {
    // Title, description and thumbnail come from the bean, and scene is fixed at 0.
    val shareData = WxShareData<WxShareMiniProgramData>()
    shareData.title = this.title
    shareData.scene = 0 //转发场景
    shareData.description = this.clipDesc
    shareData.thumbnailUrl = this.image //转发出去的小程序封面icon
    // The mini-program id and environment come from build config. The bean's url fills webpageUrl
    // and miniPath fills path.
    val shareMiniProgramData = WxShareMiniProgramData().apply {
        userName = BuildConfigDelegate.MINI_PROGRAM_ID //小程序 id
        webpageUrl = this@shareMiniProgram.url
        path = this@shareMiniProgram.miniPath
        miniProgramEnv = BuildConfigDelegate.MINI_PROGRAM_ENV //小程序版本环境
    }
    shareData.data = shareMiniProgramData
    // The share is started through the fragment as a mini-program share.
    FTSharePlatform.with(fragment)
        .asWxMiniProgram()
        .withData(shareData)
        .share()
}

/**
 * @description 分享网页
 */
fun OrderBannerShareBean.shareWx(fragment: Fragment) {
    val shareData = WxShareData<WxShareWebPageData>()
    shareData.title = this.title
    shareData.scene = 0 //转发场景
    shareData.description = this.clipDesc
    shareData.thumbnailUrl = this.image //分享封面图
    // The web-page variant carries only the bean's url as its payload.
    shareData.data = WxShareWebPageData().apply {
        webpageUrl = this@shareWx.url
    }
    FTSharePlatform.with(fragment)
        .asWxWebPage()
        .withData(shareData)
        .share()
}

/**
 * @description 显示分享弹窗
 */
fun OrderBannerShareBean.showShareDialog(fragment: Fragment) {
    // Only onShareSuccess and onShareFail act. Success shows the copied-link toast when the
    // platform is "copy", and failure shows its message, or an empty string when the message is
    // null.
    FTShareDialog().apply {
        setOnShareItemClickListener(object : OnShareItemClickListener {
            override fun onShareSuccess(data: ShareItemBean) {
                // The platform name is compared ignoring case, so "Copy" also matches.
                if ("copy".equals(data.platform, true)) {
                    FTToast.showToast(
                        fragment.requireContext(),
                        fragment.context?.resources?.getString(R.string.ui_share_copied_link) ?: ""
                    )
                }
            }

            override fun onShareIntercept(data: ShareItemBean) {}
            override fun onShareFail(data: ShareItemBean, code: Int, msg: String?) {
                FTToast.showToast(fragment.requireContext(), msg ?: "")
            }
            override fun onShareStart(data: ShareItemBean) {}
            override fun onShareComplete(data: ShareItemBean) {}
        })
        //转Model
        val model: ShareModel? = ShareInfoBeanFactory.convert(this@showShareDialog)
        //显示分享弹窗
        showShareDialog(fragment.parentFragmentManager, model, null, 0)
    }
}
