package com.ca.jalvabex.customer.base.routes.impls

/**
 * Multiple coupon lists [MultiUserCouponListLinkRoute]
 * @param source Source can be passed directly
 * @param filterTag Tag for list filtering
 * @param sortType Sort label for list sorting
 */
data class MultiUserCouponListLinkModel(val source: String?, val filterTag: String?, val sortType: String?)
