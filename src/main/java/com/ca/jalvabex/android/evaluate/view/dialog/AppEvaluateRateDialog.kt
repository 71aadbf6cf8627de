/*
 * Dialog with a rating bar, a plain-text title and HTML-formatted content from AppRateBean. The
 * first rating change hands the rating to onRateClick and dismisses the dialog. Every dismissal,
 * with or without a rating, calls onDialogDismiss before the base class's own handling.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

import android.content.Context
import android.view.ViewGroup
import ca.jalvabex.android.order.databinding.DialogEvaluateRateLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.model.order.evaluate.AppRateBean

class AppEvaluateRateDialog constructor(
    context: Context,
    private var appEvaluateRateDialogCallback: AppEvaluateRateDialogCallback?
): BaseAppEvaluateCenterDialog<DialogEvaluateRateLayoutBinding, AppRateBean>(context) {

    override fun initView(viewData: AppRateBean?) {
        viewBinding.apply {
            // The listener does not read fromUser, so any rating change triggers the callback and
            // the dismissal.
            scaleRatingBar.setOnRatingChangeListener { baseRatingBar, rating, fromUser ->
                // 先取消可点击
                scaleRatingBar.isClickable = false
                appEvaluateRateDialogCallback?.onRateClick(rating)
                dismiss()
            }
            clDialog.background = bgDrawable
            tvDialogTitle.text = viewData?.title
            // Only the content goes through getFTHtmlFormatValue; the title is set as plain text.
            tvDialogContent.text = viewData?.content.getFTHtmlFormatValue()
        }
    }

    override fun createViewBinding(rootView: ViewGroup): DialogEvaluateRateLayoutBinding {
        return DialogEvaluateRateLayoutBinding.inflate(context.inflater, rootView, false)
    }

    override fun onDismiss() {
        appEvaluateRateDialogCallback?.onDialogDismiss()
        super.onDismiss()
    }
}
