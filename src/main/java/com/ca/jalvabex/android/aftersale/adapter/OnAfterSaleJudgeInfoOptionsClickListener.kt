/*
 * Callback for a tap on any judgement option; it takes no arguments.
 */
package com.ca.jalvabex.android.aftersale.adapter

interface OnAfterSaleJudgeInfoOptionsClickListener {
    fun onAfterSaleJudgeInfoOptionsClick()
}
