/*
 * Scene values for the reward-points request; the pay-complete one is the fallback.
 */
package com.ca.jalvabex.domain.orders

//打赏场景
const val SCENE_PAY_COMPLETE_PAGE = "PAY_COMPLETE_PAGE"
const val SCENE_ORDER_LIST_PAGE = "ORDER_LIST_PAGE"
