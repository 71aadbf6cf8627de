/*
 * Declares the top-level SEARCH tag constant, exposed to Java through the GoodsSearchV2ActivityKt
 * class.
 */
@file:JvmName("GoodsSearchV2ActivityKt")

package com.ca.jalvabex.customer.app.restaurantdetail.view

const val TAG = "SEARCH"
