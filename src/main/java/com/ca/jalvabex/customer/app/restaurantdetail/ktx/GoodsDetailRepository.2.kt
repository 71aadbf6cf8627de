package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * Default no-op callbacks for goods detail results; each ignores its arguments, so callers can
 * pass them when an outcome needs no handling.
 */
val getSuccessBlock: (GoodsDetailsBean)-> Unit = { }

val goodsDeletedBlock: (errorCode: Int, errorMessage: String)->Unit = { _: Int, _: String -> }

val restaurantDeletedBlock: (errorCode: Int, errorMessage: String)->Unit = { _: Int, _: String -> }

val restStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }

val goodsStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }

val activeStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }

val otherStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }
