/*
 * Dialog in the evaluate flow that fills its title, subtitle, icon, submit button and optional tag
 * from AppEvaluateJumpStoreDialogInfo. Tapping submit records clickType, calls the callback's
 * submit, then dismisses. onDismiss passes clickType to the callback on every dismissal. A
 * dismissal without a tap therefore reports whatever clickType the base class held.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.databinding.DialogEvaluateJumpStoreLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.android.order.R
import com.ca.jalvabex.android.evaluate.delegate.AppCommentType
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidIconsModel
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidIconsType
import com.ca.jalvabex.model.order.evaluate.AppEvaluateJumpStoreDialogInfo

class AppEvaluateJumpStoreDialog constructor(
    context: Context,
    private var appEvaluateJumpStoreDialogCallback: AppEvaluateJumpStoreDialogCallback?
): BaseAppEvaluateCenterDialog<DialogEvaluateJumpStoreLayoutBinding, AppEvaluateJumpStoreDialogInfo>(context) {

    /**
     * Lazy, so the button background is built once and reused if initView runs again.
     */
    private val submitDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_13c2c2)
            cornerRadius = dp2px(8f)
        }
    }

    override fun initView(viewData: AppEvaluateJumpStoreDialogInfo?) {
        viewBinding.apply {
            clDialog.background = bgDrawable
            tvDialogTitle.text = viewData?.title.getFTHtmlFormatValue()
            tvDialogSubTitle.text = viewData?.subTitle.getFTHtmlFormatValue()
            // The icon is always typed as PLATFORM_SCORE, and only its string comes from the data.
            ivIcon.updateViewWithData(
                EvaluateSaveValidIconsModel(
                    EvaluateSaveValidIconsType.PLATFORM_SCORE.type,
                    viewData?.iconString
                )
            )
            tvDialogSubmit.background = submitDrawable
            // clickType is set before dismiss() so the onDismiss that follows reports this tap to
            // the callback.
            tvDialogSubmit.onNoDoubleClickListener {
                clickType = AppCommentType.MILI_APP_STORE.type
                appEvaluateJumpStoreDialogCallback?.submit()
                dismiss()
            }
            // The tag row shows only when buttonPop passes the check, but its text is assigned
            // either way.
            blTag.visibility =  if (viewData?.buttonPop.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            tvTag.text = viewData?.buttonPop
            tvDialogSubmit.text = viewData?.buttonContent
        }
    }

    override fun createViewBinding(rootView: ViewGroup): DialogEvaluateJumpStoreLayoutBinding {
        return DialogEvaluateJumpStoreLayoutBinding.inflate(context.inflater, rootView, false)
    }

    override fun onDismiss() {
        // The callback is notified before the base class's own dismiss handling.
        appEvaluateJumpStoreDialogCallback?.onDismiss(clickType)
        super.onDismiss()
    }
}
