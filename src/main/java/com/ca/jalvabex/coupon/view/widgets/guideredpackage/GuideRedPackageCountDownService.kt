/*
 * Lets the base panel update, hide or attach one card's countdown view.
 */
package com.ca.jalvabex.coupon.view.widgets.guideredpackage

import android.view.View

interface GuideRedPackageCountDownService {

    fun updateDownTimerView(timeString: String?)

    fun inVisibleTimerView()

    fun getRedPackageView(): View
}
