/*
 * Chooses which activity to open for two kinds of landing page: restaurants only, or restaurants
 * plus goods categories. Both entry points forward their eight optional arguments unchanged and
 * branch on the app config flag jumpCNHome. The flag is read on every call, so a config change
 * affects the next navigation. Callers reach the router through the shared instance.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.common

import android.content.Context

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.ChLandingPagePageActivity
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.ChRestaurantAndGoodLandingPagePageActivity
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.view.SimpleRestaurantLandingPageActivity
import com.ca.jalvabex.customer.app.restaurants.view.RestaurantGoodsLandingPageActivity
import com.ca.jalvabex.customer.base.FTApplication

class LoadingPageRoute {
    companion object {
        /**
         * Single shared router created on first access; SYNCHRONIZED mode makes concurrent first
         * calls build just one instance.
         */
        val instance: LoadingPageRoute by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoadingPageRoute()
        }
    }

    fun startRestaurantLandingPageActivity(
        context: Context,
        shippingType: String? = null, // 配送类型
        link: String? = null, // 业务级联界面响应地址
        title: String? = null, // 主标题
        subTitle: String? = null, // 副标题
        bgUrl: String? = null, // 背景图片地址
        statusBarColor: String? = null, // 状态栏颜色
        style: String? = null, // 样式
        business: String? = null // 业务
    ) {

        // When the flag is true the Ch activity gets the arguments; otherwise the simple activity
        // gets them plus its own class as the last argument.
        if (isSkipCh()){
            ChLandingPagePageActivity.startChRestaurantLandingPageActivity(context,shippingType,link,title,subTitle,bgUrl,statusBarColor,style,business)
        }else{
            SimpleRestaurantLandingPageActivity.startSimpleRestaurantLandingPageActivity(context,shippingType,link,title,subTitle,bgUrl,statusBarColor,style,business,SimpleRestaurantLandingPageActivity::class.java)
        }

    }

    /**
     * @落地页面(商铺+商品分类汇总)
     */
    fun startRestaurantAndGoodLoadingPageActivity(
        context: Context,
        shippingType: String? = null, // 配送类型
        link: String? = null, // 业务级联界面响应地址
        title: String? = null, // 主标题
        subTitle: String? = null, // 副标题
        bgUrl: String? = null, // 背景图片地址
        statusBarColor: String? = null, // 状态栏颜色
        style: String? = null, // 样式
        business: String? = null // 业务
    ) {
        // Same branching as the restaurant-only entry, here choosing between the Ch
        // restaurant-and-goods activity and RestaurantGoodsLandingPageActivity, again passing the
        // target class.
        if (isSkipCh()){
            ChRestaurantAndGoodLandingPagePageActivity.startChRestaurantAndGoodLandingPageActivity(context,shippingType,link,title,subTitle,bgUrl,statusBarColor,style,business)
        }else{
            RestaurantGoodsLandingPageActivity.startSimpleRestaurantLandingPageActivity(context,shippingType,link,title,subTitle,bgUrl,statusBarColor,style,business,RestaurantGoodsLandingPageActivity::class.java)
        }


    }

    /**
     * @是否跳转中国区页面
     */
    private fun isSkipCh():Boolean = FTApplication.getConfig().jumpCNHome
}
