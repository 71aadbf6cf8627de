/*
 * Declares the compliance presenter contract, which adds nothing to IPresenter.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.setting.view.ComplianceV2IView

interface ComplianceV2IPresenter :IPresenter<ComplianceV2IView> {

}
