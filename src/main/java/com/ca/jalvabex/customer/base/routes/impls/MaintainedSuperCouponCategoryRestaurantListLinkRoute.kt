/*
 * Opens SuperCouponCategoryRestaurantListActivity for links with the
 * SUPER_COUPON_CATEGORY_RESTAURANT_LIST prefix. The converter reads three query parameters into a
 * SuperCouponCategoryRestaurantListModel, and the login-check interceptor runs before the caller.
 * The caller passes the model's link to the activity and regroups the coupon id and category into
 * a SuperCouponRestaurantListInfoModel. Each field may be null, and the caller forwards nulls
 * without checking them.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponCategoryRestaurantListActivity
import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantListInfoModel
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * super coupon 分类子页面 的餐厅列表
 */
class MaintainedSuperCouponCategoryRestaurantListLinkRoute :
    MaintainedLinkRoute<SuperCouponCategoryRestaurantListModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.SUPER_COUPON_CATEGORY_RESTAURANT_LIST.fullLink())
    }

    override fun converter(): LinkDataConverter<SuperCouponCategoryRestaurantListModel> {
        return LinkDataConverter { link, _ ->
            val dataMap = convertQueryParams(link)
            // Missing query keys become null fields; for example, a link with only superCouponId
            // yields link = null and superCouponCategory = null.
            SuperCouponCategoryRestaurantListModel(
                dataMap["link"],
                dataMap["superCouponId"],
                dataMap["superCouponCategory"],
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<SuperCouponCategoryRestaurantListModel> {
        return object : LinkRouteCaller<SuperCouponCategoryRestaurantListModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: SuperCouponCategoryRestaurantListModel?
            ) {
                // Null params do not stop the launch: the link, couponId and superCouponCategory
                // are all passed as null. The second argument is always the fixed string "1".
                SuperCouponCategoryRestaurantListActivity.startAct(
                    context.getContext(),
                    "1",
                    params?.link,
                    SuperCouponRestaurantListInfoModel(
                        superCouponCategory = params?.superCouponCategory,
                        couponId = params?.superCouponId,
                    )
                )
            }
        }
    }

    /**
     * The result is a mutable list holding only the login check, which must continue the chain
     * before the activity starts.
     */
    override fun interceptors(): MutableList<LinkRouteInterceptor<SuperCouponCategoryRestaurantListModel>> {
        return mutableListOf(//登录检查
            LoginCheckNoDialogInterceptor()
        )
    }

}
