/*
 * Shows a top notification card with a title, an icon, a button label and a list of check-marked
 * description lines, all taken from the base view's getNotificationViewData. initData chooses
 * between hiding the card, handing off to updateNotificationViewFromSetting after a return from
 * the system settings, or filling it in. Unlike the bottom prompt, it becomes visible only once
 * view data exists. Both buttons hide the card, call the base open or close action and then tell
 * the optional CustomNotificationTopListener through onCloseView, so the host can react to the
 * card going away.
 */
package com.ca.jalvabex.customer.app.mainv2.view.notification

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.CustomNotificationTopViewBinding
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

import org.jetbrains.anko.singleLine
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * 顶部通知弹框
 */
class CustomNotificationTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNotificationView<CustomNotificationTopViewBinding>(context, attrs, defStyleAttr) {

    /**
     * Optional; when unset, the buttons still hide the card but notify no one.
     */
    private var listener: CustomNotificationTopListener? = null

    override
    /**
     * Inflates with attachToParent true, so the layout becomes a child of this view.
     */
    fun createViewBinding() = CustomNotificationTopViewBinding.inflate(LayoutInflater.from(context), this, true)

    override
    fun initViews() {
        background = shapeDrawable {
            color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_ECFDFD)
        }

        viewBinding.tvNotificationStart.onClick {
            visibility = View.GONE
            openNotification()
            // The listener runs after hiding and after the open action, so the host sees the card
            // already gone.
            listener?.onCloseView()
        }

        viewBinding.ivNotificationClose.onClick {
            visibility = View.GONE
            closeNotification()
            listener?.onCloseView()
        }
    }

    override fun initData(data: Int?) {
        if (NotificationShowManager.instance.needShowNotification(context)) {
            // The return skips filling the card, and visibility is left as it was.
            if (isSystemNotificationSettingSuccessBack()) {
                updateNotificationViewFromSetting()
                return
            }
            getNotificationViewData()?.let { viewData ->
                visibility = View.VISIBLE
                viewBinding.tvNotificationTitle.text = viewData.title
                viewBinding.ivNotificationIcon.setImageResource(viewData.iconResId)
                viewBinding.tvNotificationStart.setText(viewData.buttonResId)
                setDes(viewData.des)
            } ?: run {
                visibility = View.GONE
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 增加描述
     */
    private fun setDes(des: List<String>?) {
        viewBinding.llDes.run {
            // Clearing first keeps repeated initData calls from stacking old description lines.
            removeAllViews()
            des?.filterNotNull()?.forEach {
                addView(getDesTextView(it))
            }

            if (childCount > 0) {
                // An empty drawable of 4 by 1 dp acts as a spacer between lines; with
                // SHOW_DIVIDER_MIDDLE, three lines get two gaps and a single line gets none.
                dividerDrawable = GradientDrawable().apply {
                    setSize(4.dp2px(), 1.dp2px())
                }
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }
        }
    }

    private fun getDesTextView(des: String): AppCompatTextView {
        return AppCompatTextView(context).apply {
            text = des
            textColor = ActivityCompat.getColor(context, R.color.common_color_666666)
            setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
            singleLine = true
            setTextSize(12f)
            val checkDrawable = ActivityCompat.getDrawable(context, R.drawable.ic_notification_check)
            checkDrawable?.run {
                // setCompoundDrawables draws nothing without bounds, so the check icon is sized to
                // its minimum width and height.
                setBounds(Rect(0, 0, minimumWidth, minimumHeight))
            }
            setCompoundDrawables(checkDrawable, null, null, null)
            compoundDrawablePadding = 2.dp2px()
        }
    }

    fun setCustomNotificationTopListener(listener: CustomNotificationTopListener) {
        this.listener = listener
    }
}
