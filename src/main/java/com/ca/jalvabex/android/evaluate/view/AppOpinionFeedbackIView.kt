/*
 * Callbacks the presenter uses to drive the feedback screen: delivering options, reporting a
 * successful submit, and toggling the loading dialog.
 */
package com.ca.jalvabex.android.evaluate.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.order.evaluate.AppOpinionFeedbackBean

interface AppOpinionFeedbackIView : IView {
    fun initOpinionListData(opinionList: List<AppOpinionFeedbackBean>?)
    fun submitSuccess()
    fun showLoading()
    fun dismissLoading()
}
