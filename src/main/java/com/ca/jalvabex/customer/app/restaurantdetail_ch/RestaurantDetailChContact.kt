/*
 * Declares the contract for the Chinese-language restaurant detail screen: a View, a Presenter and
 * a shop-cart data loader. Presenter methods are requests keyed mostly by shippingType and a
 * nullable restaurant id. View methods take the matching beans and render them; for example,
 * requestRestaurantDetailAttribute and updateRestaurantDetailAttribute share the shippingType and
 * isRequestMiniCart parameters. The presenter also keeps a per-shippingType attribute bean, read
 * with getDetailAttributeCacheBean and written with setDetailAttributeCacheBean. Both View and
 * Presenter extend the mini-cart contact's counterparts, so an implementation must also satisfy
 * the mini-cart contract.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.GoodsListSubscriptionModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantMiniCartContact
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

/**
 * 餐厅页-ch接口
 */
interface RestaurantDetailChContact {
    /**
     * Implementers must provide every IView and RestaurantMiniCartContact.View member as well as
     * the ones below. restaurantDetailPageModel is nullable, so callers must handle a page opened
     * without a model.
     */
    interface View : IView, RestaurantMiniCartContact.View {
        /**
         * 获取餐厅详情页数据模型
         */
        val restaurantDetailPageModel: RestaurantDetailPageModel?

        /**
         * 加载中页面
         */
        fun showLoadingPage()

        /**
         * 显示内容页面
         */
        fun showContentPageView(data: ChRestaurantDetailBean)

        /**
         * 没有配送方式的展示跟正常数据不一样，拆出去好维护
         */
        fun showRestaurantErrorInfo()

        /**
         * 添加fragment
         */
        fun addFragments(categoryBean: RestaurantGoodsCategoryBean? = null)

        /**
         * 点赞成功
         */
        fun collectIntegralSuccess()

        /**
         * 显示收藏引导动画
         */
        fun showCollectionRemindNotification()

        /**
         * 更新ui模型
         */
        fun updateRestaurantDetailAttribute(
            shippingType: Int,
            attributeBean: ChRestaurantDetailDiscountBean,
            isRequestMiniCart: Boolean
        )

        /**
         * 更新所有的优惠信息
         */
        fun refreshSpecialOffers()

        /**
         * 当切换到堂食模式的时候需要更新商店多倍积分card
         */
        fun updateStorePointsCardView(
            shippingType: Int,
            attributeBean: ChRestaurantDetailDiscountBean
        )

        /**
         * 更新一级地址落地页数据
         */
        fun updateFirstPageGoodsList(
            shippingType: Int,
            goodsListBean: GoodsListSubscriptionModule? = null
        )

        /**
         * The coupon list data may be null, so implementations must handle a missing list rather
         * than assume one arrives with every update.
         */
        fun updateRestGetCouponList(data: RestaurantCouponListData?)

        /**
         * 根据shippingType 更新对应的sn，方便上报
         */
        fun getSnByShippingType(shippingType: Int): String?

        /**
         * Restaurant uid跳转商品详情
         */
        fun skipGoodsDetailActivity(chosenGoodsListData: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO)

        /**
         * 重新计算积分
         */
        fun requestUpdateStorePoints()

        /**
         * restaurant uid跳转搜索
         */
        fun skipSearchGoodsActivity()
        /**
         * 餐厅分享相关
         */
        fun showShareIconView(data: RestaurantShareEntity?)

        /**
         * 餐厅所有优惠信息弹框
         */
        fun showRestaurantAllDiscountsDialog(
            discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
            isSelectedVoucher: Boolean
        )

        /**
         * 刷新餐厅所有优惠信息弹框
         */
        fun refreshRestaurantAllDiscountsDialog(
            discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
            isSelectedVoucher: Boolean
        )

        /**
         * 创建埋点数据
         */
        fun createReportParams(): MutableMap<String, String>

        /**
         * 餐厅订单取消之后，需要更新标题上的倒计时显示
         */
        fun onCountDownTimerComplete()

        /**
         * 更新配送和堂食下的餐厅与当前坐标的距离
         */
        fun updateDistance(restaurantLocationBean: RestaurantLocationBean)

        /**
         * 切换配送方式后，上报不一致埋点
         */
        fun sendShippingTypeNotSameGio(data: ChRestaurantDetailBean)

        /**
         * Returns a nullable coupon info bean. RestaurantGoodsListContact.View declares a method
         * with the same name and return type, so one screen can implement both contracts with a
         * single method.
         */
        fun getGoodsCouponInfoBean(): GoodsCouponInfoBean?
        /**
         * 更新餐厅倒计时
         */
        fun updateCountDownTime(time: Long)
    }

