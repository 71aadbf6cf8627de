/*
 * Contract pairing the detail view with a presenter that reports named metrics.
 */
package com.ca.jalvabex.android.restaurant.detail.view.activity

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

class WecomProductDetailContact {
    interface Presenter : IPresenter<View> {

        fun reportGrafanaMetric(name: String)
    }
    interface View : IView{
    }
}
