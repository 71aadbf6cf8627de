package com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading

import android.content.Context

import ca.jalvabex.common.ktx.asActivity

import com.ca.jalvabex.customer.app.p_main.home.common.dialog.HomeRefreshLoadingDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 下拉刷新的Dialog
 */
class SpecialLoadingDialogDelegate : LoadingDialogAdapter {

    private var refreshLoadingPopupView: BasePopupView? = null

    override fun showLoading() {
        // Does nothing before createLoading. The popup keeps its own context, so the check uses
        // the context it was built with.
        refreshLoadingPopupView?.let {
            val context = it.context
            // The isShow guard keeps repeated refresh calls from showing the popup twice, and a
            // finishing or non-activity host never shows it.
            if (!checkHostContext(context) && !it.isShow) {
                it.show()
            }
        }
    }

    override fun dismissLoading() {
        refreshLoadingPopupView?.let {
            // Only dismisses when showing, so repeated dismiss calls are harmless.
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    override fun createLoading(context: Context) {
        // No shadow background and no dismiss on outside touch, so the refresh loader clears only
        // through dismissLoading.
        refreshLoadingPopupView = XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asCustom(HomeRefreshLoadingDialog(context))
    }

    /**
     * Determine if the context is available
     *
     * @param context should be a activity ,fragment or view ,but there may be the application in certain cases
     * @return true if the host is not an activity or the activity is finishing,
     * in which case the dialog must not be shown
     */
    private fun checkHostContext(context: Context): Boolean {
        // True when the host is not an activity or is finishing. Such a host cannot show a popup.
        context.asActivity()?.let {
            return it.isFinishing
        }
        return true
    }
}
