/*
 * Shows an evaluation result dialog with the app launcher icon, a title, HTML-formatted content,
 * an optional read-only rating and two buttons, all filled from the AppEvaluateResultDialogInfo
 * given to the base class's showDialog. The base onCreate passes that data to initView. Each
 * button stores its type in clickType, notifies the callback and dismisses the dialog. onDismiss
 * then reports clickType, so the callback learns which button, if any, closed the dialog.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.DialogEvaluateResultLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.evaluate.AppEvaluateResultDialogInfo
import com.ca.jalvabex.spi.ServiceRegistry

class AppEvaluateResultDialog(
    context: Context, private var appEvaluateResultDialogCallback: AppEvaluateResultDialogCallback?
) : BaseAppEvaluateCenterDialog<DialogEvaluateResultLayoutBinding, AppEvaluateResultDialogInfo>(
    context
) {
    /**
     * Both button backgrounds are built lazily on first use in initView; they share an 8dp corner
     * radius and differ only in fill color.
     */
    private val leftButtonDrawable: GradientDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_F5F7F8)
            cornerRadius = 8f.dp2px()
        }
    }

    private val rightButtonDrawable: GradientDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_13c2c2)
            cornerRadius = 8f.dp2px()
        }
    }

    override fun initView(viewData: AppEvaluateResultDialogInfo?) {
        viewBinding.apply {
            // Takes the launcher icon from the first FeatureMainProvider the registry finds; with
            // no provider or a null icon, ivLogo keeps whatever the layout set.
            val iconResId =
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList()
                    .firstOrNull()?.getAppLauncherIcon()
            iconResId?.let { ivLogo.setImageResource(it) }
            tvLeftButton.background = leftButtonDrawable
            tvRightButton.background = rightButtonDrawable
            // Without data, only the logo and button backgrounds are set; texts, rating and click
            // handlers stay as the layout left them.
            viewData?.let {
                clDialog.background = bgDrawable
                tvTitle.text = viewData.title
                tvContent.text = viewData.content.getFTHtmlFormatValue()
                tvLeftButton.text = viewData.leftButton
                tvRightButton.text = viewData.rightButton

                if (viewData.needShowRate()) {
                    scaleRatingBar.visibility = View.VISIBLE
                    // The rating passes through toInt first, so a fractional value is truncated:
                    // 4.7 shows as 4 stars, and clicks on the bar are turned off.
                    scaleRatingBar.rating = viewData.rateNum!!.toInt().toFloat()
                    scaleRatingBar.isClickable = false
                } else {
                    scaleRatingBar.visibility = View.GONE
                }

                tvLeftButton.onNoDoubleClickListener {
                    // clickType is set before dismiss so that onDismiss, which runs afterwards,
                    // passes this button's type to the callback.
                    clickType = viewData.leftButtonType
                    appEvaluateResultDialogCallback?.leftButtonClick(viewData.leftButtonType)
                    dismiss()
                }

                tvRightButton.onNoDoubleClickListener {
                    clickType = viewData.rightButtonType
                    appEvaluateResultDialogCallback?.rightButtonClick(viewData.rightButtonType)
                    dismiss()
                }
            }
        }
    }

    override fun createViewBinding(rootView: ViewGroup): DialogEvaluateResultLayoutBinding {
        return DialogEvaluateResultLayoutBinding.inflate(context.getInflater(), rootView, false)
    }

    /**
     * Reports clickType, which is null unless a button set it, to the callback before the base
     * dismissal logic runs.
     */
    override fun onDismiss() {
        appEvaluateResultDialogCallback?.onDismiss(clickType)
        super.onDismiss()
    }
}
