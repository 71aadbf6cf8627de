/*
 * Implements the close-reason presenter contract, taking all of its behaviour from BasePresenter.
 */
package com.ca.jalvabex.android.vip.manager.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.android.vip.manager.view.VipCloseReasonIView

class VipCloseReasonPresenter: BasePresenter<VipCloseReasonIView>(), VipCloseReasonIPresenter {
}
