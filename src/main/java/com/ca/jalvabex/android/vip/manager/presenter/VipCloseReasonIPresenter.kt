/*
 * Declares the presenter contract for the close-reason view, adding nothing to IPresenter.
 */
package com.ca.jalvabex.android.vip.manager.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.android.vip.manager.view.VipCloseReasonIView

interface VipCloseReasonIPresenter: IPresenter<VipCloseReasonIView>{

}
