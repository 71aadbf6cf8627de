/*
 * Decides which screen to open when a customer starts a store action from an order: the business
 * type is checked first, then the shipping type, then the store type. PT orders open the errand
 * landing page and DP orders follow their app link. Shipping types 0, 1, 2, 12 and 13 open a store
 * page, and 3, 4 and 34 open the errand page. A fresh store opens the supermarket home, and any
 * other store type opens restaurant detail. Both store pages report an event after launch when the
 * trace id is missing, and the listener is never called.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl

import android.content.Context

import ca.jalvabex.android.common.isNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandLandingActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.order.common.OrderBusinessType

class OrderStartStoreOption: OrderOption<OrderStartStoreOptionModel>() {

    override fun start(
        context : Context,
        model: OrderStartStoreOptionModel,
        listener: OnOrderOptionListener?
    ) {
        if (context == null || model == null) {
            return
        }

        // Business type wins over shipping type, so a PT or DP order skips the shipping switch
        // even if its shipping type is in a store group.
        if (OrderBusinessType.PT_BUSINESS_TYPE.type == model.bizType) {
            startRunErrandActivity(context)
            return
        }
        if (OrderBusinessType.DP_BUSINESS_TYPE.type == model.bizType) {
            // A DP order depends only on appLink, and a null link opens nothing.
            skipFTLink(context, model.appLink)
            return
        }
        val shippingType = model.shippingType
        // Example: shipping type 12 with a fresh store type opens the supermarket home, shipping
        // type 34 opens the errand page, and shipping type 5 does nothing.
        when(shippingType) {
            0,
            1,
            2,
            12,
            13-> { // Store Detail Page

                val storeType = model.storeType
                if (RestaurantType.FRESH.value == storeType) {
                    //If "store_type" is fresh - Navigate customer to FT Supermarket Storefront
                    startSuperMarketActivity(context, model)
                } else {
                    //Navigate customer to Restaurant Detail Page if the type is not FT Supermarket
                    val restaurantId = model.restaurantId ?: return
                    startRestaurantDetailActivity(context, restaurantId, model.rTraceId, model.shippingType, model.fromAgainOrder)
                }
            }
            3,
            4,
            34-> {
                // Errand page
                startRunErrandActivity(context)
            }
            else -> {
                //nothing to do
            }
        }
    }

    fun startRestaurantDetailActivity(
        context : Context,
        restaurantId: String,
        rTraceId: String?,
        shippingType: Int,
        isFromAgainOrder: Boolean) {
        RestaurantDetailRoute.instance.startRestaurantDetailActivity(
            context, RestaurantDetailPageModel.build {
                this.restaurantId = restaurantId
                this.rTraceId = rTraceId
                this.shippingType = shippingType
                this.isFromAgainOrder = isFromAgainOrder
            }
        )
        // This runs after the launch call and fires only for a null, empty or blank trace id, so a
        // launch always comes before the report.
        if (rTraceId.isNullOrEmptyOrBlank()) {
            RestaurantDetailReportRTraceIdEmptyEvent.instance.reportOrderStartStoreEvent()
        }
    }

    //跳转errand页面
    private fun startRunErrandActivity(context : Context) {
        ErrandLandingActivity.startAct(context)
    }

    private fun startSuperMarketActivity(context: Context, model: OrderStartStoreOptionModel) {
        // A null id returns before both the launch and the report, so no event is sent for it.
        val restaurantId = model.restaurantId ?: return
        MarketHomeActivity.startMarketHome(context, MarketHomePageModel.buildModel {
            this.restId = restaurantId.toString()
            // The market model takes ids and the shipping type as strings, so the Int shipping
            // type is converted here.
            this.currentShippingType = model.shippingType.toString()
            this.rTraceId = model.rTraceId
            this.isOrderAgain = model.fromAgainOrder
        })
        if (model.rTraceId.isNullOrEmptyOrBlank()) {
            RestaurantDetailReportRTraceIdEmptyEvent.instance.reportOrderStartStoreEvent()
        }
    }

    private fun skipFTLink(context: Context, appLink: String?) {
        // A null link returns without starting anything.
        appLink?:return
        LinkSkipActivityManager.skipActivity(context, appLink, "1")
    }

    companion object {
        /**
         * True for exactly the shipping types that start sends to a store page: 0, 1, 2, 12 and
         * 13.
         */
        private fun isCanSkipStore(shippingType: Int): Boolean {
            return 0 == shippingType
                    || 1 == shippingType
                    || 2 == shippingType
                    || 12 == shippingType
                    || 13 == shippingType
        }
    }

}
