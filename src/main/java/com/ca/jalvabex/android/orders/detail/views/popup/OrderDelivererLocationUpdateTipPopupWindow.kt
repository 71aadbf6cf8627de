/*
 * Shows a non-focusable popup with a tip text above an anchor view, centred on it horizontally,
 * and dismisses it five seconds after it is shown. The init block sets up the window, inflates the
 * layout and fills in the text. show defers measuring and placement to the anchor's message queue.
 * A main-thread handler runs the auto-dismiss, and the dismiss listener removes that pending
 * callback.
 */
package com.ca.jalvabex.android.orders.detail.views.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class OrderDelivererLocationUpdateTipPopupWindow(context: Context, private val tip: String) :
    PopupWindow(context) {
    private val handler = Handler(Looper.getMainLooper())

    private val mAutoDismissRunnable = AutoDismissRunnable()

    init {
        // 设置 PopupWindow 的宽高
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        // 设置点击外部可关闭弹窗 但是不拦截事件
        isOutsideTouchable = true
        // 设置不获取焦点 否则外部控件无法接收触摸事件
        isFocusable = false

        // 设置背景
        setBackgroundDrawable(ColorDrawable(0))

        // 加载 PopupWindow 的布局
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.order_detail_deliverer_location_update_tip_popup_window_layout, null
        )
        contentView.findViewById<AppCompatTextView>(R.id.prompt_tv).text = tip
        setContentView(contentView)
        setOnDismissListener {
            // Runs on every dismiss, manual or automatic, so a dismissed popup leaves no timer
            // queued.
            handler.removeCallbacks(mAutoDismissRunnable)
        }
    }

    fun show(view: View, yOffset: Int = dp2px(6)) {
        // 在指定的 View 上方显示 PopupWindow
        view.post {
            // The content has not been laid out before the first show, so it is measured here with
            // no constraints to get its natural size.
            contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // Centres the popup on the anchor; for example, an anchor 200 px wide and content 120
            // px wide give 100 - 60 = 40.
            val offsetX = view.measuredWidth / 2 - contentView.measuredWidth / 2
            // The drop-down position starts at the anchor's bottom. Moving up by the anchor height
            // and then the content height puts the popup's bottom on the anchor's top, with a gap
            // of yOffset.
            showAsDropDown(view, offsetX, -(contentView.measuredHeight + view.measuredHeight + yOffset))
            handler.postDelayed(mAutoDismissRunnable, 5000L)
        }
    }

    private inner class AutoDismissRunnable : Runnable {
        override fun run() {
            dismiss()
        }
    }
}
