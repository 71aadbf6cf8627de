/*
 * Implements FeatureMainProvider by forwarding each call to this module's activities, helpers and
 * singletons, so code that only sees the interface can open screens, build placeholder views and
 * get network interceptors. Most methods are single delegations. The branching methods turn a list
 * or cart bean into a page-model builder and then pick a destination. Merchant navigation always
 * checks in the same order: supermarket entries open the market home, other entries with a usable
 * link go through the link router, and the rest open the restaurant detail screen. The class holds
 * no state of its own.
 */
package com.ca.jalvabex.customer

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.android.web_frame.IWebUrlConfig
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.log.LoggerInterceptor
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate

import com.ca.jalvabex.customer.app.couponsV2.view.MemberSelectCouponsActivity
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRecommendRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.ChFoldedEvaluateActivity
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.EvaluateRecommendGoodsActivity
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.bean.PlaceholderClass
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.customer.manager.PlaceholderViewManager
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.create.SubmitOrderInterface2
import com.ca.jalvabex.model.restaurant.evaluate.ChFoldedEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean
import com.ca.jalvabex.model.restaurant.search.RecommendMerchantModule
import com.chuckerteam.chucker.api.ChuckerInterceptor

import okhttp3.Interceptor

class FeatureMainProviderImpl : FeatureMainProvider {

    /**
     * The result comes back through the caller's launcher, so that launcher must already be
     * registered with its activity or fragment before this is called.
     */
    override fun startMemberSelectCouponsActivity(launcher: ActivityResultLauncher<Intent>, context: Context, primeType: String) {
        MemberSelectCouponsActivity.startActivityForResult(launcher, context, primeType)
    }


    /**
     * Dispatches on the link alone with no shipping type, unlike the merchant-routing methods
     * further down, which pass one alongside the link.
     */
    override fun startLinkSkip(context: Context, link: String) {
        LinkSkipActivityManager.skipActivity(context, link)
    }

    /**
     * Builds a server-error placeholder from a fixed bean code and shows the retry button only
     * when showAgainButton is true.
     */
    override fun getCommonServerErrorView(context: Context, showAgainButton: Boolean, clickBlock: () -> Unit): View {
        return PlaceholderViewManager(context, PlaceholderBean(9).apply {
            isShowBtn = showAgainButton
        }, object : PlaceholderClass() {
            override fun onButtonClick(context: Context) {
                // The base handler runs first and clickBlock runs after it, so the default
                // placeholder behaviour still happens before the caller's retry.
                super.onButtonClick(context)
                clickBlock.invoke()
            }
        })
    }

    override fun startUDeskActivity(context: Context, source: String) {
        // The source string reaches the conversation as a one-entry map under the key "source".
        UDeskManager.getInstance().startUDeskConversation(context, hashMapOf("source" to source))
    }

    override fun getAppLauncherIcon() = R.mipmap.ft_launcher

    override fun getLoginBaseActivityClass() = BaseLoginActivity::class.java

    override fun startEvaluateRecommendGoodsActivity(context: Context, model: EvaluateRecommendGoodsModule) {
        EvaluateRecommendGoodsActivity.startEvaluateRecommendGoodsActivity(context, model)
    }

    override fun startChFoldedEvaluationActivity(context: Context, model: ChFoldedEvaluateModule) {
        ChFoldedEvaluateActivity.startChFoldedEvaluationActivity(context, model)
    }

    /**
     * Unlike getCommonServerErrorView, here the caller supplies the bean and may pass a null
     * listener.
     */
    override fun getPlaceholderView(context: Context, data: PlaceholderBean, listener: PlaceholderClass?): View {
        return PlaceholderViewManager(context, data, listener)
    }

    /**
     * Builds a goods detail page model from the chosen goods item plus the optional evaluate
     * module. Goods id, name, photo and goods trace id always come from data. When module is null,
     * sn, restaurant id, restaurant trace id and cart id are passed as null, and shipping type
     * falls back to 1.
     */
    override fun formEvaluateSkipToGoodsDetailActivity(context: Context, data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO, module: RestaurantEvaluateModule?) {
        val pageModel = GoodsDetailPageModel.Builder().apply {
            setModel(0)
            setRequestModel(GoodsDetailRequestModel.Builder().apply {
                setSn(module?.sn)
                setRestaurantId(module?.restaurantId)
                setGoodsId(data.goodsId)
                setShippingType(module?.shippingType ?: 1)
                setGTraceId(data.gTraceId)
                setRTraceId(module?.rTraceId)
                setCartId(module?.cartId)
            }.build())
            setUiModel(GoodsDetailUIModel.Builder().apply {
                setGoodsName(data.goodsName)
                setGoodsPhotoUrl(data.pic)
                // Goods opened from an evaluation are always marked as orderable.
                setCouldSubmitOrder(true)
            }.build())
        }.build()
        GoodsDetailV2Activity.startGoodsDetailActivity(context, pageModel)
    }

    override fun showChangeAddressDialog(context: Context, appLinkAddress: AppLinkAddress, link: String?, isDeepLink: Boolean) {
        LinkSkipHelper.getInstants().showChangeAddressDialog(context, appLinkAddress, link)
    }

