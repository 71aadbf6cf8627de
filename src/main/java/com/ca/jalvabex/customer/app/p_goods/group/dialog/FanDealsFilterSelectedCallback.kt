/*
 * Reports how many filter items are currently selected so counts can display.
 */
package com.ca.jalvabex.customer.app.p_goods.group.dialog

interface FanDealsFilterSelectedCallback {
    fun displaySelectedNum(selectedNum:Int)
}