    /**
     * 购物车数据的获取装载接口
     */
    interface ShopCartDataLoader {
        /**
         * 获取购物车list 获取多个的时候会导致闪退,后面需读取多购物车
         */
        fun loadShopCartData(): MiniShopCartBean?

        /**
         * 获取购物车Id
         */
        fun getCartId(): String?
    }

    /**
     * Inherits the mini-cart presenter methods. Attribute requests take isShowLoading as a
     * nullable Boolean that defaults to null, and they take restaurantId as nullable, so
     * implementations must cover an absent restaurant id and an unspecified loading flag.
     */
    interface Presenter : RestaurantMiniCartContact.Presenter {
        /**
         * 清除餐厅页逻辑
         */
        fun clearCache()

        /**
         * 获取餐厅详情属性配置
         */
        fun requestRestaurantDetailAttribute(
            isShowLoading: Boolean? = null,
            shippingType: Int,
            restaurantId: String?,
            isRequestMiniCart: Boolean
        )

        /**
         * 维护餐厅详情属性配置bean更新操作
         */
        fun getDetailAttributeCacheBean(shippingType: Int): ChRestaurantDetailDiscountBean?

        /**
         * 设置餐厅详情属性配置bean
         */
        fun setDetailAttributeCacheBean(
            shippingType: Int,
            bean: ChRestaurantDetailDiscountBean
        )

        /**
         * 获取一级地址落地页商品
         */
        fun requestFirstPageGoodsList(categoryBean: RestaurantGoodsCategoryBean)

        /**
         * 重新更新商店多倍积分
         */
        fun requestAttributeUpdateStorePoints(
            isShowLoading: Boolean? = null,
            shippingType: Int,
            restaurantId: String?,
            isRequestMiniCart: Boolean
        )

        /**
         * 获取赠券列表
         */
        fun queryRestaurantStoreOffersList(
            restaurantId: String?,
            sn: String?,
            shippingType: Int,
            rTraceId: String?,
            defaultSelectedVoucher: Boolean
        )

        /**
         * Takes exactly the same parameters as queryRestaurantStoreOffersList. This matches the
         * view's pair showRestaurantAllDiscountsDialog and refreshRestaurantAllDiscountsDialog,
         * which share a signature in the same way. Callers can therefore refresh with the values
         * they used for the first query.
         */
        fun refreshRestaurantStoreOffersList(
            restaurantId: String?,
            sn: String?,
            shippingType: Int,
            rTraceId: String?,
            defaultSelectedVoucher: Boolean
        )

        /**
         * 上传收藏餐厅
         */
        fun doCollectRestaurantRequest(
            context: Context,
            restId: String?,
            wechatId: String?,
            rTraceId: String?
        )

        /**
         * 取消收藏餐厅
         */
        fun doUnCollectRestaurantRequest(
            context: Context,
            restId: String?,
            wechatId: String?,
            rTraceId: String?
        )

        /**
         * 获取赠券
         */
        fun doGetCouponRequest(
            activity: FragmentActivity,
            coupon: StoreOffersBean,
            data: ChRestaurantDetailBean?,
            isSharedDeliveryRestaurant: Boolean,
            restaurantId: String?,
            cardId: String?,
            shippingType: Int,
            isIntegralType: Boolean? =null
        )

        /**
         * 分享餐厅
         */
        fun doShareRestaurant(fragmentManager: FragmentManager,restaurantId: String?, entity: RestaurantShareEntity)

        /**
         * 餐厅页倒计时
         */
        fun startCountDownTimer(finalizeTime: Long)

        /**
         * 餐厅页倒计时取消
         */
        fun cancelCountDownTimer()

        /**
         * 获取餐厅位置
         */
        fun requestRestaurantLocation(restId: String?)

        /**
         * Needs only the activity, card id and shipping type. In contrast, doGetCouponRequest also
         * takes the StoreOffersBean, the restaurant detail data and a shared-delivery flag.
         */
        fun doGetVoucherRequest(activity: FragmentActivity, cardId: String?, shippingType: Int)

        /**
         * Takes both a FragmentManager and a LifecycleOwner alongside a nullable UI model and
         * nullable card and restaurant ids. Implementations must cope when any of those three
         * values is null.
         */
        fun displayPointExchangeCouponDialogFragment(
            fragmentManager: FragmentManager,lifecycleOwner: LifecycleOwner, cardId: String?, uiModel: PointExchangeCouponDialogUIModel?, restaurantId: String?
        )

        /**
         * ch上报进入餐厅页面埋点
         */
        fun reportRestaurantEnter()

        /**
         * ch上报退出餐厅页面埋点
         */
        fun reportRestaurantBack()

        /**
         * 积分规则说明进入会员中心弹窗
         */
        fun reportStorePointsGuideView()
    }
}