    override fun convertRecommendRestaurantItemModule(restaurantData: MiniRestaurantItemBean): RecommendMerchantModule {

        return restaurantData.getRecommendRestaurantItemModule()
    }

    /**
     * Routes a cart entry. Supermarkets open the market home with the restaurant id and the
     * optional sku. Other entries use restLink when it is not null, empty or blank, and otherwise
     * open the restaurant detail screen. A null goodData only leaves the goods id unset. Both
     * builders set the reorder flag to false.
     */
    override fun formMaxShoppingCartSkipToRestaurantDetailActivity(context: Context, data: MaxShoppingCartItemBean, goodData: MaxShoppingCartItemBean.CardItemsBean?) {
        if (data.isSuperMarket) {
            val pageModel = MarketHomePageModel.Builder().apply {
                restId = data.restaurantId
                goodId = goodData?.skuId
                // The market model takes shipping type as a string, while the restaurant model
                // below converts the same string with toInt2(1).
                currentShippingType = data.shippingType.toString()
                rTraceId = data.getrTraceId()
                isOrderAgain = false
                sn = data.bulkDeliverySn
            }.build()
            MarketHomeActivity.startMarketHome(context, pageModel)
        } else {
            if (data.restLink.isNotNullOrEmptyOrBlank()) {
                // The shipping type is forwarded as a string together with the link.
                LinkSkipActivityManager.skipActivity(context,
                    data.restLink, data.shippingType.toString())
            } else {
                val pageModel = RestaurantDetailPageModel.Builder().apply {
                    setRestaurantId(data.restaurantId)
                    setGoodId(goodData?.skuId)
                    // For example, a shippingType whose string form is "2" reaches the builder as
                    // 2, and a value that toInt2 cannot convert reaches it as the argument 1.
                    setShippingType(data.shippingType.toInt2(1))
                    setSn(data.bulkDeliverySn)
                    setFromAgainOrder(false)
                    setRTraceId(data.getrTraceId())
                }.build()
                RestaurantDetailRoute.instance
                    .startRestaurantDetailActivity(context, pageModel)
            }
        }

    }

    /**
     * Uses the same three-way routing as the cart method, but for a takeaway merchant card. The
     * link is appLink checked with isHaveValue, groupConfigSn serves as sn, and no goods id is set
     * on either page model.
     */
    override fun formTakeAwayMerchantCardSkipToRestaurantDetailActivity(context: Context, data: MiniRestaurantItemBean) {
        if (data.isSuperMarket()) {
            // 市场混合详情页
            val pageModel = MarketHomePageModel.Builder().apply {
                restId = data.restaurantId
                currentShippingType = data.currentShippingType.toString()
                rTraceId = data.rTraceId
                sn = data.groupConfigSn
            }.build()
            MarketHomeActivity.startMarketHome(context, pageModel)
        } else {
            if (data.appLink.isHaveValue()) {
                LinkSkipActivityManager.skipActivity(context,
                    data.appLink, data.currentShippingType.toString())
            } else {
                // 餐厅详情
                val pageModel = RestaurantDetailPageModel.Builder().apply {
                    setRestaurantId(data.restaurantId)
                    // currentShippingType is nullable, so a null becomes 1 before it reaches the
                    // restaurant builder.
                    setShippingType(data.currentShippingType ?: 1)
                    setFromAgainOrder(false)
                    setSn(data.groupConfigSn)
                    setRTraceId(data.rTraceId)
                }.build()
                RestaurantDetailRoute.instance
                    .startRestaurantDetailActivity(context, pageModel)
            }
        }
    }

    override fun getMiniProgramEnv(): Int {
        return BuildConfigDelegate.MINI_PROGRAM_ENV
    }

    /**
     * Each call creates a new SubmitOrderDelegate that wraps a submit-window delegate bound to the
     * given activity.
     */
    override fun initSubmitOrderDelegate(activity: FragmentActivity): SubmitOrderInterface2 = SubmitOrderDelegate(ActivitySubmitWindowDelegate(activity))


    /**
     * The unread count comes directly from the IM SDK helper singleton for the given session id.
     */
    override fun getUnreadMessageForSession(sessionId: String): Int {
        return IMSdkHelper.getInstance().getUnreadMessageForSession(sessionId)
    }

    override fun isHideLocalLifeEntrance(): Boolean = AuditSwitchManager.instance.isHideLocalLifeEntrance()

    /**
     * This method and getEnvTagFormatInterceptor both delegate to WxAppIdInitiate.
     */
    override fun getWebUrlConfig(): IWebUrlConfig {
        return WxAppIdInitiate.getWebUrlConfig()
    }

    /**
     * Returns a new list on each call with the logger first and Chucker second.
     * FTApplication.getApp() must already return the application when this runs, because Chucker
     * is built with it.
     */
    override fun getDebugInterceptors(): MutableList<Interceptor> {
        return mutableListOf<Interceptor>().apply {
            add(LoggerInterceptor())
            add(ChuckerInterceptor(FTApplication.getApp()))
        }
    }

    override fun getEnvTagFormatInterceptor(): Interceptor {
        return WxAppIdInitiate.getEnvTagFormatInterceptor()
    }
}
