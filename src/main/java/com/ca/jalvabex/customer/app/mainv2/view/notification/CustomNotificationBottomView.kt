/*
 * Shows a bottom notification prompt whose icon, text and button label come from the base view's
 * getNotificationViewData, and hides itself once the user acts on it. initViews wires the two
 * buttons, and initData decides visibility each time it runs. The prompt is hidden when
 * NotificationShowManager says no prompt is needed or when no view data exists, and is filled in
 * otherwise. The exception is when the user has just come back from the system notification
 * settings, where updateNotificationViewFromSetting takes over.
 */
package com.ca.jalvabex.customer.app.mainv2.view.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.CustomNotificationBottomViewBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class CustomNotificationBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNotificationView<CustomNotificationBottomViewBinding>(context, attrs, defStyleAttr) {

    override
    /**
     * The two-argument inflate attaches the layout's views straight into this view.
     */
    fun createViewBinding() = CustomNotificationBottomViewBinding.inflate(LayoutInflater.from(context), this)

    override
    fun initViews() {
        minHeight = 44.dp2px()
        setPadding(12.dp2px(), 0, 0, 0)
        background = ActivityCompat.getDrawable(context, R.drawable.login_remind_bg)
        viewBinding.tvNotificationStart.onClick {
            // Hiding comes first, so the prompt is gone whatever openNotification then does.
            visibility = View.GONE
            openNotification()
        }

        viewBinding.ivNotificationClose.onClick {
            visibility = View.GONE
            closeNotification()
        }
    }

    override fun initData(data: Int?) {
        if (NotificationShowManager.instance.needShowNotification(context)) {
            visibility = View.VISIBLE
            if (isSystemNotificationSettingSuccessBack()) {
                updateNotificationViewFromSetting()
                return
            }
            getNotificationViewData()?.let { viewData ->
                viewBinding.ivNotificationBottomIcon.setImageResource(viewData.iconResId)
                viewBinding.tvDesc.text = viewData.content
                viewBinding.tvNotificationStart.setText(viewData.buttonResId)
            } ?: run {
                visibility = View.GONE
            }
        } else {
            visibility = View.GONE
        }
    }
}
