/*
 * Defines three constants, LOAD_MORE, UP_FETCH and CLICK, as a closed set of goods list load
 * kinds.
 */
package com.ca.jalvabex.customer.app.market.classify.presenter

enum class GoodsListLoadDataType {
    LOAD_MORE, UP_FETCH, CLICK
}
