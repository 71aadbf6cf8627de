/*
 * Callback with one method that receives an amount string and an optional remark code.
 */
package com.ca.jalvabex.android.deliverer.view.card

interface OnDelivererRewardCardClickListener {
    fun doSubmitReward(amount: String, remarkCode: String?)
}
