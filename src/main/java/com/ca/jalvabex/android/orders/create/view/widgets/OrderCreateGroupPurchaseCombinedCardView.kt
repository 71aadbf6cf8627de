package com.ca.jalvabex.android.orders.create.view.widgets

/**
 * Key under which an add-to-cart product request is passed.
 */
const val REQUEST_KEY_ADD_CART_PRODUCT = "request_key_add_cart_product"
