/*
 * Declares the rating module's entry points: request a rating and claim mili with a result
 * callback, start the rating flow, and show the dialog.
 */
package com.ca.jalvabex.android.evaluate.delegate

import com.ca.jalvabex.model.order.evaluate.AppRateBean

/**
 * app评价模块代理对象
 */
interface AppEvaluateDelegateService {

    fun requestAppRateAndGetMili(scene: String, block: ((result: Boolean)->Unit)?)

    fun startAppRateEvaluate(scene: String, completeBlock: (() -> Unit)? = {})

    fun showAppEvaluateRateDialog(dataModel: AppRateBean)

}
