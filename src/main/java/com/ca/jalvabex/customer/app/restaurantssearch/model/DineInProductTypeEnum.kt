/*
 * Names the integer productType codes of dine-in products: package is 1 and voucher is 2.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

enum class DineInProductTypeEnum(val type: Int) {
    DINE_IN_PRODUCT_VOUCHER(2),

    DINE_IN_PRODUCT_PACKAGE(1),
}
