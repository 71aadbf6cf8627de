/*
 * Presenter for the compliance view. It adds no behaviour to BasePresenter, and its attachView
 * override only calls the base.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.customer.app.setting.view.ComplianceV2IView

class ComplianceV2Presenter : BasePresenter<ComplianceV2IView>(), ComplianceV2IPresenter {
    override fun attachView(view: ComplianceV2IView?) {
        super.attachView(view)
    }
}
