/*
 * Defines, as an IProvider, the main-feature contract that gives callers app-level values, screens
 * and views. It covers environment values (launcher icon resource, mini-program environment, web
 * URL config) and OkHttp interceptors for building an HTTP client. It also covers navigation to
 * restaurant, goods, evaluation, support, login and coupon screens, and views for placeholders and
 * server errors. Several methods declare Kotlin default arguments; these apply to calls made
 * through the interface type, and overriding implementations cannot redeclare them. Most
 * navigation methods return nothing. startMemberSelectCouponsActivity is the exception: its result
 * goes through the supplied ActivityResultLauncher.
 */
package com.ca.jalvabex.domain.providers

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.web_frame.IWebUrlConfig
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.bean.PlaceholderClass
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.model.order.create.SubmitOrderInterface2
import com.ca.jalvabex.model.restaurant.evaluate.ChFoldedEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean
import com.ca.jalvabex.model.restaurant.search.RecommendMerchantModule
import com.ca.jalvabex.spi.IProvider
import okhttp3.Interceptor

interface FeatureMainProvider : IProvider {

    /**
     * 获取app的启动图标资源
     */
    fun getAppLauncherIcon(): Int


    /**
     * 获取当前app的环境
     */
    fun getMiniProgramEnv(): Int

    /**
     * 获取当前web 链接的环境
     */
    fun getWebUrlConfig(): IWebUrlConfig

    /**
     * Opens restaurant detail from the MiniRestaurantItemBean of a takeaway merchant card.
     */
    fun formTakeAwayMerchantCardSkipToRestaurantDetailActivity(context: Context, data: MiniRestaurantItemBean)

    /**
     * Opens restaurant detail from a max shopping cart entry; goodData defaults to null for
     * callers with no specific card item to pass.
     */
    fun formMaxShoppingCartSkipToRestaurantDetailActivity(context: Context, data: MaxShoppingCartItemBean, goodData: MaxShoppingCartItemBean.CardItemsBean? = null)

    //评价球菜的详情
    fun formEvaluateSkipToGoodsDetailActivity(context: Context, data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO, module: RestaurantEvaluateModule?)


    //猜你喜欢商家
    fun convertRecommendRestaurantItemModule(restaurantData: MiniRestaurantItemBean): RecommendMerchantModule

    /**
     * 初始化提交订单的协程代理
     */
    fun initSubmitOrderDelegate(activity: FragmentActivity): SubmitOrderInterface2

    /**
     * 数据请求失败后展示视图的占位图
     */
    fun getPlaceholderView(context: Context, data: PlaceholderBean, listener: PlaceholderClass?): View

    /**
     * 换地址前弹窗确认修改地址
     */
    fun showChangeAddressDialog(context: Context, appLinkAddress: AppLinkAddress, link: String? = null, isDeepLink: Boolean = false)

    /**
     * 通过im 的id查询到这个id的消息的数量
     */
    fun getUnreadMessageForSession(sessionId: String): Int

    /**
     * 获取到流量分析网络的拦截器
     */
    fun getEnvTagFormatInterceptor(): Interceptor

    /**
     * 获取到不同类型环境下需要附加到rURL中的一些参数的拦截器,也是 一些通用的debug 参数的拦截器
     */
    fun getDebugInterceptors(): List<Interceptor>


    /**
     * 是否隐藏local brand 模块   useHomeForeignEntrance 控制
     */
    fun isHideLocalLifeEntrance(): Boolean

    /**
     * 评价完成后
     */
    fun startChFoldedEvaluationActivity(context: Context, model: ChFoldedEvaluateModule)

    /**
     * 商品推荐
     */
    fun startEvaluateRecommendGoodsActivity(context: Context, model: EvaluateRecommendGoodsModule)

    /**
     * UDesk
     */
    fun startUDeskActivity(context: Context, source:String)

    /**
     * 通用入口，可以 直接调起不通过基础功能跳转的一些页面
     */
    fun startLinkSkip(context: Context, link: String)

    /**
     * help me invoke this Activity
     */
    fun getLoginBaseActivityClass():Class<*>

    /**
     * Prime houseBanner view 跳转
     */
    fun startMemberSelectCouponsActivity(launcher: ActivityResultLauncher<Intent>, context: Context, primeType: String)


    /**
     * 返回通用异常的占位图
     * @param context Context
     * @param showAgainButton Boolean
     * @param clickBlock () -> Unit
     * @return View
     */
    fun getCommonServerErrorView(context: Context, showAgainButton: Boolean = true, clickBlock: () -> Unit = {}): View
}
