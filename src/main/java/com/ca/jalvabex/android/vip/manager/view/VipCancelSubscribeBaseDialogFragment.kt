/*
 * Gives its subclasses a shared dialog setup: an untitled dialog theme, a centered 300dp-wide
 * transparent window that the user cannot dismiss, and the gradient button and white card
 * backgrounds they draw with. The close-reason result reaches subclasses through a property
 * delegate keyed by KEY_CLOSE_REASON. The presenter type is tied to the base close-subscribe
 * presenter for the base view contract.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.vip.manager.VipCancelSubscribeContact
import com.ca.jalvabex.android.vip.manager.presenter.VipCloseSubscribeDialogBasePresenter
import com.ca.jalvabex.model.vip.CloseReasonResult

abstract class VipCancelSubscribeBaseDialogFragment<V : ViewBinding, P : VipCloseSubscribeDialogBasePresenter<VipCancelSubscribeContact.VipCloseSubscribeBaseIView>> :
    KTXSupportBaseDialogFragment<V, P>() {

    companion object {
        const val KEY_CLOSE_REASON = "data_close_reason"
    }

    /**
     * Delegated to IntentParcelableProperty with KEY_CLOSE_REASON, so whoever passes the result
     * must use that same key.
     */
    protected var closeReasonResult: CloseReasonResult? by IntentParcelableProperty(
        KEY_CLOSE_REASON)

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)

        // The attributes are edited and then assigned back, since the window applies layout
        // changes on that assignment; with no dialog or window each step here is skipped.
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        lp?.width = dp2px(300)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        // Outside touches are blocked here and, through isCancelable, the back key too, so neither
        // dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    protected fun getBtnBackground(): GradientDrawable {
        return shapeDrawable {
            cornerRadius = dp2px(24f)
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(getCompatColor(requireContext(), R.color.common_color_F6BE7C),
                getCompatColor(requireContext(), R.color.common_color_C07F3B))
            shape = GradientDrawable.RECTANGLE
        }
    }

    protected fun getCardBackground(): GradientDrawable{
        return shapeDrawable {
            cornerRadius = dp2px(14f)
            color = getCompatColor(requireContext(), R.color.common_color_FFFFFF)
        }
    }

}
